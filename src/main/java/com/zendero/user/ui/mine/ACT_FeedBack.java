/*
 * Feedback screen where the user picks a type from a grid, writes text and submits it through a
 * presenter along with the app name, platform and user id. initViews fills the grid with three
 * types, attaches the text watcher and reads the current user. The watcher keeps the counter and
 * the submit button in step with the text. onClick gathers the inputs and either submits them or,
 * in debug builds, changes the API base URL. Outcomes arrive through the ProgressView callbacks:
 * success closes the screen, and both failure paths show the same network-error toast.
 */
package com.zendero.user.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.FeedBackAdapter;
import com.zendero.user.bean.FeedBackBean;
import com.zendero.user.callback2.FiveTextCallback;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.DIA_CommonList;
import com.zendero.user.presenter.impl.ExpenseSubmitPresenter;
import com.zendero.user.util.ApiClient;
import com.zendero.user.view.ProgressView;
import com.zendero.user.ui.login.ACT_Login;

import java.util.ArrayList;
import java.util.List;

public class ACT_FeedBack extends BaseActivity implements ProgressView {

    @Bind(R.id.gv_feed_back_type)
    GridView mGridView;
    @Bind(R.id.et_feed_back)
    EditText mFeedBackEt;
    @Bind(R.id.tv_count)
    TextView mCount;
    @Bind(R.id.rb_feed_back_submit)
    RadioButton mSubmitRb;

    @Bind(R.id.ll_root)
    View mRoot;

    private FeedBackAdapter feedBackAdapter;
    /**
     * Held as the FiveTextCallback interface; onClick passes it five strings in a fixed order:
     * type, app name, platform, content, user id.
     */
    private FiveTextCallback feedBackPresenter;

    private String platform;
    private String appName;

    private String feedBackContent;
    /**
     * Stays empty when loadCurrentUser returns null, so a submission without a loaded user sends
     * an empty user id.
     */
    private String userId = "";
    private String selectedType;

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_feed_back;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRoot;
    }

    @Override
    protected void initViews() {
        setPageTitle(getString(R.string.feed_back));

        feedBackAdapter = new FeedBackAdapter(this);
        mGridView.setAdapter(feedBackAdapter);

        List<FeedBackBean> types = buildFeedBackTypes();
        feedBackAdapter.setData(types);

        mFeedBackEt.addTextChangedListener(textWatcher);

        // Receives this activity twice; the activity implements ProgressView, whose callbacks
        // below handle the outcome.
        feedBackPresenter = new ExpenseSubmitPresenter(this, this);

        appName = getResources().getString(R.string.app_name);
        platform = "Android";

        UserEntity loginUser = ACT_Login.loadCurrentUser();
        if (loginUser != null) {
            userId = loginUser.getUser_id();
        }
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isKitKatTranslucent() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getPendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    public void onApiError(ApiError apiError) {
        // Both failure callbacks ignore their argument and show one generic network-error toast,
        // leaving the screen open so the user can press submit again.
        ToastUtil.show(mContext, getString(R.string.network_error), false);
    }

    @Override
    public void onRequestFailed(String content) {
        ToastUtil.show(mContext, getString(R.string.network_error), false);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Counts the raw, untrimmed length, so typing 12 characters shows "12/200"; text made
            // only of spaces still counts and enables submit, though onClick trims it to an empty
            // string.
            mCount.setText(charSequence.length() + "/200");
            // Submit is enabled and checked only while the field holds at least one character;
            // clearing the field returns the button to disabled and unchecked.
            if (charSequence.length() > 0) {
                mSubmitRb.setEnabled(true);
                mSubmitRb.setChecked(true);
            } else {
                mSubmitRb.setEnabled(false);
                mSubmitRb.setChecked(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Returns three types in display order, and only the first is checked, giving the grid a
     * default choice before the user taps anything.
     */
    private List<FeedBackBean> buildFeedBackTypes() {
        List<FeedBackBean> feedBackBeans = new ArrayList<>();

        FeedBackBean feedBackBean1 = new FeedBackBean();
        feedBackBean1.setText(getString(R.string.feed_back_advice));
        feedBackBean1.setCheck(true);

        FeedBackBean feedBackBean2 = new FeedBackBean();
        feedBackBean2.setText(getString(R.string.feed_back_error));
        feedBackBean2.setCheck(false);

        FeedBackBean feedBackBean3 = new FeedBackBean();
        feedBackBean3.setText(getString(R.string.feed_back_other));
        feedBackBean3.setCheck(false);

        feedBackBeans.add(feedBackBean1);
        feedBackBeans.add(feedBackBean2);
        feedBackBeans.add(feedBackBean3);
        return feedBackBeans;
    }

    /**
     * The success signal from the presenter: it confirms with a toast and closes the screen.
     */
    @Override
    public void showSubmitSuccess() {
        ToastUtil.show(mContext, getString(R.string.feed_back_success_toast), false);
        finish();
    }

    @OnClick(R.id.rb_feed_back_submit)
    public void onClick() {
        // Reads the selected type and the trimmed text at click time, so the values sent are
        // whatever the grid and field hold at that moment.
        selectedType = feedBackAdapter.getSelectedFeedBack().getText();
        feedBackContent = mFeedBackEt.getText().toString().trim();

        // In debug builds the input switches the API base URL instead of being submitted
        if (MyApplication.debugMode) {
            // Any text containing "http" becomes the new base URL as typed. Anything else opens a
            // dialog of three fixed URLs, and picking one sets the base URL. Nothing is submitted
            // on this path.
            if (feedBackContent.contains("http")) {
                ApiClient.getDefaultInstance().setBaseUrl(feedBackContent);
            } else {
                ArrayList<String> testUrls = new ArrayList<>();
                testUrls.add("http://test-api.example");
                testUrls.add("http://dev-api.example");
                testUrls.add("http://api.example");

                final DIA_CommonList list = new DIA_CommonList(mContext, testUrls);
                list.setItemClickListener(new DIA_CommonList.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position, String item) {
                        ApiClient.getDefaultInstance().setBaseUrl(item);
                    }
                });
                list.prepareDialog().show();
            }
        } else {
            // Connectivity is checked before the presenter is called; when offline, nothing is
            // sent and the user sees the same network-error toast the failure callbacks use.
            if (NetStatusHelper.isNetworkAvailable(mContext)) {
                feedBackPresenter.onFiveTexts(selectedType, appName, platform, feedBackContent, userId);
            } else {
                ToastUtil.show(mContext, getString(R.string.network_error), false);
            }
        }
    }
}
