/*
 * Drives each screen's lifecycle through overridable hooks, most of them offered under several
 * names. A group of void hooks is called name by name in a fixed order, while a group of value
 * hooks (layout id, loading target view, transition) yields the first non-zero or non-null answer.
 * onCreate must get a layout id, and setContentView creates the LoadingHelper only when a loading
 * target view is found; the loading, empty, error and server-error states then go through that
 * helper. Only one loading dialog is held at a time, and the EventBus registration is tracked by a
 * flag so that register and unregister each happen once.
 */
package com.zendero.framework.library.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.loading.LoadingHelper;
import com.zendero.framework.library.loading.LoadingProgressDialog;
import com.zendero.framework.library.netstatus.NetStateReceiver;
import com.zendero.framework.library.netstatus.NetStatusHelper;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Base of every screen. onCreate reads the intent extras, sets the layout, binds the views with
 * ButterKnife, registers on the EventBus and calls the init hook; onDestroy undoes it. It also
 * holds the loading, empty and error states of the screen (over the loading target view), the
 * loading dialog, and the helpers to open other screens.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity
        implements NetStateReceiver.NetChangeObserver {

    /**
     * Kind of pending transition a screen asks for.
     */
    public interface TransitionType {
    }

    /**
     * Pending transition of a screen (the name most screens use).
     */
    public enum ToolbarPosition implements TransitionType {
        /**
         * Only the constant's name is read, in applyPendingTransition: LEFT and RIGHT slide the
         * screen in from the left and out to the right, and the other four fade.
         */
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    /**
     * Pending transition of a screen.
     */
    public enum TransitionMode implements TransitionType {
        /**
         * Same six names and the same handling as ToolbarPosition; either type is accepted
         * wherever a TransitionType is asked for.
         */
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    /**
     * Values passed to changeState; any other value does nothing there.
     */
    protected static final int STATE_LOADING = 1000;
    protected static final int STATE_CONTENT = 1001;

    /**
     * All three are set to this early in onCreate and are null before then.
     */
    protected Context context = null;
    protected Context mContext = null;
    protected Activity activity = null;

    /**
     * Created by setContentView when a loading target view is found, or set through
     * setLoadingTargetView. While it is null, every state call that goes through
     * requireLoadingHelper throws, and showContent does nothing.
     */
    private LoadingHelper loadingHelper = null;
    /**
     * The dialog shown by showLoading; dismissLoadingDialogInternal dismisses it and sets the
     * field back to null.
     */
    private LoadingProgressDialog loadingDialog = null;
    /**
     * Stops register and unregister from running twice; see registerEventBus.
     */
    private boolean eventBusRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter transition is requested before super.onCreate and from the transition hooks
        // alone, so those hooks must not rely on anything set up later in onCreate.
        applyPendingTransition(true);
        super.onCreate(savedInstanceState);

        // Set before the extras and init hooks run, so those hooks can use them.
        context = this;
        mContext = this;
        activity = this;

        // The extras hooks run before the layout is set, so views bound by ButterKnife are still
        // null inside them. A screen started without extras gets none of these calls.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            dispatchBundleExtras(extras);
        }

        if (isApplyStatusBarTranslucency() || isApplyKitKatTranslucency()) {
            // The flag goes on the window before setContentView runs.
            setTranslucentStatus(true);
        }

        // For example, a screen that returns 0 from getContentViewLayoutID and a layout id from
        // getLayoutId gets the latter. A screen that returns 0 from all five names stops here with
        // IllegalArgumentException.
        int layoutId = resolveLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }

        // Screens receive payloads through their event hooks and may hold @Subscribe methods of
        // their own, so every screen is registered.
        registerEventBus(true);
        // Paired with removeObserver in onDestroy; network changes reach the screen through
        // onNetConnected and onNetDisConnect.
        NetStateReceiver.registerObserver(this);

        // The init hooks run last, after the views are bound, the loading helper exists and the
        // EventBus and network registrations are done.
        dispatchInitViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after super.setContentView means the layout's views exist. The loading
        // target is resolved after the bind, so a target hook can return a ButterKnife field.
        ButterKnife.bind(this);
        View target = resolveLoadingTargetView();
        if (target != null) {
            // When no target is found, any earlier helper is kept rather than cleared.
            loadingHelper = new LoadingHelper(target);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition applies to the finish just made, so it has to follow
        // super.finish().
        applyPendingTransition(false);
    }

    @Override
    protected void onDestroy() {
        // Teardown runs roughly in reverse of setup: first the dialog, then the network and
        // EventBus registrations, then the view bindings, and super.onDestroy last.
        dismissLoadingDialogInternal();
        NetStateReceiver.removeObserver(this);
        registerEventBus(false);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void registerEventBus(boolean register) {
        // The flag makes a repeated call a no-op, so the register in onCreate and the unregister
        // in onDestroy each take effect once per screen.
        if (register && !eventBusRegistered) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        } else if (!register && eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
    }

    /**
     * Receives every payload posted on the EventBus and hands it to the event hooks.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(ActivityPayload payload) {
        // Runs on the main thread, as the annotation asks, so the payload hooks may touch views; a
        // null payload is dropped.
        if (payload != null) {
            dispatchPayload(payload);
        }
    }

    @Override
    public void onNetConnected(NetStatusHelper.NetStatusCallback type) {
        dispatchNetworkConnected(type);
    }

    @Override
    public void onNetDisConnect() {
        dispatchNetworkDisconnected();
    }

    private void applyPendingTransition(boolean enter) {
        // When no transition hook answers, no pending transition is set and the system default is
        // kept.
        TransitionType mode = resolveTransitionMode();
        if (mode == null) {
            return;
        }
        // The answer must be an enum constant, as both shown TransitionType types are, because its
        // name is read through Enum. Matching by name lets ToolbarPosition and TransitionMode
        // constants act alike.
        String name = ((Enum<?>) mode).name();
        if ("LEFT".equals(name) || "RIGHT".equals(name)) {
            if (enter) {
                // On enter this screen slides in from the left while the previous one fades out;
                // on finish the previous one fades in while this one slides out to the right.
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
            } else {
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
            }
        } else {
            // TOP, BOTTOM, SCALE and FADE all fade both ways, on enter and on finish.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    // ---- hooks: the subclasses name each hook in several ways; the lifecycle consults every name ----

    private int resolveLayoutId() {
        int id;
        if ((id = getContentViewLayoutID()) != 0) return id;
        if ((id = getContentViewLayoutId()) != 0) return id;
        if ((id = getLayoutId()) != 0) return id;
        if ((id = getContentLayoutId()) != 0) return id;
        if ((id = getLayoutResId()) != 0) return id;
        return 0;
    }

    private void dispatchBundleExtras(Bundle extras) {
        // Every name is called with the same Bundle, in this order, so a screen that overrides two
        // of them gets both calls. initData(Bundle) here is a different overload from the
        // initData() among the init hooks.
        getBundleExtras(extras);
        readExtras(extras);
        readArguments(extras);
        onParseExtras(extras);
        readBundleExtras(extras);
        initData(extras);
        handleExtras(extras);
        initArguments(extras);
    }

    private View resolveLoadingTargetView() {
        View v;
        // The first non-null view in this order becomes the target; a later name is called only
        // when every earlier one returned null.
        if ((v = getLoadingTargetView()) != null) return v;
        if ((v = getContentView()) != null) return v;
        if ((v = getTargetView()) != null) return v;
        if ((v = getStateTargetView()) != null) return v;
        if ((v = getRootLayout()) != null) return v;
        if ((v = getLoadingView()) != null) return v;
        if ((v = getLoadingTarget()) != null) return v;
        if ((v = getContainerView()) != null) return v;
        if ((v = getContentRootView()) != null) return v;
        if ((v = getSwipeLayout()) != null) return v;
        if ((v = createHeaderView()) != null) return v;
        return null;
    }

    private void dispatchInitViews() {
        // All seven run once, in this order, at the end of onCreate.
        initViewsAndEvents();
        initViews();
        initView();
        initContent();
        initData();
        onViewReady();
        onReady();
    }

    private void dispatchNetworkConnected(NetStatusHelper.NetStatusCallback type) {
        // Every name gets the same status value, in this order.
        onNetworkConnected(type);
        onNetStatusChanged(type);
        onNetworkAvailable(type);
        onNetStatus(type);
        setNetStatusCallback(type);
    }

    private void dispatchNetworkDisconnected() {
        // Losing the network also calls the retry and reload hooks, so a screen that overrides
        // onRetry or onReloadClick gets a call on each disconnect.
        onNetworkDisConnected();
        onNetworkDisconnected();
        onNetworkLost();
        onNetDisconnected();
        onRetry();
        onNetworkRetry();
        onReloadClick();
    }

    private void dispatchPayload(ActivityPayload payload) {
        // The payload goes first to the eight hooks that take it whole, then to the eight that
        // take its code and data.
        onEventComing(payload);
        onEventReceived(payload);
        onPayloadReceived(payload);
        onPayload(payload);
        onEvent(payload);
        handlePayload(payload);
        onActivityPayload(payload);
        onDataEvent(payload);
        // Data that is not a Bundle reaches the code hooks as null. For example, a payload posted
        // by postEvent carries null data, so these hooks get its code and null.
        Bundle data = payload.getData() instanceof Bundle ? (Bundle) payload.getData() : null;
        onEventReceived(payload.getCode(), data);
        onActivityEvent(payload.getCode(), data);
        onCodeEvent(payload.getCode(), data);
        handleErrorCode(payload.getCode(), data);
        onEventMessage(payload.getCode(), data);
        onTitleModeChanged(payload.getCode(), data);
        onPageResult(payload.getCode(), data);
        onResultReceived(payload.getCode(), data);
    }

    private TransitionType resolveTransitionMode() {
        TransitionType t;
        // The first two names may return either transition type, and the other eight return
        // ToolbarPosition; the first non-null answer wins.
        if ((t = getOverridePendingTransitionMode()) != null) return t;
        if ((t = getPendingTransitionMode()) != null) return t;
        if ((t = getToolbarPosition()) != null) return t;
        if ((t = getTitleMode()) != null) return t;
        if ((t = getTitleGravity()) != null) return t;
        if ((t = getTitleBarButton()) != null) return t;
        if ((t = getTitleAlignment()) != null) return t;
        if ((t = getBackButtonPosition()) != null) return t;
        if ((t = getMenuPosition()) != null) return t;
        if ((t = getTitlePosition()) != null) return t;
        return null;
    }

    private void dispatchApiError(ApiError error) {
        // showError(ApiError) runs first and shows the message as a toast unless a screen
        // overrides it. The other thirteen hooks follow, in this order, with the same error, which
        // may be null.
        showError(error);
        onApiError(error);
        onEvent(error);
        onError(error);
        onRequestError(error);
        onNetworkError(error);
        onLoadError(error);
        handleApiError(error);
        showException(error);
        onLoadFailed(error);
        onErrorEvent(error);
        onErrorResponse(error);
        onMessageResult(error);
        showBusinessError(error);
    }

    // layout id of the screen (the first that is not 0 is used)
    protected int getContentViewLayoutID() {
        return 0;
    }

    protected int getContentViewLayoutId() {
        return 0;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getContentLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    // intent extras, when the intent has any
    protected void getBundleExtras(Bundle extras) {
    }

    protected void readExtras(Bundle extras) {
    }

    protected void readArguments(Bundle extras) {
    }

    protected void onParseExtras(Bundle extras) {
    }

    protected void readBundleExtras(Bundle extras) {
    }

    protected void initData(Bundle extras) {
    }

    protected void handleExtras(Bundle extras) {
    }

    protected void initArguments(Bundle extras) {
    }

    // view that the loading, empty and error states replace
    protected View getLoadingTargetView() {
        return null;
    }

    protected View getContentView() {
        return null;
    }

    protected View getTargetView() {
        return null;
    }

    protected View getStateTargetView() {
        return null;
    }

    protected View getRootLayout() {
        return null;
    }

    protected View getLoadingView() {
        return null;
    }

    protected View getLoadingTarget() {
        return null;
    }

    protected View getContainerView() {
        return null;
    }

    protected View getContentRootView() {
        return null;
    }

    protected View getSwipeLayout() {
        return null;
    }

    protected View createHeaderView() {
        return null;
    }

    // after setContentView and ButterKnife.bind
    protected void initViewsAndEvents() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initContent() {
    }

    protected void initData() {
    }

    protected void onViewReady() {
    }

    protected void onReady() {
    }

    // network came back
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback type) {
    }

    protected void onNetStatusChanged(NetStatusHelper.NetStatusCallback type) {
    }

    protected void onNetworkAvailable(NetStatusHelper.NetStatusCallback type) {
    }

    protected void onNetStatus(NetStatusHelper.NetStatusCallback type) {
    }

    protected void setNetStatusCallback(NetStatusHelper.NetStatusCallback type) {
    }

    // network lost
    protected void onNetworkDisConnected() {
    }

    protected void onNetworkDisconnected() {
    }

    protected void onNetworkLost() {
    }

    protected void onNetDisconnected() {
    }

    protected void onRetry() {
    }

    protected void onNetworkRetry() {
    }

    protected void onReloadClick() {
    }

    // payload posted on the EventBus
    protected void onEventComing(ActivityPayload payload) {
    }

    protected void onEventReceived(ActivityPayload payload) {
    }

    protected void onPayloadReceived(ActivityPayload payload) {
    }

    protected void onPayload(ActivityPayload payload) {
    }

    protected void onEvent(ActivityPayload payload) {
    }

    protected void handlePayload(ActivityPayload payload) {
    }

    protected void onActivityPayload(ActivityPayload payload) {
    }

    protected void onDataEvent(ActivityPayload payload) {
    }

    // payload posted on the EventBus, as its code and Bundle data
    protected void onEventReceived(int code, Bundle data) {
    }

    protected void onActivityEvent(int code, Bundle data) {
    }

    protected void onCodeEvent(int code, Bundle data) {
    }

    protected void handleErrorCode(int code, Bundle data) {
    }

    protected void onEventMessage(int code, Bundle data) {
    }

    protected void onTitleModeChanged(int code, Bundle data) {
    }

    protected void onPageResult(int code, Bundle data) {
    }

    protected void onResultReceived(int code, Bundle data) {
    }

    // pending transition used when this screen opens and closes
    protected TransitionType getOverridePendingTransitionMode() {
        return null;
    }

    protected TransitionType getPendingTransitionMode() {
        return null;
    }

    // pending transition used when this screen opens and closes
    protected ToolbarPosition getToolbarPosition() {
        return null;
    }

    protected ToolbarPosition getTitleMode() {
        return null;
    }

    protected ToolbarPosition getTitleGravity() {
        return null;
    }

    protected ToolbarPosition getTitleBarButton() {
        return null;
    }

    protected ToolbarPosition getTitleAlignment() {
        return null;
    }

    protected ToolbarPosition getBackButtonPosition() {
        return null;
    }

    protected ToolbarPosition getMenuPosition() {
        return null;
    }

    protected ToolbarPosition getTitlePosition() {
        return null;
    }

    // screen flags; isApplyStatusBarTranslucency / isApplyKitKatTranslucency make the status bar translucent
    protected boolean isApplyStatusBarTranslucency() {
        // Read once in onCreate, before the layout is set; true from either sets the translucent
        // flag at that point.
        return false;
    }

    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    protected boolean isBindEventBus() {
        return false;
    }

    protected boolean isStatusBarTranslucent() {
        return false;
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected boolean isTranslucentStatusBar() {
        return false;
    }

    protected boolean isBackEnabled() {
        return false;
    }

    protected boolean isOverrideTransition() {
        return false;
    }

    protected boolean isKitKatTranslucent() {
        return false;
    }

    protected boolean isApplyTranslucency() {
        return false;
    }

    protected boolean isToolbarPositionEnabled() {
        return false;
    }

    protected boolean hasToolbar() {
        return false;
    }

    protected boolean useEventBus() {
        return false;
    }

    protected boolean useToolbarPosition() {
        return false;
    }

    protected boolean isOverridePendingTransition() {
        return false;
    }

    protected boolean isTransitionEnabled() {
        return false;
    }

    protected boolean isTitleVisible() {
        return false;
    }

    protected boolean isStatusBarHidden() {
        return false;
    }

    protected boolean isTitleShown() {
        return false;
    }

    protected boolean registersEventBus() {
        return false;
    }

    protected boolean isApplyStatusBarColor() {
        return false;
    }

    protected boolean hasBackButton() {
        return false;
    }

    protected boolean isTranslucent() {
        return false;
    }

    protected boolean isTitleEnabled() {
        return false;
    }

    protected boolean isNetworkCheckEnabled() {
        return false;
    }

    protected boolean isLoadingEnabled() {
        return false;
    }

    protected boolean isCustomToolbarPosition() {
        return false;
    }

    protected boolean isShowToolbar() {
        return false;
    }

    protected boolean isTitleBarHidden() {
        return false;
    }

    protected boolean isLoadingViewEnabled() {
        return false;
    }

    protected boolean isTransparentStatusBar() {
        return false;
    }

    protected boolean isStatusBarTinted() {
        return false;
    }

    protected boolean isToolbarEnabled() {
        return false;
    }

    protected boolean isShowTitleBar() {
        return false;
    }

    protected boolean useTranslucentStatus() {
        return false;
    }

    protected boolean useFullScreen() {
        return false;
    }

    protected boolean useTranslucentStatusBar() {
        return false;
    }

    protected boolean hasCustomTitleBar() {
        return false;
    }

    protected boolean hasToolbarPosition() {
        return false;
    }

    protected boolean isPayloadEnabled() {
        return false;
    }

    protected boolean isPositionOverridden() {
        return false;
    }

    protected boolean receivesPushWhenVisible() {
        return false;
    }

    protected boolean showsToolbarOnScroll() {
        return false;
    }

    protected boolean usesFixedToolbar() {
        return false;
    }

    protected boolean isFullScreenMode() {
        return false;
    }

    protected boolean hasToolbarBack() {
        return false;
    }

    protected boolean isSearchEnabled() {
        return false;
    }

    protected boolean isBackVisible() {
        return false;
    }

    protected boolean isLeftVisible() {
        return false;
    }

    protected boolean registerEventBus() {
        return false;
    }

    protected boolean isCustomTitle() {
        return false;
    }

    protected boolean isLoadOnStart() {
        return false;
    }

    protected boolean isTitleBarVisible() {
        return false;
    }

    protected boolean toggleToolbarPosition() {
        return false;
    }

    protected boolean receivesPayloads() {
        return false;
    }

    protected boolean useTranslucentNavigationBar() {
        return false;
    }

    protected boolean useCustomToolbarPosition() {
        return false;
    }

    protected boolean needsEventBus() {
        return false;
    }

    protected boolean isTranslucentStatus() {
        return false;
    }

    protected boolean bindsEventBus() {
        return false;
    }

    protected boolean isKitKatTranslucencyApplied() {
        return false;
    }

    protected boolean isStatusBarTranslucencyApplied() {
        return false;
    }

    protected boolean isToolbarPositionApplied() {
        return false;
    }

    protected boolean isPendingTransitionEnabled() {
        return false;
    }

    protected boolean hasCustomTransition() {
        return false;
    }

    protected boolean isApplySystemBarTint() {
        return false;
    }

    protected boolean isStatusBarEnabled() {
        return false;
    }

    protected boolean hasCustomToolbarPosition() {
        return false;
    }

    protected boolean isSystemBarTintEnabled() {
        return false;
    }

    protected boolean isStatusBarVisible() {
        return false;
    }

    protected boolean shouldShowBack() {
        return false;
    }

    protected boolean isEmptyViewEnabled() {
        return false;
    }

    protected boolean isRefreshEnabled() {
        return false;
    }

    protected boolean isShowCartButton() {
        return false;
    }

    protected boolean isShowServiceButton() {
        return false;
    }

    protected boolean isShowHeaderMenu() {
        return false;
    }

    protected boolean usesTransitionAnimation() {
        return false;
    }

    protected boolean isBindEvents() {
        return false;
    }

    protected boolean useTranslucentBar() {
        return false;
    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    protected boolean useTransitionAnimation() {
        return false;
    }

    protected boolean isShowTitleEnabled() {
        return false;
    }

    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    protected boolean isRightActionEnabled() {
        return false;
    }

    protected boolean showToolbar() {
        return false;
    }

    protected boolean hasToolbarAction() {
        return false;
    }

    protected boolean usesToolbarPosition() {
        return false;
    }

    protected boolean isNavigationTranslucent() {
        return false;
    }

    protected boolean usesEventBus() {
        return false;
    }

    protected boolean usesTranslucentStatusBar() {
        return false;
    }

    protected boolean overridesTransition() {
        return false;
    }

    protected boolean usesCustomTheme() {
        return false;
    }

    protected boolean usePendingTransition() {
        return false;
    }

    protected boolean useStatusBarTint() {
        return false;
    }

    protected boolean applyImmersiveStatusBar() {
        return false;
    }

    protected boolean applyTranslucentStatus() {
        return false;
    }

    protected boolean applyPendingTransition() {
        return false;
    }

    // api errors handed to showApiError / showError(ApiError)
    public void onApiError(ApiError error) {
    }

    public void onEvent(ApiError error) {
    }

    public void onError(ApiError error) {
    }

    public void onRequestError(ApiError error) {
    }

    public void onNetworkError(ApiError error) {
    }

    public void onLoadError(ApiError error) {
    }

    public void handleApiError(ApiError error) {
    }

    public void showException(ApiError error) {
    }

    public void onLoadFailed(ApiError error) {
    }

    public void onErrorEvent(ApiError error) {
    }

    public void onErrorResponse(ApiError error) {
    }

    public void onMessageResult(ApiError error) {
    }

    public void showBusinessError(ApiError error) {
    }

    // messages for the screen
    public void showErrorMessage(String message) {
    }

    public void onLoadFailed(String message) {
    }

    public void onFailure(String message) {
    }

    public void onRequestFailed(String message) {
    }

    public void showToast(String message) {
    }

    public void showNotice(String message) {
    }

    public void showNetError(String message) {
    }

    public void onMessage(String message) {
    }

    public void onErrorMessage(String message) {
    }

    public void onWarningMessage(String message) {
    }

    public void onDetailError(String message) {
    }

    public void showErrorTip(String message) {
    }

    public void onNetworkError(String message) {
    }

    public void onNetworkFailure(String message) {
    }

    public void onNetworkFailed(String message) {
    }

    public void onRetry(String message) {
    }

    public void onReload(String message) {
    }

    public void onRetryRequest(String message) {
    }

    public void showEmpty(String message) {
    }

    // ---- title ----

    /**
     * Shows the title in the layout's title text (id tv_title) or, without one, in the action bar.
     */
    public void setToolbarTitle(String title) {
        // getIdentifier returns 0 when the app has no id named tv_title, and the findViewById call
        // is then skipped.
        int id = getResources().getIdentifier("tv_title", "id", getPackageName());
        View view = id != 0 ? findViewById(id) : null;
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        } else {
            // When there is no tv_title view, or it is not a TextView, the text becomes the
            // activity title.
            setTitle(title);
        }
    }

    public void setTitleText(String title) {
        // setTitleText, setPageTitle and setHeaderTitle all go through setToolbarTitle.
        setToolbarTitle(title);
    }

    public void setPageTitle(String title) {
        setToolbarTitle(title);
    }

    public void setHeaderTitle(String title) {
        setToolbarTitle(title);
    }

    /**
     * Click handler of the title bar's back action: closes the screen.
     */
    public void onActionFinish(View view) {
        // Closing goes through finish, so the exit transition plays too.
        finish();
    }

    /**
     * Called when a page the screen shows has finished loading.
     */
    public void onLoadingFinished() {
    }

    public void setBackEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar the call does nothing.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /**
     * Makes the status bar translucent (KitKat and later).
     */
    protected void setTranslucentStatus(boolean on) {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat (API 19) on; on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                params.flags |= bits;
            } else {
                // Clears only this bit and leaves the window's other flags as they are.
                params.flags &= ~bits;
            }
            // A flag change takes effect on the window only once the attributes are set back on
            // it.
            getWindow().setAttributes(params);
        }
    }

    // ---- opening other screens ----

    protected void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    protected void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // With a null bundle the new screen is started without extras, so its extras hooks are not
        // called.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void goToActivity(Class<?> clazz) {
        // Each navigation alias ends in openActivity, passing null when it takes no bundle.
        openActivity(clazz, null);
    }

    protected void goToActivity(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
    }

    protected void navigateTo(Class<?> clazz) {
        openActivity(clazz, null);
    }

    protected void goTo(Class<?> clazz) {
        openActivity(clazz, null);
    }

    protected void goTo(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
    }

    protected void goActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    protected void launch(Class<?> clazz) {
        openActivity(clazz, null);
    }

    protected void launch(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
    }

    protected void launchActivity(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
    }

    protected void goThenFinish(Class<?> clazz) {
        goThenFinish(clazz, null);
    }

    protected void goThenFinish(Class<?> clazz, Bundle bundle) {
        // The new screen is started before this one finishes, and finish also plays the exit
        // transition.
        openActivity(clazz, bundle);
        finish();
    }

    protected void goToThenFinish(Class<?> clazz, Bundle bundle) {
        goThenFinish(clazz, bundle);
    }

    protected void goForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode);
    }

    protected void openActivityForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        goForResult(clazz, requestCode, bundle);
    }

    protected void launchForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        goForResult(clazz, requestCode, bundle);
    }

    protected void goToActivityForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        goForResult(clazz, requestCode, bundle);
    }

    // ---- posting payloads to the other screens ----

    protected void postEvent(int code) {
        // Every registered screen, this one included, receives the payload in onEventMainThread.
        // Its data is null, so the code hooks get a null Bundle.
        EventBus.getDefault().post(new ActivityPayload<Object>(code, null));
    }

    protected void postEventCode(int code) {
        postEvent(code);
    }

    protected void postResultCode(int code) {
        postEvent(code);
    }

    protected void sendEvent(int code) {
        postEvent(code);
    }

    protected void sendActivityEvent(int code) {
        postEvent(code);
    }

    protected void setResultCode(int code) {
        postEvent(code);
    }

    // ---- loading, empty and error states over the loading target view ----

    protected void setLoadingTargetView(View target) {
        // Passing null removes the helper, so the state calls that require it throw until a new
        // target is set.
        loadingHelper = target != null ? new LoadingHelper(target) : null;
    }

    private LoadingHelper requireLoadingHelper() {
        // Reached when no target hook returned a view and setLoadingTargetView was not given one
        // either.
        if (loadingHelper == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        return loadingHelper;
    }

    protected void toggleShowLoading(boolean toggle) {
        toggleShowLoading(toggle, null);
    }

    protected void toggleShowLoading(boolean toggle, String msg) {
        if (toggle) {
            // msg may be null, which is what toggleShowLoading(boolean) passes.
            requireLoadingHelper().showLoadingMessage(msg);
        } else {
            // Hiding any state puts the target's content back through restoreView.
            requireLoadingHelper().restoreView();
        }
    }

    protected void showLoadingView(String msg) {
        toggleShowLoading(true, msg);
    }

    protected void showContent() {
        // Unlike the other state calls, this one does nothing when there is no helper.
        if (loadingHelper != null) {
            loadingHelper.restoreView();
        }
    }

    protected void hideEmptyView() {
        showContent();
    }

    protected void toggleShowEmpty(int imgRes, String msg) {
        // This form shows no button: the button text and the listener are both passed as null.
        requireLoadingHelper().showStatusWithButton(imgRes, msg, null, null);
    }

    protected void toggleShowEmpty(boolean toggle, int imgRes, String msg, String btnText,
                                   View.OnClickListener listener) {
        if (toggle) {
            requireLoadingHelper().showStatusWithButton(imgRes, msg, btnText, listener);
        } else {
            requireLoadingHelper().restoreView();
        }
    }

    protected void showEmptyView(int imgRes, String msg) {
        // The empty-state aliases taking only an image and a message all show the same buttonless
        // status.
        toggleShowEmpty(imgRes, msg);
    }

    protected void showEmpty(int imgRes, String msg) {
        toggleShowEmpty(imgRes, msg);
    }

    protected void showEmptyHint(int imgRes, String msg) {
        toggleShowEmpty(imgRes, msg);
    }

    protected void showEmptyLayout(int imgRes, String msg) {
        toggleShowEmpty(imgRes, msg);
    }

    protected void showEmptyLayout(boolean toggle, int imgRes, String msg, String btnText,
                                   View.OnClickListener listener) {
        toggleShowEmpty(toggle, imgRes, msg, btnText, listener);
    }

    protected void showPlaceholder(int imgRes, String msg) {
        toggleShowEmpty(imgRes, msg);
    }

    protected void toggleShowError(boolean toggle, View.OnClickListener listener) {
        if (toggle) {
            // Without a message the retry state is shown; the form that takes a message uses
            // showMessageWithButton instead.
            requireLoadingHelper().showRetry(listener);
        } else {
            requireLoadingHelper().restoreView();
        }
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener listener) {
        if (toggle) {
            requireLoadingHelper().showMessageWithButton(msg, listener);
        } else {
            requireLoadingHelper().restoreView();
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener listener) {
        // Shows the same retry state as toggleShowError with a listener.
        if (toggle) {
            requireLoadingHelper().showRetry(listener);
        } else {
            requireLoadingHelper().restoreView();
        }
    }

    protected void toggleErrorView(boolean toggle, View.OnClickListener listener) {
        toggleShowError(toggle, listener);
    }

    protected void toggleRetryView(boolean toggle, View.OnClickListener listener) {
        toggleShowError(toggle, listener);
    }

    protected void showRetryView(boolean toggle, View.OnClickListener listener) {
        toggleShowError(toggle, listener);
    }

    protected void showErrorView(boolean toggle, View.OnClickListener listener) {
        toggleShowError(toggle, listener);
    }

    protected void showErrorView(boolean toggle, String msg, View.OnClickListener listener) {
        toggleShowError(toggle, msg, listener);
    }

    protected void showError(boolean toggle, View.OnClickListener listener) {
        toggleShowError(toggle, listener);
    }

    protected void showNetworkError(boolean toggle, View.OnClickListener listener) {
        toggleNetworkError(toggle, listener);
    }

    protected void showNetworkErrorView(boolean toggle, View.OnClickListener listener) {
        toggleNetworkError(toggle, listener);
    }

    protected void showReloadView(boolean toggle, View.OnClickListener listener) {
        toggleShowError(toggle, listener);
    }

    protected void showRetryLayout(boolean toggle, View.OnClickListener listener) {
        toggleShowError(toggle, listener);
    }

    /**
     * State of the screen's content: STATE_LOADING shows the loading state over the loading
     * target view, STATE_CONTENT ends loading (dialog and state) and shows the content.
     */
    protected void changeState(int state) {
        // changeState(STATE_LOADING) needs the helper and throws without it.
        // changeState(STATE_CONTENT) also dismisses the loading dialog and works without a helper.
        if (state == STATE_LOADING) {
            toggleShowLoading(true);
        } else if (state == STATE_CONTENT) {
            // The dialog goes before the content is shown, so a screen in STATE_CONTENT has
            // neither the dialog nor the loading state.
            dismissLoadingDialogInternal();
            showContent();
        }
    }

    protected void showServerError() {
        // Shows the helper's error status with no message; this needs the helper.
        requireLoadingHelper().showStatus(LoadingHelper.STATUS_ERROR, null);
    }

    protected void onServerError() {
        showServerError();
    }

    protected void handleServerError() {
        showServerError();
    }

    // ---- loading dialog and messages (the BaseView side of a screen) ----

    public void showLoading(String msg) {
        // A finishing screen gets no dialog.
        if (isFinishing()) {
            return;
        }
        // Any dialog already shown is dismissed first, so the field only ever holds the newest
        // dialog.
        dismissLoadingDialogInternal();
        loadingDialog = new LoadingProgressDialog.Builder(this).setMessage(msg).create();
        loadingDialog.show();
    }

    public void showProgress(String msg) {
        showLoading(msg);
    }

    private void dismissLoadingDialogInternal() {
        // The field is cleared even when the dialog was not showing, so a second call finds null
        // and does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public void hideLoading() {
        // Every hide and dismiss alias below ends in dismissLoadingDialogInternal.
        dismissLoadingDialogInternal();
    }

    public void hideProgress() {
        dismissLoadingDialogInternal();
    }

    public void dismissProgress() {
        dismissLoadingDialogInternal();
    }

    public void dismissLoading() {
        dismissLoadingDialogInternal();
    }

    public void dismissLoadingDialog() {
        dismissLoadingDialogInternal();
    }

    public void onRequestFinished() {
        dismissLoadingDialogInternal();
    }

    public void hideRefreshing() {
    }

    protected void showMessageToast(String message) {
        // A null or empty message, or a finishing screen, shows no toast.
        if (message != null && message.length() > 0 && !isFinishing()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(String message) {
        // Each message alias below shows a short toast through showMessageToast.
        showMessageToast(message);
    }

    public void showFailure(String message) {
        showMessageToast(message);
    }

    public void showError(String message) {
        showMessageToast(message);
    }

    public void showTip(String message) {
        showMessageToast(message);
    }

    public void showSuccessMessage(String message) {
        showMessageToast(message);
    }

    public void showFailureMessage(String message) {
        showMessageToast(message);
    }

    /**
     * Hides the loading dialog and hands the error to the error hooks; showError(ApiError), one of
     * them, shows the error's message unless the screen overrides it.
     */
    public void showApiError(ApiError error) {
        // The dialog is hidden before the error hooks run, so the hooks start with no loading
        // dialog on screen.
        dismissLoadingDialogInternal();
        dispatchApiError(error);
    }

    public void showError(ApiError error) {
        if (error != null) {
            // getErrorMessage is preferred, and getMessage is used when it is null; when both are
            // null, showMessageToast shows nothing.
            String message = error.getErrorMessage() != null ? error.getErrorMessage() : error.getMessage();
            showMessageToast(message);
        }
    }
}
