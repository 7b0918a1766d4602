/*
 * Binds personal meal-order records into list rows: shop and window name, meal time, amount,
 * take-meal type, menu, payment method, a state label, and which action buttons show, chosen by
 * order status and take-meal status. Unpaid orders (status 0) get a CountDownTimer per row, stored
 * in a SparseArray keyed by the hash code of the row's countdown TextView, so binding that view
 * again cancels the old timer first. Remaining time is the record's countDown minus the time since
 * that record object was first bound, kept in an identity map. A finishing timer posts an
 * ActivityPayload on EventBus, and cancelCountDowns stops every stored timer.
 */
package com.zendero.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.dialog.DIA_TakeMealCode;
import com.zendero.user.newui.evaluate.ACT_CreateEvaluate;
import com.zendero.user.newui.evaluate.ACT_MyEvaluate;
import com.zendero.user.newui.order.ACT_OrderPersonDetail;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.DateUtil;
import com.zendero.user.util.RoundedCornersTransform;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.IdentityHashMap;
import java.util.Map;

public class ADA_OrderList extends CommonAdapter<PersonOrderDataEntity.RecordsBean> {

    /**
     * Receives cancel-button taps; while it is null those taps do nothing.
     */
    private CancelOrderListener listener;
    private PreferenceHelper cacheStore;
    /**
     * Shared by all rows and overwritten on every bind, so it only holds the current row's value
     * during one convert call.
     */
    private long countDown;//自动取消倒计时
    /**
     * Reset whenever a row is bound while the cached "currentPage" is 1.
     */
    private long firstTime;//倒计时开始时间
    private long currentTime;//当前时间
    /**
     * Passed to each CountDownTimer, so onTick fires about once per second.
     */
    private long tickInterval = 1000;//秒
    private Activity activity;
    /**
     * Scratch value set per row; when takeMealType is not 0, 1 or 2 the switch leaves it
     * unchanged, so the previous row's name is shown.
     */
    private String takeMealTypeName;
    private String tradeAmount;
    /**
     * beginTime, endTime and beforeTimeFlag are rewritten by updateTimeColor on each call and
     * carry no meaning between rows.
     */
    String beginTime = null;
    String endTime = null;
    Boolean beforeTimeFlag = false;
    /**
     * Maps a countdown TextView's hash code to the timer currently driving that view.
     */
    private SparseArray<CountDownTimer> countDownTimers;
    /**
     * Time each record was first bound; its remaining time is measured from this moment.
     */
    private Map<PersonOrderDataEntity.RecordsBean, Long> countDownStartTimes = new IdentityHashMap<>();

    /**
     * The activity is kept for starting screens and building Glide transforms; the preference
     * helper supplies the cached "currentPage" and "isCanHidePersonCrcode" values.
     */
    public ADA_OrderList(Activity context) {
        super(context);
        this.activity = context;
        this.cacheStore = new PreferenceHelper(context);
        countDownTimers = new SparseArray<>();
    }

    public void setListener(CancelOrderListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order_list_new;
    }

    /**
     * Cancels each stored timer but leaves it in the array and keeps the start times, so a later
     * bind of the same view cancels it again, replaces it and resumes counting from the first bind
     * time.
     */
    public void cancelCountDowns() {
        if (countDownTimers != null){
            for (int i = 0; i < countDownTimers.size(); i++) {
                CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
                timer.cancel();
            }
        }
    }


    /**
     * A null bean leaves the row untouched. Otherwise every visible field is set here, and the
     * status switch decides which buttons and the countdown show.
     */
    @Override
    protected void convert(final ViewHolder holder, final PersonOrderDataEntity.RecordsBean bean, int position) {
        if (bean != null) {
            // Only page 1 resets this reference time.
            if (cacheStore.getInt("currentPage") == 1) {
                firstTime = System.currentTimeMillis();
            }

            holder.setText(R.id.item_order_tv_name, bean.getShopName() + "/" + bean.getShopWindowName());
            // Uses the delivery label for type 1 and the pickup label otherwise. Date is the first
            // 10 characters of useMealTime, followed by selfMentionTime unless it is empty or the
            // literal "null", in which case it is start-end from the first 5 characters of each,
            // e.g. "11:30:00" and "13:00:00" give "11:30-13:00". Shorter strings make substring
            // throw.
            holder.setText(R.id.item_order_tv_time,
                    (bean.getTakeMealType() == 1 ? "配送时间 " : "取餐时间 ")
                            + (TextUtils.isEmpty(bean.getUseMealTime()) ? "" : bean.getUseMealTime().substring(0, 10)) + " " + (TextUtils.isEmpty(bean.getSelfMentionTime()) || "null".equals(bean.getSelfMentionTime()) ?
                            (TextUtils.isEmpty(bean.getStartTime()) ? "" : bean.getStartTime().substring(0, 5)) + "-" + (TextUtils.isEmpty(bean.getEndTime()) ? "" : bean.getEndTime().substring(0, 5)) : bean.getSelfMentionTime()));
            // Null week or meal name values appear as the text "null" through string
            // concatenation.
            holder.setText(R.id.item_order_take_time, "预约时间 " + (TextUtils.isEmpty(bean.getUseMealTime()) ? "" : bean.getUseMealTime().substring(0, 10)) + " " + bean.getWeek() + " " + bean.getMealName());
            //未支付时展示订单金额减去优惠金额；支付后展示支付金额
            if (bean.getOrderStatus() == 0) {
                // Both values go through decimal strings so the subtraction is exact, e.g. 25.5
                // minus 3.2 gives 22.3, then formatAmount shows 22.30.
                tradeAmount = formatAmount(new BigDecimal(String.valueOf(bean.getOrderMoney())).subtract(new BigDecimal(String.valueOf(bean.getDiscountMoney()))).toPlainString());
            } else {
                tradeAmount = formatAmount(String.valueOf(bean.getPayMoney()));
            }
            holder.setText(R.id.item_tv_trade_amount, String.format(mContext.getResources().getString(R.string.money_with_currency_symbol), tradeAmount));
            // The amount is hidden only when isShowMoney is exactly "N"; null shows it.
            holder.setVisible(R.id.item_tv_trade_amount, bean.getIsShowMoney() == null || !bean.getIsShowMoney().equals("N"));

            switch (bean.getTakeMealType()) {
                case 0:
                    takeMealTypeName = "自提";
                    break;
                case 1:
                    takeMealTypeName = "配送";
                    break;
                case 2:
                    takeMealTypeName = "堂食";
                    break;
            }

            holder.setText(R.id.tv_distribution, takeMealTypeName);

            SpannableString ss = new SpannableString("菜谱：" + (bean.getMenuName() == null ? "" : bean.getMenuName()));
            ForegroundColorSpan styleSpan = new ForegroundColorSpan(Color.parseColor("#FE8706"));
            // Span indices 0 to 3 cover exactly the three-character label, so only "菜谱：" turns
            // orange and the menu name keeps the default color.
            ss.setSpan(styleSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ((TextView) holder.getView(R.id.tv_menu)).setText(ss);
            holder.setText(R.id.item_order_pay_type, bean.getPayName());
            holder.setVisible(R.id.item_order_pay_type, bean.getOrderStatus() != 0);//未支付的隐藏支付方式框

            //设置评价按钮可见与否      ：  0 = 未评价 1 = 已评价
            holder.setVisible(R.id.tv_evaluate, bean.getEvaluate() == 0);

            countDown = bean.getCountDown();
            Logger.e("countDown:" + countDown);
            //订单状态   0=未支付 1=已取消 2=已支付 3 = 支付失败 4 = 已退款
            switch (bean.getOrderStatus()) {
                case 0:
                    holder.setText(R.id.item_order_tv_state, mContext.getResources().getString(R.string.wait_to_pay));
                    holder.setVisible(R.id.tv_unpay, true);
                    holder.setVisible(R.id.tv_cancel_order, true);
                    holder.setVisible(R.id.tv_take_code, false);
                    holder.setVisible(R.id.tv_another_list, false);
                    holder.setVisible(R.id.tv_evaluate, false);

                    holder.setVisible(R.id.ll_count_down, true);
                    holder.setVisible(R.id.tv_count_down, true);

                    // Looked up before creating, so rebinding the same view cancels its old timer
                    // before a new one starts for the bound record.
                    int timerCodeKey = ((TextView) holder.getView(R.id.tv_count_down)).hashCode();
                    CountDownTimer timer = countDownTimers.get(((TextView) holder.getView(R.id.tv_count_down)).hashCode());

                    Logger.e("hashCode:((TextView)holder.getView(R.id.tv_count_down)).hashCode()=" + ((TextView) holder.getView(R.id.tv_count_down)).hashCode());
                    Logger.e("hashCode:holder.getView(R.id.tv_count_down.hashCode()=" + holder.getView(R.id.tv_count_down).hashCode());
                    Logger.e("countDownMap.size=" + countDownTimers.size());

                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // Always true here, because any timer found was just cancelled and cleared, so
                    // every bind of an unpaid row starts a fresh timer.
                    if (timer == null) {
                        currentTime = System.currentTimeMillis();
                        Logger.e("current:" + currentTime);
                        Logger.e("firstTime:" + firstTime);

                        countDown = Long.parseLong(String.valueOf(countDown));
                        Logger.e("countDown:" + countDown);
                        // Subtracts time since this record was first bound, e.g. a 900000 ms
                        // countdown bound again 30000 ms later runs for 870000 ms.
                        Long startTime = countDownStartTimes.get(bean);
                        // Keys compare by object identity, so a refreshed list with new record
                        // objects starts again from the full countDown, while rebinding the same
                        // object keeps its first start time.
                        if (startTime == null) {
                            startTime = currentTime;
                            countDownStartTimes.put(bean, startTime);
                        }
                        countDown = countDown - (currentTime - startTime);

                        //自动取消剩余时间
                        CountDownTimer countDownTimer = new CountDownTimer(countDown, tickInterval) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                Logger.e("还剩" + millisUntilFinished);
                                // Updates the row through the captured holder, formatting the
                                // remaining milliseconds with DateUtil.formatMillisDuration.
                                holder.setText(R.id.tv_count_down, DateUtil.formatMillisDuration(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                Logger.e("倒计时结束！");
                                // Every finishing timer posts the same payload with arguments 4
                                // and 1 to the default EventBus; the row itself is not changed
                                // here.
                                ActivityPayload<Integer> payload = new ActivityPayload<>(4, 1);
                                EventBus.getDefault().post(payload);
                            }
                        }.start();

                        // Stored under the TextView's hash code so the next bind of this view
                        // finds and cancels it.
                        countDownTimers.put(timerCodeKey, countDownTimer);
                    }
                    break;
                case 1:
                    holder.setVisible(R.id.tv_unpay, false);
                    holder.setVisible(R.id.tv_cancel_order, false);
                    holder.setVisible(R.id.tv_take_code, false);
                    holder.setVisible(R.id.tv_another_list, false);
                    holder.setVisible(R.id.tv_evaluate, false);

                    holder.setVisible(R.id.ll_count_down, false);
                    holder.setVisible(R.id.tv_count_down, false);
                    holder.setText(R.id.item_order_tv_state, mContext.getResources().getString(R.string.have_canceled));
                    break;
                case 2:
                    // Only this branch sets the time color, and take-meal status values other than
                    // 0 and 1 change no visibility in status 2.
                    if (bean.getTakeMealStatus() == 0) {//未取餐
                        updateTimeColor(holder, bean);
                        holder.setVisible(R.id.tv_unpay, false);
                        holder.setVisible(R.id.tv_cancel_order, true);
                        // The meal-code button is hidden when the cached flag is "Y" and shown for
                        // any other value, including none.
                        if ("Y".equals(cacheStore.getString("isCanHidePersonCrcode"))) {
                            holder.setVisible(R.id.tv_take_code, false);
                        } else {
                            holder.setVisible(R.id.tv_take_code, true);
                        }
                        holder.setVisible(R.id.tv_another_list, false);
                        holder.setVisible(R.id.tv_evaluate, false);
                        holder.setVisible(R.id.ll_count_down, false);
                        holder.setVisible(R.id.tv_count_down, false);
                        holder.setText(R.id.item_order_tv_state, mContext.getResources().getString(R.string.have_paid));
                    } else if (bean.getTakeMealStatus() == 1) {//已取餐
                        holder.setVisible(R.id.tv_unpay, false);
                        holder.setVisible(R.id.tv_cancel_order, false);
                        holder.setVisible(R.id.tv_take_code, false);
                        holder.setVisible(R.id.ll_count_down, false);
                        holder.setVisible(R.id.tv_count_down, false);
                        holder.setVisible(R.id.tv_another_list, false);
                        if (bean.getEvaluate() == 0) {//0 = 未评论
                            holder.setVisible(R.id.tv_evaluate, true);
                            holder.setText(R.id.item_order_tv_state, mContext.getResources().getString(R.string.have_taken_meal));
                        } else {
                            holder.setVisible(R.id.tv_evaluate, false);
                            holder.setText(R.id.item_order_tv_state, mContext.getResources().getString(R.string.have_evaluated));
                        }
                    }
                    break;
                case 3:
                    holder.setText(R.id.item_order_tv_state, mContext.getResources().getString(R.string.pay_failed));
                    holder.setVisible(R.id.tv_unpay, false);
                    holder.setVisible(R.id.tv_cancel_order, false);
                    holder.setVisible(R.id.tv_take_code, false);
                    holder.setVisible(R.id.tv_another_list, false);
                    holder.setVisible(R.id.tv_evaluate, false);

                    holder.setVisible(R.id.ll_count_down, false);
                    holder.setVisible(R.id.tv_count_down, false);
                    break;
                case 4:
                    holder.setText(R.id.item_order_tv_state, mContext.getResources().getString(R.string.have_refunded));
                    holder.setVisible(R.id.tv_unpay, false);
                    holder.setVisible(R.id.tv_cancel_order, false);
                    holder.setVisible(R.id.tv_take_code, false);
                    holder.setVisible(R.id.tv_another_list, false);
                    holder.setVisible(R.id.tv_evaluate, false);

                    holder.setVisible(R.id.ll_count_down, false);
                    holder.setVisible(R.id.tv_count_down, false);
                    break;
            }

            // The logo URL is the API base URL plus the record's logo path; the bitmap is
            // center-cropped, then rounded with radius 5.
            com.bumptech.glide.Glide.with(MyApplication.getContext()).load(ApiClient.getDefaultInstance().getBaseUrl() + bean.getLogo()).asBitmap().placeholder(R.drawable.bg_restaurant_default_img)
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(activity), new RoundedCornersTransform(activity, 5)})
                    .into((ImageView) holder.getView(R.id.item_order_im_main));

            // With an empty meal code no listener is set, so a recycled view keeps any listener an
            // earlier bind attached.
            if (!TextUtils.isEmpty(bean.getMealCode())) {
                holder.setOnClickListener(R.id.tv_take_code, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DIA_TakeMealCode.show2(activity, mContext.getResources().getString(R.string.code_for_take_meal), bean.getMealCode(), null);
                    }
                });
            }

            holder.setOnClickListener(R.id.tv_cancel_order, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the order id and its current status; the listener decides how to
                        // cancel.
                        listener.onCancelOrder(bean.getId(), bean.getOrderStatus());
                    }
                }
            });

            holder.setOnClickListener(R.id.tv_evaluate, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unevaluated orders open the create screen with DataInt 0; evaluated ones
                    // open the existing evaluation, both keyed by "order_id_key".
                    if (bean.getEvaluate() == 0) {
                        Intent intent = new Intent(activity, ACT_CreateEvaluate.class);
                        intent.putExtra("order_id_key", bean.getId());
                        intent.putExtra("DataInt", 0);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, ACT_MyEvaluate.class);
                        intent.putExtra("order_id_key", bean.getId());
                        activity.startActivity(intent);
                    }
                }
            });

            holder.setOnClickListener(R.id.ll_parent_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row opens the order detail, passing the order id
                    // under "DataBean".
                    Intent intent = new Intent(activity, ACT_OrderPersonDetail.class);
                    intent.putExtra("DataBean", bean.getId());
                    activity.startActivity(intent);
                }
            });

        }
    }

    /**
     * 根据订单时间更新时间文字的颜色
     */
    private void updateTimeColor(ViewHolder holder, PersonOrderDataEntity.RecordsBean bean) {
        // Pickup orders compare against the date plus selfMentionTime from index 6 (a value such
        // as "11:30-12:00" yields "12:00") using the current date-time, or, when that is the
        // literal "null", the date plus endTime using the current date only. Orange means now is
        // not before the end, grey otherwise or when fields are missing.
        if (bean.getTakeMealType() == 0) {// 自提
            if (!TextUtils.isEmpty(bean.getUseMealTime()) && !TextUtils.isEmpty(bean.getSelfMentionTime())) {
                // The empty check repeats the outer one, so only the literal "null" reaches the
                // else branch.
                if (!TextUtils.isEmpty(bean.getSelfMentionTime()) && !"null".equals(bean.getSelfMentionTime())) {
                    Logger.e("selfTime: " + bean.getSelfMentionTime());
                    Logger.e("selfTime: " + bean.getSelfMentionTime().substring(6));
                    endTime = bean.getUseMealTime().substring(0, 10) + " " + bean.getSelfMentionTime().substring(6);
                    beginTime = DateUtil.currentDateTimeText();
                    beforeTimeFlag = DateUtil.isDateTimeBefore(beginTime, endTime);
                    Logger.e("1111:" + "beginTime: " + beginTime + "endTime: " + endTime + "beforTimeFlag: " + beforeTimeFlag);
                } else {
                    endTime = bean.getUseMealTime().substring(0, 10) + " " + bean.getEndTime();
                    beginTime = DateUtil.currentDateText();
                    beforeTimeFlag = DateUtil.isDateBefore(beginTime, endTime);
                    Logger.e("0000:" + "beginTime: " + beginTime + "endTime: " + endTime + "beforTimeFlag: " + beforeTimeFlag);
                }
                if (!beforeTimeFlag) {
                    holder.setTextColorRes(R.id.item_order_tv_time, R.color.color_FE8706);
                } else {
                    holder.setTextColorRes(R.id.item_order_tv_time, R.color.color_666666);
                }
            } else {
                holder.setTextColorRes(R.id.item_order_tv_time, R.color.color_666666);
            }
        } else if (!TextUtils.isEmpty(bean.getUseMealTime()) && !TextUtils.isEmpty(bean.getEndTime())) {
            beginTime = DateUtil.currentDateTimeText();
            endTime = TextUtils.isEmpty(bean.getUseMealTime()) ? "" : bean.getUseMealTime().substring(0, 10) + " " + bean.getEndTime();
            beforeTimeFlag = DateUtil.isDateTimeBefore(beginTime, endTime);
            Logger.e("3333:" + "beginTime: " + beginTime + "endTime: " + endTime + "beforTimeFlag: " + beforeTimeFlag);
            if (!beforeTimeFlag) {
                holder.setTextColorRes(R.id.item_order_tv_time, R.color.color_FE8706);
            } else {
                holder.setTextColorRes(R.id.item_order_tv_time, R.color.color_666666);
            }
        } else {
            holder.setTextColorRes(R.id.item_order_tv_time, R.color.color_666666);
        }
    }

    /**
     * Truncates toward zero to two decimals, e.g. "12.349" gives "12.34" and "5" gives "5.00"; a
     * non-numeric string makes Double.valueOf throw NumberFormatException.
     */
    private String formatAmount(String amount) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(Double.valueOf(amount));
    }

    /**
     * Implemented by the host to handle cancel taps for a given order id and status.
     */
    public interface CancelOrderListener {
        void onCancelOrder(String orderId, int orderStatus);
    }
}
