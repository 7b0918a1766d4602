/*
 * Shows a dialog anchored to the bottom that lists strings, reports the tapped position and text
 * to an OnItemSelectListener, and then closes. Every constructor and every setItems call runs
 * populate, which rebuilds the adapter from items and re-attaches the click handlers. The listener
 * is read at tap time, so it may be set before or after the items.
 */
package com.zendero.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;

import java.util.ArrayList;

/**
 * 类描述：通用列表项目,选择对话框<br>
 */
public class DIA_CommonList extends BaseDialog {

    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.btn_alter_exit)
    TextView btnAlterExit;
    /**
     * Replaced, not copied, by the constructor and setItems. Later edits to the caller's list
     * change the text that taps report, but not the rows, because addAll gave the adapter its own
     * copy.
     */
    private ArrayList<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private OnItemSelectListener listener;

    public DIA_CommonList(Context context) {
        super(context);
        populate();
    }

    public DIA_CommonList(Context context, ArrayList<String> items) {
        super(context);
        this.items = items;
        populate();
    }
    public void setItems(ArrayList<String> items){
        this.items = items;
        populate();
    }
    public interface OnItemSelectListener{
        void onItemSelected(int position, String title);
    }
    public void  setItemClickListener(OnItemSelectListener listener){
        this.listener = listener;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dia_common_list;
    }

    private void populate() {
        // A null list becomes empty, so the dialog shows no rows instead of failing in addAll.
        if(items == null){
            items = new ArrayList<>();
        }
        adapter = new ArrayAdapter<>(context, R.layout.item_common_list,R.id.text_view);
        adapter.addAll(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(listener != null){
                    // position indexes items; this matches the rows because the adapter was filled
                    // from items in the same order.
                    listener.onItemSelected(position,items.get(position));
                }
                prepareDialog().dismiss(); // 关闭对话框
            }
        });

        btnAlterExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareDialog().dismiss(); // 关闭对话框
            }
        });
    }

    @Override
    public Dialog prepareDialog() {
        // 底部弹出
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.style_bottom_in_anim);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Applies a light dim of 0.2 behind a sheet as wide as the screen. The context must be an
        // Activity for the width cast.
        lp.dimAmount=0.2f;
        lp.width = (int) (DisplayUtil.getScreenWidth((Activity) context)); // 宽度
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCancelable(true);
        // Both a back press and an outside tap close this dialog.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
