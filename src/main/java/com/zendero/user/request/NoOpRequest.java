/*
 * Implements the bind-card callback with a body that ignores both arguments and sends nothing.
 */
package com.zendero.user.request;

import com.zendero.user.callback.BindCardCallback;

/**
 * 功能描述：不发出任何请求
 */

public class NoOpRequest implements BindCardCallback {

    @Override
    public void bindCard(String info, String oInfo) {
        // 不做任何事情
    }
}
