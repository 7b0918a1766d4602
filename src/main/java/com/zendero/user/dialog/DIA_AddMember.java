/*
 * Dialog that asks for member text and passes the trimmed input to a callback when Save is
 * pressed. BaseDialog supplies the dialog and the layout chosen by getLayoutId, and the view
 * binder links addMembers, mHintTxt and the two buttons. prepareDialog sets the window size and
 * cancel rules before the dialog is shown.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import android.text.TextUtils;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ChooseMember;

public class DIA_AddMember extends BaseDialog {
    @Bind(R.id.et_members) EditText addMembers;
    @Bind(R.id.tv_hint)
    TextView mHintTxt;
    private ADA_ChooseMember chooseMemberAdapter;
    /**
     * Kept separately so that prepareDialog can cast it to Activity to read the screen width; the
     * Context passed in must therefore be an Activity.
     */
    private Context context2;
    private AddMemberCallback saveListener;
    private String memberText;

    public DIA_AddMember(Context context, AddMemberCallback saveListener) {
        super(context);
        this.context2 = context;
        this.saveListener = saveListener;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dia_add_member;
    }

    @Override
    public Dialog prepareDialog() {
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        int screenWidth = DisplayUtil.getScreenWidth((Activity) context2);
        // The integer division runs first, so a 1080-pixel screen gives 1080 / 4 = 270, times 3 =
        // 810; a width of 1079 gives 269 * 3 = 807.
        params.width = screenWidth / 4 * 3;
        // Assigning flags replaces every flag in this params object with FLAG_DIM_BEHIND alone.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The back button can close the dialog, but a touch outside cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @OnClick({R.id.tv_cancel,R.id.tv_save})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            // The callback runs only when a listener exists and the trimmed text is not empty, so
            // "   " is dropped. The dialog closes either way.
            case R.id.tv_save:
                if(saveListener!=null){
                    memberText = addMembers.getText().toString().trim();
                    if (!TextUtils.isEmpty(memberText)){
                        saveListener.onSave(memberText);
                    }
                }
                dialog.dismiss();
                break;
        }
    }
    /**
     * Receives the trimmed, non-empty text entered in the dialog.
     */
    public interface AddMemberCallback{
        void onSave(String text);
    }
}
