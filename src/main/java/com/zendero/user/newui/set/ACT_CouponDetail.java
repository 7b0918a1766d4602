/*
 * Shows one coupon's details in two passes. initData takes the coupon record passed under
 * "mCouponEntity", and initView fills in the amount, name, type and validity from it at once.
 * initView then asks a CouponDetailPresenter for the full detail by coupon id. showCouponDetail
 * turns the returned CouponDetailBean into four numbered remark lines: where the coupon works, a
 * fixed usage line, the excluded weekdays and the excluded time ranges. initView reads
 * couponEntity without checking it, so initData has to have set it first.
 */
package com.zendero.user.newui.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.AvailableSenceBean;
import com.zendero.user.bean.AvailableTimeBean;
import com.zendero.user.bean.CouponDetailBean;
import com.zendero.user.bean.CouponListBean;
import com.zendero.user.callback2.DetailCallback;
import com.zendero.user.presenter.impl.CouponDetailPresenter;
import com.zendero.user.util.NumberFormatUtil;
import com.zendero.user.view.CouponDetailView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * 优惠券详情
 */
public class ACT_CouponDetail extends BaseActivity implements CouponDetailView {

    @Bind(R.id.tv_amount)
    TextView tvAmount;//优惠券金额
    @Bind(R.id.ll_coupon_detail)
    AutoLinearLayout llCouponDetail;//主布局

    @Bind(R.id.tv_coupon_type)
    TextView tvCouponType;//优惠券类型
    @Bind(R.id.tv_name)
    TextView tvName;//优惠券名称
    /**
     * 人民币符号
     */
    @Bind(R.id.rmb_symbol)
    TextView tvRmbSymbol;

    @Bind(R.id.tv_usage_rule)
    TextView tvUsageRule;//使用规则
    @Bind(R.id.tv_time)
    TextView tvTime;//有效期

    @Bind(R.id.tv_remarks_1)
    TextView tvRemarks1;
    @Bind(R.id.tv_remarks_2)
    TextView tvRemarks2;
    @Bind(R.id.tv_remarks_3)
    TextView tvRemarks3;
    @Bind(R.id.tv_remarks_4)
    TextView tvRemarks4;


    /**
     * Coupon record from the launch bundle; initView reads it for the summary and for the coupon
     * id it requests.
     */
    private CouponListBean.RecordsBean couponEntity;
    private DetailCallback presenter;

    /**
     * Collects the selected dinner entries of every window in the scene JSON so that their names
     * can be joined into remark 1.
     */
    private List<AvailableSenceBean.WindowsListBean.SelectedDinnerBean> selectedDinners = new ArrayList<>();

    @Override
    protected boolean isTitleBarHidden() {
        return false;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The caller must put a Serializable CouponListBean.RecordsBean under this key, since
        // initView dereferences the result without a null check.
        couponEntity = (CouponListBean.RecordsBean) bundle.getSerializable("mCouponEntity");

    }

    @Override
    public void onEvent(ApiError error) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_coupon_detail;
    }

    @Override
    protected View getContentView() {
        return llCouponDetail;
    }

    @Override
    protected void initView() {
        setToolbarTitle("优惠券详情");

        // With a zero reduction, the currency symbol and amount keep the text the layout gives
        // them; otherwise the amount is passed to NumberFormatUtil.formatAmount as a string.
        if (couponEntity.getReduceMoney() != 0) {
            tvRmbSymbol.setText(StringUtils.nullToEmpty((mContext.getString(R.string.RMB_symbol))));
            tvAmount.setText(NumberFormatUtil.formatAmount(String.valueOf(couponEntity.getReduceMoney())));//减免的金额
        }

        if (couponEntity.getName().length() > 0) {
            tvName.setText(StringUtils.nullToEmpty(couponEntity.getName()));//优惠券名称
        }

        // Only type 0 gets a label here; other types keep the layout's text.
        if (couponEntity.getCouponType() == 0) {
            tvCouponType.setText("现金券");
        }

        if (couponEntity.getValidityDateType() == 0) {
            //有效期类型为0表示长期有效
            tvTime.setText("长期有效");
        } else {
            // A dated coupon shows its begin and end days as yyyy-MM-dd, joined by one more
            // hyphen.
            tvTime.setText(StringUtils.nullToEmpty(DateUtil.format(couponEntity.getValidityBeginTime(), "yyyy-MM-dd")) + "-" + StringUtils.nullToEmpty(DateUtil.format(couponEntity.getValidityEndTime(), "yyyy-MM-dd")));
        }

        // The activity is passed as both presenter arguments; it is the CouponDetailView whose
        // showCouponDetail fills in the remarks.
        presenter = new CouponDetailPresenter(this, this);
        presenter.onDetail(couponEntity.getCouponId());
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    @Override
    protected boolean isLoadingViewEnabled() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTitleBarButton() {
        return null;
    }

    @Override
    public void showCouponDetail(CouponDetailBean couponDetailBean) {
        //适用场所
        if (couponDetailBean.getAvailableSence() == 0) {
            // Scene 0 means every place and scene 1 lists the places from the coupon JSON. Any
            // other scene value, or scene 1 with empty JSON or no windows, leaves remark 1
            // untouched.
            tvRemarks1.setText("1、本券所有场所都支持使用;");
        } else if (couponDetailBean.getAvailableSence() == 1) {
            String couponJson = couponDetailBean.getCouponJson();
            if (!TextUtils.isEmpty(couponJson)) {
                AvailableSenceBean availableSenceBean = JSON.parseObject(couponJson, AvailableSenceBean.class);
                if (availableSenceBean != null) {
                    List<AvailableSenceBean.WindowsListBean> windowsList = availableSenceBean.getWindowsList();
                    if (!ListUtils.isEmpty(windowsList)) {
                        for (AvailableSenceBean.WindowsListBean windowsBean : windowsList) {
                            // Each window adds all of its selected dinners in order, so names from
                            // several windows end up in one flat list.
                            selectedDinners.addAll(windowsBean.getSelectedDinner());
                        }

                        StringBuilder sb = new StringBuilder();
                        sb.append("1、本券只支持部分场所使用，使用场所为：");
                        // Names are separated by commas and the last one ends with a semicolon:
                        // names A, B and C give the prefix followed by A,B,C;.
                        for (int j = 0; j < selectedDinners.size(); j++) {
                            sb.append(selectedDinners.get(j).getName());
                            if (j < selectedDinners.size() - 1) {
                                sb.append(",");
                            } else {
                                sb.append(";");
                            }
                        }
                        tvRemarks1.setText(sb);
                    }
                }
            }
        }

        // Remark 2 is fixed text and is set on every call, whatever the detail holds.
        tvRemarks2.setText("2、本券仅限本公司员工使用，不得兑换现金或实物;");

        //不可用星期
        String availableWeek = couponDetailBean.getAvailableWeek();
        if (!TextUtils.isEmpty(availableWeek)) {
            // The weekday field is a comma-separated string. Arrays.sort orders the pieces as
            // strings, so "3,1,2" becomes 1, 2, 3 before each piece is mapped to a name.
            String[] split = availableWeek.split(",");
            Arrays.sort(split);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("3、本券不可用日期为：");
            for (int i = 0; i < split.length; i++) {
                if (i < (split.length - 1)) {
                    // The fully qualified name picks the app's own DateUtil for weekdayName; the
                    // imported DateUtil is the framework one used for the validity dates.
                    stringBuilder.append(com.zendero.user.util.DateUtil.weekdayName(split[i]));
                    stringBuilder.append(",");
                } else {
                    stringBuilder.append(com.zendero.user.util.DateUtil.weekdayName(split[i]));
                    stringBuilder.append(";");
                }
            }
            tvRemarks3.setText(stringBuilder);
        }


        //不可用时间
        String availableTimeInterval = couponDetailBean.getAvailableTimeInterval();
        if (!TextUtils.isEmpty(availableTimeInterval)) {
            // The interval field holds a JSON array of start and end pairs. Each pair becomes
            // start-end, joined by commas, so two entries give a-b,c-d followed by one closing
            // semicolon.
            List<AvailableTimeBean> availableTimeBeen = JSON.parseArray(availableTimeInterval, AvailableTimeBean.class);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("4、本券不可用时间段为：");
            // If the array parses to nothing, the prefix built above is dropped and remark 4 keeps
            // its earlier text.
            if (!ListUtils.isEmpty(availableTimeBeen)) {
                for (int i = 0; i < availableTimeBeen.size(); i++) {
                    stringBuilder.append(availableTimeBeen.get(i).getStartTime());
                    stringBuilder.append("-");
                    stringBuilder.append(availableTimeBeen.get(i).getEndTime());
                    if (i < availableTimeBeen.size() - 1) {
                        stringBuilder.append(",");
                    }
                }

                stringBuilder.append(";");
                tvRemarks4.setText(stringBuilder);
            }
        }
    }
}
