/*
 * Screen where the user rates an order from zero to five stars, may write a comment of up to 200
 * characters, and may post it anonymously, then publishes it through CreateEvaluatePresenter. The
 * rating, switch and text listeners keep score and anonymousFlag up to date. The publish click
 * reads them, together with the comment, to build a CreateEvaluateEntity for the order id taken
 * from the launch bundle. Request failures only show a toast, so the user can try again. showError
 * posts event 1014 when the gift flag is "1", shows the release-successful toast and closes the
 * screen.
 */
package com.zendero.user.ui.evaluate;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.bean.CreateEvaluateEntity;
import com.zendero.user.bean.FoodBean;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.presenter.impl.CreateEvaluatePresenter;
import com.zendero.user.view.FoodListView;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.EditTextUtils;
import com.zendero.user.widgets.CustomRatingBar;
import com.zendero.user.widgets.SwitchView;

import java.util.List;

public class ACT_CreateEvaluate extends BaseActivity implements FoodListView {

    public static final String HAS_GIFT_KEY = "has.gift";
    @Bind(R.id.layout_loading_view)
    LinearLayout layoutLoadingView;
    @Bind(R.id.ratingbar)
    CustomRatingBar ratingBar;
    @Bind(R.id.tv_comments_note)
    TextView tvCommentsNote;
    @Bind(R.id.sv_anonymous)
    SwitchView mSwitchView;

    @Bind(R.id.tv_word_number)
    TextView tvNumber;
    @Bind(R.id.tv_user_comments)
    EditText etUserComments;

    @Bind(R.id.tv_right)
    TextView tvRight;

    private CreateEvaluatePresenter presenter;
    /**
     * Upper bound on the comment length, used both to limit the text and to decide whether the
     * counter updates.
     */
    private int maxWords=200;
    /**
     * Whole-star rating from the rating bar; 0 means no star has been chosen yet, and it blocks
     * publishing.
     */
    private int score;
    /**
     * 1 while the anonymous switch is on and 0 while it is off; it starts at 0 until the switch is
     * first toggled.
     */
    private int anonymousFlag;
    private String orderId;
    private String giftFlag;

    @Override
    protected boolean isPayloadEnabled() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        // Missing values become empty strings, so later uses such as giftFlag.equals never meet
        // null; the bundle itself must be non-null.
        orderId = savedInstanceState.getString("order_id_key") == null ? "" : savedInstanceState.getString("order_id_key");
             giftFlag=savedInstanceState.getString(HAS_GIFT_KEY)==null? "" : savedInstanceState.getString(HAS_GIFT_KEY);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_create_evaluate;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return layoutLoadingView;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleText(getResources().getString(R.string.title_comments));
        //设置toolbar右侧tv
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getResources().getString(R.string.btn_release));
        //获取焦点并弹出键盘
        EditTextUtils.focusAndShowKeyboard(this, etUserComments);
        initRatingListeners();
        // onClick calls into this presenter, so it must be set before the publish button can be
        // tapped.
        presenter = new CreateEvaluatePresenter(this, this);
    }

    @Override
    public void showFoodList(List<FoodBean> data) {

    }

    private void initRatingListeners() {
        ratingBar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The float rating is truncated, so 3.5 stars count as 3; a value outside 0 to 5
                // leaves the note text unchanged.
                score = (int) ratingCount;
                switch (score) {
                    case 0:
                        tvCommentsNote.setText(getResources().getString(R.string.note_star_default));
                        break;
                    case 1:
                        tvCommentsNote.setText(getResources().getString(R.string.note_one_star));
                        break;
                    case 2:
                        tvCommentsNote.setText(getResources().getString(R.string.note_two_star));
                        break;
                    case 3:
                        tvCommentsNote.setText(getResources().getString(R.string.note_three_star));
                        break;
                    case 4:
                        tvCommentsNote.setText(getResources().getString(R.string.note_four_star));
                        break;
                    case 5:
                        tvCommentsNote.setText(getResources().getString(R.string.note_five_star));
                        break;
                }

            }
        });


        mSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Each branch sets the switch state explicitly, and the flag sent on publish
                // follows it: on gives 1, off gives 0.
                view.setOpened(true);
                anonymousFlag = 1;

            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.setOpened(false);
                anonymousFlag = 0;
            }
        });

        etUserComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the maxWords limit through EditTextUtils on every edit. The counter then
                // shows the length of the new text, for example 37 after typing 37 characters, and
                // stays unchanged while the field holds more than 200.
                EditTextUtils.limitLength(etUserComments, maxWords);
                //未超出上限时显示当前字数
                if (etUserComments.getText().toString().length() <= maxWords) {
                    tvNumber.setText(s.toString().length() + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({2131690299})
    public void onClick(View v) {
        // Only the publish button is handled. With no star chosen, a dialog repeats the default
        // star note instead of publishing. Otherwise a comment that passes isCommentValid is
        // trimmed and sent with the score and flag as strings, so score 4 and anonymous 1 become
        // "4" and "1".
        switch (v.getId()) {
            case R.id.tv_right:
                if (score != 0) {
                    if (isCommentValid()) {
                        CreateEvaluateEntity entity = new CreateEvaluateEntity();
                        entity.content = etUserComments.getText().toString().trim();
                        entity.score = StringUtils.valueOf(score);
                        entity.anonymous = StringUtils.valueOf(anonymousFlag);
                        // Sends the shared access token and the order id from the launch bundle,
                        // which is the empty string if none was passed.
                        presenter.onEvaluateCreated(AppConstants.ACCESS_TOKEN, orderId, entity);
                    }
                } else {
                    showNoticeDialog(mContext, getResources().getString(R.string.note_star_default));
                }
                break;
        }
    }

    /**
     * 判断评论是否合法
     *
     * @return 评论为空或不全是空白时返回true
     */
    private boolean isCommentValid() {
        String comment = etUserComments.getText().toString();
        // An empty comment is accepted, so a rating alone can be published. Only text made
        // entirely of whitespace, such as three spaces, is rejected with a toast. Text like " ok "
        // passes, and onClick trims it to "ok".
        if (!TextUtils.isEmpty(comment) && TextUtils.isEmpty(comment.trim())) {
            ToastUtil.show(mContext, getResources().getString(R.string.note_for_comment), false);
            return false;
        }

        return true;
    }


    /**
     * Single-button alert whose button only dismisses it; the message passes through
     * StringUtils.valueOf before it is shown.
     */
    public void showNoticeDialog(Context context, String str) {
        DIA_Alert.show(context, StringUtils.valueOf(str), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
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
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isToolbarPositionEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onLoadFailed(String msg) {
        // Failures only show the message and keep the screen open with its input, so publishing
        // can be retried.
        ToastUtil.show(mContext, msg, false);
    }

    @Override
    public void onRequestError(ApiError error) {
        ToastUtil.show(mContext, error.getErrorMsg(), false);
    }

    /**
     * Asks for confirmation before leaving an unfinished evaluation: the positive button dismisses
     * the dialog and finishes the activity, and the negative one only dismisses it.
     */
    @Override
    public void onActionFinish(View view) {
        //弹框确定是否结束评价
        ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(this);
        builder.setTitle(getString(R.string.evaluation_not_finish));
        builder.setPositiveButton(getString(R.string.confim), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton(mContext.getString(R.string.cancel_common), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showError(String s) {
        // The event is posted only when the launch bundle carried the gift flag "1"; any other
        // value, including the empty default, skips it. The release-successful toast and finish
        // follow either way.
        if(giftFlag.equals("1")) {
            postEvent(1014);
        }
        ToastUtil.show(mContext, getResources().getString(R.string.note_release_successful), false);
        finish();
    }
}
