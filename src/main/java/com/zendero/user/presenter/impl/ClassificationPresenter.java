/*
 * Loads the classification list through a ClassificationRequest started by a boolean, shows it,
 * and keeps a database copy as a fallback. On success, the whole ClassificationEntity table is
 * replaced on the API client's dispatcher executor. On a success message, failure or error, the
 * presenter first tries the cached or stored list. It reports the problem to the view only when no
 * list could be shown.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.ClassificationEntity;
import com.zendero.user.request.ClassificationRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.BooleanCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.view.ClassificationView;

import java.util.List;

public class ClassificationPresenter  implements BooleanCallback {
    private Context context;

    private ClassificationView view;
    private BooleanCallback loader;

    /**
     * Filled lazily by loadCachedClassifications and reused by later fallbacks; onSuccess does not
     * assign it, so it only ever holds rows read from the database.
     */
    List<ClassificationEntity> classifications = null;

    public ClassificationPresenter(Context context, ClassificationView view) {
        this.context = context;
        this.view = view;

        loader = new ClassificationRequest(new ClassificationCallback());
    }

    @Override
    public void onBoolean(boolean flag) {
        loader.onBoolean(flag);
    }

    private class ClassificationCallback implements ResultCallback<List<ClassificationEntity>> {
        @Override
        public void onSuccess(int msgID, List<ClassificationEntity> result) {
            view.showClassifications(result);
            if (result != null) {
                // The database write runs on the API client's dispatcher executor rather than the
                // calling thread. Deleting all rows first makes the table hold exactly the latest
                // list.
                ApiClient.getDefaultInstance().getDispatcher().executorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        MyApplication.initDataBase().deleteAll(ClassificationEntity.class);
                        for (ClassificationEntity classification: result) {
                            MyApplication.initDataBase().insertOrReplace(ClassificationEntity.class, classification);
                        }
                    }
                });
            }
        }

        @Override
        public void onSuccessMessage(String msg) {
            if(loadCachedClassifications()){
                view.showMessage(msg);
            }
        }

        @Override
        public void onFailure(String suggestion) {
            if(loadCachedClassifications()){
                view.showFailure(suggestion);
            }
        }

        @Override
        public void onError(ApiError error) {
            if(loadCachedClassifications()){
                view.showApiError(error);
            }
        }
    }

    /**
     * Returns true when no classifications could be shown, which tells the callers to surface
     * their message or error instead. The database is queried only while the cached list is empty.
     * A query exception is printed and leaves the field unchanged.
     */
    private boolean loadCachedClassifications() {
        if (ListUtils.isEmpty(classifications)) {
            try {
                classifications = (List<ClassificationEntity>) MyApplication.initDataBase().queryAll(ClassificationEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (ListUtils.isNotEmpty(classifications)) {
            view.showClassifications(classifications);
        }

        return ListUtils.isEmpty(classifications);
    }

}
