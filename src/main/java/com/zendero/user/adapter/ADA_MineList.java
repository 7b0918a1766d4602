/*
 * Builds the "mine" page list from MineItemBean rows, with each row's view type choosing its
 * delegate: 0 normal, 1 user header, 2 message, 3 coupon count, 4 coupon link. The four non-header
 * delegates share BaseMineItemDelegate, which binds name, icon, bottom spacing and a click router;
 * subclasses call it first and then add their own views. The header shows the coupon, evaluation,
 * point and message counts, which outside code sets through setters that rebind position 0. The
 * static MyApplication.isLogin flag decides on every bind whether counts, badges and user details
 * are shown or cleared.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.MineItemBean;
import com.zendero.user.bean.MineItemDataBean;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.UserPrivilege;
import com.jauker.widget.BadgeView;
import com.zendero.user.widgets.StickyHeaderListView.GildeImageView.CircleCropTransform;

/**
 * 我的数据
 */
public class ADA_MineList extends MultiItemTypeAdapter<MineItemBean> {

    /**
     * Receives clicks only from rows whose id falls to the default case and whose data bean has no
     * intent class; while it is null those clicks do nothing.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Counts are kept as display strings starting at "0" and shown unchanged in the header; a
     * message count of "0" or empty also hides the message badge.
     */
    private String couponCount = String.valueOf(0);
    private String evaluateCount = String.valueOf(0);
    private String pointCount = String.valueOf(0);
    private String messageCount = String.valueOf(0);
    /**
     * One badge of each kind exists for the whole adapter and is re-attached to the current row's
     * target view on every bind, so its text and visibility are adapter-wide state.
     */
    private BadgeView redPointBadge, messageBadge;
    /**
     * Pixel value of a 20dp bottom margin, converted once here and added below rows that ask for
     * spacing.
     */
    private int dividerMargin;

    public ADA_MineList(Context context) {
        super(context);
        // Each delegate claims one distinct view type from 0 to 4, so every item with one of these
        // types matches exactly one delegate.
        addItemViewDelegate(new NormalItemDelegate());
        addItemViewDelegate(new UserHeaderDelegate());
        addItemViewDelegate(new MessageItemDelegate());
        addItemViewDelegate(new CouponCountDelegate());
        addItemViewDelegate(new CouponLinkDelegate());
        // Text size is set once here; the per-row styling is applied later in the message
        // delegate's convert.
        redPointBadge = new BadgeView(mContext);
        redPointBadge.setTextSize(8);
        messageBadge = new BadgeView(mContext);
        messageBadge.setTextSize(8);
        dividerMargin = DisplayUtil.dip2px(context, 20);
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
        // Only position 0 is rebound, so the new value shows only while the header row sits first
        // in the list.
        notifyItemChanged(0);
    }

    public void setEvaluateCount(String evaluateCount) {
        this.evaluateCount = evaluateCount;
        notifyItemChanged(0);
    }

    public void setPointCount(String pointCount) {
        this.pointCount = pointCount;
        notifyItemChanged(0);
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
        notifyItemChanged(0);
    }


    private void showLoginDialog(final Context context) {
        ConfirmDialog.showYesNoDialog(context, context.getString(R.string.not_login_notification), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent loginIntent = new Intent(context, ACT_Login.class);
                context.startActivity(loginIntent);
            }
        });
    }

    /**
     * Shared binding for list rows: fills name and icon from the data bean, sets the divider or
     * spacing, and replaces the row's click listener with one that routes by data bean id.
     */
    abstract class BaseMineItemDelegate implements ItemViewDelegate<MineItemBean> {

        @Override
        public void convert(ViewHolder holder, final MineItemBean item, final int position) {
            View view = holder.getView(R.id.item_layout_content);
            // Fresh params on every bind mean a recycled row never keeps an earlier margin; when
            // the item is null these zero-margin params are still applied.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (item != null) {
                MineItemDataBean dataBean = item.getDataBean();
                if (dataBean != null) {
                    holder.setText(R.id.tv_name, dataBean.getName());

                    ImageView imageView = holder.getView(R.id.imageView);
                    // An empty icon URL falls back to the local resource id; otherwise Glide loads
                    // the URL and shows ic_mine_common while loading and on error.
                    if (TextUtils.isEmpty(dataBean.getIconURL())) {
                        imageView.setImageResource(dataBean.getIcon());
                    } else {
                        Glide.with(mContext).load(StringUtils.safeString(dataBean.getIconURL())).placeholder(R.drawable.ic_mine_common)
                                .error(R.drawable.ic_mine_common).into(imageView);
                    }
                }

                // Rows flagged for margin get a gap below instead of the divider line; both
                // branches set the line's visibility, so recycled views are reset.
                if (item.isNeedMargin()) {
                    params.setMargins(0, 0, 0, dividerMargin);
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                } else {
                    params.setMargins(0, 0, 0, 0);
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
            }
            view.setLayoutParams(params);


            // Set again on every bind, so the listener always captures the item now shown in this
            // row.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row that needs login while the user is logged out opens the login screen
                    // and goes no further.
                    if (item != null && item.isNeedLogin() && !MyApplication.isLogin) {
                        ActivityNavigator.openLogin(mContext);
                    } else {
                        MineItemDataBean dataBean = item.getDataBean();

                        if (dataBean != null) {
                            // Ids 1 and 4 open the bean's URL in a web view with an empty title, 5
                            // does the same titled with the row name, 2 opens with argument 0, 3
                            // opens an empty screen, and 6 opens a common screen with the row's
                            // name and type.
                            switch (dataBean.getId()) {
                                case 1:
                                    ActivityNavigator.openWebView(mContext, "", dataBean.getOpenURL());
                                    break;
                                case 2:
                                    ActivityNavigator.openIntNoop(mContext, 0);
                                    break;
                                case 3:
                                    ActivityNavigator.openEmpty(mContext);
                                    break;
                                case 4:
                                    ActivityNavigator.openWebView(mContext, "", dataBean.getOpenURL());
                                    break;
                                case 5:
                                    ActivityNavigator.openWebView(mContext, dataBean.getName(), dataBean.getOpenURL());
                                    break;
                                case 6:
                                    ActivityNavigator.openCommon(mContext, dataBean.getName(), dataBean.getType());
                                    break;
                                default:
                                    // Any other id starts the bean's activity class if one is set,
                                    // else passes the bean to the outside listener.
                                    if (dataBean.getIntentClass() != null) {
                                        Intent activityIntent = new Intent(mContext, dataBean.getIntentClass());
                                        mContext.startActivity(activityIntent);
                                    } else {
                                        if (itemClickListener != null) {
                                            itemClickListener.onItemClick(dataBean);
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
            });

        }

    }

    /**
     * View type 0 uses the shared binding unchanged with the plain row layout.
     */
    class NormalItemDelegate extends BaseMineItemDelegate {

        @Override
        public int getLayoutId() {
            return R.layout.item_mine_nomal;
        }

        @Override
        public boolean isForViewType(MineItemBean item, int position) {
            return item.getViewType() == 0;
        }

    }

    /**
     * View type 4 shares the coupon layout with type 3 and also makes the count text open the RMS
     * page with type=2.
     */
    class CouponLinkDelegate extends BaseMineItemDelegate {

        @Override
        public int getLayoutId() {
            return R.layout.item_mine_coupon;
        }

        @Override
        public boolean isForViewType(MineItemBean item, int position) {
            return item.getViewType() == 4;
        }

        @Override
        public void convert(ViewHolder holder, final MineItemBean item, int position) {
            super.convert(holder, item, position);


            TextView tvCoupon = holder.getView(R.id.tv_coupon);
            if (item != null) {
                MineItemDataBean dataBean = item.getDataBean();
                if (dataBean != null) {
                    // The count comes from the data bean, then the logout check after it clears
                    // the text, so a logged-out user never sees a count.
                    tvCoupon.setText(dataBean.getCount());
                }
            }

            if (!MyApplication.isLogin) {
                tvCoupon.setText("");
            }

            // Being clickable itself, the count text takes its own taps, while the rest of the row
            // keeps the base router.
            tvCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openWebView(mContext, "", ApiUrls.getRmsBaseUrl() + "?type=2");
                }
            });
        }

    }

    /**
     * View type 3 shows the coupon count like type 4 but adds no extra click target.
     */
    class CouponCountDelegate extends BaseMineItemDelegate {

        @Override
        public int getLayoutId() {
            return R.layout.item_mine_coupon;
        }

        @Override
        public boolean isForViewType(MineItemBean item, int position) {
            return item.getViewType() == 3;
        }

        @Override
        public void convert(ViewHolder holder, final MineItemBean item, int position) {
            super.convert(holder, item, position);


            TextView tvCoupon = holder.getView(R.id.tv_coupon);
            if (item != null) {
                MineItemDataBean dataBean = item.getDataBean();
                if (dataBean != null) {
                    tvCoupon.setText(dataBean.getCount());
                }
            }

            if (!MyApplication.isLogin) {
                tvCoupon.setText("");
            }
        }
    }

    /**
     * View type 2 adds a red count badge to the message row.
     */
    class MessageItemDelegate extends BaseMineItemDelegate {

        @Override
        public int getLayoutId() {
            return R.layout.item_mine_message;
        }

        @Override
        public boolean isForViewType(MineItemBean item, int position) {
            return item.getViewType() == 2;
        }

        @Override
        public void convert(ViewHolder holder, final MineItemBean item, int position) {
            super.convert(holder, item, position);


            View tvRedPoint = holder.getView(R.id.iv_red_point);

            if (item != null) {
                MineItemDataBean dataBean = item.getDataBean();
                if (dataBean != null) {
                    String countNum = dataBean.getCount();
                    // The adapter's single red badge moves to this row's target view on each bind,
                    // then is restyled and given the row's count.
                    redPointBadge.setTargetView(tvRedPoint);
                    redPointBadge.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
                    redPointBadge.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
                    redPointBadge.setShadowLayer(2, -1, -1, Color.RED);
                    redPointBadge.setText(countNum, TextView.BufferType.NORMAL);

                    // The badge hides for a null, empty or exactly "0" count; any other string,
                    // such as "5" or "00", shows it.
                    if (TextUtils.isEmpty(StringUtils.safeString(countNum)) || StringUtils.safeString(countNum).equals(String.valueOf(0))) {
                        redPointBadge.setVisibility(View.GONE);
                    } else {
                        redPointBadge.setVisibility(View.VISIBLE);
                    }

                }

            }

            // Runs after the count check so that logging out hides the badge whatever the count.
            if (!MyApplication.isLogin) {
                redPointBadge.setVisibility(View.GONE);
            }
        }

    }

    /**
     * View type 1 is the user header; it does not extend the base delegate, so none of the shared
     * icon, spacing or id routing applies here.
     */
    class UserHeaderDelegate implements ItemViewDelegate<MineItemBean> {
        @Override
        public int getLayoutId() {
            return R.layout.item_mine_title;
        }

        @Override
        public boolean isForViewType(MineItemBean item, int position) {
            return item.getViewType() == 1;
        }

        /**
         * One listener type dispatches on the clicked view's id; it keeps no state, so a new
         * instance per view behaves the same, and ids not listed do nothing.
         */
        class UserHeaderClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    //设置界面
                    case R.id.tv_setting:
                        ActivityNavigator.openCommon(mContext, mContext.getString(R.string.setting), 0);
                        break;
                    // The avatar, the user area, the row content, the name and the company text
                    // all open account info.
                    case R.id.iv_user_icon:
                    case R.id.layout_user:
                    case R.id.item_layout_content:
                    case R.id.mine_tv_name:
                    case R.id.mine_tv_company:
                        ActivityNavigator.openAccountInfo(mContext);
                        break;
                    //我的消息
                    case R.id.im_message:
                        ActivityNavigator.openMessageList(mContext);
                        break;
                    //我的评价
                    case R.id.layout_evalute:
                        ActivityNavigator.openMyEvaluation(mContext);
                        break;
                    //我的积分
                    case R.id.layout_point:
                        ActivityNavigator.openPointHistory(mContext);
                        break;
                    //我的优惠券
                    case R.id.layout_coupon:
                        ActivityNavigator.openCouponList(mContext);
                        break;
                    // Both plus images, whichever is visible, check the plus state.
                    case R.id.im_plus_a:
                        ActivityNavigator.checkPlusState(mContext);
                        break;
                    case R.id.im_plus_b:
                        ActivityNavigator.checkPlusState(mContext);
                        break;
                }
            }
        }

        @Override
        public void convert(ViewHolder holder, MineItemBean item, int position) {

            final TextView tvName = holder.getView(R.id.mine_tv_name);
            TextView tvCompany = holder.getView(R.id.mine_tv_company);

            //获取用户头像
            final ImageView imageView = holder.getView(R.id.iv_user_icon);
            // Logged-in branch: fills user details, counts, the message badge and the plus image,
            // and enables the count and message clicks.
            if (MyApplication.isLogin) {
                UserEntity user = UserPrivilege.getLoginUser();

                // With no stored user the name, company and avatar keep whatever the recycled view
                // last showed, but counts and badges are still bound.
                if (user != null) {
                    holder.setText(R.id.mine_tv_name, StringUtils.safeString(user.getName()));
                    holder.setText(R.id.mine_tv_company, StringUtils.safeString(user.getIts_name()));

                    // The VIP icon shows only for role 2 or 8 with source 0; bounds are set
                    // because setCompoundDrawables draws a drawable at its own bounds, and the
                    // else branch clears the icon from recycled views.
                    if ((user.getRole() == 2 || user.getRole() == 8) && user.getSource() == 0) {
                        Drawable vip = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_vip, null);
                        vip.setBounds(0, 0, vip.getMinimumWidth(), vip.getMinimumHeight());

                        tvName.setCompoundDrawables(null, null, vip, null);
                    } else {
                        tvName.setCompoundDrawables(null, null, null, null);
                    }

                    // The circle-cropped avatar is delivered to a SimpleTarget that sets it on the
                    // captured image view, with the default avatar as placeholder and error image.
                    Glide.with(mContext)
                            .load(StringUtils.safeString(user.getHead_image()))
                            .placeholder(R.drawable.ic_user_default)
                            .error(R.drawable.ic_user_default)
                            .transform(new CircleCropTransform(mContext))
                            .dontAnimate()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                    imageView.setImageDrawable(resource);
                                }
                            });
                }

                // safeString is applied to each count before it is shown.
                holder.setText(R.id.mine_tv_evalute, StringUtils.safeString(evaluateCount));
                holder.setText(R.id.mine_tv_coupon, StringUtils.safeString(couponCount));
                holder.setText(R.id.mine_tv_point, StringUtils.safeString(pointCount));

                // The shared message badge is moved onto this header's message icon, then given
                // its background, position and text.
                messageBadge.setTargetView(holder.getView(R.id.im_message));
                messageBadge.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
                messageBadge.setBackground(9, Color.parseColor("#ff4d4d"));
                messageBadge.setText(messageCount, TextView.BufferType.NORMAL);

                // The empty check runs first, so a null count short-circuits and never reaches
                // equals; "0" hides the badge as well.
                if (TextUtils.isEmpty(StringUtils.safeString(messageCount)) || messageCount.equals(String.valueOf(0))) {
                    messageBadge.setVisibility(View.GONE);
                } else {
                    messageBadge.setVisibility(View.VISIBLE);
                }

                // Plus members see im_plus_b loaded from the icon URL, others see im_plus_a loaded
                // from the button URL; each branch leaves exactly one of the two visible.
                if (UserPrivilege.hasPlus()) {
                    holder.getView(R.id.im_plus_a).setVisibility(View.GONE);

                    final ImageView plusView = holder.getView(R.id.im_plus_b);
                    Glide.with(mContext).load(ApiUrls.plusIconImage)
                            .placeholder(R.drawable.ic_plus_b)
                            .error(R.drawable.ic_plus_b)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                    plusView.setImageDrawable(resource);
                                }
                            });

                    holder.getView(R.id.im_plus_b).setVisibility(View.VISIBLE);
                } else {
                    final ImageView plusView = holder.getView(R.id.im_plus_a);
                    Glide.with(mContext).load(ApiUrls.plusButtonImage)
                            .placeholder(R.drawable.ic_plus_a)
                            .error(R.drawable.ic_plus_a)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                    plusView.setImageDrawable(resource);
                                }
                            });
                    holder.getView(R.id.im_plus_a).setVisibility(View.VISIBLE);
                    holder.getView(R.id.im_plus_b).setVisibility(View.GONE);
                }


                // The count and message targets get listeners only while logged in, and the
                // message area is shown only then.
                holder.setOnClickListener(R.id.layout_evalute, new UserHeaderClickListener());
                holder.setOnClickListener(R.id.layout_coupon, new UserHeaderClickListener());
                holder.setOnClickListener(R.id.layout_point, new UserHeaderClickListener());
                holder.setOnClickListener(R.id.im_message, new UserHeaderClickListener());
                holder.getView(R.id.layout_message).setVisibility(View.VISIBLE);

            } else {
                // Logged-out branch: shows the login prompt in place of the name, clears the VIP
                // icon and company, and hides the message area, badge and both plus images.
                tvName.setText(mContext.getString(R.string.login_immediately));
                tvName.setCompoundDrawables(null, null, null, null);
                tvCompany.setText("");
                holder.getView(R.id.layout_message).setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.ic_user_default);
                messageBadge.setVisibility(View.GONE);
                holder.getView(R.id.im_plus_a).setVisibility(View.GONE);
                holder.getView(R.id.im_plus_b).setVisibility(View.GONE);

            }

            // These listeners are set in both login states, so settings, account info and the plus
            // check stay tappable.
            holder.setOnClickListener(R.id.tv_setting, new UserHeaderClickListener());

            holder.setOnClickListener(R.id.layout_user, new UserHeaderClickListener());
            holder.setOnClickListener(R.id.iv_user_icon, new UserHeaderClickListener());
            holder.setOnClickListener(R.id.mine_tv_name, new UserHeaderClickListener());
            holder.setOnClickListener(R.id.mine_tv_company, new UserHeaderClickListener());
            holder.setOnClickListener(R.id.item_layout_content, new UserHeaderClickListener());
            holder.setOnClickListener(R.id.im_plus_a, new UserHeaderClickListener());
            holder.setOnClickListener(R.id.im_plus_b, new UserHeaderClickListener());

            // A tap anywhere else on the header row also opens account info, with no login check.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openAccountInfo(mContext);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MineItemDataBean dataBean);
    }

    /**
     * Replaces any earlier listener; passing null stops default-case clicks from being forwarded.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

}
