/*
 * Shows dish specifications as tags in a flow layout and tracks one selected format. setSelected
 * reports which tag starts selected, and the onSelected and unSelected callbacks keep
 * selectedFormat in step. Only a selection is reported to the listener, not a deselection.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zendero.user.bean.DishFormatEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * The specifications of a dish as tags; the selected one is reported to the listener.
 */
public class DishFormatAdapter extends TagAdapter<DishFormatEntity> {
    private final Context context;
    /**
     * Compared with equals, so a different but equal instance still marks its tag as selected.
     */
    private DishFormatEntity selectedFormat;
    private OnFormatSelectedListener listener;

    public DishFormatAdapter(Context context, List<DishFormatEntity> formats) {
        super(formats);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, DishFormatEntity format) {
        // A fresh TextView is built for every tag, with 8 dp of vertical padding and 16 dp of
        // horizontal padding.
        TextView tag = new TextView(context);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 8);
        tag.setPadding(padding * 2, padding, padding * 2, padding);
        tag.setGravity(Gravity.CENTER);
        tag.setText(format.getName());
        return tag;
    }

    @Override
    public boolean setSelected(int position, DishFormatEntity format) {
        // Returning true marks this tag as selected when the layout builds it, so
        // setSelectedFormat should be called before the adapter is attached.
        return format != null && format.equals(selectedFormat);
    }

    @Override
    public void onSelected(int position, View view) {
        // The new selection replaces any earlier one before the listener hears of it.
        selectedFormat = getItem(position);
        if (listener != null) {
            listener.onFormatSelected(selectedFormat);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        // Clears only if the deselected tag is the current selection, so a late deselect of an
        // older tag leaves the newer one in place.
        if (getItem(position).equals(selectedFormat)) {
            selectedFormat = null;
        }
    }

    public DishFormatEntity getSelectedFormat() {
        return selectedFormat;
    }

    public void setSelectedFormat(DishFormatEntity selectedFormat) {
        this.selectedFormat = selectedFormat;
    }

    public void setListener(OnFormatSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFormatSelectedListener {
        void onFormatSelected(DishFormatEntity format);
    }
}
