/*
 * Helpers that format prices as two-decimal text with a "¥" prefix and size spans, plus an
 * EditText watcher that limits decimal input.
 */
package com.zendero.user.device;

import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import java.text.DecimalFormat;

/**
 * 字体变换工具
 * 
 */

public class TextFormatter {
	/**
	 * Formats with two decimals; any exception, such as a null argument, leaves the fallback
	 * "0.00".
	 */
	public static String formatMoney(Double money) {
		String result = "0.00";
		try {
			DecimalFormat df = new DecimalFormat("0.00");
			result = df.format(money);
		} catch (Exception ex) {
		}
		return result;
	}
	
	/**
	 * x is one past the integer digits, so the 18dip span covers exactly them after "¥": 25.5
	 * gives "25.50", x = 3, and span [1,3) enlarges "25".
	 */
	public static SpannableStringBuilder formatHourlyPrice(Double money) {
		String text = formatMoney(money);
		// 获取价格中的整数部分
		int x = text.substring(0, text.lastIndexOf(".")).length() + 1;
		SpannableStringBuilder style = new SpannableStringBuilder();
	    style.append("¥");
	    style.append(text);
	    // 字体增大
	    style.setSpan(new AbsoluteSizeSpan(18, true), 1, x, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	    style.append("/小时");
	    
	    return style;
	}
	
	public static SpannableStringBuilder formatPriceNumber(Double money) {
		String text = formatMoney(money);
		// 获取价格中的整数部分
		int x = text.substring(0, text.lastIndexOf(".")).length() + 1;
		SpannableStringBuilder style = new SpannableStringBuilder();
	    style.append("¥");
	    style.append(text);
	    // 字体增大
	    style.setSpan(new AbsoluteSizeSpan(18, true), 1, x, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	    
	    return style;
	}
	
	public static SpannableString formatPriceSpan(Double money) {
		String text = formatMoney(money);
		SpannableString span = new SpannableString("¥" + text);
		// "¥" gets 13dip and the last two characters, the decimals, get 14dip: "¥25.50" has length
		// 6, so [4,6) covers "50".
		span.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new AbsoluteSizeSpan(14, true), span.length()-2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		return span;
	}


	public static void limitDecimalInput(final EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				/**
				 * 限制小数点之后的位数
				 */

				if (s.toString().contains(".")) {
					// More than one digit after the point is cut to one: "3.25" has 2 digits after
					// index 1, so it becomes "3.2".
					if (s.length() - 1 - s.toString().indexOf(".") > 1) {
						s = s.toString().subSequence(0,s.toString().indexOf(".") +2);
						// setText fires this watcher again with the shortened text, which is
						// checked anew.
						editText.setText(s);
						editText
								.setSelection(s.length());
					}
				}
				// A lone point becomes "0." with the cursor after it.
				if (s.toString().trim().substring(0).equals(".")) {
					s= "0" + s;
					editText.setText(s);

					editText.setSelection(2);
				}

				// A leading zero may only be followed by a point: "05" is cut back to "0".
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						editText.setText(s.subSequence(0, 1));
						editText.setSelection(1);
						return;
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}


}
