/*
 * Gives fragment subclasses shared lifecycle plumbing: they override empty hooks, often under
 * several names each, and private dispatch methods call every name in a fixed order. Three flags
 * (prepared, visibleNow, firstVisibleDone) link onViewCreated, setUserVisibleHint, onHiddenChanged
 * and onDestroyView, so visibility hooks fire only while a view exists and only when visibility
 * actually changes. The loading helper exists only if onViewCreated found a target view, so the
 * state toggles must run after that. The field loadingDialog holds at most one dialog; showLoading
 * replaces it, and any dismissal, including the one in onDestroyView, clears it. EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.zendero.framework.library.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.loading.LoadingHelper;
import com.zendero.framework.library.loading.LoadingProgressDialog;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Base of every fragment. onCreateView inflates the layout and binds it with ButterKnife, then
 * the init hook runs; the visibility hooks follow the user-visible hint and hidden state (first
 * time, again, no longer). Payloads posted on the EventBus reach the event hooks. Also holds the
 * loading, empty and error states over the loading target view and the loading dialog.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * All three context fields get the same attached context in onAttach, so subclasses may read
     * any of them; none is cleared in onDetach.
     */
    protected Context context = null;
    protected Context mContext = null;
    protected Context hostContext = null;
    /**
     * Taken from getActivity() in onAttach and set back to null in onDetach, so it is null outside
     * the attached span.
     */
    protected Activity activity = null;

    /**
     * Stays null when no hook returned a loading target view, which makes the toggle methods throw
     * through requireLoadingHelper.
     */
    private LoadingHelper loadingHelper = null;
    private LoadingProgressDialog loadingDialog = null;
    /**
     * Tracks whether this instance is currently registered, so setEventBusEnabled can ignore
     * repeated calls with the same value.
     */
    private boolean eventBusRegistered = false;
    /**
     * True only between the end of onViewCreated and onDestroyView; visibility changes outside
     * that span are ignored.
     */
    private boolean prepared = false;
    /**
     * Never reset, so only the first visible period in the fragment's whole life counts as the
     * first, even if the view is rebuilt later.
     */
    private boolean firstVisibleDone = false;
    /**
     * Last visibility that was reported; a hook fires only when the newly computed value differs
     * from it.
     */
    private boolean visibleNow = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.hostContext = context;
        this.activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments receive payloads through their event hooks and may hold @Subscribe methods
        // of their own, so every fragment is registered.
        setEventBusEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A result of 0 means no layout hook named a layout.
        int layoutId = resolveLayoutId();
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        // The plain Fragment version returns null, so with no layout id the fragment has no view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before any init hook runs, so views injected by ButterKnife are already
        // set inside those hooks.
        ButterKnife.bind(this, view);

        View target = resolveLoadingTargetView();
        if (target != null) {
            // The helper wraps the target view given by the first hook that returns non-null;
            // without one, only showContent and the dialog methods work.
            loadingHelper = new LoadingHelper(target);
        }
        dispatchInitViews();
        // prepared turns true only after the init hooks, so no visibility hook can run before the
        // views are set up.
        prepared = true;
        // Visibility calls that came before the view existed were dropped by the prepared check;
        // this call makes up for them, so a fragment that is already visible gets its
        // first-visible hooks here.
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    private void updateVisibility() {
        if (!prepared) {
            return;
        }
        // Visible means the user-visible hint is true and the fragment is not hidden. For example,
        // hint true and hidden false gives true; a later onHiddenChanged(true) gives false.
        boolean visible = getUserVisibleHint() && !isHidden();
        // Repeating the same state does nothing, so a second setUserVisibleHint(true) fires no
        // hook.
        if (visible == visibleNow) {
            return;
        }
        visibleNow = visible;
        if (visible) {
            // Example trace: the first change to visible runs dispatchFirstVisible, a change to
            // hidden runs dispatchInvisible, and showing the fragment again runs dispatchVisible.
            if (!firstVisibleDone) {
                firstVisibleDone = true;
                dispatchFirstVisible();
            } else {
                dispatchVisible();
            }
        } else {
            dispatchInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the host activity, so it is closed here together with the view.
        dismissLoadingDialogInternal();
        ButterKnife.unbind(this);
        // Resetting prepared and visibleNow fires no invisible hook. When a new view is created,
        // becoming visible again fires dispatchVisible, because firstVisibleDone is still true.
        prepared = false;
        visibleNow = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Ends the registration made in onCreate, so events are not delivered to a destroyed
        // fragment.
        setEventBusEnabled(false);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    protected void setEventBusEnabled(boolean enabled) {
        // Register only when not yet registered, and unregister only when registered, so register
        // and unregister run once for each change of state.
        if (enabled && !eventBusRegistered) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        } else if (!enabled && eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
    }

    /**
     * Receives every payload posted on the EventBus and hands it to the event hooks.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(ActivityPayload payload) {
        if (payload != null) {
            dispatchPayload(payload);
        }
    }

    // ---- hooks: the subclasses name each hook in several ways; the lifecycle consults every name ----

    private int resolveLayoutId() {
        int id;
        // The hooks are checked in the order written and the first non-zero id wins. If
        // getLayoutId returns 0 and getContentViewLayoutID returns a layout, that layout is
        // inflated, and getContentLayoutId is never called.
        if ((id = getLayoutId()) != 0) return id;
        if ((id = getContentViewLayoutId()) != 0) return id;
        if ((id = getContentViewLayoutID()) != 0) return id;
        if ((id = getContentLayoutId()) != 0) return id;
        return 0;
    }

    private View resolveLoadingTargetView() {
        View v;
        // First non-null view wins; createCustomView is called only when every earlier hook
        // returned null.
        if ((v = getLoadingTargetView()) != null) return v;
        if ((v = getContentView()) != null) return v;
        if ((v = getTargetView()) != null) return v;
        if ((v = getStatusTargetView()) != null) return v;
        if ((v = getStateTargetView()) != null) return v;
        if ((v = getLoadingView()) != null) return v;
        if ((v = createCustomView()) != null) return v;
        return null;
    }

    private void dispatchInitViews() {
        // Every init hook runs, each time in this order, so setup in initViews can rely on what
        // initViewsAndEvents did.
        initViewsAndEvents();
        initViews();
        initView();
        initData();
        initListeners();
        initListener();
        initAdapterHooks();
        onRegisterListeners();
    }

    private void dispatchFirstVisible() {
        // All first-visible names run one after another; overriding several of them runs each one.
        onFirstVisible();
        onFirstUserVisible();
        onStartLoad();
        lazyLoad();
        onPrepareData();
    }

    private void dispatchVisible() {
        onVisible();
        onUserVisible();
        onVisibleAgain();
        onReload();
        onRefreshData();
    }

    private void dispatchInvisible() {
        onInvisible();
        onUserInvisible();
        onStopLoad();
    }

    private void dispatchPayload(ActivityPayload payload) {
        // Each payload reaches every payload hook in this order, including the public
        // forwardToActivity.
        onEventReceived(payload);
        onPayloadReceived(payload);
        onEventComing(payload);
        onEvent(payload);
        onPayload(payload);
        handleEvent(payload);
        handlePayload(payload);
        onBusEvent(payload);
        onActivityPayload(payload);
        forwardToActivity(payload);
        // Data that is not a Bundle is handed to the last two hooks as null. For example, a
        // payload carrying a String gives (code, null).
        Bundle data = payload.getData() instanceof Bundle ? (Bundle) payload.getData() : null;
        onTitleModeChanged(payload.getCode(), data);
        onMessageReceived(payload.getCode(), data);
    }

    private void dispatchApiError(ApiError error) {
        // showError(ApiError) runs first and shows the message as a toast unless it is overridden;
        // the remaining hooks get the same error, which may be null.
        showError(error);
        onApiError(error);
        onError(error);
        onLoadError(error);
        onRequestError(error);
        onNetworkError(error);
        onErrorEvent(error);
        onFragmentEvent(error);
        showBusinessError(error);
        onLoadFailed(error);
    }

    // layout id of the fragment (the first that is not 0 is used)
    protected int getLayoutId() {
        return 0;
    }

    protected int getContentViewLayoutId() {
        return 0;
    }

    protected int getContentViewLayoutID() {
        return 0;
    }

    protected int getContentLayoutId() {
        return 0;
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

    protected View getStatusTargetView() {
        return null;
    }

    protected View getStateTargetView() {
        return null;
    }

    protected View getLoadingView() {
        return null;
    }

    protected View createCustomView() {
        return null;
    }

    // after the view is created and bound
    protected void initViewsAndEvents() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    protected void initListener() {
    }

    protected void initAdapterHooks() {
    }

    protected void onRegisterListeners() {
    }

    // first time the fragment is visible to the user
    protected void onFirstVisible() {
    }

    protected void onFirstUserVisible() {
    }

    protected void onStartLoad() {
    }

    protected void lazyLoad() {
    }

    protected void onPrepareData() {
    }

    // visible to the user again
    protected void onVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onVisibleAgain() {
    }

    protected void onReload() {
    }

    protected void onRefreshData() {
    }

    // no longer visible to the user
    protected void onInvisible() {
    }

    protected void onUserInvisible() {
    }

    protected void onStopLoad() {
    }

    // payload posted on the EventBus
    protected void onEventReceived(ActivityPayload payload) {
    }

    protected void onPayloadReceived(ActivityPayload payload) {
    }

    protected void onEventComing(ActivityPayload payload) {
    }

    protected void onEvent(ActivityPayload payload) {
    }

    protected void onPayload(ActivityPayload payload) {
    }

    protected void handleEvent(ActivityPayload payload) {
    }

    protected void handlePayload(ActivityPayload payload) {
    }

    protected void onBusEvent(ActivityPayload payload) {
    }

    protected void onActivityPayload(ActivityPayload payload) {
    }

    // payload posted on the EventBus
    public void forwardToActivity(ActivityPayload payload) {
    }

    // payload posted on the EventBus, as its code and Bundle data
    protected void onTitleModeChanged(int code, Bundle data) {
    }

    protected void onMessageReceived(int code, Bundle data) {
    }

    // after an empty state is shown
    protected void onEmptyStateShown() {
    }

    // fragment flags
    protected boolean useEventBus() {
        return false;
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected boolean isBindEventBus() {
        return false;
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected boolean receivesPayloads() {
        return false;
    }

    protected boolean shouldShowLoading() {
        return false;
    }

    protected boolean isLoadingEnabled() {
        return false;
    }

    protected boolean registersEventBus() {
        return false;
    }

    protected boolean isEmptyViewEnabled() {
        return false;
    }

    protected boolean isCacheEnabled() {
        return false;
    }

    protected boolean isBindEvents() {
        return false;
    }

    protected boolean isToolbarEnabled() {
        return false;
    }

    protected boolean usesLazyLoad() {
        return false;
    }

    protected boolean isPayloadReceiver() {
        return false;
    }

    protected boolean usesEventBus() {
        return false;
    }

    // api errors handed to showApiError
    public void onApiError(ApiError error) {
    }

    public void onError(ApiError error) {
    }

    public void onLoadError(ApiError error) {
    }

    public void onRequestError(ApiError error) {
    }

    public void onNetworkError(ApiError error) {
    }

    public void onErrorEvent(ApiError error) {
    }

    public void onFragmentEvent(ApiError error) {
    }

    public void showBusinessError(ApiError error) {
    }

    public void onLoadFailed(ApiError error) {
    }

    // messages for the fragment
    public void showException(String message) {
    }

    public void onRequestError(String message) {
    }

    public void onLoadFailed(String message) {
    }

    public void showLoadError(String message) {
    }

    public void onRetry(String message) {
    }

    public void onListRequestFailed(String message) {
    }

    public void onMessage(String message) {
    }

    public void onTipMessage(String message) {
    }

    public void onSubmitError(String message) {
    }

    public void showErrorTip(String message) {
    }

    public void onNetworkError(String message) {
    }

    public void showErrorMessage(String message) {
    }

    public void onLoadErrorMessage(String message) {
    }

    public void showNotice(String message) {
    }

    public void showToast(String message) {
    }

    // ---- title and window ----

    protected void setPageTitle(String title) {
        // A BaseAppCompatActivity host gets the title on its toolbar, any other host gets it as
        // the window title, and with no host nothing happens.
        if (getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).setToolbarTitle(title);
        } else if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    /**
     * Makes the host's status bar translucent (KitKat and later).
     */
    protected void setTranslucentStatus(boolean on) {
        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat), so older devices and a missing host
        // are skipped.
        if (getActivity() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Only the translucent-status bit is set or cleared; every other window flag keeps its
            // value.
            params.flags |= bits;
        } else {
            params.flags &= ~bits;
        }
        // The changed attributes take effect only once they are written back to the window.
        getActivity().getWindow().setAttributes(params);
    }

    protected void setImmersive(boolean on) {
        setTranslucentStatus(on);
    }

    protected void setImmersiveMode(boolean on) {
        setTranslucentStatus(on);
    }

    /**
     * Fragment manager for the pages of a ViewPager inside this fragment.
     */
    protected FragmentManager getPagerFragmentManager() {
        // The child manager ties the nested pages to this fragment's lifecycle instead of the
        // activity's.
        return getChildFragmentManager();
    }

    // ---- opening other screens ----

    protected void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    protected void openActivity(Class<?> clazz, Bundle bundle) {
        // The host activity is the context for the Intent, so the fragment should be attached when
        // this runs.
        Intent intent = new Intent(getActivity(), clazz);
        // A null bundle starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void goToActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    protected void goToActivity(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
    }

    protected void launchActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    protected void launchActivity(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
    }

    protected void openActivityWithExtras(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
    }

    // ---- loading, empty and error states over the loading target view ----

    private LoadingHelper requireLoadingHelper() {
        if (loadingHelper == null) {
            // This is thrown when no loading target view was resolved, or when called before
            // onViewCreated.
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        return loadingHelper;
    }

    protected void toggleShowLoading(boolean toggle, String msg) {
        if (toggle) {
            requireLoadingHelper().showLoadingMessage(msg);
        } else {
            requireLoadingHelper().restoreView();
        }
    }

    protected void showLoadingView(String msg) {
        toggleShowLoading(true, msg);
    }

    protected void showContent() {
        // Unlike the toggles, this does nothing when there is no helper, so it can be called on
        // any fragment.
        if (loadingHelper != null) {
            loadingHelper.restoreView();
        }
    }

    protected void toggleEmpty(boolean toggle, int imgRes, String msg, String btnText,
                               View.OnClickListener listener) {
        if (toggle) {
            requireLoadingHelper().showStatusWithButton(imgRes, msg, btnText, listener);
            // The empty-state hook runs only when the state is shown, not when the view is
            // restored.
            onEmptyStateShown();
        } else {
            requireLoadingHelper().restoreView();
        }
    }

    protected void showEmptyState(int imgRes, String msg) {
        // With a null button text and a null listener, the empty state is shown without an action.
        toggleEmpty(true, imgRes, msg, null, null);
    }

    protected void showEmptyView(int imgRes, String msg) {
        showEmptyState(imgRes, msg);
    }

    protected void showEmpty(int imgRes, String msg) {
        showEmptyState(imgRes, msg);
    }

    protected void showEmptyHint(int imgRes, String msg) {
        showEmptyState(imgRes, msg);
    }

    protected void showEmptyPlaceholder(int imgRes, String msg) {
        showEmptyState(imgRes, msg);
    }

    /**
     * Shows the empty state and keeps the footer view (e.g. a recommendation list) below it.
     */
    protected void showEmptyViewWithFooter(int imgRes, String msg, View footer) {
        showEmptyState(imgRes, msg);
        if (footer != null) {
            // The footer is made visible after the empty state is in place; a null footer is
            // skipped.
            footer.setVisibility(View.VISIBLE);
        }
    }

    protected void toggleShowError(boolean toggle, View.OnClickListener listener) {
        if (toggle) {
            // The retry state only attaches the listener; the overload below also shows a message.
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
        toggleShowError(toggle, listener);
    }

    protected void toggleErrorView(boolean toggle, View.OnClickListener listener) {
        toggleShowError(toggle, listener);
    }

    protected void showErrorView(boolean toggle, View.OnClickListener listener) {
        toggleShowError(toggle, listener);
    }

    protected void showErrorState(boolean toggle, View.OnClickListener listener) {
        toggleShowError(toggle, listener);
    }

    protected void showError(boolean toggle, View.OnClickListener listener) {
        toggleShowError(toggle, listener);
    }

    protected void showNetworkError(boolean toggle, View.OnClickListener listener) {
        toggleShowError(toggle, listener);
    }

    protected void showFailureView(boolean toggle) {
        if (toggle) {
            // The error status is shown with no extra argument, so it has neither a button nor a
            // listener.
            requireLoadingHelper().showStatus(LoadingHelper.STATUS_ERROR, null);
        } else {
            requireLoadingHelper().restoreView();
        }
    }

    // ---- loading dialog and messages (the BaseView side of a fragment) ----

    public LoadingProgressDialog getLoadingDialog() {
        return loadingDialog;
    }

    public void showLoading(String msg) {
        // With no host, or a host that is finishing, no dialog is created and the old one stays as
        // it was.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Any earlier dialog is closed first, so the field never loses track of a dialog that is
        // still showing.
        dismissLoadingDialogInternal();
        loadingDialog = new LoadingProgressDialog.Builder(getActivity()).setMessage(msg).create();
        loadingDialog.show();
    }

    public void showProgress(String msg) {
        showLoading(msg);
    }

    public void showLoadingDialog(String msg) {
        showLoading(msg);
    }

    private void dismissLoadingDialogInternal() {
        // Only a showing dialog is dismissed, but the field is cleared in every case, so
        // getLoadingDialog returns null afterwards.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public void hideLoading() {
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
        // Finishing a request only closes the dialog; the loading helper's states are left as they
        // are.
        dismissLoadingDialogInternal();
    }

    public void hideRefreshing() {
    }

    protected void showMessageToast(String message) {
        // A null or empty message, or a missing host, shows nothing; otherwise the text appears as
        // a short toast.
        if (message != null && message.length() > 0 && getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(String message) {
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
     * them, shows the error's message unless the fragment overrides it.
     */
    public void showApiError(ApiError error) {
        // The dialog is closed before the hooks run, so a hook that shows its own dialog is not
        // dismissed by this call.
        dismissLoadingDialogInternal();
        dispatchApiError(error);
    }

    public void showError(ApiError error) {
        if (error != null) {
            // The error's own message is used first and getMessage() is the fallback; a null error
            // shows nothing.
            String message = error.getErrorMessage() != null ? error.getErrorMessage() : error.getMessage();
            showMessageToast(message);
        }
    }
}
