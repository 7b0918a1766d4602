/*
 * Binds shop records to the rows of the shop list. Each row shows a logo whose height follows its
 * width, the shop name, a window count with the number coloured and enlarged, a brief introduction
 * that hides when empty, and up to three labels from a comma-separated string. The image width is
 * measured once, when the first row's image is laid out, and kept in measuredWidth. Later rows
 * reuse that width to set their image height through setImageHeight, so all rows assume the same
 * image width.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.user.R;
import com.zendero.user.bean.ShopListReqEntity;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.RoundedCornersTransform;
import com.zendero.framework.library.common.util.DisplayUtil;

public class ADA_ShopsList extends CommonAdapter<ShopListReqEntity.RecordsBean> {


    public ADA_ShopsList(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_shops_list;
    }

    @Override
    protected void convert(ViewHolder vh, ShopListReqEntity.RecordsBean entity, int position) {
        if (entity != null) {
            final ImageView imageView = (ImageView) vh.getView(R.id.iv_shops);
            // Until the first measurement arrives, each bound row registers a layout listener that
            // stores the measured width, applies the height and then removes itself.
            if (measuredWidth == 0) {
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        measuredWidth = imageView.getMeasuredWidth();
                        setImageHeight(imageView);
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else {
                setImageHeight(imageView);
            }
            // The logo URL is the API base URL plus the logo path; after a centre crop only the
            // top corners are rounded, with radius 5, and the image fades in.
            com.bumptech.glide.Glide.with(mContext).load(ApiClient.getDefaultInstance().getBaseUrl() + entity.getLogo())
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(mContext),
                            new RoundedCornersTransform(mContext,5f, RoundedCornersTransform.CornerType.TOP)})
                    .crossFade().into(imageView);
            vh.setText(R.id.tv_shop_name, String.valueOf(entity.getName()));
            // A count of zero shows the not-available text instead of a number.
            if (entity.getStallNum() == 0)
                vh.setText(R.id.tv_window_num, mContext.getResources().getString(R.string.window_not_available));
            else {
                SpannableString spannableString = new SpannableString(String.format(mContext.getResources().getString(R.string.window_num), entity.getStallNum()));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_F75155));
                AbsoluteSizeSpan bigSize = new AbsoluteSizeSpan(DisplayUtil.toPx(mContext, 18));
                // The spans start at index 2 of the formatted window_num text and cover one
                // character below 10 or two from 10 up. For example, a count of 7 gives [2,3) and
                // a count of 12 gives [2,4).
                if (entity.getStallNum() < 10) {
                    spannableString.setSpan(colorSpan, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(bigSize, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(colorSpan, 2, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(bigSize, 2, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                ((TextView) vh.getView(R.id.tv_window_num)).setText(spannableString);

            }
            TextView container = (TextView) vh.getView(R.id.tv_introduction);
            // An empty brief hides the introduction view; the text is still set on it.
            container.setVisibility(entity.getShopBrief().isEmpty() ? View.GONE :View.VISIBLE);
            container.setText(String.valueOf(entity.getShopBrief()));
            // Splitting an empty label string gives one empty element, so an empty tags[0] hides
            // all three labels. Otherwise 1, 2 or 3 tags fill that many labels and hide the rest,
            // e.g. "hot,new" shows label_1 and label_2.
            String[] tags = entity.getShopLabel().split("\\,");
            if (tags.length == 0  || tags[0].equals("")) {
                vh.getView(R.id.label_1).setVisibility(View.GONE);
                vh.getView(R.id.label_2).setVisibility(View.GONE);
                vh.getView(R.id.label_3).setVisibility(View.GONE);
            } else {
                if (tags.length == 1) {
                    vh.setText(R.id.label_1, tags[0]);
                    vh.getView(R.id.label_1).setVisibility(View.VISIBLE);
                    vh.getView(R.id.label_2).setVisibility(View.GONE);
                    vh.getView(R.id.label_3).setVisibility(View.GONE);
                } else if (tags.length == 2) {
                    vh.setText(R.id.label_1, tags[0]);
                    vh.setText(R.id.label_2, tags[1]);
                    vh.getView(R.id.label_1).setVisibility(View.VISIBLE);
                    vh.getView(R.id.label_2).setVisibility(View.VISIBLE);
                    vh.getView(R.id.label_3).setVisibility(View.GONE);
                } else if (tags.length == 3) {
                    vh.setText(R.id.label_1, tags[0]);
                    vh.setText(R.id.label_2, tags[1]);
                    vh.setText(R.id.label_3, tags[2]);
                    vh.getView(R.id.label_1).setVisibility(View.VISIBLE);
                    vh.getView(R.id.label_2).setVisibility(View.VISIBLE);
                    vh.getView(R.id.label_3).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Width of the shop image in pixels; it is 0 until a layout listener reads it, and is shared
     * by all rows.
     */
    private int measuredWidth;

    private void setImageHeight(ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Height is the width divided by 2.445, truncated, e.g. a width of 1080 gives 441.
        layoutParams.height = (int) (measuredWidth / 2.445);
        imageView.requestLayout();
    }

}
