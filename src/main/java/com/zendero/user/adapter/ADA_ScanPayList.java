/*
 * Lists payment methods as rows with a radio button, balance text and icon, and tracks one
 * selected method. The base adapter from the util package inflates getLayoutId, builds holders
 * through createViewHolder and calls bindView for each row. Tapping a row makes that method the
 * selection, rebinds every row and tells the optional listener. Types 3 and 4 are refused with a
 * toast instead.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.PayTypeEntity;
import com.zendero.user.util.BaseListAdapter;

import java.text.DecimalFormat;

public class ADA_ScanPayList extends BaseListAdapter<PayTypeEntity> {

    static class ViewHolder extends ViewHolder2 {
        @Bind(R.id.ll_pay_type)
        LinearLayout llPayType;
        @Bind(R.id.tv_pay_name)
        TextView tvPayName;
        @Bind(R.id.tv_balance)
        TextView tvBalance;
        @Bind(R.id.iv_pay_icon)
        ImageView ivPayIcon;
        @Bind(R.id.rb_pay)
        RadioButton rbPay;
        @Bind(R.id.v_line)
        View line;


        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Starts as a fresh entity so the tap handler can call setChecked on it before any real
     * selection is made. Whether a row matches it depends on PayTypeEntity.equals.
     */
    private PayTypeEntity selectedPayType = new PayTypeEntity();
    private OnPayTypeSelectedListener listener;

    public ADA_ScanPayList(Context context) {
        super(context);
    }

        /**
         * With the other constructor the listener stays null, and taps only update the selection.
         */
        public ADA_ScanPayList(Context context,OnPayTypeSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    public PayTypeEntity getSelectedPayType() {
        return selectedPayType;
    }

    public void setSelectedPayType(PayTypeEntity selectedPayType) {
        this.selectedPayType = selectedPayType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_scan_pay_list;
    }

    @Override
    protected ViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    protected void bindView(int position, View convertView, ViewHolder2 holder2) {
        ViewHolder holder = (ViewHolder) holder2;
        final PayTypeEntity payType = items.get(position);
        if (payType != null) {
            holder.tvPayName.setText(payType.getPay_name());
            // Type 6 shows current_amount and other types show meal_balance, both with two
            // decimals. If meal_balance is null nothing is shown, even for type 6. A value of 12.5
            // becomes "12.50" inside balance_placeholder.
            String mealBalance = null;
            if(payType.getMeal_balance()!=null){
                if(payType.getPay_type()==6){
                    if(payType.getCurrent_amount()!=null){
                        mealBalance =new DecimalFormat("0.00").format(payType.getCurrent_amount().doubleValue());
                    }
                }else {
                    mealBalance =new DecimalFormat("0.00").format(payType.getMeal_balance().doubleValue());
                }
            }
            if(mealBalance!=null){
                holder.tvBalance.setText(String.format(context.getResources().getString(R.string.balance_placeholder),mealBalance));
            }else {
                holder.tvBalance.setText("");
            }

            // The balance icon is set first as a default. Types 3 and 4 then replace it and make
            // both icon and divider visible, while other types hide the icon and leave the divider
            // as it was.
            holder.ivPayIcon.setBackgroundResource(R.drawable.ic_pay_by_balance);

            switch (payType.getPay_type()) {
                case 3:
                    holder.ivPayIcon.setBackgroundResource(R.drawable.ic_pay_by_wechat);
                    holder.ivPayIcon.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    holder.ivPayIcon.setBackgroundResource(R.drawable.ic_pay_by_ali);
                    holder.ivPayIcon.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.ivPayIcon.setVisibility(View.GONE);
                    break;
            }

            // The radio state comes from comparing this row with the stored selection on each
            // bind, not from the button's previous state.
            holder.rbPay.setChecked(payType.equals(selectedPayType));

            holder.llPayType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new choice is flagged checked and the old one unflagged before the field
                    // is replaced. The full rebind then clears the previous radio before the
                    // listener hears of the change.
                    if (payType.getPay_type() != 3 && payType.getPay_type() != 4) {
                        payType.setChecked(true);
                        selectedPayType.setChecked(false);
                        selectedPayType = payType;
                        notifyDataSetChanged();
                        if(listener!=null){
                            listener.onPayTypeSelected(selectedPayType);
                        }
                    } else {
                        com.zendero.framework.library.common.ToastUtil.show(MyApplication.getContext(), "第三方支付尚未开通，请选择其他支付方式！");
                    }
                }
            });
        }
    }

    /**
     * Called with the new selection after each accepted tap.
     */
    public interface OnPayTypeSelectedListener {
        void onPayTypeSelected(PayTypeEntity payType);
    }


}
