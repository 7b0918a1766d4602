package com.zendero.framework.library.common.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Input helpers for edit texts, mostly for money amounts: a decimal keyboard and at most two
 * digits after the point. The several names of the amount set-up delegate to one body; the
 * optional watcher they take is added after the filter.
 */
public class EditTextUtils {

    private static final int MONEY_DECIMALS = 2;

    public EditTextUtils() {
    }

    /**
     * Lets the field take only amounts: digits, one point, at most two decimals; a leading point
     * becomes "0.".
     */
    public static void setMoneyInput(EditText editText, TextWatcher watcher) {
        if (editText == null) {
            return;
        }
        // The decimal keyboard does not stop pasted text. The filter is what enforces the format.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addFilter(editText, new MoneyInputFilter());
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
    }

    public static void init(EditText editText, TextWatcher watcher) {
        setMoneyInput(editText, watcher);
    }

    public static void initInput(EditText editText, TextWatcher watcher) {
        setMoneyInput(editText, watcher);
    }

    public static void applyMoneyFilter(EditText editText, TextWatcher watcher) {
        setMoneyInput(editText, watcher);
    }

    public static void applyInputFilter(EditText editText, TextWatcher watcher) {
        setMoneyInput(editText, watcher);
    }

    public static void limitAmountInput(EditText editText, TextWatcher watcher) {
        setMoneyInput(editText, watcher);
    }

    public static void applyMoneyInput(EditText editText) {
        setMoneyInput(editText, null);
    }

    public static void setupAmountInput(EditText editText) {
        setMoneyInput(editText, null);
    }

    public static void limitDecimalInput(EditText editText) {
        setMoneyInput(editText, null);
    }

    /**
     * Limits the field to maxLength characters.
     */
    public static void limitInput(EditText editText, int maxLength) {
        if (editText == null) {
            return;
        }
        // Added next to any filters already set, such as the amount filter.
        addFilter(editText, new InputFilter.LengthFilter(maxLength));
    }

    /**
     * The trimmed text of the field; a trailing point is dropped ("12." gives "12").
     */
    public static String getInputText(Context context, EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        String text = editText.getText().toString().trim();
        // The amount filter lets "12." stand while typing, so the point is dropped here.
        if (text.endsWith(".")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
     * Enables the button only while the field holds text.
     */
    public static void bindSubmitButton(EditText editText, final View button) {
        if (editText == null || button == null) {
            return;
        }
        // Set once now, because the watcher fires only on later changes.
        button.setEnabled(editText.getText() != null && editText.getText().toString().trim().length() > 0);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                button.setEnabled(s != null && s.toString().trim().length() > 0);
            }
        });
    }

    /**
     * Scrolls the scroll view so that the field stays visible while it has the focus (e.g. when
     * the keyboard opens).
     */
    public static void bindToScrollView(final EditText editText, final ScrollView scrollView) {
        if (editText == null || scrollView == null) {
            return;
        }
        // A view holds one focus listener, so this replaces any set before.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollToField(editText, scrollView);
                }
            }
        });
        // A field that already has the focus gets no focus change when tapped again, so clicks
        // scroll too.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToField(editText, scrollView);
            }
        });
    }

    private static void scrollToField(final EditText editText, final ScrollView scrollView) {
        // The 300 ms delay lets a layout change, such as the window resizing for the keyboard,
        // settle before the field is measured.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] fieldLocation = new int[2];
                int[] scrollLocation = new int[2];
                editText.getLocationInWindow(fieldLocation);
                scrollView.getLocationInWindow(scrollLocation);
                // The field's bottom edge measured from the scroll view's top. With the field at y
                // 500, the scroll view at 100 and a field height of 60, this gives 460. A scroll
                // view 400 high then scrolls by 60.
                int fieldBottom = fieldLocation[1] - scrollLocation[1] + editText.getHeight();
                int overflow = fieldBottom - scrollView.getHeight();
                if (overflow > 0) {
                    scrollView.smoothScrollBy(0, overflow);
                }
            }
        }, 300);
    }

    /**
     * Appends to the existing filters rather than replacing them, so filters stack. The new one
     * runs last.
     */
    private static void addFilter(EditText editText, InputFilter filter) {
        List<InputFilter> filters = new ArrayList<>();
        if (editText.getFilters() != null) {
            filters.addAll(Arrays.asList(editText.getFilters()));
        }
        filters.add(filter);
        editText.setFilters(filters.toArray(new InputFilter[filters.size()]));
    }

    /**
     * Accepts the change only when the result is an amount with at most two decimals.
     */
    private static class MoneyInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String inserted = source.subSequence(start, end).toString();
            // The text as it would be after the change: what precedes the replaced range, the
            // inserted text, then what follows. Typing "4" at the end of "12.3" gives "12.34".
            String result = dest.subSequence(0, dstart) + inserted + dest.subSequence(dend, dest.length());
            if (result.length() == 0) {
                // Null keeps the change as typed, so deleting everything is allowed.
                return null;
            }
            // A lone point can only come from typing it into an empty field or deleting the digits
            // before it. The returned "0." replaces the change, so the field shows "0.".
            if (result.equals(".")) {
                return "0.";
            }
            // Digits, then optionally one point and 0 to 2 digits. "12." passes, so an amount can
            // be typed in steps. "12.345" and "1.2.3" fail.
            if (!result.matches("\\d*(\\.\\d{0," + MONEY_DECIMALS + "})?")) {
                // Returning the replaced part of dest undoes the change and leaves the field as it
                // was.
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    }
}
