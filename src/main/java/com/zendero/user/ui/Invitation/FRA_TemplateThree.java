/*
 * Shows an invitation card from an entity carried in the fragment arguments, much like the
 * tail-image card but with only a background image. A factory method writes a position and
 * optionally the entity into a Bundle, and initViews reads them, fills the text views, encodes the
 * invitation URL as a QR image and loads the background with Glide. A loading dialog shown first
 * is closed by the background request's listener whether the load succeeds or fails.
 */
package com.zendero.user.ui.Invitation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.WriterException;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.InvitationDetailEntity;
import com.zendero.user.util.QrCodeUtil2;
import com.zhy.autolayout.AutoFrameLayout;

public class FRA_TemplateThree extends BaseFragment {

    /**
     * initViews reads arguments under these same keys, so they must match what the factory methods
     * write.
     */
    private static final String POSITION_KEY = "position";
    private static final String DETAIL_KEY = "invitationDetail";
    private int position;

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
    @Bind(R.id.layout_shop_reception)
    View layoutShopReception;
    @Bind(R.id.tv_restaurant)
    TextView tvRestaurant;
    @Bind(R.id.tv_restaurant_info)
    TextView tvRestaurantInfo;
    @Bind(R.id.iv_background)
    ImageView ivBackground;
    private InvitationDetailEntity invitation;

    /**
     * Creates a fresh fragment and hands it the position and Serializable entity through its
     * arguments rather than configuring this instance.
     */
    public final FRA_TemplateThree newInstance(int position, InvitationDetailEntity invitation) {
        FRA_TemplateThree viewPagerFragment = new FRA_TemplateThree();
        Bundle bundle = new Bundle(1);
        bundle.putInt(POSITION_KEY, position);
        bundle.putSerializable(DETAIL_KEY, invitation);
        viewPagerFragment.setArguments(bundle);
        return viewPagerFragment;
    }

    /**
     * Leaves out the entity, so the resulting card shows only its layout defaults and no loading
     * dialog.
     */
    public final FRA_TemplateThree newInstanceWithPosition(int position) {
        FRA_TemplateThree viewPagerFragment = new FRA_TemplateThree();
        Bundle bundle = new Bundle(1);
        bundle.putInt(POSITION_KEY, position);
        viewPagerFragment.setArguments(bundle);
        return viewPagerFragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        // Relies on arguments having been set by a factory method; otherwise getArguments returns
        // null here.
        position = getArguments().getInt(POSITION_KEY);
        invitation = (InvitationDetailEntity) getArguments().getSerializable(DETAIL_KEY);
        Logger.e("FRA_TemplateThree-------", position);
        if (invitation != null) {
            // Shown only with an invitation: the background listener below dismisses it.
            showLoadingDialog(getString(R.string.being_generated));
            // Each text is set only when non-empty, otherwise the layout's default text remains;
            // the host line is the name immediately followed by the invite_to_dinner string.
            if (!TextUtils.isEmpty(invitation.getName())) {
                tvHost.setText(invitation.getName() + context.getString(R.string.invite_to_dinner));
            }

            if (!TextUtils.isEmpty(invitation.getAddress2())) {
                tvAddress.setText(invitation.getAddress2());
            }

            if (!TextUtils.isEmpty(invitation.getShop_name())) {
                tvRestaurantInfo.setText(invitation.getShop_name());
            }
            // Setting visibility in both branches keeps the reception row hidden exactly when
            // there is no reception text.
            if (TextUtils.isEmpty(invitation.getShop_reception())) {
                layoutShopReception.setVisibility(View.GONE);
            } else {
                layoutShopReception.setVisibility(View.VISIBLE);
                tvRestaurant.setText(invitation.getShop_reception());
            }

            // Formatted with the pattern year-month-day and 24-hour time, and always set, with no
            // emptiness check.
            tvDate.setText(DateUtil.formatDate(invitation.getDinner_time(), "yyyy-MM-dd HH:mm"));

            try {
                ivQRCode.setImageBitmap(QrCodeUtil2.createQrCode(StringUtils.normalize(invitation.getUrl()), 500));

            } catch (WriterException e) {
                // An encoding failure is only printed, leaving the QR image blank while the rest
                // of the card still renders.
                e.printStackTrace();
            }
            // The loading dialog is dismissed once the background has loaded or failed
            Glide
                    .with(MyApplication.getContext())
                    .load(invitation.getBack_url())
                    .crossFade(700)
                    .error(R.drawable.defalult_template_first_big)
                    .listener(new RequestListener<String, GlideDrawable>() {


                        @Override
                        public boolean onException(Exception exception, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                            dismissLoadingDialog();
                            // Returning false lets Glide still show the error drawable chosen
                            // above after the dialog is closed.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            dismissLoadingDialog();
                            // Returning false leaves Glide to display the image with its 700 ms
                            // cross-fade.
                            return false;
                        }
                    })
                    .into(ivBackground);

        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must define every id the binder requires.
        return R.layout.fra_template_three;
    }

    /**
     * Visibility, event and error callbacks are left empty; the card is filled once in initViews.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEvent(ActivityPayload payload) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onError(ApiError error) {

    }

    @Override
    protected void onUserInvisible() {

    }


}
