/*
 * Lists meal cards with their number, a status label and, for some statuses, an action button.
 * convert maps each status code to a label, an optional action text and the button's visibility
 * and style. The button's click hands the bound card to an outside listener, which carries out the
 * actual change.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.R;
import com.zendero.user.bean.MealCard;

public class ADA_MealCardList extends CommonAdapter<MealCard> {
    private Context context;
    private ADA_MealCardList.OnCardChangeListener cardChangeListener;
    private PreferenceHelper dataHelper;
    /**
     * Written by the switch in convert and read right after it, to fill the status line and the
     * button.
     */
    private String statusText;
    /**
     * Button caption, assigned only for statuses 0 and 1.
     */
    private String actionText;

    public void setCardChangeListener(ADA_MealCardList.OnCardChangeListener cardChangeListener) {
        this.cardChangeListener = cardChangeListener;
    }

    public ADA_MealCardList(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_meal_card;
    }

    @Override
    protected void convert(ViewHolder holder, final MealCard item, int position) {
        holder.setText(R.id.tv_card_num, item.getCardNo());
        // Statuses 0 and 1 show the action button, with different backgrounds and text colours.
        // Statuses 2 to 5 hide it.
        switch (item.getStatus()) {
            case 0:
                statusText = "正常";
                actionText = "挂失";
                holder.setVisible(R.id.tv_card_change, true);
                holder.setBackgroundRes(R.id.tv_card_change, R.drawable.bg_white_radius_27);
                holder.setTextColorRes(R.id.tv_card_change, R.color.color_FE8500);
                break;
            case 1:
                statusText = "挂失";
                actionText = "激活";
                holder.setVisible(R.id.tv_card_change, true);
                holder.setBackgroundRes(R.id.tv_card_change, R.drawable.bg_aaa_radius_27);
                holder.setTextColorRes(R.id.tv_card_change, R.color.white);
                break;
            case 2:
                statusText = "补卡";
                holder.setVisible(R.id.tv_card_change, false);
                break;
            case 3:
                statusText = "退卡";
                holder.setVisible(R.id.tv_card_change, false);
                break;
            case 4:
                statusText = "激活";
                holder.setVisible(R.id.tv_card_change, false);
                break;
            case 5:
                statusText = "未知";
                holder.setVisible(R.id.tv_card_change, false);
                break;
        }


        // The card_status resource is a format string, and the status label fills its placeholder.
        holder.setText(R.id.tv_card_status, String.format(mContext.getResources().getString(R.string.card_status), statusText));
        holder.setText(R.id.tv_card_change, actionText);
        // Each bind attaches a new listener that holds the card for this position. This keeps a
        // recycled row from acting on an old card.
        holder.setOnClickListener(R.id.tv_card_change, new CardChangeClickListener(item));
    }

    class CardChangeClickListener implements View.OnClickListener {
        MealCard card;

        public CardChangeClickListener(MealCard item) {
            this.card = item;
        }

        @Override
        public void onClick(View view) {
            // This listener is attached only to tv_card_change, so its single case is the only
            // path taken.
            switch (view.getId()) {
                case R.id.tv_card_change:
                    cardChangeListener.onCardChange(card);
                    break;
            }
        }
    }

    /**
     * Implemented by the screen that owns the list, which decides what a lost-card or activate
     * action does.
     */
    public interface OnCardChangeListener {
        void onCardChange(MealCard card);
    }
}
