/*
 * Lists enterprise balance flow records as a header row, marked isHead, followed by flow items.
 * For users with a non-zero role, the header holds a horizontal paging list of balance cards and a
 * dot indicator. When no balance items were given, one placeholder card is built from monthBalance
 * for source 0 or from remainingBalance for source 1. A scroll listener moves the selected dot
 * when paging settles. Flow rows show a signed amount and open a detail screen with the record id.
 * The balance setters must be called before the header binds for the placeholder to pick up their
 * values.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.widget.ImageView;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.user.R;
import com.zendero.user.bean.EnterpriseFlowEntity;
import com.zendero.user.bean.MyBalanceEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.ui.dishes.cart.util.PriceCalculator;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.ui.wallet.ACT_BalanceFlowDetail;
import com.zendero.user.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * description: (企业流水记录信息列表 Adapter)
 */
public class ADA_EnterpriseBalance extends MultiItemTypeAdapter<EnterpriseFlowEntity.EnterpriseDetailEntity> {

    /**
     * Cards for the header pager; when null or empty at header bind, they are replaced by a
     * one-item placeholder list, which later binds reuse.
     */
    private List<MyBalanceEntity.BalanceEnity> balanceItems;

    /**
     * Kept so the scroll listener can read the pager's layout manager.
     */
    private RecyclerView balanceRecycler;
    private RecyclerView indicatorRecycler;

    /**
     * Intent extra key that carries a flow record id to ACT_BalanceFlowDetail.
     */
    public static final String EXTRA_BALANCE_DETAIL_ID = "Balance_detail_id";
    /**
     * Loaded once in the constructor; the header reads role and source from it on every bind.
     */
    private final UserEntity user;
    /**
     * Stays null until a header binds with more than one card; the scroll listener checks for null
     * before using it.
     */
    private BalanceIndicatorAdapter indicatorAdapter;
    private String monthBalance;
    private String remainingBalance;

    /**
     * Read only when the header builds the source-0 placeholder card.
     */
    public void setMonthBalance(String monthBalance) {
        this.monthBalance = monthBalance;
    }

    public void setRemainingBalance(String remainingBalance) {
        this.remainingBalance = remainingBalance;
    }

    public List<MyBalanceEntity.BalanceEnity> getBalanceItems() {
        return balanceItems;
    }

    /**
     * notifyDataSetChanged rebinds the header too, so the pager is rebuilt from the new items.
     */
    public void setBalanceItems(List<MyBalanceEntity.BalanceEnity> balanceItems) {
        this.balanceItems = balanceItems;

        notifyDataSetChanged();

    }

    public ADA_EnterpriseBalance(Context context, List<EnterpriseFlowEntity.EnterpriseDetailEntity> datas) {
        super(context, datas);
        user = ACT_Login.loadCurrentUser();
        addItemViewDelegate(new EnterpriseHeaderDelegate());
        addItemViewDelegate(new FlowItemDelegate());
    }

    private class EnterpriseHeaderDelegate implements ItemViewDelegate<EnterpriseFlowEntity.EnterpriseDetailEntity> {
        @Override
        public int getLayoutId() {
            return R.layout.act_enterprise_balance_header;

        }

        @Override
        public boolean isForType(EnterpriseFlowEntity.EnterpriseDetailEntity item, int position) {
            return item.isHead;
        }

        @Override
        public void bindView(ViewHolder holder, EnterpriseFlowEntity.EnterpriseDetailEntity entity, int position) {

            if (user != null) {
                // Role 0 skips the pager and indicator entirely, leaving those views as the layout
                // defines them.
                if (user.role != 0) {

                    balanceRecycler = (RecyclerView) holder.getView(R.id.rv_balance);
                    LinearLayoutManager balancingLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    balanceRecycler.setLayoutManager(balancingLayoutManager);
                    balanceRecycler.addOnScrollListener(new BalancePagerScrollListener());

                    // Clears any fling listener left by an earlier bind on this view;
                    // attachToRecyclerView throws IllegalStateException if one is already set,
                    // which would happen when the header is bound again.
                    balanceRecycler.setOnFlingListener(null);

                    // PagerSnapHelper snaps the horizontal list to one card at a time.
                    SnapHelper snap = new PagerSnapHelper();
                    snap.attachToRecyclerView(balanceRecycler);
                    // The placeholder is built only when no items exist and is stored in
                    // balanceItems, so later binds show the same card until setBalanceItems
                    // replaces it.
                    if (user.getSource() == 0 && (balanceItems == null || balanceItems.size() == 0)) {
                        balanceItems = new ArrayList<MyBalanceEntity.BalanceEnity>();

                        MyBalanceEntity myBalanceEntity = new MyBalanceEntity();
                        MyBalanceEntity.BalanceEnity balancing = myBalanceEntity.new BalanceEnity();
                        balancing.setBudgetTypeName(mContext.getString(R.string.personal_limit));
                        balancing.setMonthBalance(monthBalance);
                        balanceItems.add(balancing);

                    }
                    // Both source checks look at balanceItems after the first may have filled it,
                    // but only one can match a given source.
                    if (user.getSource() == 1 && (balanceItems == null || balanceItems.size() == 0)) {
                        // For source 1, a single "remaining balance" page is created only when no
                        // items were supplied.
                        balanceItems = new ArrayList<MyBalanceEntity.BalanceEnity>();
                        MyBalanceEntity myBalanceEntity = new MyBalanceEntity();
                        MyBalanceEntity.BalanceEnity balancing = myBalanceEntity.new BalanceEnity();
                        balancing.setBudgetTypeName(mContext.getString(R.string.my_remaining_balance));
                        balancing.setMonthBalance(remainingBalance);
                        balanceItems.add(balancing);
                    }
                    // A new inner adapter is created on each header bind and fed the current card
                    // list.
                    ADA_EnterpriseBalanceList adapter = new ADA_EnterpriseBalanceList(mContext);
                    balanceRecycler.setAdapter(adapter);
                    adapter.setData(balanceItems);

                    indicatorRecycler = (RecyclerView) holder.getView(R.id.rv_indicator);
                    int count = balanceItems.size();
                    // The indicator shows only for two or more cards. With 3 cards the grid gets 3
                    // columns, so all dots sit in one row, with items "0", "1" and "2".
                    if (count > 1) {
                        indicatorRecycler.setVisibility(View.VISIBLE);
                        GridLayoutManager manager = new GridLayoutManager(mContext, count);
                        indicatorRecycler.setLayoutManager(manager);
                        indicatorAdapter = new BalanceIndicatorAdapter(mContext);
                        indicatorRecycler.setAdapter(indicatorAdapter);

                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < count; i++) {
                            // The labels only set the dot count; convert uses position and ignores
                            // the text.
                            list.add("" + i);
                        }
                        indicatorAdapter.setData(list);

                    } else {
                        indicatorRecycler.setVisibility(View.GONE);
                    }
                }
            }
            // Source 0 shows the consume-limit entry and hides recharge; other sources keep the
            // layout's default visibility for both.
            if (user != null && user.getSource() == 0) {
                holder.setVisible(R.id.ll_consume_limit, true);
                holder.setVisible(R.id.tv_recharge, false);
            }

            holder.setOnClickListener(R.id.ll_consume_limit, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openBudgetBalance(mContext);
                }
            });

            holder.setOnClickListener(R.id.tv_recharge, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openReCharge(mContext, 1);
                }
            });

        }
    }

    /**
     * BalancePager切换监听
     */
    class BalancePagerScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Acts only once scrolling has settled and an indicator exists, that is, when there
            // are at least two cards.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && indicatorAdapter != null) {
                RecyclerView.LayoutManager layoutManager = balanceRecycler.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    // Once the snap settles, the first visible card is taken as the current page
                    // and its dot is checked.
                    indicatorAdapter.setSelectedIndex(firstVisibleItemPosition);
                }
            }

        }
    }

    private class FlowItemDelegate implements ItemViewDelegate<EnterpriseFlowEntity.EnterpriseDetailEntity> {
        @Override
        public int getLayoutId() {
            return R.layout.item_enterprise_balance;
        }

        @Override
        public boolean isForType(EnterpriseFlowEntity.EnterpriseDetailEntity item, int position) {
            return !item.isHead;
        }

        @Override
        public void bindView(ViewHolder holder, final EnterpriseFlowEntity.EnterpriseDetailEntity detail, int position) {

            holder.setText(R.id.tv_consume_type, StringUtils.nullToEmpty(detail.name));

            String moneyString = StringUtils.formatMoney(detail.money);
            // Amounts above zero get a "+" prefix; zero and negative values keep formatMoney's
            // plain output, for example "12.5" becomes "+" followed by formatMoney("12.5").
            double money = PriceCalculator.parseDouble(detail.money);
            if (money > 0) {
                moneyString = "+" + StringUtils.formatMoney(detail.money);
            }
            holder.setText(R.id.tv_consume_amount, moneyString);
            // pay_time is shown as date plus hours and minutes, with no seconds.
            holder.setText(R.id.tv_consume_time, DateUtil.format(detail.pay_time, "yyyy-MM-dd HH:mm"));
            holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ACT_BalanceFlowDetail.class);
                    // Only the record id is passed; the detail screen reads it back under
                    // EXTRA_BALANCE_DETAIL_ID.
                    intent.putExtra(EXTRA_BALANCE_DETAIL_ID, detail.id);
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * 分页指示器 Adapter
     */
    class BalanceIndicatorAdapter extends CommonAdapter<String> {
        /**
         * Starts at 0, so the first dot is checked before any scroll.
         */
        private int selectedIndex;

        public void setSelectedIndex(int selectedIndex) {
            // The list refreshes only when the index actually changes, so repeated idle events
            // with the same page cost nothing.
            if (this.selectedIndex != selectedIndex) {
                this.selectedIndex = selectedIndex;
                notifyDataSetChanged();
            }
        }

        public BalanceIndicatorAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_imageview;
        }

        @Override
        protected void convert(ViewHolder holder, String item, int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.imageView);
            // Exactly one dot, the one at selectedIndex, gets the checked drawable; all others get
            // the unchecked one.
            if (selectedIndex == position) {
                imageView.setImageResource(R.drawable.bg_indicator_checked);
            } else {
                imageView.setImageResource(R.drawable.bg_indicator_unchecked);
            }

        }
    }
}
