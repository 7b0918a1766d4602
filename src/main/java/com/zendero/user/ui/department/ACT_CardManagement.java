/*
 * Edits a department card's settings: its administrator, enabled status, per-transaction money
 * limit and allowed time windows for workdays and weekends. getBundleExtras must supply the
 * department before initViewsAndEvents requests the card details and up to 100 members from two
 * presenters. showDeptCard then fills the views and splits the card's time rows into workday and
 * weekend lists, each shown by its own ADT_LimitTime. Edits flow back through onTimeListChanged
 * into the post lists, and the Finish button validates, merges them and calls updateDeptCard,
 * whose success callback notifies the previous screen and closes this one.
 */
package com.zendero.user.ui.department;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.adapter.ADT_LimitTime;
import com.zendero.user.bean.DepartmentInfoEntity;
import com.zendero.user.bean.DeptCardInfoEntity;
import com.zendero.user.bean.DeptCardInfoEntity.TimeListBean;
import com.zendero.user.bean.DeptMemberEntity;
import com.zendero.user.bean.DeptMemberEntity.RecordsBean;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_ChooseMember;
import com.zendero.user.presenter.DeptCardInfoPresenter;
import com.zendero.user.callback2.DeptMemberCallback;
import com.zendero.user.presenter.impl.DeptCardPresenter;
import com.zendero.user.presenter.impl.DeptMemberPresenter;
import com.zendero.user.util.ExpandToggle;
import com.zendero.user.view.DeptCardCallback;
import com.zendero.user.view.DeptMemberView;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.widgets.SwitchView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for both presenters, one for member paging and one for loading and updating
 * the card, and as the change listener for both time-row adapters.
 */
public class ACT_CardManagement extends BaseActivity implements ADT_LimitTime.OnTimeListChangedListener, DeptMemberView, DeptCardCallback {

    /**
     * Bundle key for the serialized DepartmentInfoEntity; its dept_card_id is sent with every
     * request on this screen.
     */
    public static final String DEPT_INFO_KEY = "dept.info";
    @Bind(R.id.tv_right)
    TextView mRightTv;
    @Bind(R.id.tv_manager_name)
    TextView mManagerName;
    @Bind(R.id.sv_status)
    SwitchView mStatusSwitch;
    @Bind(R.id.al_admin)
    AutoLinearLayout alAdmin;
    @Bind(R.id.sv_time_choose)
    SwitchView mTimeSwitch;
    @Bind(R.id.sv_money)
    SwitchView mMoneySwitch;
    @Bind(R.id.ll_time_choose)
    LinearLayout mTimeChooseLayout;
    @Bind(R.id.ll_work)
    RelativeLayout mWorkLayout;
    @Bind(R.id.ll_weekend)
    RelativeLayout mWeekendLayout;
    @Bind(R.id.ll_money)
    LinearLayout mMoneyLayout;
    @Bind(R.id.et_limit_money)
    EditText mLimitMoneyEt;
    @Bind(R.id.rv_add_work_limit)
    RecyclerView mWorkLimit;
    @Bind(R.id.rv_add_weekend_limit)
    RecyclerView mWeekendLimit;
    @Bind(R.id.tv_indate)
    TextView tvIndate;
    private DepartmentInfoEntity departmentInfo;
    private DeptCardInfoPresenter cardPresenter;
    private DeptMemberCallback timePresenter;
    /**
     * Set only by showDeptMember, so it stays null until that response arrives.
     */
    private List<DeptMemberEntity.RecordsBean> members;
    /**
     * The administrator to submit. showDeptCard builds it from the card, the member picker
     * replaces it, and Finish dereferences it, so Finish depends on a non-null card having been
     * shown first.
     */
    private RecordsBean manager;
    /**
     * Raw rows from the server, kept so they can be sent unchanged when time limits are switched
     * off.
     */
    private List<TimeListBean> timeList;
    /**
     * Holds whichever adapter was created last, which is the weekend one once showDeptCard has
     * run.
     */
    private ADT_LimitTime adapter;
    //only中转实体用于上传数据
    private List<TimeListBean> postTimeList = new ArrayList<>();
    /**
     * Replaced by onTimeListChanged with the adapter's reported list. While a date type has never
     * been edited its post list stays empty, and Finish falls back to that type's display list.
     */
    private List<TimeListBean> workPostList = new ArrayList<>();
    private List<TimeListBean> weekendPostList = new ArrayList<>();
    //用于处理工作日和周末时间显示
    private List<TimeListBean> workTimes = new ArrayList<>();
    private List<TimeListBean> weekendTimes = new ArrayList<>();
    /**
     * 0 shows the admin row and a fixed validity label; any other value hides the row and shows
     * indate.
     */
    private int cardType;
    /**
     * 0 makes dispatchTouchEvent block all touch input; the value is also passed to both adapters.
     */
    private int isAdmin;
    private String indate;
    /**
     * Only ever compared with "1"; while it holds "" every read-only branch is skipped.
     */
    private String readOnlyFlag = "";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

        // None of these values is checked. Missing ints read as 0 and a missing indate as null,
        // and a bundle without DEPT_INFO_KEY leaves departmentInfo null, which fails at
        // getDept_card_id in initViewsAndEvents.
        departmentInfo = (DepartmentInfoEntity) bundle.getSerializable(DEPT_INFO_KEY);
        cardType = bundle.getInt("cardType");
        isAdmin = bundle.getInt("isAdmin");
        indate = bundle.getString("indate");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_card_management;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // With ADJUST_PAN the layout keeps its size and pans, so the focused money field stays
        // visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setToolbarTitle(mContext.getString(R.string.card_manager));
        Logger.e("111111111");
        mRightTv.setText(mContext.getString(R.string.finish));
        mRightTv.setTextColor(mContext.getResources().getColor(R.color.color_F75155));
        mRightTv.setVisibility(View.VISIBLE);
        // Both presenters exist before the two requests go out and report back to this activity
        // through its callback methods.
        cardPresenter = new DeptCardPresenter(mContext, this);
        timePresenter = new DeptMemberPresenter(mContext, this);
        cardPresenter.getDeptCardInfo(departmentInfo.getDept_card_id());
        // the card's members, for the administrator picker
        timePresenter.onDeptPage(departmentInfo.getDept_card_id(), 1, 100);
        EditTextUtils.applyMoneyInput(mLimitMoneyEt);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onApiError(ApiError error) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning false without calling super swallows every touch, toolbar included, so a
        // non-admin sees the settings but cannot change or submit them; key events such as Back
        // are not affected.
        if (isAdmin == 0 || readOnlyFlag.equals("1"))
            return false;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showDeptCard(DeptCardInfoEntity deptCardInfoEntity) {
        // For a null entity nothing is filled in and manager stays null.
        if (deptCardInfoEntity != null) {
            // Rebuilds the admin as a member record, with the admin id used as both id and userId,
            // so it can be passed to the picker as the current choice and its userId sent on
            // Finish.
            manager = new DeptMemberEntity.RecordsBean();
            manager.setId(deptCardInfoEntity.getAdminId());
            manager.setUserId(deptCardInfoEntity.getAdminId());
            manager.setUserName(StringUtils.toSafeString(deptCardInfoEntity.getAdminName()));
            mManagerName.setText(deptCardInfoEntity.getAdminName());
            mStatusSwitch.setOpened(deptCardInfoEntity.getStatus() == 0);
            if (cardType == 0) {
                if (readOnlyFlag.equals("1")) {
                    alAdmin.setVisibility(View.GONE);
                } else {
                    alAdmin.setVisibility(View.VISIBLE);
                }
                tvIndate.setText("无期限");
            } else {
                tvIndate.setText(indate);
                alAdmin.setVisibility(View.GONE);
            }


            timeList = deptCardInfoEntity.getList();
            if (timeList != null && timeList.size() != 0) {
                // Rows with date_type 0 go to workdays and every other type goes to weekends; for
                // example, types [0, 1, 0] give two workday rows and one weekend row.
                for (int i = 0; i < timeList.size(); i++) {
                    if (timeList.get(i).getDate_type() == 0) {
                        workTimes.add(timeList.get(i));
                    } else {
                        weekendTimes.add(timeList.get(i));
                    }
                }
                // Pads an empty list with a blank row of its date type, but only one list here:
                // weekendTimes is checked only when workTimes already has rows. While time limits
                // are on, a blank row left unedited will fail the empty-time check on Finish.
                if (workTimes.size() == 0) {
                    workTimes.add(new TimeListBean(0, "", ""));
                } else if (weekendTimes.size() == 0) {
                    weekendTimes.add(new TimeListBean(1, "", ""));
                }
            } else {
                // With no rows from the server, each list gets one blank row of its date type.
                workTimes.add(new TimeListBean(0, "", ""));
                weekendTimes.add(new TimeListBean(1, "", ""));
            }

            // Each RecyclerView gets its own layout manager and its own adapter over its own list,
            // and both adapters report changes to this activity.
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
            mWorkLimit.setLayoutManager(linearLayoutManager1);
            adapter = new ADT_LimitTime(this, workTimes, cardType, isAdmin);
            mWorkLimit.setAdapter(adapter);
            adapter.setOnTimeListChangedListener(this);

            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
            mWeekendLimit.setLayoutManager(linearLayoutManager2);
            adapter = new ADT_LimitTime(this, weekendTimes, cardType, isAdmin);
            mWeekendLimit.setAdapter(adapter);
            adapter.setOnTimeListChangedListener(this);

            //交易限制
            if (readOnlyFlag.equals("1")) {
                mTimeSwitch.setOpened(true);
                mWorkLayout.setVisibility(View.VISIBLE);
                mWeekendLayout.setVisibility(View.VISIBLE);
            } else {
                // orTime 1 opens the switch and shows both day layouts; any other value closes the
                // switch and collapses both.
                if (deptCardInfoEntity.getOrTime() == 1) {
                    mTimeSwitch.setOpened(true);
                    mWorkLayout.setVisibility(View.VISIBLE);
                    mWeekendLayout.setVisibility(View.VISIBLE);
                } else {
                    mTimeSwitch.setOpened(false);
                    mWorkLayout.setVisibility(View.GONE);
                    mWeekendLayout.setVisibility(View.GONE);
                }
            }

            if (readOnlyFlag.equals("1")) {
                mMoneySwitch.setOpened(true);
                mMoneyLayout.setVisibility(View.VISIBLE);
                // formatMoney is called twice, once for the text and once for its length, so the
                // cursor lands after the last character.
                mLimitMoneyEt.setText(StringUtils.formatMoney(deptCardInfoEntity.getOnceMoney().doubleValue()));
                mLimitMoneyEt.setSelection(StringUtils.formatMoney(deptCardInfoEntity.getOnceMoney().doubleValue()).length());
            } else {
                if (deptCardInfoEntity.getOrMoney() == 1) {
                    mMoneySwitch.setOpened(true);
                    mMoneyLayout.setVisibility(View.VISIBLE);
                    mLimitMoneyEt.setText(StringUtils.formatMoney(deptCardInfoEntity.getOnceMoney().doubleValue()));
                    mLimitMoneyEt.setSelection(StringUtils.formatMoney(deptCardInfoEntity.getOnceMoney().doubleValue()).length());
                } else {
                    mMoneySwitch.setOpened(false);
                    mMoneyLayout.setVisibility(View.GONE);
                    // With the money limit off, the field is still filled (0 when the amount is
                    // missing), so switching the limit on later shows a value.
                    mLimitMoneyEt.setText(StringUtils.formatMoney(deptCardInfoEntity.getOnceMoney() == null ? 0 : deptCardInfoEntity.getOnceMoney().doubleValue()));
                    mLimitMoneyEt.setSelection(StringUtils.formatMoney(deptCardInfoEntity.getOnceMoney() == null ? 0 : deptCardInfoEntity.getOnceMoney().doubleValue()).length());
                }
            }
        }
    }

    @Override
    public void onUpdateSuccess() {
        //上传完成数据后需要刷新上个页面数据
        ToastUtil.show(mContext, mContext.getString(R.string.update_success), true);
        sendEvent(1017);
        finish();
    }

    @OnClick({R.id.tv_manager_name, R.id.sv_time_choose, R.id.sv_money, R.id.tv_right})
    public void onClick(View view) {
        // All four bound clickable views arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.tv_manager_name:
                // The dialog gets a copy of members and the current manager. Only the
                // single-selection callback is handled, and it replaces manager along with the
                // name shown.
                if (members != null && members.size() > 0) {
                    //弹出对话框  选择成员
                    new DIA_ChooseMember(mContext, "添加成员", null, new ArrayList<>(members), manager, true, new DIA_ChooseMember.OnMemberSelectedListener() {
                        @Override
                        public void onMembersSelected(List<DeptMemberEntity.RecordsBean> records) {

                        }

                        @Override
                        public void onMemberSelected(DeptMemberEntity.RecordsBean records) {
                            manager = records;
                            mManagerName.setText(records.getUserName());
                        }
                    }).prepareDialog().show();
                } else {
                    DIA_Alert.showAlert(mContext, "暂无人员", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.sv_time_choose:
                // The tap toggles the layouts' visibility separately from the switch's own state,
                // and Finish reads only the switch.
                ExpandToggle.create(ACT_CardManagement.this, mWorkLayout, 100).toggle();
                ExpandToggle.create(ACT_CardManagement.this, mWeekendLayout, 100).toggle();
                break;
            case R.id.sv_money:
                ExpandToggle.create(ACT_CardManagement.this, mMoneyLayout, 56).toggle();
                break;
            case R.id.tv_right:
                if (postTimeList != null) {
                    Logger.e("postTimeList.size 111 = " + postTimeList.size());
                    // A date type that was never edited has no reported list, so its display list
                    // is used as is, blank padding rows included. For example, editing only
                    // workday rows sends the adapter's workday list plus weekendTimes.
                    if (workPostList.size() == 0) {
                        workPostList = workTimes;
                    }
                    if (weekendPostList.size() == 0) {
                        weekendPostList = weekendTimes;
                    }
                    // Rebuilt on every tap, so a second Finish after a failed check does not
                    // append the rows twice.
                    postTimeList = new ArrayList<>();
                    postTimeList.addAll(workPostList);
                    postTimeList.addAll(weekendPostList);

                    Logger.e("postTimeList.size 222 = " + postTimeList.size());
                }
                Logger.e("postTimeList.size 333 = " + postTimeList.size());
                if (!mTimeSwitch.isOpened()) {
                    // With time limits off, a copy of the list loaded from the server is sent
                    // instead of the edited rows; a card that had none sends an empty list.
                    postTimeList = timeList != null ? new ArrayList<TimeListBean>(timeList) : new ArrayList<TimeListBean>();
                }
                // Checked only while the money switch is on; for example, "0.00" parses to 0 and
                // is rejected, while "0.5" passes.
                if (mMoneySwitch.isOpened() && (TextUtils.isEmpty(mLimitMoneyEt.getText()) || Double.parseDouble(mLimitMoneyEt.getText().toString()) == 0)) {
                    postTimeList.clear();
                    ToastUtil.show(this, "限制金额不能为0元！", false);
                    return;
                }

                Logger.e("postTimeList.size 444 = " + postTimeList.size());
                // Any row with an empty start or end time cancels the whole submit. With time
                // limits off the rows checked are the server's copies, not the edited ones.
                for (int i = 0; i < postTimeList.size(); i++) {
                    if (postTimeList.get(i).getStart_time().isEmpty() || postTimeList.get(i).getEnd_time().isEmpty()) {
                        postTimeList.clear();
                        ToastUtil.show(this, "起始时间不能为空！");
                        return;
                    }
                }
                // Flags are sent as the strings "1" for on and "0" for off; the status as showDeptCard
                // reads it, "0" for an opened switch.
                cardPresenter.updateDeptCard(StringUtils.toSafeString(manager.getUserId()), manager.getUserName(), departmentInfo.getDept_card_id(), mLimitMoneyEt.getText().toString(), mMoneySwitch.isOpened() ? "1" : "0", mTimeSwitch.isOpened() ? "1" : "0", mStatusSwitch.isOpened() ? "0" : "1", postTimeList);
                break;
            default:
                break;
        }
    }


    @Override
    public void showDeptMember(DeptMemberEntity deptMemberEntity) {
        // Requested in initViewsAndEvents; until it arrives the administrator picker shows the
        // "no members" alert.
        members = deptMemberEntity.getRecords();
    }

    @Override
    public void showNonMembers(DeptMemberEntity deptMember) {

    }

    @Override
    public void onMembersAdded() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onAdminTransferred() {

    }

    @Override
    public void onTimeListChanged(List<TimeListBean> timeList) {
        // Requires a non-empty list, because the first row's date_type decides which post list is
        // replaced.
        if (timeList.get(0).getDate_type() == 0) {
            // The list reference is stored, not copied, so Finish sends whatever that list holds
            // at the time of the tap.
            workPostList = timeList;
        } else {
            weekendPostList = timeList;
        }
        Logger.e("postTimeList.size()2=" + workPostList.size());
        Logger.e("postTimeList.size()2=" + weekendPostList.size());
    }
}
