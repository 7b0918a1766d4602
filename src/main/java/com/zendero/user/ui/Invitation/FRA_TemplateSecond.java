/*
 * Renders one invitation card from an invitation entity passed in the fragment arguments. A
 * factory method stores a position and optionally the entity in a Bundle, and initViews reads both
 * back. It fills the host, address, shop, reception and dinner-time texts, draws a QR code of the
 * invitation URL, and loads a background and a tail image with Glide. A loading dialog opened
 * before filling is closed by the background request's listener on success or failure, and the
 * remaining lifecycle hooks do nothing.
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

public class FRA_TemplateSecond extends BaseFragment {


    /**
     * Both keys are shared by the factory methods and initViews; renaming one side alone makes
     * initViews read position 0 and a null invitation.
     */
    private static final String POSITION_KEY = "position";
    private static final String DETAIL_KEY = "invitationDetail";
    private int position;


    @Bind(R.id.fl_header)
    AutoFrameLayout flHeader;
    @Bind(R.id.iv_tail)
    ImageView ivTail;
    @Bind(R.id.iv_qr_code)
    ImageView ivQRCode;
    @Bind(R.id.tv_host)
    TextView tvHost;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_restaurant_reception)
    View layoutShopReception;
    @Bind(R.id.tv_restaurant)
    TextView tvRestaurant;
    @Bind(R.id.tv_restaurant_info)
    TextView tvRestaurantInfo;
    @Bind(R.id.iv_background)
    ImageView ivBackground;

    private InvitationDetailEntity invitation;


    /**
     * Builds and returns a new fragment rather than configuring this one, and passes the entity as
     * a Serializable argument instead of through a constructor.
     */
    public final FRA_TemplateSecond newInstance(int position, InvitationDetailEntity invitation) {
        FRA_TemplateSecond viewPagerFragment = new FRA_TemplateSecond();
        Bundle bundle = new Bundle(1);
        bundle.putInt(POSITION_KEY, position);
        bundle.putSerializable(DETAIL_KEY, invitation);
        viewPagerFragment.setArguments(bundle);
        return viewPagerFragment;
    }

    /**
     * With no detail entry, initViews finds a null invitation, opens no dialog and leaves every
     * view at its layout defaults.
     */
    public final FRA_TemplateSecond newInstanceWithPosition(int position) {
        FRA_TemplateSecond viewPagerFragment = new FRA_TemplateSecond();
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
        // getArguments must be non-null here, which the factory methods ensure by always setting a
        // Bundle.
        position = getArguments().getInt(POSITION_KEY);
        invitation = (InvitationDetailEntity) getArguments().getSerializable(DETAIL_KEY);

        Logger.e("FRA_TemplateSecond-------", position);
        if (invitation != null) {
            // Shown only with an invitation: the background load's listener dismisses it.
            showLoadingDialog(getString(R.string.being_generated));
            // Null or empty fields are skipped, so those views keep whatever text the layout
            // defines.
            if (!TextUtils.isEmpty(invitation.getName())) {
                // The invite_to_dinner string is appended straight after the name with no
                // separator added.
                tvHost.setText(invitation.getName() + context.getString(R.string.invite_to_dinner));
            }

            if (!TextUtils.isEmpty(invitation.getAddress2())) {
                tvAddress.setText(invitation.getAddress2());
            }

            if (!TextUtils.isEmpty(invitation.getShop_name())) {
                tvRestaurantInfo.setText(invitation.getShop_name());
            }
            // Both branches set visibility, so the reception row is hidden when the entity has no
            // reception text and shown with that text otherwise.
            if (TextUtils.isEmpty(invitation.getShop_reception())) {
                layoutShopReception.setVisibility(View.GONE);
            } else {
                layoutShopReception.setVisibility(View.VISIBLE);
                tvRestaurant.setText(invitation.getShop_reception());
            }

            // Unlike the fields above, the date is set without an emptiness check; the pattern
            // gives a four-digit year, month and day, then 24-hour hours and minutes.
            tvDate.setText(DateUtil.formatDate(invitation.getDinner_time(), "yyyy-MM-dd HH:mm"));


            try {
                // The URL is normalized before encoding; the value 500 is passed straight to the
                // QR helper.
                ivQRCode.setImageBitmap(QrCodeUtil2.createQrCode(StringUtils.normalize(invitation.getUrl()), 500));

            } catch (WriterException e) {
                // On a WriterException the QR image stays empty and the rest of the card is still
                // filled.
                e.printStackTrace();
            }


            // The loading dialog is dismissed once the background has loaded or failed
            Glide
                    .with(MyApplication.getContext())
                    .load(invitation.getBack_url())
                    .crossFade(700)
                    .error(R.drawable.default_template_second_head)
                    .listener(new RequestListener<String, GlideDrawable>() {

                        @Override
                        public boolean onException( Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                            dismissLoadingDialog();
                            // Returning false lets Glide go on to show the error drawable set
                            // above; the listener only observes the outcome to close the dialog.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            dismissLoadingDialog();
                            // Returning false keeps Glide's own handling, including the 700 ms
                            // cross-fade into ivBackground.
                            return false;
                        }

                    })
                    .into(ivBackground);

            // The tail request has no listener, so the dialog never waits for it; a failed load
            // shows its own error drawable.
            Glide
                    .with(MyApplication.getContext())
                    .load(invitation.getOther_url())
                    .error(R.drawable.default_template_second_tail)
                    .into(ivTail);
        }



    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the view binder looks up, or binding fails.
        return R.layout.fra_template_second;
    }

    /**
     * The visibility, event and error hooks are empty; all content is set once in initViews.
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
