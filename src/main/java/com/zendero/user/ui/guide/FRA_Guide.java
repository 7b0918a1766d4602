/*
 * Shows one guide page made of three stacked images. newInstance stores an ACT_Guide.GuideImages
 * in the arguments under the key DataBean. When the base fragment calls initViewsAndEvents, the
 * page reads that object back and loads its top, center and bottom drawable ids through
 * BitmapHelper.readBitmap into the three bound ImageViews.
 */
package com.zendero.user.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.utils.BitmapHelper;
import com.zendero.user.R;

public class FRA_Guide extends BaseFragment {
    @Bind(R.id.iv_guide_top)
    ImageView ivGuideTop;
    @Bind(R.id.iv_guide_center)
    ImageView ivGuideCenter;
    @Bind(R.id.iv_guide_bottom)
    ImageView ivGuideBottom;

    /**
     * The empty public constructor lets the system recreate the fragment, and its data comes back
     * from the arguments.
     */
    public FRA_Guide() {
    }

    public static FRA_Guide newInstance(ACT_Guide.GuideImages guideImages) {
        FRA_Guide fragment = new FRA_Guide();
        Bundle args = new Bundle();
        args.putSerializable("DataBean", guideImages);
        fragment.setArguments(args);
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
        // The arguments must have been set by newInstance. A page built any other way has no
        // Bundle, and this line fails.
        ACT_Guide.GuideImages guideImages = (ACT_Guide.GuideImages) getArguments().getSerializable("DataBean");

        ivGuideTop.setImageBitmap(BitmapHelper.readBitmap(context, guideImages.getTop()));
        ivGuideCenter.setImageBitmap(BitmapHelper.readBitmap(context, guideImages.getCenter()));
        ivGuideBottom.setImageBitmap(BitmapHelper.readBitmap(context, guideImages.getBottom()));
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fra_guide;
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
}
