/*
 * Provides two authentication calls, each with its own callback. onTextMain checks a mobile number
 * with a GET to admin/mobile/checkUserName/ followed by the number. onTextPairMain form-posts the
 * username and an AES-encrypted password to the OAuth token endpoint and parses a NewUserEntity.
 * In both calls a failure message is wrapped in an ApiError and delivered through onError, so
 * neither callback receives onFailure. Success uses code 0.
 */
package com.zendero.user.request;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackM;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.CryptoUtils;

import java.util.HashMap;

public class UserAuthApi implements TextCallbackM {
	
	/**
	 * Receives the results of the mobile-number check only.
	 */
	private ResultCallback nameCheckCallback;
	/**
	 * Receives the results of the login request only.
	 */
	private ResultCallback loginCallback;

	public UserAuthApi(ResultCallback nameCheckCallback, ResultCallback loginCallback) {
		this.nameCheckCallback = nameCheckCallback;
		this.loginCallback = loginCallback;
	}
	
	@Override
	public void onTextMain(String mobile) {

		HashMap<String, String> params = new HashMap<String, String>();
		
		// The mobile value is appended to the path as is; by Java string concatenation, a null
		// mobile becomes the text "null" in the URL.
		ApiClient.getDefaultInstance().get("admin/mobile/checkUserName/" + mobile, params,
				new com.zendero.user.util.ResultCallback<String>() {
					@Override
					public void onSuccess(String result) {
						nameCheckCallback.onSuccess(0, result);
					}

					@Override
					public void onFailure(String message) {
						// The failure message becomes an ApiError so that nameCheckCallback
						// handles failures and errors through one path.
						ApiError error = new ApiError();
						error.setMessage(message);
						nameCheckCallback.onError(error);
					}

					@Override
					public void onError(ApiError error) {
						nameCheckCallback.onError(error);
					}
				});
	}

	@Override
	public void onTextPairMain(String username, String password) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", username);
		// If encryption throws, the stack trace is printed, the field keeps this initial value,
		// and the login request is still sent.
		String passWord = "";
		try {
			passWord = CryptoUtils.encryptAes(password, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("password", passWord);

		// grant_type and isConsumer travel in the query string, while username and password go in
		// the form body.
		ApiClient.getDefaultInstance().postForm("auth/oauth/token?grant_type=password&isConsumer=Y", params,
				new com.zendero.user.util.ResultCallback<NewUserEntity>() {
					@Override
					public void onSuccess(NewUserEntity result) {
						loginCallback.onSuccess(0, result);
					}

					@Override
					public void onFailure(String message) {
						// As in the name check, failures are turned into an ApiError and passed to
						// onError.
						ApiError error = new ApiError();
						error.setMessage(message);
						loginCallback.onError(error);
					}

					@Override
					public void onError(ApiError error) {
						loginCallback.onError(error);
					}
				});
	}

}
