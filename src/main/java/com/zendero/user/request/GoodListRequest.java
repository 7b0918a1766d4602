/*
 * Keeps a ResultCallback for a list of GoodListEntity and, when login is called, collects its two
 * paging arguments into a local HashMap.
 */
package com.zendero.user.request;

import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.GoodListEntity;
import com.zendero.user.callback.LoginCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 商品列表 查询回调
 *
 */
public class GoodListRequest implements LoginCallback {

    private  ResultCallback<List<GoodListEntity>> callback;

    public GoodListRequest(ResultCallback<List<GoodListEntity>> callback){
        this.callback=callback;
    }

    @Override
    public void login(String page, String pageSize) {
        HashMap map = new HashMap();
        // Values are stored unchanged as strings, and HashMap accepts null, so a null page or
        // pageSize is kept as a null value.
        map.put("page", page);
        map.put("pageSize", pageSize);


    }
}
