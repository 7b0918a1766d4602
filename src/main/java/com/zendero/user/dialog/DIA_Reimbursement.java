/*
 * Dialog for entering a reimbursement reason and amount and submitting them for approval. A tap on
 * the right button checks that both fields are filled, fills the shared approvalBean with status
 * 2, the entity's reimburse id and the typed text, and passes it to the presenter. The presenter
 * answers through onRequestSuccess or showError. On success the dialog shows a toast chosen by
 * status, closes itself, and reports the response to the callback along with the position set
 * through setPosition.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.EditTextUtils;
import com.zendero.framework.library.common.util.ValidateRule;
import com.zendero.framework.library.common.util.Validator;
import com.zendero.framework.library.exception.ApiException;
import com.zendero.user.R;
import com.zendero.user.bean.ReimbursementApprovalBean;
import com.zendero.user.bean.ReimbursementEntity;
import com.zendero.user.presenter.impl.ReimbursementApprovalPresenter;
import com.zendero.user.util.IndexedCallback;
import com.zendero.user.views.ReimbursementView;

public class DIA_Reimbursement  extends BaseRequestDialog implements ReimbursementView{
    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.layout_content)
    View layoutContent;
    private ReimbursementApprovalPresenter presenter;
    private ReimbursementEntity reimbursementEntity;
    private IndexedCallback<String> callback;
    /**
     * Created once and reused, so each submission overwrites the same bean unless submitApproval
     * is given a different one.
     */
    private ReimbursementApprovalBean approvalBean = new ReimbursementApprovalBean();
    private int position;

    public DIA_Reimbursement(Context context) {
        super(context);
        presenter = new ReimbursementApprovalPresenter(context, this);
        new EditTextUtils();
        EditTextUtils.limitInput(etMoney, 8);
    }

    public void setReimbursementEntity(ReimbursementEntity reimbursementEntity) {
        this.reimbursementEntity = reimbursementEntity;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected View getLoadingTarget() {
        return layoutContent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_reimbursement;
    }

    @Override
    public void showError(ApiException ex) {
        if (ex != null) {
            ToastUtil.show(context, ex.getErrorMessage(), false);
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                if (checkInput()) {
                    approvalBean.setStatus(2);
                    // Without an entity the reimburse id keeps whatever value the bean already
                    // held, so setReimbursementEntity should be called before the user submits.
                    if (reimbursementEntity != null) {
                        approvalBean.setReimburse_id(reimbursementEntity.getReimburse_id());
                    }
                    approvalBean.setReimburse_money(etMoney.getText().toString());
                    approvalBean.setReason(etReason.getText().toString());
                    submitApproval(approvalBean);
                }
                break;
            case R.id.tv_left:
                prepareDialog().dismiss();
                break;
        }
    }

    // Shows the hint of the first empty field and focuses it
    private boolean checkInput() {
        // Fields are checked in the order reason, then amount, and the method returns false at the
        // first blank one, so only one hint is shown. It returns true only when every field passes
        // the REQUIRED rule.
        boolean flag = false;
        Validator validator = new Validator();
        TextView[] v = new TextView[]{etReason, etMoney};
        validator.addRule(ValidateRule.REQUIRED);
        for (TextView view : v) {
            if (!validator.check(view.getText()).valid) {
                ToastUtil.show(context, view.getHint().toString(), false);
                view.requestFocus();
                return flag;
            }
        }
        flag = true;
        return flag;
    }
    public void submitApproval(ReimbursementApprovalBean approvalBean){
        this.approvalBean = approvalBean;
        presenter.onList(approvalBean);
    }
    public void setCallback(IndexedCallback<String> callback) {
        this.callback = callback;
    }
    /**
     * The toast depends on the status stored in approvalBean, so it reflects the last bean
     * submitted. A status other than 1 or 2 shows no toast, but the dialog still closes and the
     * callback is still notified.
     */
    public void onSubmitted(String response){
        switch (approvalBean.getStatus()){
            case 1:
                ToastUtil.show(context, context.getString(R.string.passed), false);
                break;
            case 2:
                ToastUtil.show(context, context.getString(R.string.success_hint), false);
                break;
        }
        // isShowing is checked first so that a response arriving after the user has already closed
        // the dialog does not dismiss it again.
        if (prepareDialog().isShowing()) {
            prepareDialog().dismiss();
        }
        if (callback != null) {
            callback.onItemClick(position, response);
        }
    }

    @Override
    public void onRequestSuccess(Object obj) {
        // The presenter's result must be a String; any other type makes this cast throw
        // ClassCastException.
        String response = (String) obj;
        onSubmitted(response);
    }
}
