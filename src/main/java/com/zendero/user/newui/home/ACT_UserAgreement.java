/*
 * Shows the bundled licence page in a WebView. It reuses the privacy policy layout; the close icon
 * only finishes the activity, and Back keeps its default behaviour.
 */
package com.zendero.user.newui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zendero.user.R;

public class ACT_UserAgreement extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Shares the privacy screen's layout, so that layout must keep both the webview and
        // iv_delete ids.
        setContentView(R.layout.activity_act__privacy_policy);
        WebView webView = null;
        webView = (WebView) findViewById(R.id.webview);
        ((ImageView)findViewById(R.id.iv_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_UserAgreement.this.finish();
            }
        });
        webView.loadUrl("file:///android_asset/licence.html");
    }


}
