/*
 * Uploads a local file as a multipart request to the file-upload endpoint and delivers a
 * UserLogoEntity to the callback given at construction. The request bean carries the file path in
 * its id and the upload type in its status.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.UserLogoEntity;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.callback3.ResultCallback;

import com.zendero.user.util.ApiClient;

import java.io.File;
import java.util.HashMap;

public class UserLogoUploadRequest implements RequestCallback<CommonRequestBean> {

    private ResultCallback<UserLogoEntity> callback = null;

    public UserLogoUploadRequest(ResultCallback<UserLogoEntity> callback) {
        this.callback = callback;
    }

    @Override
    public void onRequest(CommonRequestBean paths) {
        // The values are typed Object because the map holds both a File and the type value.
        HashMap<String, Object> postMaps = new HashMap<>();
        // A null bean leaves the map empty, but the upload call is still made.
        if (paths != null) {
            postMaps.put("type", paths.getStatus());
            postMaps.put("file", new File(paths.getId()));
        }
        ApiClient.getDefaultInstance().uploadMultipart("admin/sys-file/upload", postMaps, new com.zendero.user.util.ResultCallback<UserLogoEntity>() {
            @Override
            public void onSuccess(UserLogoEntity response) {
                // Success reports 1 together with the parsed logo entity.
                callback.onSuccess(1, response);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
