/*
 * Form-style list of apply-project rows whose bean type picks one of three layouts: 2 is a static
 * text row with nothing bound, 1 is an editable amount row, and 0 is a read-only left and right
 * label pair. Editable rows write accepted input back into their bean's right text and into the
 * adapter's shared text field, which getText exposes. Because views are recycled, each editable
 * row removes the watcher left by its previous binding before it loads new text.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyProjectBean;

public class ADA_BookedApplyProject extends MultiItemTypeAdapter<ApplyProjectBean> {
    public ADA_BookedApplyProject(Context context) {
        super(context);
        addItemViewDelegate(new TextItemDelegate());
        addItemViewDelegate(new InputItemDelegate());
        addItemViewDelegate(new NormalItemDelegate());
    }

    /**
     * Holds the latest text seen by any input row's watcher, so with several input rows it
     * reflects whichever was edited last.
     */
    private String text;

    public String getText() {
        return text;
    }

    class TextItemDelegate implements ItemViewDelegate<ApplyProjectBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_apply_project_text;
        }

        @Override
        public boolean isForViewType(ApplyProjectBean applyProjectBean, int position) {
            // Only type 2 reaches this delegate, and its layout is shown as inflated.
            return applyProjectBean.getType() == 2;
        }

        @Override
        public void convert(ViewHolder holder, final ApplyProjectBean applyProjectBean, final int position) {

        }
    }

    class InputItemDelegate implements ItemViewDelegate<ApplyProjectBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_apply_project_input;
        }

        @Override
        public boolean isForViewType(ApplyProjectBean applyProjectBean, int position) {
            return applyProjectBean.getType() == 1;
        }

        @Override
        public void convert(ViewHolder holder, final ApplyProjectBean applyProjectBean, final int position) {
            final EditText editText = (EditText) holder.getView(R.id.tv_right);
            // The previous watcher is kept in the EditText's tag under R.id.tv_right; removing it
            // before setText stops the recycled row's old watcher from copying this bean's text
            // into the earlier bean.
            Object oldWatcher = editText.getTag(R.id.tv_right);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            editText.setHint(StringUtils.nullToEmpty(applyProjectBean.getHintText()));
            editText.setText(StringUtils.nullToEmpty(applyProjectBean.getRightText()));
            holder.setText(R.id.tv_left, StringUtils.nullToEmpty(applyProjectBean.getLeftText()));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    text=charSequence.toString();
                    // Without a decimal point the value is capped at 9 characters: typing
                    // 1234567890 leaves text as 123456789.
                    if (!charSequence.toString().contains(".")){
                        if (charSequence.length()>9) {
                            text=charSequence.subSequence(0, 9).toString();
                        }
                    }

                    if (charSequence.toString().contains(".")) {//输入的文本框有.
                      //先判断输入.之后的小数点位数，
                        // 第一个参数开始位置，第二个参数结束位置
                        int lastIndex=charSequence.length()-1;//最后一个字符的位置
                       int dotIndex= charSequence.toString().indexOf(".");//小数点的位置
                        // At most two digits may follow the point: for 12.345 lastIndex is 5 and
                        // dotIndex is 2, the gap of 3 exceeds 2, so the text is cut to 12.34.
                        if((lastIndex-dotIndex)>2){
                            charSequence=charSequence.toString().subSequence(0,charSequence.toString().indexOf(".")+3);
                            text=charSequence.toString();
                        }
                    } //如果只输入了.，前面补充0
                    if (charSequence.toString().trim().substring(0).equals(".")) {
                        charSequence = "0" + charSequence;
                        text=charSequence.toString();
                    } //以0开头且第二位不是小数点时，不更新输入内容
                    // For input such as 05, only text becomes 0; this branch updates neither the
                    // bean nor the field.
                    if (charSequence.toString().startsWith("0")
                            && charSequence.toString().trim().length() > 1
                            && !charSequence.toString().substring(1, 2).equals(".")) {
                        text=charSequence.subSequence(0, 1).toString();
                    }else{//正常输入内容
                        applyProjectBean.setRightText(text);
                        // setText fires this same watcher again, so the equality check is what
                        // ends the recursion, because the nested call sees matching text and does
                        // nothing; the cursor is then moved to the end of the corrected value.
                        if (!editText.getText().toString().equals(text)){
                            editText.setText(text);
                            editText.setSelection(text.length());
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            // The new watcher is attached after setText, so loading the bean's text does not
            // trigger it.
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.tv_right, watcher);
        }
    }

    class NormalItemDelegate implements ItemViewDelegate<ApplyProjectBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_apply_project_normal;
        }

        @Override
        public boolean isForViewType(ApplyProjectBean applyProjectBean, int position) {
            return applyProjectBean.getType() == 0;
        }

        @Override
        public void convert(ViewHolder holder, final ApplyProjectBean applyProjectBean, final int position) {
            holder.setText(R.id.tv_right, StringUtils.nullToEmpty(applyProjectBean.getRightText()));
            holder.setText(R.id.tv_left, StringUtils.nullToEmpty(applyProjectBean.getLeftText()));
        }
    }


}
