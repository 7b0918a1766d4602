/*
 * Evaluation success screen. readExtras takes an order id and a DataInt value from the launching
 * bundle, and initViews sets the title and makes the check-detail row open ACT_MyEvaluate with
 * those two values. Toolbar, event bus and full-screen hooks are all switched off, and API errors
 * are ignored.
 */
package com.zendero.user.newui.evaluate;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.R;

/**
 * 评论成功界面
 */
public class ACT_EvaluateSuccess extends BaseActivity {

    private String orderId;
    private int dataInt;

    @Bind(R.id.ll_check_evaluate_detail)
    LinearLayout llCheckEvaluateDetail;

    @Override
    public void onApiError(ApiError apiError) {

    }

    @Override
    protected void readExtras(Bundle bundle) {
        orderId = bundle.getString("orderId");
        Logger.e("orderId", orderId);
        // DataInt defaults to -1 when the launcher did not supply it, and that -1 is passed on
        // unchanged.
        dataInt = bundle.getInt("DataInt", -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_evaluate_success;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected boolean isTranslucentStatus() {
        return false;
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.evaluate_success));
        llCheckEvaluateDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The order id is passed on under order_id_key, not the orderId key it arrived
                // under, and a missing id is passed on as null.
                bundle.putString("order_id_key", orderId);
                bundle.putInt("DataInt", dataInt);
                openActivity(ACT_MyEvaluate.class, bundle);
            }
        });

    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
