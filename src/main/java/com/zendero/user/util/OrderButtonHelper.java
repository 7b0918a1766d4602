/*
 * Builds the row of action buttons for one order card and wires up their taps. buildOrderButtons
 * picks tag items from the order's status, type and pay type and from the user's cost-control
 * privileges. When more than four are chosen, it adds a "more" item, sorts the list with the
 * TagItem comparator, shows the first four and passes the rest to the adapter as overflow. The tap
 * handler routes each item by its view id to a screen, to the row listener, or to a network
 * request for a receipt.
 */
package com.zendero.user.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_OrderListRcyclerView;
import com.zendero.user.adapter.FlowTagAdapter;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.OrderPayEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.OrderPayStatusLoader;
import com.zendero.user.ui.order.ACT_PayUpload;
import com.zendero.user.ui.order.ACT_Reimbursement;
import com.zendero.framework.library.common.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 设置订单中的tag
 */
public class OrderButtonHelper {

    /**
     * pos is used only by the cancel tap, which passes it with the order to listener; an order
     * status with no case here yields no buttons at all.
     */
    public void buildOrderButtons(final OrderEntity order, final Context context, TagFlowLayout tfl_tag,
                                  final int pos, final ADA_OrderListRcyclerView.OrderClickListener listener) {
        List<FlowTagAdapter.TagItem> list = new ArrayList<>();

        switch (order.getOrder_status()) {
            case 0://待就餐
                // The trailing number is handed to each TagItem unchanged; the same label can
                // carry different numbers in different statuses, as cancel does with 1 here and 6
                // below.
                list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.scheduled_cancel), R.id.button_cancel, 1));//取消订单
                // The expense button needs cost control enabled, a null or empty apply id and
                // order type 0.
                if (UserPrivilege.isCostControlEnabled() && TextUtils.isEmpty(order.getApply_id()) && order.getOrder_type() == 0) {
                    list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.apply_expense), R.id.button_apply_expense, 1));//申请用费
                }
                if (order.getOrder_dishes() == 1) {
                    list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.order_dishes), R.id.button_order_dishes, 2));//点菜
                }
                break;
            // Statuses 1, 4, 8 and 9 share one set: cancel, invitation, the optional expense and
            // dishes buttons, then at most one button chosen from but_type.
            case 1://已接单
            case 4://已上菜
            case 8://已买单
            case 9:
                list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.scheduled_cancel), R.id.button_cancel, 6));//取消订单
                list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.string_send_invitation), R.id.button_send_invitation, 3));//发送邀请函
                if (UserPrivilege.isCostControlEnabled() && TextUtils.isEmpty(order.getApply_id()) && order.getOrder_type() == 0) {
                    list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.apply_expense), R.id.button_apply_expense, 5));//申请用费
                }
                if (order.getOrder_dishes() == 1) {
                    list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.order_dishes), R.id.button_order_dishes, 2));//点菜
                }
                addBusinessTypeButton(list, order, context);
                break;
            case 2://已完成
                switch (order.getOrder_type()) {
                    case 0://订台
                        // For type 0, reimbursement appears only under limited cost control: when
                        // Ybz is off, or when Ybz is on and pay type is 2; the two conditions
                        // exclude each other, so at most one button is added.
                        if (UserPrivilege.isCostControlLimited()) {
                            if (!UserPrivilege.isYbzReimbursement()) {
                                list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.order_reimbursement), R.id.button_reimbursement, 0));//报销
                            }
                            if (order.getPay_type_id() == 2 && UserPrivilege.isYbzReimbursement()) {
                                list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.order_reimbursement), R.id.button_reimbursement, 0));//报销
                            }
                        }
                        break;
                    // Types 1 and 2 use the upload id instead, so their reimbursement tap opens
                    // ACT_PayUpload rather than ACT_Reimbursement.
                    case 1://外卖
                        if (!UserPrivilege.isYbzReimbursement()) {
                            list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.order_reimbursement), R.id.button_upload, 0));//报销
                        }
                        break;
                    case 2://打包
                        // Only pay type 2 can get a button here; any other pay type adds nothing
                        // for type 2.
                        switch (order.getPay_type_id()) {
                            case 2:
                                if (!UserPrivilege.isYbzReimbursement()) {
                                    list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.order_reimbursement), R.id.button_upload, 0));//报销
                                }
                                break;
                        }
                        break;
                }

                if (order.getIs_kkfp() == 1) {
                    list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.billing), R.id.button_invoice, 4));//开发票
                }
                // Pay type 9 hides the repeat-order button here and for cancelled orders.
                if (order.getPay_type_id() != 9) {
                    list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.come_again), R.id.button_again, 1));//再来一单
                }
                if (order.getEvaluate() == 0) {
                    // A null or empty coupon flag shows no review button even for an unreviewed
                    // order; "0" picks the plain label and any other value the gift label.
                    String is_evaluate_coupon = order.getIs_evaluate_coupon();
                    if (!TextUtils.isEmpty(is_evaluate_coupon)) {
                        if (is_evaluate_coupon.equals("0")) {
                            list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.title_comments), R.id.button_evaluate, 2));//去评价
                        } else {
                            list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.title_comments_has_gift), R.id.button_evaluate, 2));//去评价
                        }
                    }
                }
                break;
            case 3://已取消
                if (order.getPay_type_id() != 9) {
                    list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.come_again), R.id.button_again, 1));//再来一单
                }
                break;
        }
        // Stays empty when four or fewer buttons are chosen, so the adapter then gets no overflow
        // and the visible list keeps its insertion order, unsorted.
        ArrayList<FlowTagAdapter.TagItem> listWithout = new ArrayList<>();
        // Example: five buttons plus "more" make six; after sorting, indexes 0 to 3 are shown and
        // 4 and 5 go to the overflow, so "more" is visible only if the comparator places it among
        // the first four.
        if (list.size() > 4) {
            list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.more), R.id.button_more, 1));//更多
            Collections.sort(list, new FlowTagAdapter.TagItem());
            List<FlowTagAdapter.TagItem> listOnlyThree = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (i < 4) {
                    listOnlyThree.add(list.get(i));
                } else {
                    listWithout.add(list.get(i));
                }
            }
            list = listOnlyThree;
        }

        // Only the visible items go to the adapter's main list; the overflow is set separately
        // before the adapter is attached to the layout.
        FlowTagAdapter adapter = new FlowTagAdapter(context, list);
        adapter.setMoreItems(listWithout);
        // The handler reads the order back from the tapped item rather than from the captured
        // parameter.
        adapter.setOnTagClickListener(new IndexedCallback<FlowTagAdapter.TagItem>() {
            @Override
            public void onItemClick(int position, FlowTagAdapter.TagItem tagItem) {
                OrderEntity order = tagItem.getOrder();
                switch (tagItem.getId()) {
                    case R.id.button_cancel://取消订单
                        listener.onOrderClick(pos, order);
                        break;
                    case R.id.button_apply_expense://费用申请
                        ActivityNavigator.openApplication(context, order);
                        break;
                    case R.id.button_order_dishes://点菜
                        ActivityNavigator.openOrderDishes(context, order);
                        break;
                    case R.id.button_again://再次下单
                        ActivityNavigator.openOrderAgain(context, order);
                        break;
                    case R.id.button_evaluate://去评价
                        ActivityNavigator.openCreateEvaluate(context, order);
                        break;
                    case R.id.button_invoice://申请发票
                        ActivityNavigator.requestInvoice(context, order);
                        break;
                    case R.id.button_reimbursement://申请报销
                        // User info is refreshed before the reimbursement screen opens; the order
                        // travels under the DataBean key, as it does for upload.
                        UserPrivilege.refreshUserInfo();
                        Intent intent = new Intent(context, ACT_Reimbursement.class);
                        intent.putExtra("DataBean", order);//传递order
                        context.startActivity(intent);
                        break;
                    case R.id.button_send_invitation://邀请函
                        ActivityNavigator.openPictureInvitation(context, order.getId());
                        break;
                    case R.id.button_pay://结账
                        ActivityNavigator.payOrder(context, order);
                        break;
                    case R.id.button_reminder://提醒商家
                        ToastUtil.show(context, "餐厅正在帮您买单");
                        break;
                    case R.id.button_ticket://开小票
                        requestInvoice(context, order);
                        break;
                    // The more item and unknown ids do nothing; because a switch jumps straight to
                    // its matching label, the upload case placed after default is still reached
                    // for its own id.
                    case R.id.button_more://更多
                    default:
                        break;
                    case R.id.button_upload://报销
                        Intent intent1 = new Intent(context, ACT_PayUpload.class);
                        intent1.putExtra("DataBean", order);//传递order
                        context.startActivity(intent1);
                        break;
                }
            }
        });
        tfl_tag.setAdapter(adapter);
    }

    /**
     * Adds at most one button, for but_type 1, 2 or 3; any other value adds none.
     */
    private void addBusinessTypeButton(List<FlowTagAdapter.TagItem> list, final OrderEntity order, final Context context) {
        switch (order.getBut_type()) {
            case 1://显示结账
                list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.settle_account), R.id.button_pay, 4));//结账
                break;
            case 2://显示提醒商家
                list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.order_reminder), R.id.button_reminder, 4));//提醒商家
                break;
            case 3://显示开小票
                list.add(new FlowTagAdapter.TagItem(order, context.getString(R.string.open_ticket), R.id.button_ticket, 4));//开小票
                break;
            default:
                break;
        }
    }

    /**
     * Sends a status request for this order with status "4" and empty data; success shows a fixed
     * toast, while the message, failure and error results each show the text they receive.
     */
    private void requestInvoice(final Context context, final OrderEntity order) {
        OrderPayStatusLoader loader = new OrderPayStatusLoader(new ResultCallback<OrderPayEntity>() {
            @Override
            public void onSuccess(int code, OrderPayEntity data) {
                ToastUtil.show(context, "已经收到开票请求，餐厅正在处理");
            }

            @Override
            public void onSuccessMessage(String str) {
                ToastUtil.show(context, str, false);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.show(context, error, false);
            }

            @Override
            public void onError(ApiError error) {
                ToastUtil.show(context, error.getMessage(), false);
            }
        });
        CommonRequestBean requestBean = new CommonRequestBean();
        requestBean.setId(order.getId());
        requestBean.setStatus("4");
        requestBean.setData("");
        loader.onRequest(requestBean);

    }

}
