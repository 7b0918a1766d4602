/*
 * Shows the closing guide page with two text buttons that lead on from the guide. For a logged-in
 * user (MyApplication.isLogin), the right button is hidden, the left one is relabeled, and it
 * opens ACT_Home. Otherwise the right button opens ACT_Home and the left one opens the login
 * screen through ActivityNavigator. Each click path also finishes the host activity.
 */
package com.zendero.user.ui.guide;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.ui.home.ACT_Home;
import com.zendero.user.util.ActivityNavigator;

public class FRA_GuideEnd extends BaseFragment {
    @Bind(R.id.iv_guide_top)
    ImageView ivGuideTop;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_left)
    TextView tvLeft;

    public FRA_GuideEnd() {
    }

    public static FRA_GuideEnd newInstance() {
        FRA_GuideEnd fragment = new FRA_GuideEnd();
        return fragment;
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // isLogin is read only once here, when the views are set up. A later login change does not
        // update the buttons, but onClick reads the flag again.
        if(MyApplication.isLogin){
            tvRight.setVisibility(View.GONE);
            tvLeft.setText("开始使用");
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fra_guide_end;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onApiError(ApiError apiError) {

    }


    @OnClick({R.id.tv_right, R.id.tv_left})
    public void onClick(View view) {
        // Only the two ids bound in @OnClick reach this switch, so any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(getActivity(), ACT_Home.class));
                // Finishing the host activity keeps the back button from returning to the guide.
                getActivity().finish();
                break;
            case R.id.tv_left:
                // The flag is checked again at click time, so the left button follows the login
                // state at the moment of the click.
                if(MyApplication.isLogin){
                    startActivity(new Intent(getActivity(), ACT_Home.class));
                    getActivity().finish();
                }else {
                    ActivityNavigator.openLoginFromGuide(context, true);
                    getActivity().finish();
                }
                break;
        }
    }
}
