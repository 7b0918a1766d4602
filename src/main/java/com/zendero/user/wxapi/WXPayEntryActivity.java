package com.zendero.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.ui.payment.ACT_PayConfirm;

/**
 * 微信支付结果：WeChat opens this screen (by its fixed name) when a payment ends. The result code
 * (0 paid, -1 failed, -2 cancelled) is kept under WX_PAY_KEY, which the pay screens read when they
 * come back to the front; then it closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false for an intent the WeChat API cannot read. Otherwise only
        // onResp would close this screen, so it closes here at once.
        if (!MyApplication.getInstance().getApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() on the latest result when the running instance is reused.
        setIntent(intent);
        MyApplication.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are stored, as text (e.g. "-2" for cancelled); other response types
        // still close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            new PreferenceHelper(this).putString(ACT_PayConfirm.WX_PAY_KEY, String.valueOf(resp.errCode));
        }
        finish();
    }
}
