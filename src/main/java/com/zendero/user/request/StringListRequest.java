/*
 * Loads two lists of strings, appointment times for a shop and selectable person counts, through
 * separate calls. Each call reports to its own callback given at construction:
 * loadAppointmentTimes uses listCallback and loadPersonNums uses defaultListCallback. The two
 * calls share no state and can run in any order.
 */
package com.zendero.user.request;

import com.zendero.user.callback.TicketCallback;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;
import java.util.List;

public class StringListRequest implements TicketCallback {
    /**
     * Receives every outcome of loadAppointmentTimes.
     */
    private ResultCallback<List<String>> listCallback;
    /**
     * Receives only successful results of loadPersonNums, since that call ignores failures and
     * errors.
     */
    private ResultCallback<List<String>> defaultListCallback;

    public StringListRequest(ResultCallback<List<String>> listCallback, ResultCallback<List<String>> defaultListCallback) {
        this.listCallback = listCallback;
        this.defaultListCallback = defaultListCallback;
    }

    @Override
    public void loadAppointmentTimes(String shop_id, String token) {
        HashMap<String, String> params = new HashMap<>();
        // The token comes from the caller rather than from AppConstants, so the caller decides
        // which token is sent.
        params.put("token", token);
        params.put("shop_id", shop_id);
        ApiClient.getDefaultInstance().get(ApiUrls.appointmentTimeApi, params, new com.zendero.user.util.ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> listResult) {
                listCallback.onSuccess(1, listResult);
            }

            @Override
            public void onFailure(String failureMessage) {
                listCallback.onFailure(failureMessage);
            }

            @Override
            public void onError(ApiError error) {
                listCallback.onError(error);
            }
        });
    }

    @Override
    public void loadPersonNums() {
        HashMap<String, String> params = new HashMap<>();
        // No parameters are sent; the endpoint alone defines the list.
        ApiClient.getDefaultInstance().get(ApiUrls.personNumApi, params, new com.zendero.user.util.ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> listResult) {
                // Success is tagged with code 1, as for appointment times, so the two callbacks
                // cannot be told apart by the code alone.
                defaultListCallback.onSuccess(1, listResult);
            }

            // Failures and errors are dropped here, so on any problem defaultListCallback is never
            // called and the caller gets no signal.
            @Override
            public void onFailure(String failureMessage) {
            }

            @Override
            public void onError(ApiError error) {
            }
        });
    }
}
