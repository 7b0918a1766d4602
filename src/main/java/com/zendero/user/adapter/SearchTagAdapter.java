/*
 * Shows each search word as a centred TextView tag in a flow layout, building a fresh view on
 * every call.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Search words (hot or history) as tags.
 */
public class SearchTagAdapter extends TagAdapter<String> {
    private final Context context;

    public SearchTagAdapter(Context context, List<String> words) {
        super(words);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String word) {
        TextView tag = new TextView(context);
        // The padding is 6 dp in pixels, doubled on the sides. At density 3.0 that is 18 px
        // vertically and 36 px horizontally.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 6);
        tag.setPadding(padding * 2, padding, padding * 2, padding);
        tag.setGravity(Gravity.CENTER);
        tag.setText(word);
        return tag;
    }
}
