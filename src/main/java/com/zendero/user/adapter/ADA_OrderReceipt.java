/*
 * Shows a list of image URLs as read-only thumbnails and opens a full-screen viewer when one is
 * tapped. addItems appends URLs to the items list and hands that list to the base adapter.
 * bindItem loads each thumbnail through Glide and passes the same list, with the tapped position,
 * to ActivityNavigator.openShowImage.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.Collection;

public class ADA_OrderReceipt extends CommonAdapter<String> {
    private ArrayList<String> items = new ArrayList<>();

    public ADA_OrderReceipt(Context mContext) {
        super(mContext);
    }

    /**
     * Appends rather than replaces, so a second call keeps the URLs from the first; a null array
     * throws NullPointerException in the loop.
     */
    public void addItems(String[] array) {
        for (String imageItem : array) {
            items.add(imageItem);
        }
        setDatas((Collection) items);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_pay_offline_show;
    }

    @Override
    protected void bindItem(ViewHolder holder, String item, final int position) {
        // Uses the same row layout as the editable photo grid, so its delete icon has to be hidden
        // here.
        holder.getView(R.id.im_close).setVisibility(View.GONE);
        ImageView imageView = (ImageView) holder.getView(R.id.imageView);
        com.bumptech.glide.Glide.with(mContext).load(StringUtils.toSafeString(item)).error(R.drawable.ic_evaluation_restaurant_logo).placeholder(R.drawable.ic_evaluation_restaurant_logo).into(imageView);

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openShowImage(mContext, items, position);
            }
        });

    }
}
