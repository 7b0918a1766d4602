/*
 * Screen where a user rates an order: an overall star score, four aspect scores, an optional
 * comment, an anonymity switch, and a like or dislike with a remark for each food. initArguments
 * stores the order id and a record type. initViews wires the rating, switch and text listeners and
 * passes the order id to the presenter. The showFoodList callback builds one row per food, and
 * each row's listeners write straight into a shared entry of menuEvaluates. Tapping confirm checks
 * the input and packs every value into a CreateEvaluateEntity for the presenter.
 */
package com.zendero.user.newui.evaluate;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_SingleFoodEvaluate;
import com.zendero.user.bean.CreateEvaluateEntity;
import com.zendero.user.bean.FoodBean;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.presenter.impl.CreateEvaluatePresenter;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.EditTextUtils;
import com.zendero.user.view.FoodListView;
import com.zendero.user.widgets.CustomRatingBar;
import com.zendero.user.widgets.ScrollListView;
import com.zendero.user.widgets.SwitchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布评论
 */
public class ACT_CreateEvaluate extends BaseActivity implements FoodListView {
    /**
     * The generated ViewBinder writes these fields directly, so they cannot be private, and it
     * nulls them again on unbind.
     */
    @Bind(R.id.tv_user_comments)
    EditText etUserComments;
    @Bind(R.id.tv_comments_note)
    TextView tvCommentsNote;
    @Bind(R.id.tv_word_number)
    TextView tvNumber;
    @Bind(R.id.ratingbar)
    CustomRatingBar ratingBar;
    @Bind(R.id.safetyRatingbar)
    CustomRatingBar safetyRatingbar;
    @Bind(R.id.tasteRatingbar)
    CustomRatingBar tasteRatingbar;
    @Bind(R.id.environmentRatingbar)
    CustomRatingBar environmentRatingbar;
    @Bind(R.id.serviceRatingbar)
    CustomRatingBar serviceRatingbar;
    @Bind(R.id.tv_total_evaluate)
    TextView tvTotalEvaluate;
    @Bind(R.id.tv_service_evaluate)
    TextView tvServiceEvaluate;
    @Bind(R.id.sv_anonymous)
    SwitchView mSwitchView;
    @Bind(R.id.lv_single_food_evaluate)
    ScrollListView lvSingleFoodEvaluate;
    @Bind(R.id.tv_taste_evaluate)
    TextView tvTasteEvaluate;
    @Bind(R.id.tv_environment_evaluate)
    TextView tvEnvironmentEvaluate;
    @Bind(R.id.tv_safety_evaluate)
    TextView tvSafetyEvaluate;
    @Bind(R.id.layout_loading_view)
    LinearLayout layoutLoadingView;
    @Bind(R.id.ll_single_food_evaluate)
    LinearLayout llSingleFoodEvaluate;
    @Bind(R.id.ll_food_evaluate)
    LinearLayout llFoodEvaluate;
    @Bind(R.id.ll_single_sorce)
    LinearLayout llSingleSorce;
    @Bind(R.id.tv_right)
    TextView tvRight;


    private String remarkText;
    private String pendingText;
    /**
     * Record type read from the launch bundle under "DataInt", or -1 when it is absent. Its only
     * use here is to be forwarded to the success screen.
     */
    private int dataInt;


    /**
     * 评论总分
     */
    private int totalScore;
    /**
     * 服务评星
     */
    private int serviceScore;
    /**
     * 味道评星
     */
    private int tasteScore;
    /**
     * 安全评星
     */
    private int safetyScore;
    /**
     * 环境评星
     */
    private int environmentScore;
    /**
     * 1 means anonymous and 0 means not, as set by the switch callbacks. It starts at 1, so if the
     * switch never fires, the review is sent as anonymous.
     */
    private int anonymous = 1;
    private String orderId;
    private CreateEvaluatePresenter evaluatePresenter;
    /**
     * Cap shared by the length limiter and the character counter of the comment field.
     */
    private int maxCommentLength = 200;
    private List<PersonOrderDataEntity.RecordsBean> records = new ArrayList<>();
    ADA_SingleFoodEvaluate foodAdapter;
    /**
     * One entry per food, created in showFoodList and changed in place by that food's row
     * listeners. stepPraise is "0" for like, "1" for dislike and "" for neither.
     */
    List<CreateEvaluateEntity.CtnMenuEvaluatesBean> menuEvaluates = new ArrayList<>();
    /**
     * Rebuilt on each confirm tap so that it holds only the entries whose stepPraise is "0" or
     * "1". This is the food list attached to the submitted entity.
     */
    List<CreateEvaluateEntity.CtnMenuEvaluatesBean> selectedEvaluates = new ArrayList<>();
    public static final String HAS_GIFT = "has.gift";
    private List<FoodBean> foods = new ArrayList<>();
    /**
     * Set during confirm when at least one food has been liked or disliked.
     */
    private boolean hasPraise = false;

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isShowTitleEnabled() {
        return false;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }


    @Override
    protected void onNetStatusChanged(NetStatusHelper.NetStatusCallback status) {
    }

    @Override
    protected void onRetry() {
    }


    /**
     * A missing order id becomes "", so later string use needs no null check. The "DataInt" key
     * read here is the same key used when forwarding to the success screen.
     */
    @Override
    protected void initArguments(Bundle bundle) {
        String orderId = bundle.getString("order_id_key");
        this.orderId = orderId == null ? "" : orderId;
        int recordType = bundle.getInt("DataInt", -1);
        dataInt = recordType;


    }

    @Override
    protected boolean isRightActionEnabled() {
        return true;

    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_create_new_evaluate;
    }

    @Override
    protected void onActivityPayload(ActivityPayload payload) {
    }

    /**
     * Hands the bound loading layout to the base activity, so it is null until binding has run.
     */
    @Override
    protected View getLoadingView() {
        return layoutLoadingView;
    }

    /**
     * Listeners are bound first, then the presenter is created and given the order id, and
     * foodAdapter is created after that. If showFoodList were called back synchronously from
     * onEvaluateError, foodAdapter would still be null at that point.
     */
    @Override
    protected void initViews() {
        setTitleText(getResources().getString(R.string.title_comments));
        bindListeners();

        evaluatePresenter = new CreateEvaluatePresenter(this, this);
        evaluatePresenter.onEvaluateError(orderId);
        foodAdapter = new ADA_SingleFoodEvaluate(context);
        lvSingleFoodEvaluate.setAdapter(foodAdapter);
        // The data-change callback is empty, so changes inside the adapter touch no state on this
        // screen.
        foodAdapter.setOnDataChangedListener(new ADA_SingleFoodEvaluate.OnDataChangedListener() {
            @Override
            public void onDataChanged() {

            }
        });


    }


    /**
     * Each star bar stores its score and updates a label beside it. The float rating is cast to
     * int, so 3.5 stars count as 3. Ratings 1 to 5 map to the labels very poor, poor, average,
     * satisfied and excellent, and a value above 5 keeps the previous label.
     */
    private void bindListeners() {
        ratingBar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float rating) {


                totalScore = (int) rating;
                // A positive overall score reveals the aspect-score block and the label. Setting
                // the overall score back to 0 hides only the label, so the aspect block stays
                // visible once it has been shown.
                if (totalScore > 0) {
                    llSingleSorce.setVisibility(View.VISIBLE);
                    tvTotalEvaluate.setVisibility(View.VISIBLE);
                }
                switch (totalScore) {
                    case 0:
                        tvTotalEvaluate.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvTotalEvaluate.setText("很差");
                        break;
                    case 2:
                        tvTotalEvaluate.setText("较差");
                        break;
                    case 3:
                        tvTotalEvaluate.setText("一般");
                        break;
                    case 4:
                        tvTotalEvaluate.setText("满意");
                        break;
                    case 5:
                        tvTotalEvaluate.setText("超赞");
                        break;
                    default:
                        break;
                }


            }
        });

        serviceRatingbar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float rating) {


                // Here a score of 0 goes to the else branch, which hides the label, so the switch
                // below needs no case 0.
                serviceScore = (int) rating;
                if (serviceScore > 0) {
                    tvServiceEvaluate.setVisibility(View.VISIBLE);
                } else {
                    tvServiceEvaluate.setVisibility(View.GONE);
                }
                switch (serviceScore) {

                    case 1:
                        tvServiceEvaluate.setText("很差");
                        break;
                    case 2:
                        tvServiceEvaluate.setText("较差");
                        break;
                    case 3:
                        tvServiceEvaluate.setText("一般");
                        break;
                    case 4:
                        tvServiceEvaluate.setText("满意");
                        break;
                    case 5:
                        tvServiceEvaluate.setText("超赞");
                        break;
                    default:
                        break;
                }


            }
        });
        safetyRatingbar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float rating) {


                safetyScore = (int) rating;
                if (safetyScore > 0) {
                    tvSafetyEvaluate.setVisibility(View.VISIBLE);
                } else {
                    tvSafetyEvaluate.setVisibility(View.GONE);
                }
                switch (safetyScore) {

                    case 1:
                        tvSafetyEvaluate.setText("很差");
                        break;
                    case 2:
                        tvSafetyEvaluate.setText("较差");
                        break;
                    case 3:
                        tvSafetyEvaluate.setText("一般");
                        break;
                    case 4:
                        tvSafetyEvaluate.setText("满意");
                        break;
                    case 5:
                        tvSafetyEvaluate.setText("超赞");
                        break;
                    default:
                        break;
                }


            }
        });
        tasteRatingbar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float rating) {

                tasteScore = (int) rating;
                if (tasteScore > 0) {
                    tvTasteEvaluate.setVisibility(View.VISIBLE);
                } else {
                    tvTasteEvaluate.setVisibility(View.GONE);
                }
                switch (tasteScore) {
                    case 1:
                        tvTasteEvaluate.setText("很差");
                        break;
                    case 2:
                        tvTasteEvaluate.setText("较差");
                        break;
                    case 3:
                        tvTasteEvaluate.setText("一般");
                        break;
                    case 4:
                        tvTasteEvaluate.setText("满意");
                        break;
                    case 5:
                        tvTasteEvaluate.setText("超赞");
                        break;
                    default:
                        break;
                }


            }
        });
        environmentRatingbar.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float rating) {

                // A score of 0 hides the label both in the else branch and in case 0, and neither
                // branch sets any text.
                environmentScore = (int) rating;
                if (environmentScore > 0) {
                    tvEnvironmentEvaluate.setVisibility(View.VISIBLE);
                } else {
                    tvEnvironmentEvaluate.setVisibility(View.GONE);
                }
                switch (environmentScore) {
                    case 0:
                        tvEnvironmentEvaluate.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvEnvironmentEvaluate.setText("很差");
                        break;
                    case 2:
                        tvEnvironmentEvaluate.setText("较差");
                        break;
                    case 3:
                        tvEnvironmentEvaluate.setText("一般");
                        break;
                    case 4:
                        tvEnvironmentEvaluate.setText("满意");
                        break;
                    case 5:
                        tvEnvironmentEvaluate.setText("超赞");
                        break;
                    default:
                        break;
                }


            }
        });


        // Each callback moves the switch to the requested state with toggleSwitch, then records 1
        // when opened and 0 when closed.
        mSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void onOpened(SwitchView v) {
                v.toggleSwitch(true);
                anonymous = 1;//匿名


            }

            @Override
            public void onClosed(SwitchView v) {
                v.toggleSwitch(false);
                anonymous = 0;//不匿名


            }
        });
        etUserComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            // The limiter runs on every edit with the 200 cap. The counter is updated only while
            // the field's text is within the cap, and it shows the length of s, the text passed to
            // this callback.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtils.limitLength(etUserComments, maxCommentLength);
                if (etUserComments.getText().toString().length() <= maxCommentLength) {
                    tvNumber.setText(s.toString().length() + "");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * Submission needs three things: a nonzero overall score, a comment that is empty or has
     * non-space text, and, when the order has foods, at least one food liked or disliked. Aspect
     * scores may stay 0 and are sent as 0.
     */
    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (totalScore == 0) {
                    showAlert(context, getResources().getString(R.string.note_star_default));

                } else {
                    if (validateComment()) {
                        // 每次提交重新收集已评价的菜品
                        selectedEvaluates = new ArrayList<>();
                        hasPraise = false;
                        // Example: three foods with stepPraise "0", "" and "1" give a
                        // selectedEvaluates of the first and third foods, and hasPraise becomes
                        // true. If all three are "", nothing is added, and the check below stops
                        // submission with a hint.
                        if (ListUtils.isNotEmpty(menuEvaluates)) {
                            for (int i = 0; i < menuEvaluates.size(); i++) {
                                if ("1".equals(menuEvaluates.get(i).getStepPraise()) || "0".equals(menuEvaluates.get(i).getStepPraise())) {
                                    selectedEvaluates.add(menuEvaluates.get(i));
                                    hasPraise = true;
                                }
                            }
                        }
                        // When the order has no foods, menuEvaluates is empty and this check is
                        // skipped, so the evaluation goes out with an empty food list.
                        if (!hasPraise && ListUtils.isNotEmpty(menuEvaluates)) {
                            ToastUtil.showTip(context,
                                    getResources()
                                            .getString(
                                                    R.string.like_hint),
                                    false);
                            return;
                        }


                        CreateEvaluateEntity bean = new CreateEvaluateEntity();
                        // The content is trimmed, so "  good  " is sent as "good", and an empty
                        // comment is sent as an empty string.
                        bean.content = etUserComments.getText().toString().trim();
                        // Every score and the anonymity flag go through StringUtils.valueOf into
                        // the entity's string fields. An aspect the user never rated goes in as 0.
                        bean.score = StringUtils.valueOf(totalScore);
                        bean.environmentScore = StringUtils.valueOf(environmentScore);
                        bean.serviceScore = StringUtils.valueOf(serviceScore);
                        bean.flavorScore = StringUtils.valueOf(tasteScore);
                        bean.safeScore = StringUtils.valueOf(safetyScore);
                        bean.anonymous = StringUtils.valueOf(anonymous);
                        bean.orderId = StringUtils.nullToEmpty(orderId);
                        bean.setCtnMenuEvaluates(selectedEvaluates);
                        evaluatePresenter.onEvaluateCreated(AppConstants.ACCESS_TOKEN, orderId, bean);


                    }


                }
                break;
            default:
                break;

        }
    }


    /**
     * 对评论的验证
     *
     * @return boolean
     */
    private boolean validateComment() {
        // Rejects only text that is non-empty but all whitespace, such as three spaces, and shows
        // a toast. An empty comment passes.
        String text = etUserComments.getText().toString();
        if (!TextUtils.isEmpty(text) && TextUtils.isEmpty(text.trim())) {
            ToastUtil.showToast(context, getResources().getString(R.string.note_for_comment), false);
            return false;
        }

        return true;
    }


    /**
     * Single-button dialog. A null message is shown as empty text, and the button only dismisses
     * the dialog.
     */
    public void showAlert(Context context, String message) {
        DIA_Alert.showDialog(context, StringUtils.nullToEmpty(message), getString(R.string.i_know),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();


                    }
                });
    }


    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(context, msg, false);
    }

    @Override
    public void showApiError(ApiError error) {
        ToastUtil.showToast(context, error.getErrorMessage(), false);
    }

    /**
     * Asks for confirmation before leaving. The positive button dismisses the dialog and finishes
     * the activity, discarding any ratings entered. The negative button only closes the dialog.
     */
    @Override
    public void onActionFinish(View view) {
        ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(ACT_CreateEvaluate.this);
        builder.setTitle(getString(R.string.
                evaluation_not_finish));
        builder.setPositiveButton(getString(R.string.
                confim), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton(context.getString(R.string.
                cancel_common), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();

    }

    /**
     * Ignores s and acts as the completion step: it shows the release-successful toast and opens
     * ACT_EvaluateSuccess with the order id and record type. It then finishes this screen, so back
     * does not return to the form.
     */
    @Override
    public void showError(String s) {
        ToastUtil.showToast(context, getResources().getString(R.string.note_release_successful), false);

        Bundle bundle = new Bundle();
        Logger.e("orderId", orderId);
        bundle.putString("orderId", orderId);
        bundle.putInt("DataInt", dataInt);
        launchActivity(ACT_EvaluateSuccess.class, bundle);
        finish();


    }

    /**
     * When ListUtils reports the list empty, the whole food section is hidden. Otherwise each food
     * gets an entry in menuEvaluates and an inflated row added to llSingleFoodEvaluate at index i,
     * so rows keep the list order. Each row's checkboxes and remark field hold that entry through
     * a final local, which is how the user's choices reach the submit step.
     */
    @Override
    public void showFoodList(List<FoodBean> foods) {
        if (ListUtils.isNotEmpty(foods)) {
            this.foods = foods;
            foodAdapter.setData(foods);
//            设置数据源，方便提交
            for (int i = 0; i < this.foods.size(); i++) {
                FoodBean food = this.foods.get(i);
                // Starts with an empty stepPraise and remark, so a food left untouched is excluded
                // at submit time.
                final CreateEvaluateEntity.CtnMenuEvaluatesBean evaluateBean = new CreateEvaluateEntity.CtnMenuEvaluatesBean(food.getId(), "", "");
                menuEvaluates.add(evaluateBean);
                View foodEvaluateView = LayoutInflater.from(context).inflate(R.layout.item_single_food_evaluate, null);
                final TextView tvFoodName = (TextView) foodEvaluateView.findViewById(R.id.tv_food_name);
                final EditText etRemark = (EditText) foodEvaluateView.findViewById(R.id.et_single_food_evaluate);
                LinearLayout ll = (LinearLayout) foodEvaluateView.findViewById(R.id.rg_food_evaluate);
                final CheckBox rbInit = (CheckBox) foodEvaluateView.findViewById(R.id.rb_init);
                final CheckBox rbLike = (CheckBox) foodEvaluateView.findViewById(R.id.rb_like);
                final CheckBox rbDislike = (CheckBox) foodEvaluateView.findViewById(R.id.rb_dislike);
                tvFoodName.setText(this.foods.get(i).getName());
                // Like and dislike act as a pair: checking one unchecks the other. That unchecking
                // fires the other box's listener, which clears stepPraise and hides the remark,
                // before this listener sets "0" and shows the remark again. Unchecking the box
                // that is checked leaves neither chosen.
                rbLike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rbDislike.setChecked(false);
                            etRemark.setVisibility(View.VISIBLE);
                            evaluateBean.setStepPraise("0");
                        } else {
                            etRemark.setVisibility(View.GONE);
                            evaluateBean.setStepPraise("");
                        }

                    }
                });
                // Mirrors the like listener, using "1" for dislike.
                rbDislike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            rbLike.setChecked(false);
                            etRemark.setVisibility(View.VISIBLE);
                            evaluateBean.setStepPraise("1");
                        } else {
                            etRemark.setVisibility(View.GONE);
                            evaluateBean.setStepPraise("");
                        }
                    }
                });

                // The remark is copied on every edit. It is kept even after the choice is cleared
                // and the field is hidden.
                etRemark.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        evaluateBean.setRemark(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                llSingleFoodEvaluate.addView(foodEvaluateView, i);
            }


        } else {
            // menuEvaluates stays empty here, so confirm does not require any food choices.
            llFoodEvaluate.setVisibility(View.GONE);
        }

    }
}
