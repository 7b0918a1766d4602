/*
 * Fetches the recommendation for a city id, shows it, and saves it in the database tagged with
 * that city. The saved copy can be shown again when a later request ends with a message, failure
 * or error. onTextSubmitted keeps the city id in cityId and clears the in-memory recommend
 * whenever the city changes. Saving runs on the API client's dispatcher executor.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.RecommandEntity;
import com.zendero.user.db.gen.RecommandEntityDao;
import com.zendero.user.request.RecommandRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackI;
import com.zendero.user.util.ApiClient;
import com.zendero.user.view.RecommendView;

import org.greenrobot.greendao.Property;

import java.util.ArrayList;

public class RecommendPresenter implements TextCallbackI {
    private Context context;

    private RecommendView view;
    private TextCallbackI loader;

    private String cityId;
    /**
     * Filled only by loadCachedRecommend; onSuccess does not set it, so it only ever holds a row
     * read from the database.
     */
    private RecommandEntity recommend = null;

    public RecommendPresenter(Context context, RecommendView view) {
        this.context = context;
        this.view = view;

        loader = new RecommandRequest(new RecommendCallback());
    }

    @Override
    public void onTextSubmitted(String cityId) {
        // TextUtils.equals treats two nulls as equal, so submitting null twice keeps the cached
        // value, while any real change drops it.
        if (!TextUtils.equals(this.cityId, cityId)) {
            recommend = null;
        }
        this.cityId = cityId;
        loader.onTextSubmitted(cityId);
    }

    private class RecommendCallback implements ResultCallback<RecommandEntity> {
        @Override
        public void onSuccess(int msgID, RecommandEntity result) {
            view.showRecommend(result);
            if (result != null) {
                ApiClient.getDefaultInstance().getDispatcher().executorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The city id is set inside the runnable just before the write, so the
                        // stored row matches the City_id query in loadCachedRecommend.
                        result.setCity_id(cityId);
                        MyApplication.initDataBase().insertOrReplace(RecommandEntity.class, result);
                    }
                });
            }
        }

        @Override
        public void onSuccessMessage(String msg) {
            if(loadCachedRecommend()){
                view.showMessage(msg);
            }
        }

        @Override
        public void onFailure(String suggestion) {
            if(loadCachedRecommend()){
                view.showFailure(suggestion);
            }
        }

        @Override
        public void onError(ApiError error) {
            if(loadCachedRecommend()){
                view.showApiError(error);
            }
        }
    }

    /**
     * Returns true when nothing could be shown. While no recommendation is held, it queries one
     * RecommandEntity matching cityId. A query exception is printed and leaves recommend null.
     */
    private boolean loadCachedRecommend() {
        if (recommend == null) {
            ArrayList<Property> params = new ArrayList<Property>();
            params.add(RecommandEntityDao.Properties.City_id);
            ArrayList<Object> vals = new ArrayList<Object>();
            vals.add(cityId);
            try {
                recommend = (RecommandEntity) MyApplication.initDataBase().query(RecommandEntity.class, params, vals);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (recommend != null) {
            view.showRecommend(recommend);
        }
        return recommend == null;
    }
}
