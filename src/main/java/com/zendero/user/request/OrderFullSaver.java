/*
 * Maps a CommonRequestBean onto form fields and posts them to ApiUrls.createReimbursementApi with
 * the access token. The bean's generic fields are reused: status carries img_url, data carries
 * img_base and dataString carries order_money. Four optional reference objects each add an id
 * field and a combined "id,name" field. The String response goes to the callback with code 1.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;

public class OrderFullSaver implements ListCallback<CommonRequestBean> {

    /**
     * Receives the outcome of the post; success arrives with code 1.
     */
    private ResultCallback<String> callback;

    public OrderFullSaver(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onList(CommonRequestBean bean) {
        HashMap<String, String> params = new HashMap<>();
        if (bean != null) {
            // order_id is put whenever the bean is non-null, even if getId returns null, since
            // HashMap accepts null values.
            params.put("order_id", bean.getId());
            // Each of the three string fields is added only when non-empty, so a missing value
            // leaves its key out instead of sending an empty string.
            if (!TextUtils.isEmpty(bean.getStatus())) {
                params.put("img_url", bean.getStatus());
            }
            if (!TextUtils.isEmpty(bean.getData())) {
                params.put("img_base", bean.getData());
            }
            if (!TextUtils.isEmpty(bean.getDataString())) {
                params.put("order_money", bean.getDataString());
            }
            // Each reference object gives two fields: pk_ref alone, and pk_ref joined to refname
            // with a comma; for example, pk_ref "12" and refname "Alpha" yield project_id "12" and
            // project_name "12,Alpha".
            if (bean.getProject() != null) {
                params.put("project_id", StringUtils.safeString(bean.getProject().getPk_ref()));
                params.put("project_name", StringUtils.safeString(bean.getProject().getPk_ref()) + "," + StringUtils.safeString(bean.getProject().getRefname()));
            }
            // The income project maps to cost_project_id and cost_project, in the same id plus
            // "id,name" form.
            if (bean.getProjectInCome() != null) {//项目
                params.put("cost_project_id", StringUtils.safeString(bean.getProjectInCome().getPk_ref()));
                params.put("cost_project", StringUtils.safeString(bean.getProjectInCome().getPk_ref()) + "," + StringUtils.safeString(bean.getProjectInCome().getRefname()));
            }
            // The department maps to cost_dept_id and cost_dept in the same form.
            if (bean.getProjectDepartment() != null) {//部门
                params.put("cost_dept_id", StringUtils.safeString(bean.getProjectDepartment().getPk_ref()));
                params.put("cost_dept", StringUtils.safeString(bean.getProjectDepartment().getPk_ref()) + "," + StringUtils.safeString(bean.getProjectDepartment().getRefname()));
            }
            // The business use maps to business_use_id and business_use_name in the same form.
            if (bean.getBusinessUse() != null) {//用途
                params.put("business_use_id", StringUtils.safeString(bean.getBusinessUse().getPk_ref()));
                params.put("business_use_name", StringUtils.safeString(bean.getBusinessUse().getPk_ref()) + "," + StringUtils.safeString(bean.getBusinessUse().getRefname()));
            }
            // type is fixed at "0" and, like every field above, is sent only when a bean was
            // passed; a null bean leaves just the token.
            params.put("type", "0");
        }

        // The token is added unconditionally, whatever AppConstants.ACCESS_TOKEN currently holds.
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().postForm(ApiUrls.createReimbursementApi, params,
                new com.zendero.user.util.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String bill) {
                        callback.onSuccess(1, bill);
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
