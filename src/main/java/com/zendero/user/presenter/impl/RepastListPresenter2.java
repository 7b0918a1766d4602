/*
 * Loads the repast list for a city id and shows it with the option FilterDataFactory adds. The
 * decorated list is also written to the database, tagged with the city. onTextLoaded keeps the
 * city id in cityId, and a change of city clears the cached list, so the fallback reads the right
 * rows. When a request ends with a message, failure or error, the held or stored list is shown,
 * and the problem reaches the view only if no list is available.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.db.gen.RepastListEntityDao;
import com.zendero.user.request.RepastListRequest2;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackG;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.FilterDataFactory;
import com.zendero.user.view.RepastMoreView;

import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.List;

public class RepastListPresenter2 implements TextCallbackG{
    private Context context;

    private RepastMoreView view;
    private TextCallbackG loader;

    private String cityId;
    private List<RepastListEntity> repastList = null;

    public RepastListPresenter2(Context context, RepastMoreView view) {
        this.context = context;
        this.view = view;

        loader = new RepastListRequest2(new RepastListCallback());
    }

    @Override
    public void onTextLoaded(String cityId) {
        // Null-safe comparison: moving from null to a city, or between two different ids, clears
        // repastList; the same id keeps it.
        if (cityId == null ? this.cityId != null : !cityId.equals(this.cityId)) {
            repastList = null;
        }
        this.cityId = cityId;
        loader.onTextLoaded(cityId);
    }

    private class RepastListCallback implements ResultCallback<List<RepastListEntity>> {
        @Override
        public void onSuccess(int msgID, List<RepastListEntity> result) {
            view.showRepastPage(FilterDataFactory.withAllOption(result));
            if (result != null) {
                ApiClient.getDefaultInstance().getDispatcher().executorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        // withAllOption is applied again here instead of reusing the shown list,
                        // so the stored rows also carry the added option.
                        for (RepastListEntity repast : FilterDataFactory.withAllOption(result)) {
                            repast.setCity_id(cityId);
                            MyApplication.initDataBase().insertOrReplaceByAsy(RepastListEntity.class, repast);
                        }
                    }
                });
            }
        }

        @Override
        public void onSuccessMessage(String msg) {
            if(loadCachedRepastList()){
                view.showMessage(msg);
            }
        }

        @Override
        public void onFailure(String suggestion) {
            if(loadCachedRepastList()){
                view.showFailure(suggestion);
            }
        }

        @Override
        public void onError(ApiError error) {
            if(loadCachedRepastList()){
                view.showApiError(error);
            }
        }
    }

    /**
     * Returns true when no list could be shown. Only a failed attempt triggers a database query,
     * and the list is reused for the same city once it is loaded.
     */
    private boolean loadCachedRepastList() {
        // Rows are selected where City_id equals cityId. A query exception is printed and leaves
        // repastList unchanged.
        if (ListUtils.isEmpty(repastList)) {
            ArrayList<Property> params = new ArrayList<Property>();
            params.add(RepastListEntityDao.Properties.City_id);
            ArrayList<Object> vals = new ArrayList<Object>();
            vals.add(cityId);
            try {
                repastList = (List<RepastListEntity>) MyApplication.initDataBase().queryMultObject(RepastListEntity.class, params, vals);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A list kept from an earlier fallback is shown again without another query.
        if (ListUtils.isNotEmpty(repastList)) {
            view.showRepastPage(repastList);
        }
        return ListUtils.isEmpty(repastList);
    }

}
