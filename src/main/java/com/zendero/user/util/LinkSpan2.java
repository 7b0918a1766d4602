/*
 * Makes a span of text clickable so that a tap opens the given url with the given title through
 * ActivityNavigator.openWebView.
 */
package com.zendero.user.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan2 extends ClickableSpan {
    private Context context;
    private String url, title;

    public LinkSpan2(Context context, String title, String url) {
        this.title = title;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        ActivityNavigator.openWebView(context, title, url);
    }

    /**
     * super.updateDrawState is not called, so only the fixed colour is applied and the base span's
     * link styling is not.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#418FE8"));
    }
}
