/*
 * Pager page that renders one invitation template from the arguments set by newInstance. It shows
 * a host line, address, restaurant name, an optional reception row and the formatted dinner time.
 * It also shows a QR code of the invitation URL and a background image loaded with Glide.
 * initViewsAndEvents reads the position and the serialized detail back from the arguments. With a
 * detail it shows a loading view, fills the views, and hides the loading view once Glide reports
 * the background loaded or failed.
 */
package com.zendero.user.ui.Invitation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.zxing.WriterException;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.InvitationDetailEntity;
import com.zendero.user.util.QrCodeUtil2;
import com.zhy.autolayout.AutoFrameLayout;

public class FRA_TemplateFirst extends BaseFragment {
    /**
     * These keys are shared by the two factories and initViewsAndEvents and must match in all
     * three.
     */
    private static final String KEY_POSITION = "position";
    private static final String KEY_INVITATION_DETAIL = "invitationDetail";
    @Bind(R.id.fl_header)
    AutoFrameLayout flHeader;
    @Bind(R.id.iv_qr_code)
    ImageView ivQRCode;
    @Bind(R.id.tv_host)
    TextView tvHost;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_restaurant)
    TextView tvRestaurant;
    @Bind(R.id.tv_restaurant_info)
    TextView tvRestaurantInfo;
    @Bind(R.id.iv_background)
    ImageView ivBackground;
    @Bind(R.id.layout_shop_reception)
    View layoutShopReception;
    private int position;
    private InvitationDetailEntity invitationDetail;

    /**
     * The empty public constructor lets the system recreate the fragment; its state then comes
     * only from the arguments Bundle.
     */
    public FRA_TemplateFirst() {
    }

    /**
     * An instance method that returns a new fragment rather than configuring this one. Callers
     * therefore build a throwaway instance just to call it, as in new
     * FRA_TemplateFirst().newInstance(...).
     */
    public final FRA_TemplateFirst newInstance(int position, InvitationDetailEntity invitationDetail) {
        FRA_TemplateFirst fragment = new FRA_TemplateFirst();
        // The 1 is only a starting capacity, and the Bundle grows to hold the second entry.
        Bundle args = new Bundle(1);
        args.putInt(KEY_POSITION, position);
        args.putSerializable(KEY_INVITATION_DETAIL, invitationDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance but with no detail, so initViewsAndEvents fills nothing in and shows no
     * loading view.
     */
    public final FRA_TemplateFirst newPositionInstance(int position) {
        FRA_TemplateFirst fragment = new FRA_TemplateFirst();
        Bundle args = new Bundle(1);
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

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
        // Requires arguments set by one of the two factories. getInt returns 0 if the position key
        // is absent.
        position = getArguments().getInt(KEY_POSITION);
        invitationDetail = (InvitationDetailEntity) getArguments().getSerializable(KEY_INVITATION_DETAIL);
        Logger.e("FRA_TemplateFirst-------", position);
        if (invitationDetail != null) {
            // Shown only with a detail: the image callbacks below hide it.
            showLoading(getString(R.string.being_generated));
            if (!TextUtils.isEmpty(invitationDetail.getName())){
                // The host's name is followed by the invite_to_dinner string. An empty name leaves
                // the layout's default text.
                tvHost.setText(invitationDetail.getName()+context.getString(R.string.invite_to_dinner));
            }
            if (!TextUtils.isEmpty(invitationDetail.getAddress2())){
                tvAddress.setText(invitationDetail.getAddress2());
            }
            if (!TextUtils.isEmpty(invitationDetail.getShop_name())){
                tvRestaurantInfo.setText(invitationDetail.getShop_name());
            }

            // An empty or null reception value hides the whole row. Otherwise the row is shown
            // with that value.
            if (TextUtils.isEmpty(invitationDetail.getShop_reception())){
                layoutShopReception.setVisibility(View.GONE);
            }else {
                layoutShopReception.setVisibility(View.VISIBLE);
                tvRestaurant.setText(invitationDetail.getShop_reception());
            }

            // Runs even when the other fields are empty and formats the dinner time with the
            // pattern "yyyy-MM-dd HH:mm".
            tvDate.setText(DateUtil.formatDate(invitationDetail.getDinner_time(), "yyyy-MM-dd HH:mm"));
            try {
                // A null URL is turned into an empty string before encoding. A WriterException is
                // only printed, leaving the QR image empty, while the loading view is still hidden
                // by the Glide callbacks.
                ivQRCode.setImageBitmap(QrCodeUtil2.createQrCode(StringUtils.nullToEmpty(invitationDetail.getUrl()), 500));
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // the loading view is hidden once the background has loaded or failed
            Glide.with(MyApplication.getContext()).load(invitationDetail.getBack_url()).crossFade(700).error(R.drawable.defalult_template_first_big).listener(new RequestListener<String, GlideDrawable>() {
                // Both callbacks return false, so Glide still does its own handling. On failure it
                // shows the error drawable, and on success it shows the image with the 700
                // crossfade.
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    hideLoading();
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    hideLoading();
                    return false;
                }
            }).into(ivBackground);
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fra_template_first;
    }

    @Override
    protected void onEventComing(ActivityPayload activityPayload) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onError(ApiError error) {

    }
}
