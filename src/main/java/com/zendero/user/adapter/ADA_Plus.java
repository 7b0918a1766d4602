/*
 * Lists PlusItem entries, each shown as a title and an image. convert sets the text and loads
 * imageUrl with Glide. PlusItem carries those values plus a drawable resource that is used for
 * both the placeholder and the error image.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.user.R;

public class ADA_Plus extends CommonAdapter<ADA_Plus.PlusItem> {

    public ADA_Plus(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_plus;
    }

    @Override
    protected void convert(ViewHolder holder, PlusItem item, int position) {

        //设置标题
        holder.setText(R.id.textView, item.getText());
        //加载图片
        ImageView imageView = (ImageView) holder.getView(R.id.imageView);
        // The same placeholderRes is given for both loading and failure, so a failed URL still
        // leaves the item's own drawable in place.
        Glide.with(mContext).load(item.getImageUrl())
                .placeholder(item.getPlaceholderRes())
                .error(item.getPlaceholderRes())
                .into(imageView);

    }


    /**
     * Mutable holder for one row's title, local drawable resource and optional image URL.
     */
    public static class PlusItem {
        private String text;
        private int placeholderRes;
        private String imageUrl;

        public PlusItem(String text, int placeholderRes, String imageUrl) {
            this.text = text;
            this.placeholderRes = placeholderRes;
            this.imageUrl = imageUrl;
        }

        /**
         * Leaves imageUrl null, so convert passes Glide a null URL for an item built this way.
         */
        public PlusItem(String text, int placeholderRes) {
            this.text = text;
            this.placeholderRes = placeholderRes;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getPlaceholderRes() {
            return placeholderRes;
        }

        public void setPlaceholderRes(int placeholderRes) {
            this.placeholderRes = placeholderRes;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

}
