/*
 * Adds a shop to the user's favourites or removes it, based on the type of the CollectionBean.
 * onCollection picks the endpoint and posts the shop id with the access token as a form. It then
 * forwards a success with code 1 and the response string, or the failure message, or the ApiError.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.CollectionBean;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class FavoritePresenter implements com.zendero.user.callback2.CollectionCallback {
    private ResultCallback view;

    public FavoritePresenter(ResultCallback view) {
        this.view = view;
    }

    @Override
    public void onCollection(CollectionBean collectionBean) {

        // This is the default endpoint; it stays in effect for a null bean and for any type other
        // than 0 or 1.
        String url = ApiUrls.createShopCollectApi;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", AppConstants.ACCESS_TOKEN);
        if (collectionBean != null) {
            // Example: type 1 with shop_id "42" posts the token and shop_id=42 to the delete
            // endpoint, while type 5 posts them to the create endpoint.
            switch (collectionBean.getType()) {
                case 0:
                    //收藏
                    url = ApiUrls.createShopCollectApi;
                    break;
                case 1:
                    //取消收藏
                    url = ApiUrls.deleteShopCollectApi;
                    break;
                default:
                    break;
            }
            paramsMap.put("shop_id", collectionBean.getShop_id());
        }
        ApiClient.getDefaultInstance().postForm(url, paramsMap, new com.zendero.user.util.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.onSuccess(1, result);
            }

            @Override
            public void onFailure(String message) {
                // The message goes straight to the view, without an ApiError wrapper.
                view.onFailure(message);
            }

            @Override
            public void onError(ApiError error) {
                view.onError(error);
            }
        });
    }
}
