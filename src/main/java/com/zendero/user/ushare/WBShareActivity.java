/*
 * Receives share callbacks by inheriting all of its behaviour from the Umeng share callback
 * activity.
 */
package com.zendero.user.ushare;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
