/*
 * Opens a department card for the current user. The screen shows the user's avatar, name and
 * company, the department name from the intent, and the user as manager. initViewsAndEvents asks
 * the presenter for candidates, which showAvailableMembers stores. The choose-members click opens
 * a dialog over a copy of them, and its result becomes selectedMembers and the label text. The
 * confirm click sends selectedMembers to the presenter, and onCardOpened then shows a toast,
 * closes the screen and posts event 1015.
 */
package com.zendero.user.ui.department;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.DepartmentInfoEntity;
import com.zendero.user.bean.DeptMemberEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_ChooseMember;
import com.zendero.user.callback2.DeptMemberListCallback;
import com.zendero.user.presenter.impl.DeptMemberPresenter2;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.view.DeptMemberListView;
import com.zendero.user.widgets.StickyHeaderListView.GildeImageView.CircleCropTransform;

import java.util.ArrayList;
import java.util.List;

public class ACT_OpenCard extends BaseActivity implements DeptMemberListView{
    public static final String DEPARTMENT_INFO_KEY = "department.info";
    @Bind(R.id.iv_user_icon)
    ImageView mUserIcon;
    @Bind(R.id.tv_user_name)
    TextView mUserName;
    @Bind(R.id.tv_company_name)
    TextView mCompanyName;
    @Bind(R.id.tv_dept_name)
    TextView mDeptName;
    @Bind(R.id.tv_manager_name)
    TextView mManagerName;
    @Bind(R.id.tv_choose_members)
    TextView mChooseMembersTv;

    private DepartmentInfoEntity departmentInfo;
    private DeptMemberListCallback presenter;
    /**
     * Replaced wholesale by showAvailableMembers. It can become null if the response has no
     * records, which the choose-members click checks for.
     */
    private List<DeptMemberEntity.RecordsBean> availableMembers;
    /**
     * Replaced by the list each choose dialog returns; confirm sends it even when it is still
     * empty.
     */
    private List<DeptMemberEntity.RecordsBean> selectedMembers;
    private DIA_ChooseMember chooseMembersDialog;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_open_card;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(mContext.getString(R.string.open_card));
        // Read from the intent here rather than in getBundleExtras. It may be null, and only the
        // department name line guards against that.
        departmentInfo = (DepartmentInfoEntity) getIntent().getSerializableExtra(DEPARTMENT_INFO_KEY);
        presenter = new DeptMemberPresenter2(mContext,this);
        // Requests the candidate members, which arrive through showAvailableMembers.
        presenter.onDeptEmpty();

        // With no current user, the avatar and all four text views keep their layout contents.
        UserEntity user = ACT_Login.loadCurrentUser();
        if (user != null) {
            // The avatar is loaded circle-cropped, without animation, into a SimpleTarget that
            // sets the drawable on mUserIcon. A null head-image URL becomes an empty string, and
            // the default icon covers both loading and error.
            Glide.with(mContext)
                    .load(StringUtils.nullToEmpty(user.getHead_image()))
                    .error(R.drawable.ic_user_default)
                    .placeholder(R.drawable.ic_user_default)
                    .transform(new BitmapTransformation[]{new CircleCropTransform(mContext)})
                    .dontAnimate()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            mUserIcon.setImageDrawable(resource);
                        }
                    });
            mUserName.setText(StringUtils.nullToEmpty(user.getName()));
            mCompanyName.setText(StringUtils.nullToEmpty(user.getIts_name()));
            if(departmentInfo!=null){
                mDeptName.setText(StringUtils.nullToEmpty(departmentInfo.getDept_name()));
            }
            // The manager line shows the current user's own name.
            mManagerName.setText(StringUtils.nullToEmpty(user.getName()));
        }

        availableMembers  = new ArrayList<>();
        selectedMembers = new ArrayList<>();

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean useToolbarPosition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }
    @Override
    public void onApiError(ApiError apiError) {
    }

    @Override
    public void onCardOpened() {
        // The toast comes first, then finish, then postEvent(1015), so listeners receive code 1015
        // once the screen is finishing.
        ToastUtil.show(mContext,mContext.getString(R.string.open_card_success),true);
        finish();
        postEvent(1015);
    }

    @Override
    public void showAvailableMembers(DeptMemberEntity deptMemberEntity) {
        // A null response keeps the previous list. The records themselves are not checked and may
        // set the field to null.
        if(deptMemberEntity!=null){
            availableMembers = deptMemberEntity.getRecords();
        }
    }

    @OnClick({R.id.tv_confirm,R.id.tv_choose_members})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Sends whatever selection is current, which is the empty list from
                // initViewsAndEvents if no choice was made.
                presenter.onDeptMemberList(selectedMembers);
                break;
            case R.id.tv_choose_members:
                //部门成员信息未加载完成，则不展示弹框
                if (availableMembers != null && availableMembers.size() > 0) {
                    // The dialog gets a copy of the candidates plus the current selection, and the
                    // dialog object is kept in chooseMembersDialog.
                    chooseMembersDialog = new DIA_ChooseMember(mContext, "添加成员", new ArrayList<>(availableMembers),selectedMembers,new DIA_ChooseMember.OnMemberSelectedListener() {
                        @Override
                        public void onMembersSelected(List<DeptMemberEntity.RecordsBean> selected) {
                            // A null selection leaves the previous one. The label reads 已选3人 for
                            // three members and falls back to 请选择 when the list is empty.
                            if(selected!=null){
                                selectedMembers = selected;
                                mChooseMembersTv.setText(selectedMembers.size()>0?"已选"+selectedMembers.size()+"人":"请选择");
                            }
                        }
                        @Override
                        public void onMemberSelected(DeptMemberEntity.RecordsBean member) {
                        }
                    });
                    chooseMembersDialog.prepareDialog().show();
                }else {
                    // Null or empty candidates, including before showAvailableMembers arrives,
                    // show an alert whose single button closes it.
                    DIA_Alert.show(mContext,"暂无人员","确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }
}
