/*
 * Shows a restaurant's details in two parts: a list of info rows built from the BusinessEntity
 * passed through newInstance, and an HTML introduction rendered in a WebView. initViewsAndEvents
 * configures the WebView and its link handling, and builds up to four rows for opening hours,
 * booking times, the last-address note and services. It then loads the introduction wrapped by
 * buildIntroHtml. The lifecycle overrides forward resume, pause and destroy to the WebView while
 * it is still bound.
 */
package com.zendero.user.ui.restaurant;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_RestaurantInformation;
import com.zendero.user.bean.BusinessEntity;
import com.zendero.user.bean.BussinessInfor;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * 餐厅介绍
 */
public class FRA_RestaurantInfor extends BaseFragment {
	@Bind(R.id.webView)
	WebView webView;
	@Bind(R.id.tv_infor)
	TextView tvInfor;
	@Bind(R.id.bussiness_listView_infor)
	RecyclerView listViewInfor;
	BusinessEntity businessEntity;


	@Override
	protected void onFirstUserVisible() {

	}

	@Override
	protected void onUserVisible() {

	}

	@Override
	protected void onUserInvisible() {

	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void initViewsAndEvents() {
		businessEntity = (BusinessEntity) getArguments().getSerializable("DataBean");
		WebSettings webSettings = webView.getSettings();
		// JavaScript, DOM storage and the database are enabled for the introduction HTML; the wide
		// viewport with overview mode fits the page to the screen width.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setSaveFormData(false);
		webSettings.setAppCacheEnabled(true);
		// The later setCacheMode call replaces this one, so pages load with LOAD_NO_CACHE.
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Lets an HTTPS page load HTTP resources on API 21 and above, where this method
			// exists.
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returns true once the URL has been handled here. It stays false for a null URL,
				// or when loading or starting an activity throws, and false lets the WebView load
				// the URL itself.
				boolean isSuccess = false;
				try {
					if (url != null) {
						// http and https links are reloaded in this same WebView.
						if (url.startsWith("http:") || url.startsWith("https:")) {
							view.loadUrl(url);
						} else {
							// non-web schemes are handed to other apps
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							// Limits resolution to activities that accept browsable intents;
							// clearing the component and selector means the target is chosen only
							// from the URI.
							intent.addCategory(Intent.CATEGORY_BROWSABLE);
							intent.setComponent(null);
							intent.setSelector(null);
							startActivity(intent);
						}
						isSuccess = true;
					}
				} catch (Exception e) {

				}

				return isSuccess;
			}

		});
		listViewInfor.setLayoutManager(new LinearLayoutManager(context));
		// With no entity, the list gets no adapter and nothing is loaded into the WebView.
		if (null != businessEntity) {
			//营业时间和说明
			ArrayList<BussinessInfor> bussinessInforArrayList = new ArrayList<>();
			if (!TextUtils.isEmpty(StringUtils.nullToEmpty(businessEntity.getBusiness_time()))) {
				BussinessInfor bussinessInfor = new BussinessInfor();
				bussinessInfor.setLeftText(getString(R.string.bussiness_time));
				bussinessInfor.setRightText(StringUtils.nullToEmpty(businessEntity.getBusiness_time()));
				bussinessInfor.setIcon(R.drawable.ic_restaurant_time);
				bussinessInforArrayList.add(bussinessInfor);
			}

			//预约时间和服务说明
			StringBuilder bookTime = new StringBuilder();
			// Each start or end is appended only if it is non-empty; later starts are prefixed by
			// a space and ends by a dash. For example, 10:00, 14:00, 17:00 and 21:00 for the first
			// two slots give "10:00-14:00 17:00-21:00", while a lone end time gives "-14:00".
			if (!TextUtils.isEmpty(businessEntity.getAccept_start_one())) {
				bookTime.append(StringUtils.nullToEmpty(businessEntity.getAccept_start_one()));
			}
			if (!TextUtils.isEmpty(businessEntity.getAccept_end_one())) {
				bookTime.append("-");
				bookTime.append(StringUtils.nullToEmpty(businessEntity.getAccept_end_one()));
			}
			if (!TextUtils.isEmpty(businessEntity.getAccept_start_two())) {
				bookTime.append(" ");
				bookTime.append(StringUtils.nullToEmpty(businessEntity.getAccept_start_two()));
			}
			if (!TextUtils.isEmpty(businessEntity.getAccept_end_two())) {
				bookTime.append("-");
				bookTime.append(StringUtils.nullToEmpty(businessEntity.getAccept_end_two()));
			}
			if (!TextUtils.isEmpty(businessEntity.getAccept_start_three())) {
				bookTime.append(" ");
				bookTime.append(StringUtils.nullToEmpty(businessEntity.getAccept_start_three()));
			}
			if (!TextUtils.isEmpty(businessEntity.getAccept_end_three())) {
				bookTime.append("-");
				bookTime.append(StringUtils.nullToEmpty(businessEntity.getAccept_end_three()));
			}
			if (!TextUtils.isEmpty(bookTime)) {
				BussinessInfor bussinessInfor = new BussinessInfor();
				bussinessInfor.setLeftText(getString(R.string.bussiness_schedule_time));
				bussinessInfor.setRightText(bookTime.toString());
				bussinessInfor.setIcon(R.drawable.ic_restaurant_book_time);
				bussinessInforArrayList.add(bussinessInfor);
			}

//最后一公里
			if (!TextUtils.isEmpty(StringUtils.nullToEmpty(businessEntity.getLast_address()))) {
				BussinessInfor bussinessInfor = new BussinessInfor();
				bussinessInfor.setLeftText(getString(R.string.bussiness_last_hundred_meters));
				bussinessInfor.setRightText(StringUtils.nullToEmpty(businessEntity.getLast_address()));
				bussinessInfor.setIcon(R.drawable.ic_restaurant_meters);
				bussinessInforArrayList.add(bussinessInfor);
			}


			//服务

			if (businessEntity.getWifi() == 1 || businessEntity.getParking() == 1 || businessEntity.getRoom_status() == 1) {
				BussinessInfor bussinessInfor = new BussinessInfor();
				bussinessInfor.setViewType(1);
				bussinessInfor.setWifi(businessEntity.getWifi());
				bussinessInfor.setParking(businessEntity.getParking());
				bussinessInfor.setRoom_status(businessEntity.getRoom_status());
				bussinessInforArrayList.add(bussinessInfor);
			}

			ADA_RestaurantInformation adapter = new ADA_RestaurantInformation(context);
			adapter.setItems(bussinessInforArrayList);
			listViewInfor.setAdapter(adapter);
			LuRecyclerViewAdapter luAdapter = new LuRecyclerViewAdapter(adapter);
			// This wrapper replaces the plain adapter set just before it as the list's adapter.
			listViewInfor.setAdapter(luAdapter);
			String introduce = businessEntity.getIntroduce_new();
			// An empty introduction hides both the WebView and its caption TextView.
			if (TextUtils.isEmpty(introduce)) {
				webView.setVisibility(View.GONE);
				tvInfor.setVisibility(View.GONE);
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
			} else {
				webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
			}
			introduce = buildIntroHtml(introduce);
			// The HTML is sent as Base64 of its UTF-8 bytes. The encoding parameter "base64" tells
			// loadData to decode it, and the MIME type declares UTF-8, so non-ASCII text is not
			// misread.
			webView.loadData(Base64.encodeToString(introduce.getBytes(Charset.forName("UTF-8")), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");
		}
	}

	private String buildIntroHtml(String intro) {
		// The viewport meta fixes scaling to the device width, and the img rule caps images at
		// 100% of that width while keeping their aspect ratio.
		intro = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + intro + "</body></html>";

		return intro;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fra_restaurant_infor;
	}

	@Override
	protected void onEventComing(ActivityPayload ap) {

	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public void onApiError(ApiError error) {
	}

	public static FRA_RestaurantInfor newInstance(BusinessEntity businessEntity) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("DataBean", businessEntity);
		FRA_RestaurantInfor fra_restaurantInfor = new FRA_RestaurantInfor();
		fra_restaurantInfor.setArguments(bundle);
		return fra_restaurantInfor;
	}

	@Override
	public void onResume() {
		// The null check covers the field having been cleared by the ViewBinder's unbind.
		if (null != webView) {
			webView.onResume();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (null != webView) {
			webView.onPause();
		}

		super.onPause();
	}

	@Override
	public void onDestroyView() {
		if (null != webView) {
			// The WebView is destroyed before the base class tears down the view, which releases
			// its resources.
			webView.destroy();
		}
		super.onDestroyView();
	}

}
