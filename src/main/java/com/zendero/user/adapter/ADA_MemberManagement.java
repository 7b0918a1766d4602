/*
 * Shows the members of a department as a list with a header row followed by member rows. Each
 * item's isHeader flag picks the delegate. Member rows show the name, an admin marker and one
 * action icon. For an admin the icon means transfer, and for others it means delete. Taps are
 * passed to the listeners given to the constructor, and each of these may be null.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.DeptMemberEntity;

/**
 *  成员管理界面Adapter
 */

public class ADA_MemberManagement extends MultiItemTypeAdapter<DeptMemberEntity.RecordsBean> {

    private OnDeleteListener deleteListener;
    private OnTransferListener transferListener;
    private OnActionListener actionListener;
    /**
     * Hides the action icon only on admin rows. Non-admin rows always show the delete icon.
     */
    private boolean hideDelete;

    public interface OnTransferListener{
        void onTransfer(String userId);
    }

    public interface OnDeleteListener{
        void onDelete(String dept_user_id);
    }

    public interface OnActionListener {
        void onAction();
    }

    /**
     * The three listeners are fixed at construction, with no setters. A null listener just makes
     * its action a no-op.
     */
    public ADA_MemberManagement(Context context, OnActionListener onActionListener, OnDeleteListener onDeleteListener, OnTransferListener onTransferListener,boolean hideDelete){
        super(context);
        actionListener = onActionListener;
        deleteListener = onDeleteListener;
        transferListener = onTransferListener;
        this.hideDelete = hideDelete;

        addItemViewDelegate(new MemberHeaderDelegate());
        addItemViewDelegate(new MemberItemDelegate());
    }

    class MemberItemDelegate implements ItemViewDelegate<DeptMemberEntity.RecordsBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_member_management_list;
        }

        @Override
        public boolean isForViewType(DeptMemberEntity.RecordsBean item, int position) {
            return !item.isHeader();
        }

        @Override
        public void convert(ViewHolder holder, final DeptMemberEntity.RecordsBean entity, int position) {
            if (entity != null) {
                holder.setText(R.id.tv_user_name, entity.getUserName());
                ImageView img_delete= (ImageView) holder.getView(R.id.tv_user_delete);
                TextView tv_manager_flag= (TextView) holder.getView(R.id.tv_manager_flag);
                // Admin rows show the manager flag and the transfer icon, while all other rows
                // show the delete icon without the flag. Visibility is set in both branches
                // because rows are recycled between admins and non-admins.
                if(entity.getIsAdmin()==1){
                    img_delete.setVisibility(hideDelete?View.GONE:View.VISIBLE);
                    tv_manager_flag.setVisibility(View.VISIBLE);
                    img_delete.setImageResource(R.drawable.ic_transfer);
                }else{
                    img_delete.setVisibility(View.VISIBLE);
                    tv_manager_flag.setVisibility(View.GONE);
                    img_delete.setImageResource(R.drawable.ic_delete);
                }
                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The admin check is repeated at click time. An admin tap sends the
                        // member's user id to onTransfer, and any other tap sends the record id to
                        // onDelete. Both ids pass through toSafeString first.
                        if(entity.getIsAdmin()==1){
                            if(transferListener!=null) {
                                transferListener.onTransfer(StringUtils.toSafeString(entity.getUserId()));
                            }
                        }else{
                            if(deleteListener!=null){
                                deleteListener.onDelete(StringUtils.toSafeString(entity.getId()));
                            }
                        }

                    }
                });
            }
        }
    }
        class MemberHeaderDelegate implements ItemViewDelegate<DeptMemberEntity.RecordsBean>{

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_member_management_header;
        }

        @Override
        public boolean isForViewType(DeptMemberEntity.RecordsBean item, int position) {
            // Header rows use a static layout, so their convert binds nothing.
            return item.isHeader();
        }

        @Override
        public void convert(ViewHolder holder, DeptMemberEntity.RecordsBean bean, int position) {
        }
    }
}
