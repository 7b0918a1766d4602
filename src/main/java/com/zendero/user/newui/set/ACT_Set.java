/*
 * Settings screen: it shows the installed version name and offers feedback, copying the contact
 * phone, opening a web page, checking for updates and logging out. initView reads the installed
 * package info, wires all clickable rows to the single onClick dispatcher and starts a version
 * check. The answer is stored by showVersion, and the version row later compares it against the
 * installed versionCode. Logging out goes through a confirm dialog that calls the presenter, and
 * onLoggedOut clears login state and returns to the login screen.
 */
package com.zendero.user.newui.set;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.AppVersionEntity;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_UpdateVersionNew;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.callback2.VoidCallbackG;
import com.zendero.user.presenter.impl.AppVersionPresenter;
import com.zendero.user.presenter.impl.ConfirmPresenter;
import com.zendero.user.ui.mine.ACT_FeedBack;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.JPushAliasManager;
import com.zendero.user.view.LoadCompleteView;
import com.zendero.user.view.VersionView;

/**
 * @desc 设置界面
 */
public class ACT_Set extends BaseActivity implements View.OnClickListener,
		LoadCompleteView, VersionView {

	@Override
	protected View getContentView() {
		return null;
	}

	/**
	 * Each step depends on the ones before it: packageInfo is read before the version label is
	 * set, and before the version check whose answer is compared against packageInfo.versionCode.
	 * The bound view fields are used directly here, so they must already be bound when this runs.
	 */
	@Override
	protected void initView() {
		setTranslucentStatus(true);
		presenter = new ConfirmPresenter(this, this);
		app = (MyApplication) getApplication();
		dataStore = new PreferenceHelper(mContext);
		try {
			// Flags 0 ask for basic package info only, which includes the versionName and
			// versionCode used on this screen.
			packageInfo = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		tvTitle.setText("设置");
		// For a versionName of 2.3.1 the label reads v2.3.1. showVersion may later replace it with
		// the server's newer version.
		tvVersionCode.setText("v" + packageInfo.versionName);
		// All five clickable views share this activity as listener, and onClick tells them apart
		// by view id.
		llOpinionFeedback.setOnClickListener(this);
		llContactUS.setOnClickListener(this);
		llFollowAccount.setOnClickListener(this);
		llVersionUpdata.setOnClickListener(this);
		btLogout.setOnClickListener(this);
		// The version check whose answer showVersion takes.
		new AppVersionPresenter(this, this).checkVersion("shop_app");
	}

	@Override
	protected void initData(Bundle intentExtra) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fra_new_set;
	}

	@Override
	protected void handlePayload(ActivityPayload payload) {
	}



	@Override
	protected boolean isSwipeBackEnabled() {
		return false;
	}
	@Override
	protected boolean isTitleVisible() {
		return false;
	}

	@Override
	protected boolean isTitleBarHidden() {
		return false;
	}

	@Override
	protected boolean isLoadingViewEnabled() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity.ToolbarPosition getTitleBarButton() {
		return null;
	}

	public void reset() {

	}
	/**
	 * Built as a ConfirmPresenter. The logout dialog's confirm button calls its onDismiss.
	 */
	private VoidCallbackG presenter;
	private MyApplication app;
	/**
	 * Preference store opened in initView and written to in onLoggedOut.
	 */
	private PreferenceHelper dataStore;

	@Bind(R.id.ll_opinion_feedback)
	LinearLayout llOpinionFeedback;
	@Bind(R.id.ll_contact_us)
	LinearLayout llContactUS;
	@Bind(R.id.ll_version_updata)
	LinearLayout llVersionUpdata;
	@Bind(R.id.ll_follow_account)
	LinearLayout llFollowAccount;
	@Bind(R.id.tv_version_code)
	TextView tvVersionCode;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_tel)
	TextView tvTel;
	@Bind(R.id.bt_logout)
	Button btLogout;
	/**
	 * Installed package info. Its versionCode is the number a server build must exceed to count as
	 * an update.
	 */
	PackageInfo packageInfo;

	@Override
	public void onLoadFailed(ApiError apiError) {

	}

	/**
	 * Dispatches on the clicked view's id; ids not listed fall through to default and do nothing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.ll_opinion_feedback ://意见反馈
				goToActivity(ACT_FeedBack.class);
				break;
			case R.id.ll_contact_us ://联系我们
				// Copies the displayed phone text, trimmed of surrounding spaces, to the
				// clipboard.
				ToastUtil.copyToClipboard(mContext,tvTel.getText().toString().trim());
				break;
			case R.id.ll_version_updata ://版本更新
				// versionEntity stays null until showVersion has run, or when the check returned
				// null, and in that case the latest-version toast is shown.
				if (versionEntity!=null) {
					String build = versionEntity.getBuild();
					// A build string that is not an integer leaves buildNO at 0. For example,
					// build 57 against an installed versionCode of 56 shows the update dialog,
					// while 57 against 57 shows the latest-version toast.
					int buildNO = 0;
					try {
						buildNO = Integer.parseInt(build);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					if (buildNO > packageInfo.versionCode)
						DIA_UpdateVersionNew.showUpdate(mContext, versionEntity, true);
					else ToastUtil.showToast(mContext, getString(R.string.latest_version), false);
				}else {
					ToastUtil.showToast(mContext, getString(R.string.latest_version), false);
				}
				break;
			case R.id.ll_follow_account ://公众号
				// Opens an in-app web view with a title and a fixed page address.
				ActivityNavigator.openWebView(mContext, "示例公众号", "http://event-c2b.mall.example/?a=public#/app/public");
				break;
			case R.id.bt_logout ://登出
				showLogoutDialog();
				break;
			default:
				break;
		}
	}
	/**
	 * Confirming calls presenter.onDismiss and then closes the dialog, while cancelling only
	 * closes it.
	 */
	private void showLogoutDialog() {
		ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(this);
		builder.setTitle(mContext.getResources().getString(R.string.log_out_dialog));
		builder.setPositiveButton(mContext.getResources().getString(R.string.confirm),
				new DialogInterface.OnClickListener() {
					// The annotation only informs lint that this callback needs API 16; it adds no
					// runtime check.
					@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
					@Override
					public void onClick(DialogInterface dialog, int which) {
						presenter.onDismiss();
						dialog.dismiss();
					}
				});
		builder.setNegativeButton(mContext.getResources().getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
	// 检查版本更新
	private AppVersionEntity versionEntity;

	/**
	 * Stores the entity even when it is null. The label changes only when the build parses to a
	 * number above the installed versionCode, using the same parse-to-0 rule as onClick.
	 */
	@Override
	public void showVersion(AppVersionEntity entity) {
		versionEntity = entity;
		if (entity != null) {
			String build = entity.getBuild();
			int buildNO = 0;
			try {
				buildNO = Integer.parseInt(build);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			if (buildNO > packageInfo.versionCode) {
				tvVersionCode.setText("v" + StringUtils.formatVersion(entity.getVersion()));
			}
		}
	}

	/**
	 * The order matters: login state and stored user rows are cleared first, then every activity
	 * is finished, and then the login screen starts as a new task. Push handling is cleared and
	 * stopped last.
	 */
	@Override
	public void onLoggedOut() {
		MyApplication.isLogin = false;
		dataStore.putBoolean("DataBooleanBean",true);
		MyApplication.initDataBase().deleteAll(NewUserEntity.class);
		MyApplication.finishAllActivity();
		Intent i = new Intent(mContext, ACT_Login.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		JPushAliasManager.getInstance().clearAndStopPush();
	}
}
