/*
 * Radio-style list of options, each drawn as a radio button with its own title and button
 * drawable, where only the row equal to the selected item is checked.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.widget.RadioButton;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.user.R;

public class ADA_BookedAM extends CommonAdapter<ADA_BookedAM.AmItem> {

    /**
     * AmItem does not override equals, so the check compares references: this fresh default
     * matches no row, and a selection must be one of the list's own instances to show as checked.
     */
    private AmItem selectedItem = new AmItem();

    public void setSelectedItem(AmItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    public AmItem getSelectedItem(){
        return selectedItem;
    }

    public ADA_BookedAM(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_booked_am;
    }

    @Override
    protected void convert(ViewHolder holder, AmItem amItem, int position) {
        holder.getView(R.id.divider);
        RadioButton radioButton = (RadioButton) holder.getView(R.id.radioButton);
        if (selectedItem != null){
            holder.setChecked(R.id.radioButton, selectedItem.equals(amItem));
            radioButton.setChecked(selectedItem.equals(amItem));
        }else{
            // With a null selection every row is explicitly unchecked, so a recycled row keeps no
            // stale check.
            holder.setChecked(R.id.radioButton, false);
            radioButton.setChecked(false);
        }
        if(amItem != null){
            radioButton.setText(amItem.getTitle());
            // drawableRes is used as the drawable resource id for the radio button's button image.
            radioButton.setButtonDrawable(amItem.getDrawableRes());
        }
    }


    public static class AmItem {
        private String title;

        private int drawableRes;

        public int getDrawableRes() {
            return drawableRes;
        }

        public void setDrawableRes(int drawableRes) {
            this.drawableRes = drawableRes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public AmItem(String title, int drawableRes) {
            this.title = title;
            this.drawableRes = drawableRes;
        }

        public AmItem() {
        }
    }
}
