/*
 * Static helpers for EditText input. They cut text to a maximum length while keeping the cursor,
 * enable and colour a button by whether a field is empty, move focus to a field and show the soft
 * keyboard, and install a pair of filters that drop a typed space and cap the text at six
 * characters. Each method works only on the views passed in and keeps no state of its own.
 */
package com.zendero.user.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zendero.user.R;

public class EditTextUtils {

    public static void limitLength(EditText et, int maxLen) {
        Editable editable = et.getText();
        int len = editable.length();

        if(len > maxLen) {
            // The cursor end is read before setText, because setText replaces the text and its
            // selection. Example: maxLen 5 and text "abcdefg" with the cursor at 7 give "abcde",
            // and the cursor is clamped to 5; a cursor at 3 stays at 3.
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, maxLen);
            et.setText(newStr);
            // Re-read because setText installs a new Editable, and the selection must be set on
            // that one.
            editable = et.getText();

            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if(selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);
        }
    }

    /**
     * 输入框有内容时按钮马上变红
     */
    public static void updateButtonColor(EditText editText, TextView button, final Context context) {
        String s = editText.getText().toString();
        // Text made only of whitespace counts as non-empty, so it enables the button.
        if (TextUtils.isEmpty(s)) {
            button.setTextColor(ContextCompat.getColor(context, R.color.color_d0d0d0));
            button.setEnabled(false);
        } else {
            button.setTextColor(ContextCompat.getColor(context, R.color.color_FF4D4D));
            button.setEnabled(true);
        }
    }

    public static void focusAndShowKeyboard(Activity activity, EditText editText) {
        View currentFocus = activity.getWindow().getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }

    public static void applyInputFilters(EditText editText) {
        // setFilters replaces any filters already on the field. The filters run in array order,
        // and the length filter caps the text at 6 characters.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only a source exactly equal to one space is dropped; returning null keeps the
                // input unchanged, so pasted text that contains spaces still gets through.
                if (source.equals(" ")) {
                    return "";
                } else {
                    return null;
                }
            }
        }, new InputFilter.LengthFilter(6)});
    }
}
