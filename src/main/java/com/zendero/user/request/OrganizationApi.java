/*
 * Handles two organization operations, each reporting to its own callback. loadOrganizationByName
 * sends a GET to ApiUrls.companyByNameApi and delivers an OrganizationEntity to orgCallback.
 * renameOrganization form-posts to ApiUrls.updateItsNameApi and delivers the String reply to
 * nameCallback. Both take the token from the caller rather than from AppConstants, and both report
 * success with code 0.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.bean.OrganizationEntity;
import com.zendero.user.callback.ProfileCallback;
import com.zendero.user.util.ApiClient;

import java.util.HashMap;

public class OrganizationApi implements ProfileCallback {

	/**
	 * Receives only the results of loadOrganizationByName.
	 */
	private ResultCallback<OrganizationEntity> orgCallback;
	/**
	 * Receives only the results of renameOrganization.
	 */
	private ResultCallback<String> nameCallback;

	public OrganizationApi(ResultCallback<OrganizationEntity> orgCallback, ResultCallback<String> nameCallback) {
		this.orgCallback = orgCallback;
		this.nameCallback = nameCallback;
	}
	
	@Override
	public void loadOrganizationByName(String token, String name) {

		HashMap<String, String> params = new HashMap<String, String>();
		// The token is supplied by the caller and put as given, even if null.
		params.put("token", token);
		params.put("name", name);
		ApiClient.getDefaultInstance().get(ApiUrls.companyByNameApi, params,
				new com.zendero.user.util.ResultCallback<OrganizationEntity>() {
					@Override
					public void onSuccess(OrganizationEntity result) {
						// Success uses code 0 here, where most other loaders use 1.
						orgCallback.onSuccess(0, result);
					}

					@Override
					public void onFailure(String message) {
						orgCallback.onFailure(message);
					}

					@Override
					public void onError(ApiError error) {
						orgCallback.onError(error);
					}
				});
	}

	/**
	 * Posts a name update.
	 */
	@Override
	public void renameOrganization(String token, String name) {
		// Sends the same two fields as the lookup, but as a form post; the outcome goes only to
		// nameCallback.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		params.put("name", name);
		ApiClient.getDefaultInstance().postForm(ApiUrls.updateItsNameApi, params,
				new com.zendero.user.util.ResultCallback<String>() {
					@Override
					public void onSuccess(String result) {
						nameCallback.onSuccess(0, result);
					}

					@Override
					public void onFailure(String message) {
						nameCallback.onFailure(message);
					}

					@Override
					public void onError(ApiError error) {
						nameCallback.onError(error);
					}
				});
	}


}
