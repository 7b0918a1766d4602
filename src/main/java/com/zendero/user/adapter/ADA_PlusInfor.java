/*
 * Lists RecyclerViewBean entries, showing each one's left text as the title. Every row loads the
 * same image from ApiUrls.plusImage111, with ic_plus_tip as both the placeholder and the error
 * image.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.user.R;
import com.zendero.user.bean.RecyclerViewBean;
import com.zendero.user.constant.ApiUrls;

public class ADA_PlusInfor extends CommonAdapter<RecyclerViewBean> {

    public ADA_PlusInfor(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_plus_infor;
    }

    @Override
    protected void convert(ViewHolder holder, RecyclerViewBean item, int position) {
        //设置标题
        holder.setText(R.id.textView, item.getLeftText());

        //加载图片

        ImageView imageView = (ImageView) holder.getView(R.id.imageView);
        // The URL does not depend on the item or the position, so every row shows the same
        // picture.
        Glide.with(mContext).load(ApiUrls.plusImage111)
                .placeholder(R.drawable.ic_plus_tip)
                .error(R.drawable.ic_plus_tip)
                .into(imageView);
    }

}
