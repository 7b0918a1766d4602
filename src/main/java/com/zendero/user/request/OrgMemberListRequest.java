/*
 * Loads one page of a company's member list with a GET to ApiUrls.companyUserListApi and hands the
 * OrgMemberEntity list to the callback with code 1. The query is built from an optional
 * MemberListRequestEntity plus the global access token. Failure text and ApiError go to onFailure
 * and onError unchanged.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.bean.MemberListRequestEntity;
import com.zendero.user.bean.OrgMemberEntity;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;


import java.util.HashMap;
import java.util.List;

public class OrgMemberListRequest implements ValueCallback2<MemberListRequestEntity> {

    private ResultCallback callback;

    public OrgMemberListRequest(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The company id, page number and page size are each turned into strings, so page 1 of size 20
     * goes out as "1" and "20". A null entity sends no company or paging fields, and at most the
     * token.
     */
    @Override
    public void onValue(MemberListRequestEntity memberListReqEntity) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (memberListReqEntity != null) {
            map.put("company_id", StringUtils.valueOf(memberListReqEntity.getCompany_id()));
            map.put("page_num", StringUtils.valueOf(memberListReqEntity.getPage_num()));
            map.put("page_size", StringUtils.valueOf(memberListReqEntity.getPage_size()));
        }
        // The token is added only when AppConstants.ACCESS_TOKEN is non-empty.
        if (!TextUtils.isEmpty(StringUtils.valueOf(AppConstants.ACCESS_TOKEN))) {
            map.put("token", AppConstants.ACCESS_TOKEN);
        }
        ApiClient.getDefaultInstance().get(ApiUrls.companyUserListApi, map, new com.zendero.user.util.ResultCallback<List<OrgMemberEntity>>() {
            @Override
            public void onSuccess(List<OrgMemberEntity> list) {
                callback.onSuccess(1, list);
            }

            @Override
            public void onFailure(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onError(ApiError error) {

                callback.onError(error);
            }
        });
    }
}
