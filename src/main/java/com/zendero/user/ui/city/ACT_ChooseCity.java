/*
 * Lets the user pick a city from a list grouped under pinyin initials, with a letter side bar for
 * jumping between groups. When the network is up, the presenter loads the cities; otherwise a
 * retry view starts the same load. showCities groups and sorts the cities through groupByLetter
 * and gives the same letters to the side bar. Tapping a city, tapping the current-position row,
 * the toolbar finish action and Back each post the shared AMapLocation on EventBus with a city
 * name, and only a tapped city is also written to the stored Position.
 */
package com.zendero.user.ui.city;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ChooseCityAdapter;
import com.zendero.user.bean.ChooseCityEntity;
import com.zendero.user.db.entity.Position;
import com.zendero.user.callback2.StartCallback;
import com.zendero.user.presenter.impl.ChooseCityPresenter;
import com.zendero.user.ui.dishes.cart.PinnedHeaderListView;
import com.zendero.user.util.DbQueryUtil;
import com.zendero.user.view.ChooseCityCallback;
import com.zendero.user.widgets.sort.CityComparator;
import com.zendero.user.widgets.sort.CityDialogHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ACT_ChooseCity extends BaseActivity implements AdapterView.OnItemClickListener, ChooseCityCallback {
    private ChooseCityAdapter cityAdapter;
    private StartCallback presenter;

    @Bind(R.id.ll_root)
    View mRoot;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.listView)
    PinnedHeaderListView mListView;
    @Bind(R.id.sideBar)
    QuickSideBarView sideBar;
    @Bind(R.id.tv_current_position)
    TextView mCurrentPosition;
    @Bind(R.id.tv_dialog)
    TextView tvDialog;    //首字母提示
    private PreferenceHelper loadingDialog;
    private ChooseCityEntity selectedCity;
    private String currentCityName;
    private CityDialogHelper dialogHelper;
    private CityComparator cityComparator;
    private Position position = new Position();
    /**
     * One location object is reused for every post; only its city changes between posts, and
     * initViewsAndEvents sets its error code to -1 once.
     */
    AMapLocation location = new AMapLocation("");

    private List<String> letters = new ArrayList<>();   //字母对应数据

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Falls back to a fixed default city name when no "city.name" extra is sent; this name
        // fills the current-position row and is posted when the user leaves without picking.
        currentCityName = bundle.getString("city.name", "北京市");
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_choose_city;
    }

    @Override
    protected void onEventReceived(ActivityPayload data) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        ivArrowLeft.setImageResource(R.drawable.ic_close);
        loadingDialog = new PreferenceHelper(this);
        cityAdapter = new ChooseCityAdapter(this);
        mListView.setAdapter(cityAdapter);
        mListView.setOnItemClickListener(this);
        presenter = new ChooseCityPresenter(this, this);
        location.setErrorCode(-1);
        mCurrentPosition.setText(currentCityName);
        dialogHelper = CityDialogHelper.getInstance();
        cityComparator = new CityComparator();
        // Without a network the request is skipped and the retry view is shown; its click starts
        // the same load.
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            presenter.onStart();
        } else {
            showRetry();
        }
        //字母选择监听
        sideBar.setOnQuickSideBarTouchListener(new OnQuickSideBarTouchListener() {
            @Override
            public void onLetterChanged(String letter, int position, float y) {
                //该字母首次匹配上ListView的内容
                if (letters != null)
                for (int i = 0; i < letters.size(); i++) {
                    if (letters.get(i).equals(letter)) {
                        mListView.setSelection(i);
                        Logger.e("characterList  letter =" + letter + " " + i);
                        int pos = 0;
                        // Each earlier section takes its city count plus one row for its pinned
                        // header. Example: with A holding 3 cities and B holding 2, letter C at
                        // index 2 gives pos = (3+1) + (2+1) = 7, which is where the list is
                        // scrolled.
                        for (int j = 0; j < i; j++) {
                            pos += cityAdapter.getCountForSection(j) + 1;
                        }
                        mListView.setSelection(pos);
                    }
                }
                tvDialog.setText(letter);   //快速滑动时对话框
            }

            @Override
            public void onLetterTouching(boolean isShow) {
                if (isShow) {
                    ACT_ChooseCity.this.tvDialog.setVisibility(View.VISIBLE);
                } else {
                    ACT_ChooseCity.this.tvDialog.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void showRetry() {
        // Reuses the base retry view, whose click calls presenter.onStart again; showCities also
        // falls back here when the loaded list is empty.
        toggleRetryView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onStart();
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean hasToolbarPosition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.BOTTOM;
    }

    @Override
    public void showError(ApiError error) {
        // Server errors replace the list with an empty-state image and message rather than the
        // retry view.
        showEmptyView(R.drawable.bg_no_response_default, mContext.getString(R.string.server_no_response_msg));
    }

    /**
     * Works on the raw Comparator type, so it must only be given CityGroup objects; groupByLetter
     * uses it to order sections.
     */
    class SectionComparator implements Comparator {

        @Override
        public int compare(Object arg0, Object arg1) {
            ChooseCityAdapter.CityGroup mContent0 = (ChooseCityAdapter.CityGroup) arg0;
            ChooseCityAdapter.CityGroup mContent1 = (ChooseCityAdapter.CityGroup) arg1;
            return compareSection(mContent0, mContent1);
        }

        // "@" sorts before every group, "#" after every group
        public int compareSection(ChooseCityAdapter.CityGroup hg0,
                                  ChooseCityAdapter.CityGroup hg1) {
            if (hg0.getName().equals("@") || hg1.getName().equals("#")) {
                return -1;
            }
            if (hg0.getName().equals("#") || hg1.getName().equals("@")) {
                return 1;
            }
            // Group names are single uppercase letters here, so compareTo gives alphabetical
            // order; e.g. groups named "#", "B", "A" sort to A, B, #.
            return hg0.getName().compareTo(hg1.getName());
        }

    }

    //按照首字母分类分组
    private ArrayList<ChooseCityEntity> groupByLetter(List<ChooseCityEntity> mOriginList) {
        // Tags each city with its sort letter and collects the cities into one CityGroup per
        // letter, adding each new letter to letters as its group is created; mResults keeps the
        // input order.
        ArrayList<ChooseCityEntity> mResults = new ArrayList<>();
        ArrayList<ChooseCityAdapter.CityGroup> groups = new ArrayList<>();
        for (int i = 0; i < mOriginList.size(); i++) {
            //获取它的拼音后第一个字母
            ChooseCityEntity city = mOriginList.get(i);
            // Takes the first pinyin character in upper case, and anything outside A–Z goes under
            // "#". Example: a name whose pinyin starts with "s" gets "S".
            String temp = dialogHelper.getPinyin(city.getName()).substring(0, 1).toUpperCase();
            if (temp.matches("[A-Z]")) {
                city.setSortLetters(temp.toUpperCase());
            } else {
                city.setSortLetters("#");
            }
            // The first city with a letter opens a new group; later cities with that letter are
            // appended to the group whose name matches.
            if (!this.letters.contains(city.getSortLetters())) {
                //分组
                this.letters.add(city.getSortLetters());
                ChooseCityAdapter.CityGroup group = new ChooseCityAdapter.CityGroup();
                ArrayList<ChooseCityEntity> dishes = new ArrayList<>();
                group.setName(city.getSortLetters());
                dishes.add(city);
                group.setCities(dishes);
                groups.add(group);
            } else {
                for (ChooseCityAdapter.CityGroup group : groups) {
                    if (group.getName().equals(city.getSortLetters())) {
                        group.getCities().add(city);
                    }
                }
            }
            mResults.add(city);
        }
        // Sections are sorted only after every city is placed, so group order no longer follows
        // input order; showCities sorts letters the same way to keep indexes aligned.
        Collections.sort(groups, new SectionComparator());  //按照字母序排列
        for (ChooseCityAdapter.CityGroup group : groups) {
            Collections.sort(group.getCities(), cityComparator);   //对相同的首字母再进行排序
        }
        cityAdapter.setGroups(groups);

        return mResults;
    }

    @OnClick({R.id.layout_position})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_position:
                // The current-position row re-posts the name received at launch and closes without
                // touching the stored Position.
                location.setCity(currentCityName);
                EventBus.getDefault().post(location);
                finish();
                break;
        }
    }

    @Override
    public void showCities(List<ChooseCityEntity> cityList) {
        // A null or empty result is treated like a failed load and shows the retry view.
        if (cityList != null && cityList.size() > 0) {
            groupByLetter(cityList);
            // The side bar gets the letters in the same order as the adapter's sections, with "#" last.
            Collections.sort(letters);
            // Natural string order would put "#" before the letters, so it is moved to the end to
            // match SectionComparator.
            if (letters.remove("#")) letters.add("#");
            sideBar.setLetters(letters);
        } else {
            showRetry();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter at the clicked position; it is saved before the event is
        // posted, and both use its name.
        this.selectedCity = (ChooseCityEntity) parent.getAdapter().getItem(position);
        saveCurrentCity();
        location.setCity(selectedCity.getName());
        EventBus.getDefault().post(location);
        finish();
    }

    /**
     * action点击属性finish事件
     */
    @Override
    public void onActionFinish(View view) {
        super.onActionFinish(view);
        location.setCity(selectedCity != null ? selectedCity.getName() : currentCityName);
        EventBus.getDefault().post(location);
    }

    /**
     * 重写返回上级事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here: it posts the picked or launch city name and finishes instead
            // of passing the key to the superclass, while other keys still go to super.
            location.setCity(selectedCity != null ? selectedCity.getName() : currentCityName);
            EventBus.getDefault().post(location);
            finish();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * 保存切换城市
     */
    private void saveCurrentCity() {
        // The stored position is updated only when one already exists; with none, the pick is
        // posted but not saved. insertOrReplace writes the new city name and id over the stored
        // record.
        position = DbQueryUtil.findAppPosition();
        if (position != null) {
            position.setCityName(selectedCity.getName());
            position.setCityId(selectedCity.getCity_id());
            MyApplication.initDataBase().insertOrReplace(Position.class, position);
        }
    }
}
