/*
 * Shows a department's account screen as a vertical list whose first row carries the department
 * meal balance and card number, followed by four titled entries. The department info arrives as a
 * serializable extra in getBundleExtras. It is turned into rows by buildAccountItems during
 * initViewsAndEvents, and onPositionClick forwards it under the key "dept.info" to whichever
 * screen it opens. The back arrow and an event with flag 1017 both close the activity.
 */
package com.zendero.user.ui.department;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_DepartmentAccount;
import com.zendero.user.bean.DepartmentAccountEntity;
import com.zendero.user.bean.DepartmentInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class ACT_DepartmentAccount extends BaseActivity implements ADA_DepartmentAccount.DepartmentClickListener {


    /**
     * Extra key the caller must fill with a DepartmentInfoEntity; buildAccountItems dereferences
     * deptInfo, so a missing extra fails when the rows are built.
     */
    public static final String ARG_DEPT_INFO_ENTITY = "dept.info.entity";

    @Bind(R.id.rv_department_account)
    RecyclerView mRecyclerView;

    private DepartmentInfoEntity deptInfo;

    private ADA_DepartmentAccount adapter;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        deptInfo = (DepartmentInfoEntity) extras.getSerializable(ARG_DEPT_INFO_ENTITY);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_department_account;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The activity passes itself as the click listener, so row taps come back through
        // onPositionClick.
        adapter=new ADA_DepartmentAccount(mContext,this);
        mRecyclerView.setAdapter(adapter);
        List<DepartmentAccountEntity> data=buildAccountItems();
        adapter.setData(data);
    }

    /**** 构建item对应的数据内容 */
    private List<DepartmentAccountEntity> buildAccountItems() {
        // Row 0 is the header and rows 1 to 4 are the entries, which is why onPositionClick's
        // cases start at 1.
        List<DepartmentAccountEntity> list=new ArrayList<>();

        DepartmentAccountEntity headerEntity=new DepartmentAccountEntity();
        headerEntity.isHeader=true;
        headerEntity.balance=deptInfo.getDept_meal_balance();
        headerEntity.card_num=deptInfo.getCard_num();
        list.add(headerEntity);

        // Loop index i becomes row i+1; for example i=0 yields the first entry, which
        // onPositionClick opens at position 1 as ACT_DealDetail.
        for (int i=0;i<4;i++){
            DepartmentAccountEntity entity=new DepartmentAccountEntity();
            entity.isHeader=false;
            entity.itemContent=getItemTitle(i);
            list.add(entity);
        }
        return list;
    }

    private String getItemTitle(int i) {
        // Any index outside 0..3 keeps this empty title.
        String title="";
        switch (i){
            case 0:
                title="交易明细";
                break;
            case 1:
                title="员工管理";
                break;
            case 2:
                title="费用发放";
                break;
            case 3:
                title="卡管理";
                break;
        }
        return  title;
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
    protected boolean hasCustomTitleBar() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void showError(ApiError apiError) {

    }


    /**
     * Only the back arrow is wired here; the binder routes its clicks into this method.
     */
    @OnClick({R.id.iv_arrow_left})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_arrow_left:
                finish();
                break;

        }
    }

    @Override
    protected void onEventReceived(int flag, Bundle data) {
        switch (flag) {
            // Flag 1017 closes the screen; every other flag is ignored.
            case 1017:

                finish();
                break;
        }
    }

    @Override
    public void onPositionClick(int position) {
        // Each case puts the same deptInfo under "dept.info", the key ACT_GrantDetail reads as
        // ARG_DEPT_INFO; position 0, the header, matches no case and does nothing.
        Bundle params=new Bundle();
        switch (position){
            case 1:
                params.putSerializable("dept.info",deptInfo);
                goToActivity(ACT_DealDetail.class,params);
                break;
            case 2:
                params.putSerializable("dept.info",deptInfo);
                goToActivity(ACT_MemberManagement.class,params);
                break;
            case 3:
                params.putSerializable("dept.info",deptInfo);
                goToActivity(ACT_GrantDetail.class,params);
                break;
            case 4:
                params.putSerializable("dept.info",deptInfo);
                goToActivity(ACT_CardManagement.class,params);
                break;
        }
    }
}
