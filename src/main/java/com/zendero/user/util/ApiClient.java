/*
 * Sends the app's REST calls through one shared OkHttp client and delivers each result to a
 * ResultCallback on the main thread. Most public senders build the full URL as baseUrl + "/" +
 * path and take their headers from newRequestBuilder: language, tenant id, and a Basic or Bearer
 * Authorization chosen by login state and path. They then hand the call to enqueue, which parses
 * the JSON envelope into ResultBean, switches on its code, converts the data to the callback's
 * dataType, and routes the outcome to notifySuccess, notifyFailure or notifyError. Those three
 * methods post to mainHandler. A 401 whose data equals the current token starts refreshToken,
 * which calls postForm and rewrites the stored user, while an HTTP 426 sends the user back to the
 * login screen. The accessToken field is shared between these steps: newRequestBuilder writes it
 * on each request and enqueue reads it to recognise a stale token.
 */
package com.zendero.user.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.ResultBean;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.manager.UserEntityManager;
import com.zendero.user.device.DeviceInfo;
import com.zendero.user.newui.login.ACT_Login;


import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.CacheControl;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;


/**
 * Usually reached through getInstance, so baseUrl and accessToken are instance state that every
 * caller of the shared instance sees and changes.
 */
@SuppressWarnings("HandlerLeak")
public class ApiClient {
    private static final String TAG = ApiClient.class.getSimpleName();
    /**
     * The form type tags postForm bodies and the JSON type tags the bodies of postJson,
     * postJsonObject, putJson and deleteJson.
     */
    private static final MediaType MEDIA_TYPE_FORM = MediaType.parse("application/x-www-form-urlencoded");
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
    private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final int DEFAULT_FLAG = 0;
    /**
     * postForm URL-encodes each value with this charset. Keys are left as they are.
     */
    private static final String CHARSET_NAME = "utf-8";
    /**
     * Applies to connect, read and write on the shared client. The upload methods derive a client
     * whose write timeout is raised to 50 seconds.
     */
    private final int TIMEOUT_SECONDS = 10;
    private final int LONG_TIMEOUT_SECONDS = 50;
    public static final int TYPE_GET = 0;
    public static final int TYPE_POST = 1;
    public static final int TYPE_DELETE = 2;
    private final int CODE_OK = 200;  // 写出返回码为200

    /**
     * enqueue still reads and parses the body for 400, 428, 401 and 500 as well as for 2xx,
     * because the envelope carries the real outcome. 426 is handled separately as an expired
     * session.
     */
    private final int CODE_BAD_REQUEST = 400;//如果返回值有400，
    private final int CODE_PRECONDITION_FAILED = 428;
    private final int CODE_UNAUTHORIZED = 401;//401认证失败
    private final int CODE_TOKEN_EXPIRED = 426;

    private final int CODE_SERVER_ERROR = 500;

    /**
     * buildCommonParams sends these as common parameters. The constructor fills in every field
     * except appPort.
     */
    private String appPort = "Android";
    private String deviceOs = "";
    private String phoneBrand = "";
    private String phoneModel = "";
    private String buildLevel = "";
    private String appVersion = "";

    private OkHttpClient httpClient;
    /**
     * Bound to the main looper of the context given to the constructor, so the notify methods can
     * run callbacks on the UI thread. If it were null they would call the callback on the OkHttp
     * thread instead.
     */
    private Handler mainHandler;

    /**
     * volatile lets getInstance's double-checked locking publish a fully built instance to other
     * threads.
     */
    private static volatile ApiClient instance;
    /**
     * Each call to newRequestBuilder reloads this from the stored login user. If no user is
     * stored, it keeps its previous value. enqueue compares it with a 401 response's data to
     * decide whether to refresh.
     */
    private String accessToken;

    /**
     * Used only until the constructor finds a value saved under the "DataList" preference.
     */
    public String baseUrl = "https://catering.example/catering";
    /**
     * newRequestBuilder reassigns this on each request that sends a tenant id.
     */
    private PreferenceHelper preferences;

    private final String CONNECTION_KEEP_ALIVE = "keep-alive";

    private final String PROTOCOL_VERSION = "2";
    private final String apiVersion = "3.2.0";
    /**
     * Sent to the two token endpoints, and on other requests whenever no logged-in user with a
     * token is available.
     */
    private final String BASIC_AUTH_HEADER = "Basic cGlnOnBpZw==";
    /**
     * Every request built by newRequestBuilder carries this as Accept-Language.
     */
    private final String ACCEPT_LANGUAGE = " zh-CN,zh;";

    /**
     * Builds the client, binds the handler and caches the device details once. A null context
     * falls back to the application instance, which is how getDefaultInstance can pass null.
     */
    public ApiClient(Context context) {
        final int cacheSize = 10 * 1024 * 1024;      //缓存10MB
        if (context == null) {
            context = MyApplication.getInstance();
        }
        new Cache(context.getCacheDir(), cacheSize);

        //打印请求日志
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("logInterceptor", message);
            }
        });
        // BASIC logs only the request and response lines with sizes and timing. Headers and bodies
        // are not logged.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Added as a network interceptor, so each request that actually goes over the network is
        // logged, redirects and retries included.
        httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addNetworkInterceptor(logInterceptor).build();
        mainHandler = new Handler(context.getMainLooper());
        deviceOs = DeviceInfo.getOsVersion();
        phoneBrand = DeviceInfo.getBrand();
        phoneModel = DeviceInfo.getModel();
        // The numbers become strings through concatenation because the common-parameter map holds
        // strings only.
        buildLevel = DeviceInfo.getSdkVersion() + "";
        appVersion = ActivityNavigator.getVersionCode(MyApplication.getInstance()) + "";
        // A base URL saved by setBaseUrl is read back, so the setting outlives the process.
        String savedBaseUrl = new PreferenceHelper(MyApplication.getInstance()).getString("DataList");
        if (!TextUtils.isEmpty(savedBaseUrl)) {
            baseUrl = savedBaseUrl;
        }
    }

    /**
     * Gives callers the shared client's dispatcher, for example to cancel queued or running calls.
     */
    public Dispatcher getDispatcher() {
        return httpClient.dispatcher();
    }

    /**
     * The context is used only when the first instance is created. Later calls return that
     * instance and ignore their argument.
     */
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(context);
                }
            }
        }
        return instance;
    }

    public static ApiClient getDefaultInstance() {
        return getInstance(null);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Requests built after this call use the new address. Calls already enqueued keep the URL they
     * were built with.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        PreferenceHelper preference = new PreferenceHelper(
                MyApplication.getInstance());
        preference.put("DataList", this.baseUrl);
    }

    /**
     * Starts from the six device entries and then copies the caller's entries on top, so a caller
     * key equal to one of them wins. For example, {appVersion=9} replaces the stored version. A
     * null map yields only the device entries.
     */
    private HashMap<String, String> buildCommonParams(HashMap<String, String> params) {
        HashMap<String, String> newParmas = new HashMap<>();
        newParmas.put("appPort", appPort);
        newParmas.put("deviceOs", deviceOs);
        newParmas.put("phoneBrand", phoneBrand);
        newParmas.put("phoneModel", phoneModel);
        newParmas.put("buildLevel", buildLevel);
        newParmas.put("appVersion", appVersion);
        if (params != null) {
            for (String key : params.keySet()) {
                newParmas.put(key, params.get(key));
            }
        }
        return newParmas;
    }

    /**
     * The callback keeps the path and parameters before anything is sent. A failure while building
     * the request ends in onError and a null return.
     */
    public <T> Call get(final String message, HashMap<String, String> mapParams,
                        final ResultCallback<T> callback) {
        if (callback != null) {
            callback.setMessage(message);
            callback.setParams(mapParams);
        }
        StringBuilder builder = new StringBuilder();
        try {
            if (mapParams != null) {
                int index = 0;
                for (String key : mapParams.keySet()) {
                    if (index > 0)
                        builder.append("&");
                    // Keys and values go in unencoded in HashMap iteration order, so the order of
                    // the pairs is not fixed. Unlike postForm, values here are not URL-encoded.
                    builder.append(String.format("%s=%s", key, mapParams.get(key)));
                    index++;
                }
            }
            String url;
            // A path "order/list" with {page=1} gives "order/list?page=1", while an empty or null
            // map leaves the bare path.
            if (builder != null && !TextUtils.isEmpty(builder)) {
                url = String.format("%s?%s", message, builder.toString());
            } else {
                url = message;
            }
            String relUrl = String.format("%s/%s", baseUrl, url);
            Logger.e(TAG, "Method:get");
            Logger.e(TAG, relUrl);
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            cacheBuilder.maxAge(10, TimeUnit.MILLISECONDS);// 10 millis
            cacheBuilder.build();
            // newRequestBuilder receives the bare path without the query, so its path checks never
            // see parameter text.
            Request request = newRequestBuilder(message).
                    url(relUrl).addHeader("Content-type", "application/x-www-form-urlencoded")
                    .build();
            return enqueue(callback, httpClient.newCall(request));
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            // The error reaches the callback as an ApiError with code 500 and the parse message,
            // and the method returns null.
            notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
        }
        return null;
    }

    /**
     * The JSON text goes out as the DELETE body. The callback's message and params are not set
     * here.
     */
    public <T> Call deleteJson(final String message, String jsonParams, final ResultCallback<T> callback) {
        try {
            String url = String.format("%s/%s", baseUrl, message);
            Logger.e(TAG, "Method:delete");
            Logger.e(TAG, url);
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonParams);
            Request request = newRequestBuilder(message).
                    url(url).delete(body)
                    .build();
            return enqueue(callback, httpClient.newCall(request));
        } catch (Exception e) {
            notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
            Logger.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * The callback keeps the path and parameters before anything is sent. A null map fails inside
     * the try and ends in onError.
     */
    public <T> Call postForm(final String message, HashMap<String, String> mapParams,
                             final ResultCallback<T> callback) {
        Logger.e(mapParams == null);
        Logger.e(mapParams == null);
        if (callback != null) {
            callback.setMessage(message);
            callback.setParams(mapParams);
        }
        try {
            StringBuilder builder = new StringBuilder();
            int index = 0;
            for (String key : mapParams.keySet()) {
                if (index > 0)
                    builder.append("&");
                Logger.e(mapParams == null);
                Logger.e(key);
                // Only values are URL-encoded, in UTF-8. For example, "a b" becomes "a+b".
                builder.append(String.format("%s=%s", key, URLEncoder.encode(mapParams.get(key), CHARSET_NAME)));
                index++;
            }
            Logger.e(mapParams == null);
            String params = builder.toString();
            RequestBody body;
            String relUrl = message;

            // For the SMS token path, matched exactly, and any path ending in the OAuth token
            // path, the body is empty and the encoded parameters move into the query string. So
            // "auth/oauth/token" with grant_type=refresh_token is posted to baseUrl +
            // "/auth/oauth/token?grant_type=refresh_token".
            if (message.equals("auth/mobile/token/sms") || message.endsWith("auth/oauth/token")) {
                body = RequestBody.create(MEDIA_TYPE_FORM, "");
                relUrl = message + "?" + params;
            } else {
                body = RequestBody.create(MEDIA_TYPE_FORM, params);
            }
            Logger.e(TAG, "URL:" + message);
            Logger.e(TAG, "BASE_URL:" + baseUrl);
            String url = String.format("%s/%s", baseUrl, relUrl);
            Logger.e(TAG, "Method:post");
            Logger.e(TAG, "URL:" + String.format("%s/%s", baseUrl, message));
            // Headers are chosen from the bare path, so the token endpoints get the Basic header
            // from newRequestBuilder.
            Request request = newRequestBuilder(message).
                    url(url).post(body).build();
            return enqueue(callback, httpClient.newCall(request));
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
            Logger.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Sends the given text as the JSON body without checking it. A failure while building the
     * request ends in onError and a null return.
     */
    public <T> Call postJson(final String message, String jsonParams, final ResultCallback<T> callback) {
        try {
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonParams);
            String url = String.format("%s/%s", baseUrl, message);
            Logger.e(TAG, "Method:post");
            Logger.e(TAG, "URL:" + url);
            Logger.e(TAG, "Params:" + jsonParams);
            Request request = newRequestBuilder(message).
                    url(url).post(body).build();
            return enqueue(callback, httpClient.newCall(request));
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
            Logger.e(TAG, e.toString());
        }
        return null;
    }

    public <T> Call postJsonObject(final String message, JSONObject jsonParams,
                                   final ResultCallback<T> callback) {
        try {
            // The body is the fastjson JSONObject's serialised JSON text. A null object throws
            // here and ends in onError.
            String jsons = jsonParams.toString();
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsons);
            String url = String.format("%s/%s", baseUrl, message);
            Logger.e(TAG, "Method:post");
            Logger.e(TAG, "URL:" + url);
            Logger.e(TAG, "Params:" + jsons);
            Request request = newRequestBuilder(message).
                    url(url).post(body).build();
            return enqueue(callback, httpClient.newCall(request));
        } catch (Exception e) {
            notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
            Logger.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Builds the query from a JSONObject like get does, but sends a JSON Content-type header and
     * does not store parameters on the callback.
     */
    public <T> Call getWithObjectParams(final String message, JSONObject params,
                                        final ResultCallback<T> callback) {
        if (callback != null) {
            callback.setMessage(message);
        }

        StringBuilder builder = new StringBuilder();
        try {

            if (params != null) {
                int index = 0;
                for (String key : params.keySet()) {
                    if (index > 0)
                        builder.append("&");
                    // Each value is written through %s, so nested objects appear as their toString
                    // text, unencoded.
                    builder.append(String.format("%s=%s", key, params.get(key)));
                    index++;
                }
            }
            String url;
            if (builder != null && !TextUtils.isEmpty(builder)) {
                url = String.format("%s?%s", message, builder.toString());
            } else {
                url = message;
            }

            String relUrl = String.format("%s/%s", baseUrl, url);
            Logger.e(TAG, "Method:get");
            Logger.e(TAG, relUrl);
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            cacheBuilder.maxAge(10, TimeUnit.MILLISECONDS);// 10 millis
            cacheBuilder.build();
            Request request = newRequestBuilder(message).
                    url(relUrl).addHeader("Content-type", "application/json")
                    .build();
            enqueue(callback, httpClient.newCall(request));
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
        }
        return null;
    }

    /**
     * Sends a DELETE with no body to baseUrl + "/" + path.
     */
    public <T> Call delete(final String message, final ResultCallback<T> callback) {
        try {
            String url = String.format("%s/%s", baseUrl, message);
            Logger.e(TAG, "Method:delete");
            Logger.e(TAG, "URL:" + url);
            Request request = newRequestBuilder(message).
                    url(url).delete()
                    .build();
            return enqueue(callback, httpClient.newCall(request));
        } catch (Exception e) {
            notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
            Logger.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Sends the JSON text as a PUT body. The log label it writes reads "delete".
     */
    public <T> Call putJson(final String message, String jsonParams, final ResultCallback<T> callback) {
        try {
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonParams);
            String url = String.format("%s/%s", baseUrl, message);
            Logger.e(TAG, "Method:delete");
            Logger.e(TAG, "URL:" + url);
            Request request = newRequestBuilder(message).
                    url(url).put(body)
                    .build();
            return enqueue(callback, httpClient.newCall(request));
        } catch (Exception e) {
            notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
            Logger.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Sends one multipart part named "file", typed as PNG whatever the file holds. This method has
     * no try block, so a failure while building the request reaches the caller.
     */
    public <T> Call uploadImage(final String message, String imgPath, final ResultCallback<T> callback) {
        String url = String.format("%s/%s", baseUrl, message);
        File file = new File(imgPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = newRequestBuilder(message).
                url(url)
                .post(requestBody)
                .build();
        // newBuilder shares the connection pool and dispatcher with httpClient and changes only
        // the write timeout, to allow for large bodies.
        OkHttpClient newClient = httpClient.newBuilder().writeTimeout(50, TimeUnit.SECONDS).build();
        return enqueue(callback, newClient.newCall(request));
    }

    /**
     * 上传文件
     */
    public <T> Call uploadMultipart(final String message, HashMap<String, Object> mapParams,
                                    final ResultCallback<T> callback) {
        // Each File value becomes a file part named by its key with no media type, and any other
        // value becomes a text part from toString. A null value throws there and ends in onError.
        try {
            String url = String.format("%s/%s", baseUrl, message);
            if (callback != null) {
                callback.setMessage(message);
            }

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            Object obj;
            for (String key : mapParams.keySet()) {
                obj = mapParams.get(key);
                if (obj instanceof File) {
                    File file = (File) obj;
                    if (file.exists()) {
                        // The size is logged in whole kilobytes, so 1500 bytes logs as 1. A
                        // missing file is still added as a part.
                        Logger.e(TAG, "File:" + file.length() / 1024);
                    }
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(null, file));
                } else {
                    builder.addFormDataPart(key, obj.toString());
                }
            }
            Logger.e(TAG, "URL:" + url);
            MultipartBody requestBody = builder.build();
            // Built with a plain Request.Builder, so this upload carries no Accept-Language,
            // tenant or Authorization header.
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();
            OkHttpClient newClient = httpClient.newBuilder().writeTimeout(50, TimeUnit.SECONDS).build();
            return enqueue(callback, newClient.newCall(request));
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
        }
        return null;

    }


    /**
     * 以MultipartBody方式上传参数
     */
    public <T> Call uploadMultipartObject(final String message, JSONObject params,
                                          final ResultCallback<T> callback) {
        // Builds parts the same way as uploadMultipart but reads them from a JSONObject and takes
        // its headers from newRequestBuilder.
        try {
            String url = String.format("%s/%s", baseUrl, message);
            if (callback != null) {
                callback.setMessage(message);
            }

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            Object obj;
            for (String key : params.keySet()) {
                obj = params.get(key);
                if (obj instanceof File) {
                    File file = (File) obj;
                    if (file.exists()) {
                        Logger.e(TAG, "File:" + file.length() / 1024);
                    }
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(null, file));
                } else {
                    builder.addFormDataPart(key, obj.toString());
                }
            }
            Logger.e(TAG, "URL:" + url);
            MultipartBody requestBody = builder.build();
            Request request = newRequestBuilder(message).
                    url(url)
                    .post(requestBody)
                    .build();
            OkHttpClient newClient = httpClient.newBuilder().writeTimeout(50, TimeUnit.SECONDS).build();
            return enqueue(callback, newClient.newCall(request));
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
        }
        return null;

    }

    /**
     * Returns the call at once. OkHttp later runs the callback below on its own thread, and every
     * outcome reaches the caller through the notify methods.
     */
    private <T> Call enqueue(final ResultCallback<T> callback, Call call) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure, such as no connection or a timeout, shows a toast and
                // reaches the callback as onFailure, not onError.
                Logger.e(TAG, e.toString());
                ToastUtil.show(MyApplication.getContext(), MyApplication.getInstance().getString(R.string.no_network_fail), false);
                notifyFailure(MyApplication.getInstance().getString(R.string.no_network_fail), callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Logger.e(TAG, response.code());
                    Logger.e(TAG, response.message());
                    // Bodies are read and parsed not only for 2xx but also for 400, 401, 428
                    // and 500, because the server puts its own code and message in the JSON body
                    // for those statuses; every other status (426 among them) skips parsing and
                    // goes straight to the failure branch below.
                    if (response.isSuccessful() || response.code() == CODE_BAD_REQUEST || response.code() == CODE_PRECONDITION_FAILED || response.code() == CODE_UNAUTHORIZED || response.code() == CODE_SERVER_ERROR) {
                        //HTTP协议的状态码
                        String responseStr = response.body().string();
                        // The body can be read only once, so the rest of the method works from
                        // responseStr.
                        Logger.e(TAG, "response ----->" + responseStr);
                        // Envelope codes 0 and 200 count as success. Any other code is a failure
                        // that carries the envelope's msg.
                        ResultBean resultBean = JSON.parseObject(responseStr, ResultBean.class);  //自定义的返回数据
                        if (resultBean != null) {
                            switch (resultBean.code) {
                                case 0:
                                    // Data that is absent or the literal text "null" goes to the
                                    // branch below, which falls back to the whole response.
                                    if (resultBean.data != null && !resultBean.data.equals("null")) {
                                        // A callback without a dataType cannot be converted to, so
                                        // it gets onError. A null callback throws on this read,
                                        // and the catch turns that into notifyError, which does
                                        // nothing without a callback.
                                        if (callback.dataType != null) {
                                            String data = String.valueOf(resultBean.data);
                                            // An empty data string is delivered as a null success.
                                            if (data.equals("")) {
                                                notifySuccess((T) null, callback);
                                            } else if (callback.dataType.equals(String.class) || callback.dataType.equals(Integer.class) || callback.dataType.equals(Double.class) || callback.dataType.equals(Float.class)) {
                                                // For scalar types the msg can take the place of the
                                                // data. Data "true" with a msg containing "{"
                                                // delivers the msg, and data "false" with a msg
                                                // without "{" also delivers the msg. In every other
                                                // case the data text itself is delivered.
                                                if ("true".equals(data) && resultBean.msg != null && resultBean.msg.toString().contains("{")) {
                                                    notifySuccess((T) resultBean.msg, callback);
                                                } else if ("false".equals(data) && resultBean.msg != null && !resultBean.msg.toString().contains("{")) {
                                                    notifySuccess((T) resultBean.msg, callback);
                                                } else {
                                                    notifySuccess((T) data, callback);
                                                }
                                            } else {
                                                // Other types are parsed from data's string form.
                                                // For example, data {"id":1} with a bean dataType
                                                // yields that bean.
                                                notifySuccess(JSON.<T>parseObject(data, (Type) callback.dataType), callback);
                                            }
                                        } else {
                                            notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
                                        }
                                    } else {
                                        if (callback.dataType != null) {
                                            if (responseStr != null && !responseStr.equals("")) {
                                                if (callback.dataType.equals(String.class) || callback.dataType.equals(Integer.class) || callback.dataType.equals(Double.class) || callback.dataType.equals(Float.class)) {
                                                    // When data is missing, scalar callbacks receive the
                                                    // whole response text, not a field of it.
                                                    notifySuccess((T) responseStr, callback);
                                                } else {
                                                    // This is a plain text search, so it matches only
                                                    // when the server writes the pair with no space
                                                    // after the colon.
                                                    if (responseStr.contains("\"data\":null")) {
                                                        notifySuccess((T) null, callback);
                                                    } else {
                                                        // Without data, the whole envelope is parsed as
                                                        // dataType.
                                                        notifySuccess(JSON.<T>parseObject(responseStr, (Type) callback.dataType), callback);
                                                    }
                                                }
                                            } else {
                                                notifySuccess((T) null, callback);
                                            }
                                        } else {
                                            notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
                                        }
                                    }
                                    break;
                                case 200:
                                    if (callback.dataType != null) {
                                        // String.valueOf turns a null data into the text "null",
                                        // so the empty check below catches only an empty string.
                                        String data = String.valueOf(resultBean.data);
                                        if (data != null && !data.isEmpty()) {
                                            if (callback.dataType.equals(String.class) || callback.dataType.equals(Integer.class) || callback.dataType.equals(Double.class) || callback.dataType.equals(Float.class)) {
                                                notifySuccess((T) data, callback);
                                            } else {
                                                notifySuccess(JSON.<T>parseObject(data, (Type) callback.dataType), callback);
                                            }
                                        } else {
                                            notifySuccess((T) null, callback);
                                        }
                                    } else {
                                        notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
                                    }
                                    break;
                                default:
                                    // 401 且返回的 data 为当前 token 时刷新 token
                                    if (response.code() == CODE_UNAUTHORIZED && accessToken != null && accessToken.equals(resultBean.data)) {
                                        // The refresh runs on its own request, and the current
                                        // call still fails. The caller has to repeat the request
                                        // once the new token is stored.
                                        refreshToken(String.valueOf(resultBean.data));
                                        notifyFailure(resultBean.msg != null ? resultBean.msg.toString() : MyApplication.getInstance().getString(R.string.common_request_fail), callback);
                                        break;
                                    }
                                    notifyFailure(resultBean.msg != null ? resultBean.msg.toString() : MyApplication.getInstance().getString(R.string.common_request_fail), callback);
                                    break;
                            }
                        } else {
                            // fastjson returns null for an empty or "null" body, and that ends
                            // here as a plain failure.
                            notifyFailure(MyApplication.getInstance().getString(R.string.common_request_fail), callback);
                        }
                    } else {
                        // 426: the token has expired; the user is sent back to the login screen.
                        if (response.code() == CODE_TOKEN_EXPIRED) {
                            ToastUtil.show(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.token_expired), false);
                            MyApplication.finishAllActivity();
                            Intent intent = new Intent(MyApplication.getContext(), ACT_Login.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        }
                        // Every status outside the parsed set, 426 included, reaches the callback
                        // as onFailure with the generic message.
                        notifyFailure(MyApplication.getInstance().getString(R.string.common_request_fail), callback);
                    }
                } catch (Throwable e) {
                    // Body reading, parse and conversion errors all end as onError with code 500.
                    e.printStackTrace();
                    notifyError(MyApplication.getInstance().getString(R.string.common_error_parse), callback);
                }
            }
        });
        return call;
    }

    /**
     * 刷新token
     */
    private synchronized void refreshToken(String refresh_token) {

        // Prefers the stored refresh token. The argument, which is the token the 401 reported, is
        // used only when the stored user has none.
        NewUserEntity newUserEntity = UserEntityManager.getLoginUser();
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("refresh_token", newUserEntity.getRefresh_token() != null ? newUserEntity.getRefresh_token() : refresh_token);
        mapParams.put("scope", newUserEntity.getScope());
        mapParams.put("grant_type", "refresh_token");
        HashMap<String, String> params = mapParams;
        // Going through postForm means these parameters are sent in the query string and
        // newRequestBuilder adds the Basic header, because the path matches the token endpoint.
        postForm("auth/oauth/token", params, new ResultCallback<NewUserEntity>() {
            @Override
            public void onSuccess(NewUserEntity resultBean) {
                if (resultBean != null) {
                    // On a successful refresh the stored user rows are replaced by the refreshed
                    // user, and the new token, phone and user id are written to preferences in
                    // encoded form.
                    MyApplication.initDataBase().deleteAll(NewUserEntity.class);
                    // The table is emptied first, so only the refreshed user remains stored.
                    MyApplication.initDataBase().insertOrReplace(NewUserEntity.class, resultBean);
                    PreferenceHelper preferences = new PreferenceHelper(MyApplication.getContext());
                    preferences.put("DataBooleanBean", false);
                    MyApplication.isLogin = true;//判断用户是否登录
                    // Requests built later read the stored user through newRequestBuilder. This
                    // global is updated for other code that reads it.
                    AppConstants.ACCESS_TOKEN = resultBean.getAccess_token();
                    //存用户信息
                    preferences.put("DataBean", StringUtils.encode(resultBean.getPhone()));//用户名---用户手机号
                    preferences.put("DataTitle", StringUtils.encode(resultBean.getAccess_token()));//token
                    preferences.put("UserId", StringUtils.encode(resultBean.getUser_id()));//用户ID
                }
            }

            @Override
            public void onFailure(final String errorMsg) {
                ToastUtil.show(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.token_expired), false);
                MyApplication.initDataBase().deleteAll(NewUserEntity.class);
                MyApplication.isLogin = false;//判断用户是否登录
                MyApplication.finishAllActivity();
                Intent intent = new Intent(MyApplication.getContext(), ACT_Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }

            @Override
            public void onError(ApiError error) {
                ToastUtil.show(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.token_expired), false);
                MyApplication.initDataBase().deleteAll(NewUserEntity.class);
                MyApplication.isLogin = false;//判断用户是否登录
                MyApplication.finishAllActivity();
                Intent intent = new Intent(MyApplication.getContext(), ACT_Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }
        });
    }

    /**
     * Posts to the main thread so UI code in onSuccess runs on the UI thread. The null check sits
     * inside the runnable because callers may pass no callback.
     */
    private <T> void notifySuccess(final T data, final ResultCallback<T> callback) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }
            });
        } else if (callback != null) {
            callback.onSuccess(data);
        }
    }

    /**
     * Logs the message before delivery, and delivers it even when it is the generic fallback text.
     */
    private <T> void notifyFailure(final String msg, final ResultCallback<T> callback) {
        Logger.e(msg);
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailure(msg);
                    }
                }
            });
        } else if (callback != null) {
            callback.onFailure(msg);
        }
    }

    /**
     * 请求错误
     */
    private <T> void notifyError(final String error, final ResultCallback<T> callback) {
        // Every error reported through here carries code 500 whatever actually happened. The text
        // "500" is parsed back to the number 500.
        String statusCode = "" + CODE_SERVER_ERROR;
        dispatchError(error, Integer.parseInt(statusCode), callback);
    }

    private <T> void dispatchError(final String error, final int statusCode,
                                   final ResultCallback<T> callback) {
        // The error is reported before delivery and regardless of whether a callback exists.
        DataEmbeddingUtil.reportNetworkError(error, statusCode, callback);
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        ApiError apiError = new ApiError();
                        apiError.setMessage(error);
                        // ApiError keeps the code as text, so callers compare against "500" rather
                        // than the number.
                        apiError.setCode(statusCode + "");
                        callback.onError(apiError);
                    }
                }
            });
        } else if (callback != null) {
            ApiError apiError = new ApiError();
            apiError.setMessage(error);
            apiError.setCode(statusCode + "");
            callback.onError(apiError);
        }
    }

    /**
     * The path is used as the full URL, with no base URL in front. FormBody encodes the pairs, and
     * a failure here is only logged, so the callback hears nothing and null is returned.
     */
    private <T> Call postFormEncoded(String message, HashMap<String, String> mapParams,
                                     final ResultCallback<T> callback) {
        try {
            FormBody.Builder builder = new FormBody.Builder();
            for (String key : mapParams.keySet()) {
                builder.add(key, mapParams.get(key));
            }
            RequestBody body = builder.build();
            Logger.e(TAG, message);
            Request request = newRequestBuilder(message).
                    url(message).post(body).build();
            return enqueue(callback, httpClient.newCall(request));
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Runs synchronously with execute, so it blocks its thread, and on Android it must not run on
     * the main thread. The body is read and dropped only to finish the exchange.
     */
    private void fireAndForget(String message, HashMap<String, String> mapParams) {
        StringBuilder builder = new StringBuilder();
        try {
            int index = 0;
            for (String key : mapParams.keySet()) {
                if (index > 0)
                    builder.append("&");
                builder.append(String.format("%s=%s", key, mapParams.get(key)));
                index++;
            }
            // The pairs follow a slash, not a question mark, so "a/b" with {k=v} gives the URL
            // "a/b/k=v" with no base URL in front.
            String url = String.format("%s/%s", message, builder.toString());
            Request request = newRequestBuilder(message).
                    url(url)
                    .build();
            Call call = httpClient.newCall(request);
            call.execute().body().string();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    /**
     * Decides the headers from the bare path only. It also updates accessToken as a side effect,
     * which enqueue later relies on.
     */
    private Request.Builder newRequestBuilder(String message) {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Accept-Language", ACCEPT_LANGUAGE);
        // Every path except these two carries the stored tenant id.
        if (!message.contains("admin/mobile/3/") && !message.contains("admin/mobile/checkUserName/")) {
            preferences = new PreferenceHelper(MyApplication.getContext());

            builder.addHeader("TENANT-ID", preferences.getString("tenantId"));//TENANT-ID
        }
        // The stored user is read on every request, so a token stored after a refresh is used by
        // the next request built.
        NewUserEntity newUserEntity = ACT_Login.getLocalUserEntity();
        if (newUserEntity != null) {
            accessToken = newUserEntity.getAccess_token();
        }

        // Paths containing "admin/mobile/3/" get no Authorization header at all.
        if (!message.contains("admin/mobile/3/")) {
            if ((MyApplication.isLogin && newUserEntity != null) && !TextUtils.isEmpty(accessToken)) {
                // The token endpoints always get the Basic header, even for a logged-in user. For
                // example, the refresh post in refreshToken is sent with Basic, not Bearer.
                if (message.contains("auth/oauth/token") || message.contains("auth/mobile/token/sms")) {
                    builder.addHeader("Authorization", BASIC_AUTH_HEADER);//自动设置token
                } else {
                    builder.addHeader("Authorization", "Bearer " + accessToken);//自动设置token
                    Logger.e("token_type:Bearer");
                }
            } else {
                builder.addHeader("Authorization", BASIC_AUTH_HEADER);//自动设置token
            }
        }
        return builder;
    }
}
