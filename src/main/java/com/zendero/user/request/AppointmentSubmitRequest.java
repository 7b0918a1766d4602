/*
 * Turns a ScheduledEntity into the form fields of an appointment-creation POST and passes the
 * server's answer to the ResultCallback given at construction. saveSchedule fills a HashMap one
 * field at a time and copies most optional values only when they are present. It flattens the dish
 * list into a JSON array string and always appends the access token. It then sends the form
 * through the shared ApiClient, and each of the three outcomes maps onto the matching method of
 * the outer callback, with success tagged by the code 1.
 */
package com.zendero.user.request;

import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.bean.MenuEntity;
import com.zendero.user.bean.ScheduledEntity;
import com.zendero.user.bean.ScheduledResultEntity;
import com.zendero.user.callback.ScheduleCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.ui.dishes.cart.FRA_Menu;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.AppConstants;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentSubmitRequest implements ScheduleCallback {
    /**
     * Receives every outcome of the request and must be non-null, because each response path calls
     * it without a check.
     */
    private ResultCallback callback;

    public AppointmentSubmitRequest(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void saveSchedule(ScheduledEntity scheduledEntity) {
        // Form fields for the POST body; when scheduledEntity is null the whole block below is
        // skipped and only the token is sent.
        HashMap params = new HashMap<>();
        if (scheduledEntity != null) {
            // appointment is added only when it is not null, while appointment_num, shop_id, room
            // and accept_hall are put unconditionally.
            if (scheduledEntity.getAppointment() != null) {
                params.put("appointment", StringUtils.safeString(scheduledEntity.getAppointment()));
            }
            params.put("appointment_num", StringUtils.safeString(scheduledEntity.getAppointment_num()));
            params.put("shop_id", StringUtils.safeString(scheduledEntity.getShop_id()));
            params.put("room", StringUtils.safeString(scheduledEntity.getRoom()));
            params.put("accept_hall", StringUtils.safeString(scheduledEntity.getAccept_hall()));
            // TextUtils.isEmpty is true for null or zero-length text, so a blank remark leaves the
            // appointment_remark key absent instead of sending it empty.
            if (!TextUtils.isEmpty(scheduledEntity.getRemark()))
                params.put("appointment_remark", StringUtils.safeString(scheduledEntity.getRemark()));
            if (scheduledEntity.getApply_id() != null)
                params.put("apply_id", StringUtils.safeString(scheduledEntity.getApply_id()));
            params.put("customer_name", StringUtils.safeString(scheduledEntity.getCustomer_name()));
            // Concatenating with "" turns the gender value into its text form whatever its type,
            // so a value of 1 goes out as "1".
            if (scheduledEntity.getCustomer_gender() !=null)
                params.put("customer_gender",scheduledEntity.getCustomer_gender()+"");
            params.put("customer_phone", StringUtils.safeString(scheduledEntity.getCustomer_phone()));
            if(scheduledEntity.getTicket_id() !=null)
                params.put("ticket_id", scheduledEntity.getTicket_id());
            if(scheduledEntity.getSeat_id() !=null) {
                params.put("seat_id", scheduledEntity.getSeat_id());
                // table_num is sent only when seat_id is exactly the string "6"; any other seat id
                // omits it, and a null seat id skips this whole block.
                if(scheduledEntity.getSeat_id().equals("6"))
                params.put("table_num",StringUtils.safeString(scheduledEntity.getTable_num()));
            }
            if(scheduledEntity.getInvoice_id() !=null)
                params.put("invoice_id",scheduledEntity.getInvoice_id());
            if (!TextUtils.isEmpty(scheduledEntity.getBudget_type_id()))
                params.put("budget_type_id", scheduledEntity.getBudget_type_id());
            // order_type is always sent and is turned into text by concatenation, unlike the
            // optional fields around it.
            params.put("order_type",scheduledEntity.getOrder_type()+"");
            // The reason is sent under the key for_meal, and only when it is non-empty.
            if(!TextUtils.isEmpty(StringUtils.safeString(scheduledEntity.getReason())))
                params.put("for_meal",StringUtils.safeString(scheduledEntity.getReason()));
            if(ListUtils.isNotEmpty(scheduledEntity.getDishList())){
                JSONArray dishList = new JSONArray();
                // The cart list first goes through FRA_Menu.expandFormats, so the array is built
                // from the entries that call returns rather than from getDishList directly.
                List<MenuEntity> dishes = new FRA_Menu().expandFormats(scheduledEntity.getDishList());
                try {
                    for(MenuEntity entity01 : dishes){
                        JSONObject jo = new JSONObject();
                        jo.put("menu_id",entity01.getId());
                        jo.put("num",entity01.getNum());
                        jo.put("dish_spec_id",entity01.getDish_spec_id());
                        dishList.put(jo);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dish array travels as one JSON string inside a single form field, not as
                // separate form fields.
                params.put("order_menu",dishList.toString());
            }
            if(scheduledEntity.getProject() !=null) {
                params.put("project_id", StringUtils.safeString(scheduledEntity.getProject().getPk_ref()));
                // The name field joins pk_ref and refname with a comma; for example, pk_ref "P01"
                // and refname "Lunch" give "P01,Lunch". The three blocks below use the same
                // pattern for cost_project, cost_dept and business_use_name.
                params.put("project_name", StringUtils.safeString(scheduledEntity.getProject().getPk_ref()) + ","
                        + StringUtils.safeString(scheduledEntity.getProject().getRefname()));
            }
            if(scheduledEntity.getProjectInCome() !=null) {
                params.put("cost_project_id", StringUtils.safeString(scheduledEntity.getProjectInCome().getPk_ref()));
                params.put("cost_project", StringUtils.safeString(scheduledEntity.getProjectInCome().getPk_ref()) + ","
                        + StringUtils.safeString(scheduledEntity.getProjectInCome().getRefname()));
            }
            if(scheduledEntity.getProjectDepartment() !=null) {
                params.put("cost_dept_id", StringUtils.safeString(scheduledEntity.getProjectDepartment().getPk_ref()));
                params.put("cost_dept", StringUtils.safeString(scheduledEntity.getProjectDepartment().getPk_ref()) + ","
                        + StringUtils.safeString(scheduledEntity.getProjectDepartment().getRefname()));
            }
            if(scheduledEntity.getBusinessUse() !=null) {
                params.put("business_use_id", StringUtils.safeString(scheduledEntity.getBusinessUse().getPk_ref()));
                params.put("business_use_name", StringUtils.safeString(scheduledEntity.getBusinessUse().getPk_ref()) + ","
                        + StringUtils.safeString(scheduledEntity.getBusinessUse().getRefname()));
            }
            // amount is sent only when it is non-empty.
            if(!TextUtils.isEmpty(StringUtils.safeString(scheduledEntity.getAmount())))
                params.put("amount",StringUtils.safeString(scheduledEntity.getAmount()));
        }
        // The token is added outside the null check, so every request carries it.
        params.put("token", AppConstants.ACCESS_TOKEN);
        ApiClient.getDefaultInstance().postForm(ApiUrls.createAppointmentApi, params, new com.zendero.user.util.ResultCallback<ScheduledResultEntity>() {
            @Override
            public void onSuccess(ScheduledResultEntity result) {
                // Success is always reported with code 1 and the parsed ScheduledResultEntity.
                callback.onSuccess(1, result);
            }

            @Override
            public void onFailure(String failureMessage) {
                callback.onFailure(failureMessage);
            }

            @Override
            public void onError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
