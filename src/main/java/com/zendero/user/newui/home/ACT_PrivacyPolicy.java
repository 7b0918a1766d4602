/*
 * Shows a local HTML page in a WebView and decides where the user goes when it is dismissed. The
 * close icon and the Back key run the same branch on the isFirstLogin extra read in onCreate. For
 * exactly "0", a preference is written and the login screen is started before this activity
 * finishes. For any other value, including a missing extra, the activity only finishes.
 */
package com.zendero.user.newui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.user.R;
import com.zendero.user.newui.login.ACT_Login;

/**
 * Shows the bundled privacy policy page. When opened with isFirstLogin "0", closing it ends the
 * first run (the splash's "isFirstLogin" preference) and goes on to the login screen instead of just
 * returning.
 */
public class ACT_PrivacyPolicy extends Activity {

    /**
     * Raw intent extra, null when the caller passes none; it is only ever compared with "0".
     */
    private String isFirstLogin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_act__privacy_policy);
        isFirstLogin = getIntent().getStringExtra("isFirstLogin");
        WebView webView = null;
        webView = (WebView) findViewById(R.id.webview);
        ((ImageView)findViewById(R.id.iv_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constant sits on the left, so a null extra compares false instead of
                // throwing.
                if (("0").equals(isFirstLogin)){
                    // Stores true under the same key name as the extra, then hands off to login.
                    new PreferenceHelper(ACT_PrivacyPolicy.this).putBoolean("isFirstLogin", true);
                    Intent intent = new Intent(ACT_PrivacyPolicy.this, ACT_Login.class);
                    startActivity(intent);
                    finish();
                }else {
                    ACT_PrivacyPolicy.this.finish();
                }
            }
        });
        // Loads from the app's assets folder, so no network is needed.
        webView.loadUrl("file:///android_asset/privacyPolicy.html");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result;
        // Handled on key release. Returning true below stops the default Back handling from also
        // running.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (("0").equals(isFirstLogin)){
                new PreferenceHelper(this).putBoolean("isFirstLogin", true);
                Intent intent = new Intent(this, ACT_Login.class);
                startActivity(intent);
                finish();
            }else {
                finish();
            }
            result =  true;
        }else {
            // Other keys keep the default behaviour.
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }
}
