/*
 * ButterKnife binder for ACT_OpenCard. bind copies five required display views and the
 * choose-members text into the activity's fields. It also routes clicks on choose-members and
 * confirm to target.onClick through debouncing listeners. unbind nulls the six fields.
 */
package com.zendero.user.ui.department;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_OpenCard$$ViewBinder<T extends ACT_OpenCard> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when the layout lacks the id, so
        // each of these ids must exist in the inflated layout.
        target.mUserIcon = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_user_icon, "field 'mUserIcon'"), R.id.iv_user_icon, "field 'mUserIcon'");
        target.mUserName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_name, "field 'mUserName'"), R.id.tv_user_name, "field 'mUserName'");
        target.mCompanyName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_company_name, "field 'mCompanyName'"), R.id.tv_company_name, "field 'mCompanyName'");
        target.mDeptName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dept_name, "field 'mDeptName'"), R.id.tv_dept_name, "field 'mDeptName'");
        target.mManagerName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_manager_name, "field 'mManagerName'"), R.id.tv_manager_name, "field 'mManagerName'");
        // tv_choose_members is both a field and a click target, so one lookup serves both the cast
        // and the listener, and the description string names both uses.
        View view = (View)finder.findRequiredView(source, R.id.tv_choose_members, "field \'mChooseMembersTv\' and method \'onClick\'");
        target.mChooseMembersTv = (TextView)finder.castView(view, R.id.tv_choose_members, "field \'mChooseMembersTv\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Confirm is click-only: the same local variable is reused and no field is kept for it.
        view = (View)finder.findRequiredView(source, R.id.tv_confirm, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void unbind(T target) {
        target.mUserIcon = null;
        target.mUserName = null;
        target.mCompanyName = null;
        target.mDeptName = null;
        target.mManagerName = null;
        target.mChooseMembersTv = null;
    }
}
