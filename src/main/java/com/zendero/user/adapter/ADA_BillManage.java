/*
 * Shows billing profiles with title, taxpayer id, receiver, phone, address and email, plus a radio
 * button marking the default one. Each row wires its radio button, edit, delete and code views to
 * a per-row listener that dispatches on the clicked view's id: edit opens the edit screen, delete
 * asks for confirmation before calling the delete callback, the radio button calls the select
 * callback, and the code icon opens a DIA_BillCode dialog. Which of edit and delete are visible
 * depends on the profile type and the user's role.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_BillCode;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.IndexedCallback;
import com.zendero.user.util.UserPrivilege;

public class ADA_BillManage extends CommonAdapter<BillInfoEntity> {

    /**
     * Both callbacks are optional; clicks meant for a callback that is still unset are ignored.
     */
    private IndexedCallback onDeleteListener;
    public void setOnDeleteListener(IndexedCallback listener) {
        this.onDeleteListener = listener;
    }

    private IndexedCallback onSelectListener;
    public void setOnSelectListener(IndexedCallback listener) {
        this.onSelectListener = listener;
    }

    private BillInfoEntity selectedBill;
    public void setSelectedBill(BillInfoEntity selectedBill) {
        this.selectedBill = selectedBill;
    }
    public BillInfoEntity getSelectedBill(){
        return selectedBill;
    }

    public ADA_BillManage(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_bill_manage;
    }

    @Override
    protected void convert(ViewHolder holder, BillInfoEntity info, int position) {
        if (info != null){
            holder.setText(R.id.tv_name, StringUtils.nullToEmpty(info.getTitle()));
            holder.setText(R.id.tv_amount, context.getString(R.string.bill_payer_id)+"："+ StringUtils.nullToEmpty(info.getTaxpayer_id()));
            holder.setText(R.id.tv_bill_taker, StringUtils.nullToEmpty(info.getReceive_name()));
            holder.setText(R.id.tv_phone, StringUtils.nullToEmpty(info.getReceive_phone()));
            holder.setText(R.id.tv_bill_address, StringUtils.nullToEmpty(info.getAddress()));
            holder.setText(R.id.tv_email, StringUtils.nullToEmpty(info.getEmail()));
            // A profile is checked only when its whether_default value is exactly 1.
            holder.setChecked(R.id.radioButton, info.getWhether_default() == 1 ? true : false);
        }
        holder.setOnClickListener(R.id.radioButton, new BillManageClickListener(info));

        TextView tvEdit = (TextView) holder.getView(R.id.tv_edit);
        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
        tvEdit.setOnClickListener(new BillManageClickListener(info));
        tvDelete.setOnClickListener(new BillManageClickListener(info));
        holder.getView(R.id.im_code).setOnClickListener(new BillManageClickListener(info));

        // Type 0 shows edit alone for role 2 and hides both actions for every other role; type 1
        // shows both; any other type leaves whatever visibility the recycled view already had.
        int type = info.getType();
        switch (type) {
            case 0:
                switch (UserPrivilege.getUserRole()) {
                    case 2:
                        tvEdit.setVisibility(View.VISIBLE);
                        tvDelete.setVisibility(View.GONE);
                        break;
                    default:
                        tvEdit.setVisibility(View.GONE);
                        tvDelete.setVisibility(View.GONE);
                        break;
                }
                break;
            case 1:
                tvEdit.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    class BillManageClickListener implements View.OnClickListener{

        BillInfoEntity entity;

        public BillManageClickListener(BillInfoEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View view) {
            // One listener class serves four views, so the case is chosen by the id of the clicked
            // view; an id not listed does nothing.
            switch (view.getId()){
                case R.id.tv_edit:
                    ActivityNavigator.openBillAddOrEditWithBill(context, entity);
                    break;
                case R.id.tv_delete:
                    // Nothing is deleted here: the callback runs from the confirmation dialog's
                    // click listener and receives index 0 with the entity, so receivers have to
                    // identify the profile by the entity, not the index.
                    ConfirmDialog.showYesNoDialog(context, context.getString(R.string.delete_hint), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (onDeleteListener != null) {
                                onDeleteListener.onItemClick(0, entity);
                            }
                        }
                    });
                    break;
                case R.id.radioButton:
                    if (onSelectListener != null) {
                        // Selecting also passes index 0 and does not touch the radio button
                        // itself; the checked state comes from whether_default, so it only changes
                        // when the bound data does.
                        onSelectListener.onItemClick(0, entity);
                    }
                    break;
                case R.id.im_code:
                    new DIA_BillCode(context,entity).prepareDialog().show();
                    break;
            }
        }

    }

}
