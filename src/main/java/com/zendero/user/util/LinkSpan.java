/*
 * Clickable text span that, when tapped, passes its stored string and context to
 * ActionDialogs.callRestaurant, and draws its text in a fixed color.
 */
package com.zendero.user.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zendero.user.device.ActionDialogs;

/**
 * @Description 订座成功设置部分可点击的文本效果
 */
public class LinkSpan extends ClickableSpan {
    private Context context;
    private String url;

    /**
     * @param url 如果是方法名和参数
     */
    public LinkSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        ActionDialogs.callRestaurant(context, url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super is not called, so ClickableSpan's default link color and underline are not
        // applied.
        ds.setColor(Color.parseColor("#2492ee"));//设置链接颜色
    }
}
