/*
 * Sends an order's dish list as a form posted to ApiUrls.updateOrderMenuApi, along with the access
 * token and the order id. The dish list is first expanded by FRA_Menu.expandFormats, and each
 * resulting MenuEntity becomes one element of a JSON array holding the menu id, count and spec id.
 * That array is sent as a string in the order_menu field. The string reply reaches the typed
 * callback with code 1, and failures and errors pass through unchanged.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.constant.ApiUrls;

import com.zendero.user.bean.MenuEntity;
import com.zendero.user.bean.UpdateOrderDishBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.ui.dishes.cart.FRA_Menu;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ResultCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateOrderDishRequest implements ListCallback<UpdateOrderDishBean> {
    private com.zendero.user.callback3.ResultCallback<String> callback;

    public UpdateOrderDishRequest(com.zendero.user.callback3.ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onList(UpdateOrderDishBean bean) {
        HashMap<String, String> params = new HashMap<>();
        // The token key is left out when the static token is null or empty, rather than being sent
        // blank.
        if (!TextUtils.isEmpty(StringUtils.nullToEmpty(AppConstants.ACCESS_TOKEN))) {
            params.put("token", AppConstants.ACCESS_TOKEN);
        }
        // With a null bean the form holds at most the token, and both order_id and order_menu are
        // skipped.
        if (null != bean) {
            //订单id
            params.put("order_id", bean.getOrderId());
            JSONArray jsonArray = new JSONArray();
            List<MenuEntity> menus = bean.getDishList();
            // A null or empty dish list skips this block but still produces order_menu as "[]",
            // because the empty array is converted to a string below.
            if (ListUtils.isNotEmpty(menus)) {
                // The list returned by expandFormats, not the original list, decides how many
                // elements are sent.
                List<MenuEntity> formats = new FRA_Menu().expandFormats(menus);
                // The try wraps the whole loop, so a JSONException ends it early. The array then
                // keeps only the elements added before the exception, and that shorter array is
                // still sent.
                try {
                    for (MenuEntity formatEntity : formats) {
                        JSONObject jsonObject = new JSONObject();
                        //菜ID
                        jsonObject.put("menu_id", formatEntity.getId());
                        //数量
                        jsonObject.put("num", formatEntity.getNum());
                        //份规格
                        jsonObject.put("dish_spec_id", formatEntity.getDish_spec_id());
                        jsonArray.put(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            params.put("order_menu", jsonArray.toString());
            Logger.e(jsonArray.toString());
        }
        ApiClient.getDefaultInstance().postForm(ApiUrls.updateOrderMenuApi, params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
