/*
 * Loads banners for a city through BannerListRequest and keeps a database copy as a fallback.
 * onThreeTextsFlag records the city id before forwarding the request. The callback's cache writes
 * and the fallback query both read that field, so they use the id of the most recent call. A
 * success shows the list and rewrites the table on the API client's dispatcher executor. Every
 * other outcome first tries to show cached banners and reports its message or error only when none
 * exist.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.BannerEntity;
import com.zendero.user.db.gen.BannerEntityDao;
import com.zendero.user.request.BannerListRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.ThreeTextFlagCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.view.BannerView2;

import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.List;

public class BannerPresenter implements ThreeTextFlagCallback {

    private Context context;
    private BannerView2 view;
    private ThreeTextFlagCallback model;
    /**
     * Filled only by loadCachedBanners. Once it holds rows, later fallbacks reuse them without
     * querying again, even if cityId has since changed.
     */
    List<BannerEntity> banners = null;
    private String cityId;

    public BannerPresenter(Context context, BannerView2 view) {
        this.context = context;
        this.view = view;
        model = new BannerListRequest(new Callback());
    }

    @Override
    public void onThreeTextsFlag(String cityId, String country, String province, boolean isShowLoading) {
        // Stored before the request so the callback can stamp saved rows with it and the fallback
        // query can filter by it.
        this.cityId = cityId;
        model.onThreeTextsFlag(cityId, country, province, isShowLoading);
    }

    // Shows banners cached for the city; returns true if none are available.
    private boolean loadCachedBanners() {
        if (ListUtils.isEmpty(banners)) {

            // Builds a one-condition filter. Properties and params match by position: City_id
            // pairs with the current cityId.
            ArrayList<Property> dendition = new ArrayList<>();
            dendition.add(BannerEntityDao.Properties.City_id);//条件过滤
            ArrayList<Object> params = new ArrayList<>();
            params.add(cityId);
            try {
                banners = MyApplication.initDataBase().queryMultObject(BannerEntity.class, dendition, params);
            } catch (Exception e) {
                // A failed query is only logged and banners keeps its previous value. If that
                // value is empty, the method returns true and the caller shows the original
                // failure.
                e.printStackTrace();
            }

        }
        if (ListUtils.isNotEmpty(banners))
            view.showBanners(banners);
        // True when nothing could be shown, for example when the city has no cached rows. The
        // caller then shows its own message or error instead.
        return ListUtils.isEmpty(banners);
    }

    private class Callback implements ResultCallback<List<BannerEntity>> {
        @Override
        public void onSuccess(int code, final List<BannerEntity> banners) {
            // The parameter shadows the banners field, so this server list is shown but never
            // becomes the in-memory fallback. A null list is shown but not cached.
            view.showBanners(banners);
            if (banners != null) {
                ApiClient.getDefaultInstance().getDispatcher().executorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the whole table, not only this city's rows. After the loop, only
                        // the latest successful city's banners remain.
                        MyApplication.initDataBase().deleteAll(BannerEntity.class);//清空数据
                        for (BannerEntity bannerEntity : banners) {
                            // Each row is stamped with the presenter's cityId so that a later
                            // City_id query can find it.
                            bannerEntity.setCity_id(cityId);
                            MyApplication.initDataBase().insertOrReplace(BannerEntity.class, bannerEntity);
                        }
                    }
                });

            }
        }

        @Override
        public void onSuccessMessage(String message) {
            if (loadCachedBanners())
                view.showMessage(message);
        }

        @Override
        public void onFailure(String message) {
            if (loadCachedBanners())
                view.showFailure(message);
        }

        @Override
        public void onError(ApiError error) {
            if (loadCachedBanners())
                view.showError(error);
        }
    }
}
