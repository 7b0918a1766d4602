// Stand-in for Umeng Share's Weibo module (com.umeng.umsdk:share-sina), which no registry reachable here serves.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity the Weibo app returns to after a share. There is no Weibo app here, so it
 * has no result to pass on and closes.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes at once, unlike Umeng's, which passes Weibo's share result on.
        finish();
    }
}
