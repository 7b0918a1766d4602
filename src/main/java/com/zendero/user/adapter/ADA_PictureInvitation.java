/*
 * Shows template pictures in a row with one item selected, sized so that four items fit across the
 * screen. The selectedPosition field is shared by the tap handler and setSelectedPosition. Both of
 * them call notifyDataSetChanged, which rebinds every item so that only the selected one shows its
 * frame and inset image. Every size is recomputed in convert from the display width on each bind.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.TemplateEntity;
import com.zhy.autolayout.AutoFrameLayout;

public class ADA_PictureInvitation extends CommonAdapter<TemplateEntity> {
    /**
     * Must be set through setOnItemClickListener before any item is tapped, because the tap
     * handler in convert calls it without a null check.
     */
    private MultiItemTypeAdapter.OnItemClickListener itemClickListener;
    private Context context;
    //选中的Item
    private int selectedPosition = 0;

    /**
     * Keeps the listener in this adapter's own field, which is the one the fl_root tap handler
     * reads.
     */
    @Override
    public void setOnItemClickListener(MultiItemTypeAdapter.OnItemClickListener i) {
        this.itemClickListener = i;
    }

    public ADA_PictureInvitation(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_pic_invitation;
    }

    @Override
    protected void convert(final ViewHolder holder, final TemplateEntity item, final int position) {

        //单个Item点击效果
        holder.setOnClickListener(R.id.fl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outside listener runs first and receives the position captured when the item
                // was bound. The selection changes only after it returns.
                itemClickListener.onItemClick(v, holder, position);
                selectedPosition = position;
                // Rebinds all items so that the previously selected one loses its frame and
                // margins.
                notifyDataSetChanged();
            }
        });

        //整个Item宽、高，padding * 3  + margin * 2
        int itemWidth = ((((WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - DisplayUtil.dp2px(mContext, 65) * 2) - (DisplayUtil.dp2px(mContext, 10) * 3)) / 4;
        //图片区域左、上、右padding
        int contentWidth = itemWidth - (DisplayUtil.dp2px(mContext, 5) * 2);
        // The image area is 3:4 (width:height). Example: a 1080 px screen with 3 px per dp gives
        // itemWidth (1080 - 390 - 90) / 4 = 150, contentWidth 150 - 30 = 120 and contentHeight
        // 160. Integer division truncates.
        int contentHeight = contentWidth * 4 / 3;
        //底部Padding
        int bottomPadding = DisplayUtil.dp2px(mContext, 5);
        //整个Item高度
        int itemHeight = bottomPadding * 2 + contentHeight;


        //1、整个Item宽高
        AutoFrameLayout.LayoutParams rootParams = new AutoFrameLayout.LayoutParams(itemWidth, itemHeight);
        // ll_root is the selection frame. It always takes the full item size, and only its
        // visibility changes with the selection.
        holder.getView(R.id.ll_root).setLayoutParams(rootParams);

        // Both branches set visibility and image params on every bind, because recycled views keep
        // what an earlier item set. Only the selected image gets 5 dp left and bottom margins,
        // which inset it inside the frame.
        if (selectedPosition == position) {//选中后的状态
            //显示选框
            holder.getView(R.id.ll_root).setVisibility(View.VISIBLE);
            //2、图片区域
            AutoFrameLayout.LayoutParams flParams = new AutoFrameLayout.LayoutParams(contentWidth, contentHeight);
            flParams.setMargins(DisplayUtil.dp2px(mContext, 5), 0, 0, DisplayUtil.dp2px(mContext, 5));
            flParams.gravity = Gravity.BOTTOM;
            holder.getView(R.id.iv_template).setLayoutParams(flParams);
        } else {//未被选中的状态
            //隐藏选框
            holder.getView(R.id.ll_root).setVisibility(View.INVISIBLE);
            //2、图片区域
            AutoFrameLayout.LayoutParams flParams = new AutoFrameLayout.LayoutParams(contentWidth, contentHeight);
            flParams.setMargins(0, 0, 0, 0);
            flParams.gravity = Gravity.BOTTOM;
            holder.getView(R.id.iv_template).setLayoutParams(flParams);
        }


        // The first item gets a 66 dp left margin and every later item a 10 dp gap. The item
        // heights stay the same (190 px in the example above).
        if (position == 0) {

            //3、整个Item
            AutoFrameLayout.LayoutParams linearParams = new AutoFrameLayout.LayoutParams(itemWidth, itemHeight);
            linearParams.setMargins(DisplayUtil.dp2px(mContext, 66), 0, 0, 0);
            holder.getView(R.id.fl_root).setLayoutParams(linearParams);

        } else {
            //3、整个Item
            AutoFrameLayout.LayoutParams linearParams = new AutoFrameLayout.LayoutParams(itemWidth, itemHeight);
            linearParams.setMargins(DisplayUtil.dp2px(mContext, 10), 0, 0, 0);
            holder.getView(R.id.fl_root).setLayoutParams(linearParams);
        }

        //填充图片
        Glide.with(MyApplication.getContext()).load(item.url)
                .placeholder(R.drawable.default_template_small)
                .into((ImageView) holder.getView(R.id.iv_template));
    }

    /**
     * Changes the selection from outside and redraws every item. Unlike a tap, it does not call
     * the item click listener.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
