/*
 * Runs the restaurant search screen: a text field, a delete icon and a fragment container whose
 * content changes as the user types or searches. On start it reads a pick flag and an initial
 * keyword from the extras, loads the saved position and installs an FRA_Search panel of hot and
 * history words. Tag taps, the Enter key, list item taps and the search button in normal mode all
 * go through doSearch. In pick mode the word is returned to the caller and the screen closes;
 * otherwise the word is shown in the field and saved as a search record.
 */
package com.zendero.user.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.user.R;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.device.ActionDialogs;
import com.zendero.user.db.entity.Position;
import com.zendero.user.db.entity.SearchRecord;
import com.zendero.user.db.util.SearchRecordUtil;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.DbQueryUtil;
import com.zendero.user.util.FormAnimations;
import com.zendero.user.util.RapidClickChecker;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Date;

/**
 * Function: 搜索
 */
public class ACT_RestaurantSearch extends BaseActivity {

    private final static String PAGE_SIZE = "10";
    private final static String INITIAL_STATUS = "0";
    @Bind(R.id.content_layout)
    View contentView;
    @Bind(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @Bind(R.id.et_search)
    EditText etSearch;
    private FRA_Search searchFragment;
    private FRA_SearchSugest suggestFragment;
    private FRA_SearchList listFragment;
    /**
     * Fragment now held in fl_home; initSearchFragment and switchFragment update it with each
     * transaction they commit, and switchFragment removes it before showing the next one.
     */
    private Fragment currentFragment;
    private int searchState;

    /**
     * Replaced in initViewsAndEvents by the stored app position, which may be null; in that case
     * the coordinate and city strings stay empty.
     */
    private Position position = new Position();
    private String longitude = "";
    private String latitude = "";
    private String cityId = "";
    private String keyword = "";
    private String lastSearchType = "";
    private boolean hasSearched;
    /**
     * True while an FRA_Search panel installed by initSearchFragment is on screen; switchFragment
     * clears it, and FRA_Search ignores tag taps while it is false.
     */
    private boolean fragmentShowing;

    private SearchRecordUtil searchRecordUtil;
    /**
     * One record object is reused for every saved search; doSearch overwrites its name and time
     * before each add.
     */
    private SearchRecord searchRecord = new SearchRecord();

    private boolean pickMode; // 是为true时表示点击搜索时需要选择
    private String initialKeyword; // 搜索的初始值

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        // Both values fall back when absent: pick mode is off and the keyword is empty, which
        // skips pre-filling the field.
        pickMode = savedInstanceState.getBoolean("DataBooleanBean", false);
        initialKeyword = savedInstanceState.getString("DataBean", "");
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_restaurant_search;
    }

    @Override
    protected View getLoadingTargetView() {
        return contentView;
    }

    @Override
    protected void initViewsAndEvents() {

        searchRecordUtil = new SearchRecordUtil(context);

        position = DbQueryUtil.findAppPosition();

        if (position != null) {
            longitude = position.getLng();
            latitude = position.getLat();
            cityId = position.getCityId();
        }
        // The watcher is attached before the initial text is set, so pre-filling the field also
        // shows the delete icon.
        etSearch.addTextChangedListener(textWatcher);
        etSearch.setOnKeyListener(keyListener);

        // Installs the hot and history panel before any text arrives; a non-empty initial keyword
        // set below does not replace it, because the watcher reinstalls the panel only when the
        // text becomes empty.
        initSearchFragment();

        if (!TextUtils.isEmpty(initialKeyword)) {
            etSearch.setText(initialKeyword);
            // Puts the cursor at the end; for the keyword "noodles" the selection index is 7.
            etSearch.setSelection(initialKeyword.length());
        }
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onApiError(ApiError apiError) {
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @OnClick({R.id.iv_arrow_left, R.id.tv_search, R.id.iv_search_delete, R.id.et_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                finish();
                break;
            case R.id.tv_search:
                // RapidClickChecker guards the search button on top of click debouncing. In pick
                // mode the trimmed text is returned even when it is empty; otherwise an empty
                // query does nothing.
                if (!RapidClickChecker.isRapidClick()) {
                    String search = etSearch.getText().toString().trim();
                    if (pickMode) {
                        ActivityNavigator.setResultAndFinish(this, search);
                    } else {
                        if (!TextUtils.isEmpty(search)) {
                            doSearch(search);
                        }
                    }
                }
                break;
            case R.id.iv_search_delete:
                FormAnimations.clearAndHideKeyboard(context, etSearch);
                // The hidden cursor marks the field as idle until it is tapped again, which shows
                // the cursor in the et_search branch.
                etSearch.setCursorVisible(false);
                // A new search fragment replaces whatever is already in the container.
                initSearchFragment();
                break;
            case R.id.et_search:
                // Tapping the field restores the focus and cursor that a delete or a search took
                // away.
                etSearch.requestFocus();
                etSearch.setCursorVisible(true);
                break;
        }
    }

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the ENTER key-up counts, so one press calls doSearch once.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The search field's own window token is used, since focus may already be cleared.
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The text is passed untrimmed, unlike on the search button path, so any
                // surrounding spaces are kept in the stored record.
                doSearch(etSearch.getText().toString());
            }
            // Returning false leaves the key event to the field's default handling as well.
            return false;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text shows the delete icon. Once the text becomes empty, a fresh
            // search panel replaces whatever fragment is showing, and the icon is hidden but keeps
            // its layout space.
            if (s.length() > 0) {
                ivSearchDelete.setVisibility(View.VISIBLE);
            } else {
                initSearchFragment();
                ivSearchDelete.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter item at the tapped index must be a RestaurantListEntity; its name
            // becomes the search word.
            RestaurantListEntity entity = (RestaurantListEntity) parent.getAdapter().getItem(position);
            doSearch(entity.getName());
        }
    };

    private void initSearchFragment() {
        // Each call builds a new FRA_Search that carries the current pick flag and becomes the
        // current fragment.
        searchState = 0;

        searchFragment = FRA_Search.newInstance(pickMode);
        searchFragment.setSearchListener(fragmentSearchListener);
        currentFragment = searchFragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_home, searchFragment);
        // commitAllowingStateLoss lets the swap go ahead even after the activity state has been
        // saved, at the cost of the change being left out of that saved state.
        fragmentTransaction.commitAllowingStateLoss();
        // Set right away although the commit runs later, so FRA_Search accepts tag taps as soon as
        // it appears.
        fragmentShowing = true;
    }

    public boolean isFragmentShowing() {
        return fragmentShowing;
    }

    public void setFragmentShowing(boolean fragmentShowing) {
        this.fragmentShowing = fragmentShowing;
    }

    /**
     * FRA_Search reports a tapped hot or history word here; the id argument is the tag's index and
     * is not used.
     */
    private FRA_Search.SearchItemListener fragmentSearchListener = new FRA_Search.SearchItemListener() {

        @Override
        public void onItemSelected(String name, int id) {
            doSearch(name);
        }

    };

    /**
     * Drops empty words. In pick mode it hands the word back to the caller and finishes; otherwise
     * it updates the field, checks the network and stores the word as the newest search record.
     */
    private void doSearch(String searchWord) {
        if (!TextUtils.isEmpty(searchWord)) {
            if (pickMode) {
                ActivityNavigator.setResultAndFinish(this, searchWord);

            } else {
                etSearch.clearFocus();

                etSearch.setCursorVisible(false);
                // Detaching the watcher keeps it from running for this programmatic change; it is
                // reattached right after, and the delete icon is shown explicitly instead.
                etSearch.removeTextChangedListener(textWatcher);
                etSearch.setText(searchWord);
                etSearch.addTextChangedListener(textWatcher);
                ivSearchDelete.setVisibility(View.VISIBLE);
                keyword = searchWord;
                lastSearchType = INITIAL_STATUS;

                hasSearched = true;
                searchState = 2;
                // Has an effect only when offline, where it shows the network error display.
                showNetworkHint();

                // 存入数据库
                if (searchRecord == null) {
                    searchRecord = new SearchRecord();
                }
                searchRecord.setName(searchWord);
                searchRecord.setUpdateTime(new Date());
                // Saved records feed the history tags that FRA_Search reads back through
                // SearchRecordUtil.
                searchRecordUtil.addSearchRecord(searchRecord);

            }
        }
    }

    /**
     * 显示断网的界面
     */
    private void showNetworkHint() {
        if (!NetStatusHelper.isNetworkAvailable(context)) {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveOrder(NotifyEntity notify) {
        //判断是不是当前页
        if (ActivityStack.getTopActivityName(context).equals(ACT_RestaurantSearch.class.getName())) {
            ActionDialogs.showNotification(context, notify);
        }
    }

    /**
     * Swaps fl_home to nextFragment: the current fragment is removed, and the next is added if new
     * or shown if already added. fragmentShowing stays false from then on until initSearchFragment
     * runs again, so FRA_Search tag taps are ignored.
     */
    private void switchFragment(Fragment nextFragment) {
        if (currentFragment != nextFragment) {
            fragmentShowing = false;
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!nextFragment.isAdded()) {
                fragmentTransaction.remove(currentFragment).add(R.id.fl_home, nextFragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.remove(currentFragment).show(nextFragment).commitAllowingStateLoss();
            }
            currentFragment = nextFragment;
        }
    }

}
