/*
 * Builds fixed-width TextView tags for a FlowLayout, sized for four per row, from TagItem entries
 * that carry an id, a label, a sort key and an order. A click passes the position and item to the
 * IndexedCallback. The exception is a tag whose id is R.id.button_more, which opens DIA_ButtonMore
 * below that tag listing moreItems, using the same callback. TagItem can also act as a Comparator
 * that orders tags by ascending sortKey.
 */
package com.zendero.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.dialog.DIA_ButtonMore;
import com.zendero.user.util.IndexedCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * FlowLayout tag adapter
 */
public class FlowTagAdapter extends TagAdapter<FlowTagAdapter.TagItem> {

    private Context context;
    /**
     * Extra tags shown only in the more dialog, and null until setMoreItems is called.
     */
    private ArrayList<TagItem> moreItems;
    private LayoutInflater inflater;
    private IndexedCallback<TagItem> onTagClickListener;

    private int tagWidth;
    private int columns = 4;
    private int tagPadding;

    public FlowTagAdapter(Context context, List<TagItem> dataList) {
        super(dataList);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Four columns leave five 10dp gaps. For a 1080 px screen at 3x density that is (1080 -
        // 30*5) / 4 = 232 px per tag. The context must be an Activity.
        tagWidth = (DisplayUtil.getScreenWidth((Activity) context) - DisplayUtil.dipToPx(context, 10) * (columns + 1)) / 4;
        tagPadding = DisplayUtil.dipToPx(context, 8);
    }

    public void setMoreItems(ArrayList<TagItem> moreItems) {
        this.moreItems = moreItems;
    }

    public int getTagWidth() {
        return tagWidth;
    }

    public void setOnTagClickListener(IndexedCallback<TagItem> onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @Override
    public View getView(final FlowLayout parent, final int position, final TagItem item) {
        final TextView tagView = new TextView(context);
        tagView.setGravity(Gravity.CENTER);
        tagView.setTextColor(Color.parseColor("#666666"));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tagView.setBackgroundResource(R.drawable.bg_btn_item_selector);
        // The view takes the item's id, so the more tag's view carries R.id.button_more.
        tagView.setId(item.getId());
        tagView.setPadding(-1, tagPadding, -1, tagPadding);
        tagView.setWidth(tagWidth);
        tagView.setText(item.getLabel());
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more dialog is anchored to this tag's width and to its vertical position in
                // the window, from location[1].
                if (item.getId() == R.id.button_more) {
                    DIA_ButtonMore buttonMore = new DIA_ButtonMore(context);
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    buttonMore.setItemListener(onTagClickListener);
                    buttonMore.getAdapter().addAll((Collection) moreItems);
                    buttonMore.setAnchorWidth(tagView.getWidth());
                    buttonMore.setAnchorY(location[1]);
                    buttonMore.prepareDialog().show();
                } else {
                    // With no listener set, ordinary tag clicks do nothing.
                    if (onTagClickListener != null) {
                        onTagClickListener.onItemClick(position, item);
                    }
                }
            }
        });
        return tagView;
    }

    public static class TagItem implements Comparator {
        private int id;
        private int sortKey;
        private String label;
        private OrderEntity order;

        public TagItem(OrderEntity order, String label, int id, int sortKey) {
            this.order = order;
            this.id = id;
            this.sortKey = sortKey;
            this.label = label;
        }

        /**
         * sortKey is left at its default of 0, so these items sort before any with a positive key.
         */
        public TagItem(OrderEntity order, String label, int id) {
            this.order = order;
            this.id = id;
            this.label = label;
        }

        public TagItem() {
        }

        public OrderEntity getOrder() {
            return order;
        }

        public void setOrder(OrderEntity order) {
            this.order = order;
        }

        /**
         * Boxed so compare can call Integer.compareTo.
         */
        public Integer getSortKey() {
            return sortKey;
        }

        public void setSortKey(int sortKey) {
            this.sortKey = sortKey;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            TagItem tagLhs = (TagItem) lhs;
            TagItem tagRhs = (TagItem) rhs;
            // Ascending order: a key of 1 sorts before a key of 3, and equal keys return 0.
            return tagLhs.getSortKey().compareTo(tagRhs.getSortKey());
        }
    }
}
