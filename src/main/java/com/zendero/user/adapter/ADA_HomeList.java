/*
 * Drives the bottom navigation bar. One selected item is tracked and compared by key. Each row
 * gets a radio button and an icon chosen by its key and selection state, and the "mine" entry
 * shows an alert icon when the unread count is non-empty and not "0". Tapping a row moves the
 * selection only if the item needs no login or the user is logged in. The item listener is called
 * either way. Every setter that changes the selection or the unread count rebinds all rows.
 */
package com.zendero.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.AppDataBean;
import com.zendero.user.util.IndexedCallback;

public class ADA_HomeList extends CommonAdapter<AppDataBean> {
    public ADA_HomeList(Context context) {
        super(context);
    }

    /**
     * Compared by key, not by identity. The first bind sets it to the first item when it is still
     * null.
     */
    private AppDataBean selectedBean;
    private IndexedCallback<AppDataBean> itemListener;
    private String unreadCount;

    public AppDataBean getSelectedBean() {
        return selectedBean;
    }

    public void setSelectedBean(AppDataBean selectedBean) {
        this.selectedBean = selectedBean;
        notifyDataSetChanged();
    }

    /**
     * 根据位置选择
     *
     * @param position
     */
    public void selectByPosition(int position) {
        // An empty list or a position at or past the end leaves the selection unchanged.
        if (ListUtils.isNotEmpty(dataList) && position < dataList.size()) {
            selectedBean = dataList.get(position);
            notifyDataSetChanged();
        }
    }

    public void setItemListener(IndexedCallback itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * A null, empty or "0" count means no alert icon on the "mine" entry.
     */
    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_list;
    }

    @Override
    protected void bindView(ViewHolder holder, final AppDataBean bean, final int position) {
        if (selectedBean == null) {
            // The default selection is the first item, so the list must not be empty when a row is
            // bound.
            selectedBean = getDataList().get(0);
        }
        RadioButton radioButton = (RadioButton) holder.getView(R.id.radioButton);
        radioButton.setText(bean.getName());// 设置按钮的文本
        ImageView imageView = (ImageView) holder.getView(R.id.imageView);
        // The default size is reapplied on every bind because a recycled view may still carry the
        // larger payment-code layout.
        imageView.setLayoutParams(createIconLayoutParams(false));
        switch (bean.getKey()) {
            case "indexHome":// 主页
                if (this.isSelected(bean)) {
                    imageView.setImageResource(R.drawable.ic_home_selected);
                } else {
                    imageView.setImageResource(R.drawable.ic_home_selected_no);
                }
                break;
            case "indexCategory":// 分类
                if (this.isSelected(bean)) {
                    imageView.setImageResource(R.drawable.ic_category_selected);
                } else {
                    imageView.setImageResource(R.drawable.ic_category_selected_no);
                }
                break;
            case "indexPaymentCode":// 付款
                // The payment-code button is always drawn larger and raised, and it never changes
                // with selection.
                imageView.setLayoutParams(createIconLayoutParams(true));
                imageView.setImageResource(R.drawable.ic_home_code);
                break;
            case "indexOrder":// 订单
                if (this.isSelected(bean)) {
                    imageView.setImageResource(R.drawable.ic_order_selected);
                } else {
                    imageView.setImageResource(R.drawable.ic_order_selected_no);
                }
                break;
            case "indexMap":// 地图
                if (this.isSelected(bean)) {
                    imageView.setImageResource(R.drawable.ic_map_selected);
                } else {
                    imageView.setImageResource(R.drawable.ic_map_selected_no);
                }
                break;
            case "indexMine":// 我的
                // For example, a count of "3" shows the alert icon, while "0" or null shows the
                // plain icon.
                if (TextUtils.isEmpty(StringUtils.nullToEmpty(unreadCount)) || unreadCount.equals((String.valueOf(0)))) {
                    if (this.isSelected(bean))
                        imageView.setImageResource(R.drawable.ic_mine_selected);
                    else
                        imageView.setImageResource(R.drawable.ic_mine_selected_no);
                } else {
                    if (this.isSelected(bean))
                        imageView.setImageResource(R.drawable.ic_mine_alert_selected);
                    else
                        imageView.setImageResource(R.drawable.ic_mine_alert_selected_no);
                }
                break;
            // For other keys the icon is loaded from a URL: getIconUrl when selected and
            // getIconSelectUrl otherwise, with a local fallback for each state.
            default:// 其他按钮
                if (this.isSelected(bean))
                    com.bumptech.glide.Glide.with(context).load(StringUtils.nullToEmpty(bean.getIconUrl())).error(R.drawable.ic_home_common_selected).placeholder(R.drawable.ic_home_common_selected).into(imageView);
                else
                    com.bumptech.glide.Glide.with(context).load(StringUtils.nullToEmpty(bean.getIconSelectUrl()))
                            .placeholder(R.drawable.ic_home_common_selected_no)
                            .error(R.drawable.ic_home_common_selected_no).into(imageView);
                break;
        }

        radioButton.setChecked(isSelected(bean));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    // An item needing login (needLogin == 1) stays unselected while logged out.
                    // The listener is still told about the tap so the caller can react.
                    if (bean.getNeedLogin() != 1 || MyApplication.isLogin) {
                        selectedBean = bean;
                        notifyDataSetChanged();
                    }
                    if (itemListener != null) {
                        itemListener.onItemClick(position, bean);
                    }
                }
            }
        });
    }

    /**
     * 检查是否是选中bean
     *
     * @param bean 底部导航实体类
     * @return true 选中 false 未选中
     */
    private boolean isSelected(AppDataBean bean) {
        // The selected bean's key must not be null, because equals is called on it.
        return selectedBean != null && bean != null && selectedBean.getKey().equals(bean.getKey());
    }

    /**
     * 底部导航图标布局参数
     * 用于处理付款码按钮和其他按钮
     *
     * @param isPaymentCode true 付款码按钮
     *                      false 其他按钮默认
     * @return 图标布局参数
     */
    private FrameLayout.LayoutParams createIconLayoutParams(boolean isPaymentCode) {
        int width;
        int height;
        int offset;
        FrameLayout.LayoutParams layoutParams;
        // The context must be an Activity, because it is cast to one to read the screen width.
        int screenWidth = DisplayUtil.getScreenWidth((Activity) context);
        if (isPaymentCode) {
            // 付款码宽度（0.146*屏幕宽度）
            width = 55 * screenWidth / 375;
            height = 55 * screenWidth / 375;
            // 付款码距离顶部的间距 （0.0667*屏幕宽度）
            offset = 25 * screenWidth / 375;
            layoutParams = new FrameLayout.LayoutParams(width, height);
            // The negative top margin lifts the payment-code icon above the top edge of the bar.
            layoutParams.setMargins(0, -offset, 0, 0);
        } else {
            // 默认宽度（0.0560*屏幕宽度）
            width = 21 * screenWidth / 375;
            // 默认高度（0.0613*屏幕宽度）
            height = 23 * screenWidth / 375;
            layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.setMargins(0, 10, 0, 0);
        }
        return layoutParams;
    }
}
