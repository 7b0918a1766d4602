/*
 * Refreshes the OAuth token by posting the three texts as refresh_token, scope and grant_type to
 * the auth token path. The response is parsed as a NewUserEntity and passed to the callback.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback2.TripleTextCallbackE;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.callback3.ResultCallback;

import com.zendero.user.util.ApiClient;

import java.util.HashMap;

public class TokenRequest implements TripleTextCallbackE {
    private ResultCallback tokenCallback;

    public TokenRequest(ResultCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void onTripleTexts(String txt1, String txt2, String txt3) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Argument order matters: txt1, txt2 and txt3 map by position to these three form keys, so
        // swapping them sends the wrong values.
        params.put("refresh_token", txt1);
        params.put("scope", txt2);
        params.put("grant_type", txt3);
        ApiClient.getDefaultInstance().postForm("auth/oauth/token", params, new com.zendero.user.util.ResultCallback<NewUserEntity>() {
            @Override
            public void onSuccess(NewUserEntity result) {
                // 刷新令牌请求到的信息就是新用户信息
                if (result != null) {
                    // This runs only for a non-null result, so a null body triggers no callback.
                    tokenCallback.onSuccess(1, result);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ApiError error = new ApiError();
                error.setMessage(errorMsg);
                // The caller receives the failure as message text through onFailure.
                tokenCallback.onFailure(errorMsg);
            }

            @Override
            public void onError(ApiError error) {
                tokenCallback.onError(error);
            }
        });
    }
}
