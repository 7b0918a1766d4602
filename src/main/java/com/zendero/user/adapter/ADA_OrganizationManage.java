/*
 * Lists organization members with avatar, name and phone. In delete mode, tapping a row asks for
 * confirmation before the member is reported to the host through OnMemberDeleteListener. The
 * constructor casts the hosting Context to that listener. setDeleteMode switches every row between
 * normal and delete behaviour, and removeMember drops a row by index.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.OrgMemberEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.widgets.StickyHeaderListView.GildeImageView.CircleCropTransform;

public class ADA_OrganizationManage extends CommonAdapter<OrgMemberEntity> {

    private Context context;

    public interface OnMemberDeleteListener {
        /**
         * position and lastPosition are read when the confirm button is pressed; lastPosition is
         * the index of the final member at that moment.
         */
        void onMemberDelete(View view, int position,int lastPosition, OrgMemberEntity entity);
    }

    private OnMemberDeleteListener listener;

    public ADA_OrganizationManage(Context mContext) {
        super(mContext);
        this.context = mContext;
        // Throws ClassCastException during construction if the Context does not implement
        // OnMemberDeleteListener.
        this.listener = (OnMemberDeleteListener) mContext;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_organization_manage;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void bindItem(final ViewHolder holder, OrgMemberEntity item, final int position) {
        if(item != null){
            holder.setText(R.id.tv_member_name, StringUtils.toSafeString(item.getUser_name()));
            holder.setText(R.id.tv_member_phone, StringUtils.toSafeString(item.getUser_phone()));
            // Loads the avatar cropped to a circle with no animation. The anonymous ViewTarget
            // puts the finished drawable into the row's icon view itself.
            com.bumptech.glide.Glide.with(context).load(StringUtils.toSafeString(item.getHead_img())).placeholder(R.drawable.ic_member_default)
            .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransform(context)}).dontAnimate()
            .into(new com.bumptech.glide.request.target.ViewTarget<ImageView, com.bumptech.glide.load.resource.drawable.GlideDrawable>((ImageView) holder.getView(R.id.iv_member_icon)) {
                @Override
                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                        com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                    ((ImageView) holder.getView(R.id.iv_member_icon)).setImageDrawable(resource);

                }
            });
        }

        // The delete icon and the row's tap action both follow isDeleteMode as it stands at bind
        // time, so a mode change shows only after rows are rebound, which setDeleteMode triggers.
        holder.setVisible(R.id.iv_del_member, isDeleteMode);
        if (isDeleteMode) {
            holder.setOnClickListener(R.id.rl_organization_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteConfirm(holder, v);
                }
            });
        } else {
            // An empty listener takes the place of the delete handler, so a row bound earlier in
            // delete mode no longer opens the dialog once delete mode is off.
            holder.setOnClickListener(R.id.rl_organization_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        //如果是清单的最后一条，不显示分割线
        boolean isShowLine = position != getItemCount() - 1;
        // With five members getItemCount is 5, so only position 4 gets false.
        holder.setVisible(R.id.line_org_item, isShowLine);
    }

    public void showDeleteConfirm(final ViewHolder holder, final View v) {
        ConfirmDialog.ConfirmBuilder confirmBuilder = new ConfirmDialog.ConfirmBuilder(context);
        // Reads the holder's current layout position, not the position captured at bind time. The
        // dialog therefore names the member the row shows now, even after earlier removals have
        // shifted rows.
        String userName = mDatas.get(holder.getLayoutPosition()).getUser_name();
        String userPhone = mDatas.get(holder.getLayoutPosition()).getUser_phone();
        // Without a phone number no title is set on the builder.
        if (!TextUtils.isEmpty(userPhone)) {
            confirmBuilder.setTitle(context.getString(R.string.confirm_del_organization_head) + userPhone + context.getString(R.string.confirm_del_organization_tail));
        }
        confirmBuilder.setPositiveButton(context.getResources().getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        // The position is read again when the button is pressed. Example: with
                        // three members and the dialog opened on the middle row, the listener gets
                        // position 1, lastPosition 2 and that member.
                        int currentPosition = holder.getLayoutPosition();
                        listener.onMemberDelete(v, currentPosition,mDatas.size()-1, mDatas.get(currentPosition));
                        dialog.dismiss();
                    }
                });
        confirmBuilder.setNegativeButton(context.getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        confirmBuilder.create().show();
    }

    private boolean isDeleteMode;

    public void setDeleteMode(boolean isDeleteMode) {
        this.isDeleteMode = isDeleteMode;
        notifyDataSetChanged();
    }

    /** Removes the member at position after it was deleted on the server. */
    public void removeMember(int position) {
        // A position outside the list is ignored, so a stale index does nothing instead of
        // throwing.
        if (position >= 0 && position < mDatas.size()) {
            mDatas.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
