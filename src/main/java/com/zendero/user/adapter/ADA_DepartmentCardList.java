/*
 * Binds department card rows showing the card name, card number and meal balance as currency, plus
 * a validity range for type-2 cards. card_type picks the background and button colours, and for
 * types 0 and 1 it also writes the card number to preferences under a fixed key. The three buttons
 * share CardActionListener, which sends the user to deal details, card management or member
 * management by button id; member management is refused with a toast for non-admins. The center
 * button's original background is cached in a view tag so an admin row can restore it after a
 * non-admin row used the same view.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.DepartmentCardEntity;
import com.zendero.user.util.ActivityNavigator;

/**
 * description: (部门卡号列表 Adapter)
 */
public class ADA_DepartmentCardList extends CommonAdapter<DepartmentCardEntity> {

    /**
     * Created again on every convert call and written only for card types 0 and 1.
     */
    private PreferenceHelper dataCache;
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.item_department_card;
    }

    public ADA_DepartmentCardList(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, DepartmentCardEntity item, final int position) {
        if (item != null) {
            holder.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getCard_name()));
            holder.setText(R.id.tv_card_num, StringUtils.nullToEmpty(item.getCard_num()));
            // The meal balance is turned into a string, formatted by StringUtils.formatMoney, then
            // placed in the money_with_currency_symbol format string.
            holder.setText(R.id.tv_card_balance, String.format(mContext.getResources().getString(R.string.money_with_currency_symbol), StringUtils.formatMoney(String.valueOf(item.getMeal_balance()))));
            // Validity shows only for type 2 when both dates are non-empty; otherwise it is made
            // INVISIBLE, which keeps its space in the layout instead of collapsing it.
            if (item.getCard_type() == 2 && !TextUtils.isEmpty(item.getStart_date()) && !TextUtils.isEmpty(item.getEnd_date())) {
                holder.setVisible(R.id.tv_card_validity, true);
                holder.setText(R.id.tv_card_validity, "有效期：" + item.getStart_date() + " - " + item.getEnd_date());
            } else {
                holder.getView(R.id.tv_card_validity).setVisibility(View.INVISIBLE);
            }
        }

        // 设置监听
        holder.setOnClickListener(R.id.btn_left, new CardActionListener(item));
        holder.setOnClickListener(R.id.btn_center, new CardActionListener(item));
        holder.setOnClickListener(R.id.btn_right, new CardActionListener(item));
        // The right button is hidden on every bind here.
        holder.setVisible(R.id.btn_right, false);
        dataCache = new PreferenceHelper(context);

        switch (item.getCard_type()) {
            case 0:
                // Every type-0 row writes the same key, so when several are bound the last one
                // bound wins; type 1 works the same with "activityCardNum".
                dataCache.putString("overTimeCardNum", StringUtils.nullToEmpty(item.getCard_num()));
                holder.setBackgroundRes(R.id.bg_dept_card, R.drawable.card_overtime);
                holder.setTextColorRes(R.id.btn_left, R.color.dept_card_overtime);
                holder.setTextColorRes(R.id.btn_center, R.color.dept_card_overtime);
                holder.setTextColorRes(R.id.btn_right, R.color.dept_card_overtime);
                break;
            case 1:
                dataCache.putString("activityCardNum", StringUtils.nullToEmpty(item.getCard_num()));
                holder.setBackgroundRes(R.id.bg_dept_card, R.drawable.card_activity);
                holder.setTextColorRes(R.id.btn_left, R.color.dept_card_activity);
                holder.setTextColorRes(R.id.btn_center, R.color.dept_card_activity);
                holder.setTextColorRes(R.id.btn_right, R.color.dept_card_activity);
                break;
            case 2:
                holder.setBackgroundRes(R.id.bg_dept_card, R.drawable.card_temporary);
                holder.setTextColorRes(R.id.btn_left, R.color.dept_card_temp);
                holder.setTextColorRes(R.id.btn_center, R.color.dept_card_temp);
                holder.setTextColorRes(R.id.btn_right, R.color.dept_card_temp);
                break;
            // Other card types change neither the card background nor the button colours.
            default:
                break;

        }

        // Non-admins get a dimmed center button; admins get the layout's original background back
        // and keep the text colour set in the switch.
        View centerBtn = holder.getView(R.id.btn_center);
        // The tag is stored only once per view and before the non-admin branch below runs, so it
        // holds the layout's own background, not the dimmed one. It is wrapped in an Object[] so
        // it can be read back by key.
        if (centerBtn.getTag(R.id.btn_center) == null) {
            centerBtn.setTag(R.id.btn_center, new Object[]{centerBtn.getBackground()});
        }
        // is_admin 0 marks a non-admin; the button is dimmed but stays clickable, and the listener
        // shows the toast.
        if (item.getIs_admin() == 0) {
            holder.setBackgroundRes(R.id.btn_center, R.drawable.bg_white_trans_radius_13dp);
            holder.setTextColorRes(R.id.btn_center, R.color.color_80ffffff);
        } else {
            // Only the background is restored; the text colour is the one the card_type switch set
            // above.
            centerBtn.setBackgroundDrawable((Drawable) ((Object[]) centerBtn.getTag(R.id.btn_center))[0]);
        }
    }


    /**
     * Holds the card from its bind so a click acts on that row's data; it branches on which of the
     * three buttons was tapped.
     */
    class CardActionListener implements View.OnClickListener {

        DepartmentCardEntity card;

        public CardActionListener(DepartmentCardEntity card) {
            this.card = card;
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.btn_left:
                    ActivityNavigator.openDealDetail(ADA_DepartmentCardList.this.mContext, card);
                    break;
                case R.id.btn_right:
                    ActivityNavigator.openCardManagement(ADA_DepartmentCardList.this.mContext, card);
                    break;
                case R.id.btn_center:
                    // Repeats the admin check at click time, because the center button stays
                    // enabled for non-admins.
                    if (card.getIs_admin() == 0) {
                        ToastUtil.show(ADA_DepartmentCardList.this.mContext, "无权限", true);
                        return;
                    }
                    ActivityNavigator.openMemberManagement(ADA_DepartmentCardList.this.mContext, card);
                    break;
            }
        }
    }
}
