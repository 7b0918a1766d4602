/*
 * Shows the first-run guide as a ViewPager of three image pages followed by one closing page. When
 * the base activity calls initViewsAndEvents, it first hands a permission request to
 * PermissionHelper. It then looks up the pager and fills guideImages with three top/center/bottom
 * drawable triples. Each triple becomes an FRA_Guide page, and an FRA_GuideEnd page is appended
 * last, so the pager ends up with four pages. A second path, on API 23 and above, opens the system
 * write-settings screen and shows a toast with the result when that screen returns.
 */
package com.zendero.user.ui.guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragmentActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.util.PermissionHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ACT_Guide extends BaseFragmentActivity {
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Each entry drives one image page, and the order of this list is the page order in the pager.
     */
    private List<GuideImages> guideImages = new ArrayList<>();
    /**
     * The anonymous adapter reads this list directly, so index i is page i and the closing page
     * always sits at the last index.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_guide;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        //申请权限
        PermissionHelper.getInstance(this).requestAllPermissions(this);

        // This order matters because initFragments calls setAdapter on viewPager, which is still
        // null until initGuideViews has run.
        initGuideViews();
        initFragments();
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected BaseFragmentActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    private void initGuideViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
    }

    private void initFragments() {
        // Three entries give three image pages, and with the closing page the pager has four
        // positions, 0 to 3.
        guideImages.add(new GuideImages(R.drawable.ic_guide_one_top, R.drawable.ic_guide_one_center, R.drawable.ic_guide_one_bottom));
        guideImages.add(new GuideImages(R.drawable.ic_guide_two_top, R.drawable.ic_guide_two_center, R.drawable.ic_guide_two_bottom));
        guideImages.add(new GuideImages(R.drawable.ic_guide_three_top, R.drawable.ic_guide_three_center, R.drawable.ic_guide_three_bottom));

        //导航页面
        for (int i = 0; i < guideImages.size(); i++) {
            // Each triple goes in as a fragment argument rather than a constructor parameter, so
            // the fragment manager can recreate the page with its data.
            fragments.add(FRA_Guide.newInstance(guideImages.get(i)));
        }

        //结束页面
        fragments.add(FRA_GuideEnd.newInstance());

        // FragmentPagerAdapter asks getItem only for positions whose fragment it doesn't already
        // hold, and here it receives the instances built above. The list must be complete before
        // setAdapter, because getCount is read from it.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);

    }

    /**
     * Holds three drawable resource ids for one page's top, center and bottom images. It is
     * Serializable so it can travel in the argument Bundle that FRA_Guide reads under the key
     * DataBean.
     */
    public static class GuideImages implements Serializable {
        private int top;
        private int center;
        private int bottom;

        public GuideImages() {
        }

        public GuideImages(int top, int center, int bottom) {
            this.top = top;
            this.center = center;
            this.bottom = bottom;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getCenter() {
            return center;
        }

        public void setCenter(int center) {
            this.center = center;
        }

        public int getBottom() {
            return bottom;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }
    }


    /**
     * 修改系统亮度所需的写设置权限
     * 需要 API 23及以上
     */
    private static final int REQUEST_CODE_WRITE_SETTINGS = 10001;

    /**
     * Acts only on API 23 and above, and only while canWrite reports the permission is missing;
     * otherwise it does nothing. The package: URI points the system screen at this app, and the
     * answer comes back through onActivityResult under REQUEST_CODE_WRITE_SETTINGS.
     */
    private void requestWriteSettings() {
        //注意不要导错包：android.provider.Settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getApplicationContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so that results for other request codes still reach the base class
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK check is repeated because Settings.System.canWrite exists only from API 23. The
        // result code is ignored, and the granted state is read back from canWrite.
        if (requestCode == REQUEST_CODE_WRITE_SETTINGS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(getApplicationContext())) {
                ToastUtil.show(context, "获取了权限", true);
            } else {
                ToastUtil.show(context, "您拒绝了权限,无法修改系统亮度", true);
            }
        }
    }
}
