/*
 * Loads the user's coupons in one of two forms, chosen by the request's actFlag. onValue copies
 * the paging, type and shop window values into query parameters, then sends one GET. With actFlag
 * 1 it asks for the valid coupons and delivers a list of RecordsBean to validView. Otherwise it
 * asks for the paged CouponListBean and delivers it to couponView. Each outcome goes to the view
 * its branch chose.
 */
package com.zendero.user.request;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.CouponListBean;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

public class CouponPresenter implements ValueCallback2<CommonRequestBean> {
    /**
     * Receives the full paged CouponListBean from the default branch, or that branch's failure or
     * error.
     */
    private ResultCallback couponView;
    /**
     * Receives the list of valid coupon records from the actFlag 1 branch, or that branch's
     * failure or error.
     */
    private ResultCallback validView;

    public CouponPresenter(ResultCallback couponView, ResultCallback validView) {
        this.couponView = couponView;
        this.validView = validView;
    }

    @Override
    public void onValue(CommonRequestBean couponListBean) {
        // couponListBean must not be null, since its getters are called with no check. Each value
        // passes through toSafeString before it goes into the map.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("current", StringUtils.toSafeString(couponListBean.getCurrent()));
        paramsMap.put("size", StringUtils.toSafeString(couponListBean.getSize()));
        paramsMap.put("type", StringUtils.toSafeString(couponListBean.getType()));
        paramsMap.put("shopWindowId", StringUtils.toSafeString(couponListBean.getShopWindowId()));
        // For example, actFlag 1 calls getUserCouponListForValid and reports to validView, while
        // actFlag 0 or 2 both fall to default and call getUserCouponList for couponView.
        switch (couponListBean.getActFlag()) {
            case 1:
                //有效的
                ApiClient.getDefaultInstance().get("company/ctnusercoupon/getUserCouponListForValid", paramsMap, new com.zendero.user.util.ResultCallback<List<CouponListBean.RecordsBean>>() {
                    @Override
                    public void onSuccess(List<CouponListBean.RecordsBean> result) {
                        validView.onSuccess(1, result);
                    }

                    @Override
                    public void onFailure(String message) {
                        validView.onFailure(message);
                    }

                    @Override
                    public void onError(ApiError error) {
                        validView.onError(error);
                    }
                });
                break;
            default:
                ApiClient.getDefaultInstance().get("company/ctnusercoupon/getUserCouponList", paramsMap, new com.zendero.user.util.ResultCallback<CouponListBean>() {
                    @Override
                    public void onSuccess(CouponListBean result) {
                        couponView.onSuccess(1, result);
                    }

                    @Override
                    public void onFailure(String message) {
                        couponView.onFailure(message);
                    }

                    @Override
                    public void onError(ApiError error) {
                        couponView.onError(error);
                    }
                });
                break;
        }


    }
}
