/*
 * Lets the user pick one reason from a list and optionally add free text, then hands back a new
 * DiningGrounds named after both. The adapter tracks the single selected row, and the text box is
 * capped at maxLength characters with a live count. Confirm checks that a row is chosen, and that
 * text is given where the row requires it, before calling the select listener and closing.
 * setOtherInfo restores an earlier choice and its text.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.R;
import com.zendero.user.adapter.DiningGroundsAdapter;
import com.zendero.user.bean.DiningGrounds;

import java.util.List;

/**
 * 功能：预约原因
 */
public class DIA_ListWithEditText extends BaseDialog {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_maxLength)
    TextView tvMaxLength;
    @Bind(R.id.layout_other)
    LinearLayout layoutOther;

    private String remark;
    private String[] otherInfo;
    /**
     * Cap on the typed text. setMaxLength only affects later edits; text already in the box is not
     * cut.
     */
    private int maxLength = 20;
    private List<DiningGrounds> groundsList;
    private String otherLabel = context.getString(R.string.feed_back_other);
    private OnGroundsSelectListener selectListener = null;


    /**
     * Like every field initialiser, this runs after the base constructor but before the
     * constructor body, which is why the body can attach it to listView.
     */
    private DiningGroundsAdapter adapter = new DiningGroundsAdapter(context);

    @Override
    protected int getLayoutId() {
        return R.layout.dia_list_with_edittext;
    }

    public void setTitle(String title) {
        this.title.setText(title);
        this.title.setHint(title);
    }

    public DIA_ListWithEditText(Context context) {
        super(context);
        // listView and editText are used straight after super, so they must already be bound when
        // the base constructor returns.
        listView.setAdapter(adapter);
        adapter.setListener(new DiningGroundsAdapter.OnGroundClickListener() {
            @Override
            public void onGroundClick(DiningGrounds grounds, int position) {
                // Tapping a row makes it the one selected item, and the list is redrawn so the
                // rows show the new selection.
                DIA_ListWithEditText.this.adapter.setSelected(grounds);
                DIA_ListWithEditText.this.adapter.notifyDataSetChanged();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Over-long input is cut to the first maxLength characters and the cursor is moved
                // to the end. setText re-enters this method with the shorter text, so the counter
                // is set there and again below. Pasting 25 characters with the default 20 leaves
                // 20 and shows "20".
                if (s.length() > maxLength) {
                    editText.setText(s.subSequence(0, maxLength));
                    editText.setSelection(maxLength);
                }
                tvNumber.setText(String.valueOf(editText.getText().toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        tvMaxLength.setText("/" + String.valueOf(maxLength));
    }

    public void setOtherLabel(String otherLabel) {
        // Selects the adapter row with a matching name; a null or empty label does nothing.
        if (adapter != null && !TextUtils.isEmpty(otherLabel))
            adapter.selectByName(otherLabel);
    }

    public void setOtherInfo(String[] otherInfo) {
        this.otherInfo = otherInfo;
        // The array is read as name then text: element 0 selects the row with that name, and
        // element 1 fills the text box.
        if (ListUtils.isNotEmptyArray(otherInfo)) {

            if (adapter != null)
                adapter.selectByName(otherInfo[0]);
            editText.setText(otherInfo[1]);
        }
    }

    public List<DiningGrounds> getGroundsList() {
        return groundsList;
    }

    public OnGroundsSelectListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(OnGroundsSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setGroundsList(List<DiningGrounds> groundsList) {
        this.groundsList = groundsList;
        adapter.setData(groundsList);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                prepareDialog().dismiss();
                break;
            case R.id.tv_confirm:
                DiningGrounds result = adapter.getSelected();
                if (result == null || result.getName() == null) {
                    ToastUtil.show(context, context.getString(R.string.scheduled_reason_hint), false);
                    return;
                }
                String other = editText.getText().toString();
                // Rows with id "1" or "-1" need typed text; any other row may be confirmed with
                // the box empty.
                if ((result.getId().equals("1") || result.getId().equals("-1")) && (TextUtils.isEmpty(other))) {
                    ToastUtil.show(context, editText.getHint().toString(), false);
                    return;

                }
                // The result is a new object with only a name: row "Late" with text "traffic"
                // becomes "Late-traffic", while "Late" with an empty box stays "Late".
                DiningGrounds grounds = new DiningGrounds();
                if (!TextUtils.isEmpty(other)) {
                    grounds.setName(result.getName() + "-" + other);
                }
                if(TextUtils.isEmpty(other)){
                    grounds.setName(result.getName());
                }
                if (selectListener != null) {
                    selectListener.onGroundsSelected(grounds);
                }
                prepareDialog().dismiss();
                break;
        }
    }

    public interface OnGroundsSelectListener {
        public void onGroundsSelected(DiningGrounds grounds);
    }
}
