/*
 * Loads first-class areas for a city id and shows them with the extra entries FilterDataFactory
 * adds. It also stores them in the database, tagged with that city. onTextResult keeps the city id
 * in cityId and clears areas when the city changes, so the fallback for a message, failure or
 * error looks up the current city. Saving runs on the API client's dispatcher executor, and each
 * nested SecondClassAreaBean is linked to its parent and written before that parent.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.FirstClassAreaBean;
import com.zendero.user.bean.SecondClassAreaBean;
import com.zendero.user.db.gen.FirstClassAreaBeanDao;
import com.zendero.user.request.FirstClassAreaRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackE;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.FilterDataFactory;
import com.zendero.user.view.FirstClassAreaView;

import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.List;

public class FirstClassAreaPresenter  implements TextCallbackE {
    private Context context;

    private FirstClassAreaView view;
    private TextCallbackE loader;

    private String cityId;
    private List<FirstClassAreaBean> areas = null;

    public FirstClassAreaPresenter(Context context, FirstClassAreaView view) {
        this.context = context;
        this.view = view;

        loader = new FirstClassAreaRequest(new AreaCallback());
    }

    @Override
    public void onTextResult(String s) {
        // Null-safe comparison: switching from city "1" to city "2" drops the areas held for city
        // 1, while submitting "2" again keeps them for the fallback.
        if (s == null ? cityId != null : !s.equals(cityId)) {
            areas = null;
        }
        cityId = s;
        loader.onTextResult(s);
    }

    private class AreaCallback implements ResultCallback<List<FirstClassAreaBean>> {
        @Override
        public void onSuccess(int msgID, List<FirstClassAreaBean> result) {
            // The areas field takes the decorated list, so the background save and any later
            // fallback work with the same entries the view was given.
            areas = FilterDataFactory.withAllAreas(result);
            view.showFirstClassAreas(areas);
            ApiClient.getDefaultInstance().getDispatcher().executorService().execute (new Runnable() {
                @Override
                public void run() {
                    // Each second-class area receives its parent's area id, and each parent
                    // receives the current cityId. loadCachedAreas later filters on that city id.
                    if (areas != null) {
                        for(FirstClassAreaBean area: areas) {
                            area.setCity_id(cityId);
                            for (SecondClassAreaBean validArea: area.getBusiness_areas()) {
                                validArea.setArea_id_first(area.getArea_id());
                                MyApplication.initDataBase().insertOrReplace(SecondClassAreaBean.class, validArea);
                            }
                            MyApplication.initDataBase().insertOrReplace(FirstClassAreaBean.class, area);
                        }
                    }
                }
            });
            new Thread().start();
        }

        @Override
        public void onSuccessMessage(String msg) {
            if(loadCachedAreas()){
                view.showMessage(msg);
            }
        }

        @Override
        public void onFailure(String suggestion) {
            if(loadCachedAreas()){
                view.showFailure(suggestion);
            }
        }

        @Override
        public void onError(ApiError error) {
            if(loadCachedAreas()){
                view.showApiError(error);
            }
        }
    }

    /**
     * Returns true when no areas could be shown. While the cached list is empty, it queries
     * FirstClassAreaBean rows whose City_id equals cityId. A query exception is printed and leaves
     * the list as it was.
     */
    private boolean loadCachedAreas() {
        if (ListUtils.isEmpty(areas)) {
            ArrayList<Property> params = new ArrayList<Property>();
            params.add(FirstClassAreaBeanDao.Properties.City_id);
            ArrayList<Object> vals = new ArrayList<Object>();
            vals.add(cityId);
            try {
                areas = (List<FirstClassAreaBean>) MyApplication.initDataBase().queryMultObject(FirstClassAreaBean.class, params, vals);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (ListUtils.isNotEmpty(areas)) {
            view.showFirstClassAreas(areas);
        }
        return ListUtils.isEmpty(areas);
    }
}
