/*
 * Shows a coupon's title and detail text with one confirm button. Static helpers build an
 * instance, fill it and show it. Each helper wraps the caller's listener so the dialog dismisses
 * before that listener runs. The helpers differ in whether the detail and title gravity are set
 * and whether the dialog can be cancelled. onKey turns a back press into a dismiss-listener call
 * followed by dismissal.
 */
package com.zendero.user.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;

public class DIA_CouponDetail extends BaseDialog implements DialogInterface.OnKeyListener {

	private String titleText;
	private String extraText;
	private String confirmText;
	private String detailText;
	private int gravity = Gravity.CENTER;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_confim)
	TextView tvConfim;
	@Bind(R.id.tv_coupon_detail)
	TextView tvCouponDetail;
	private DialogInterface.OnClickListener confirmListener;
	private DialogInterface.OnDismissListener dismissListener;

	public DIA_CouponDetail(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_coupon_detail;
	}

	public void setTitleRes(int titleRes) {
		// getText returns a CharSequence, so the resource must be plain text for the cast to
		// String to succeed.
		this.titleText = (String) context.getText(titleRes);
		tvTitle.setText(titleText);
	}

	public void setTitle(String title) {
		this.titleText = title;
		tvTitle.setText(titleText);
	}

	/**
	 * The text is shown as given. The static helpers turn null into an empty string before calling
	 * this.
	 */
	public void setDetail(String detail) {
		this.detailText = detail;
		tvCouponDetail.setText(detailText);
	}

	public void setTitleGravity(int gravity) {
		tvTitle.setGravity(gravity);
	}

	public void setConfirmRes(int confirmRes,
			DialogInterface.OnClickListener listener) {
		this.confirmText = (String) context.getText(confirmRes);
		this.confirmListener = listener;
		// The listener is read at click time and must be non-null by then.
		tvConfim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				confirmListener.onClick(DIA_CouponDetail.this.prepareDialog(),
						AlertDialog.BUTTON_POSITIVE);
			}
		});
	}

	public void setConfirm(String text, DialogInterface.OnClickListener listener) {
		this.confirmText = text;
		this.confirmListener = listener;
		// An empty text keeps the layout's word, so the button never shows blank.
		if (!TextUtils.isEmpty(confirmText)) tvConfim.setText(confirmText);
		tvConfim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Passes BUTTON_POSITIVE as which.
				confirmListener.onClick(DIA_CouponDetail.this.prepareDialog(),
						AlertDialog.BUTTON_POSITIVE);
			}
		});
	}

	public void setOnDismissListener3(
			DialogInterface.OnDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Checking for a zero repeat count lets a held back key act once. Returning false leaves
		// the event unconsumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (dismissListener != null) {
				dismissListener.onDismiss(dialog);
			}
			dialog.dismiss();
		}
		return false;
	}

	public static void showDetail(Context context, String title, String detail,
			final DialogInterface.OnClickListener listener) {
		DIA_CouponDetail dialog = new DIA_CouponDetail(context);
		dialog.setTitle(StringUtils.nullToEmpty(title));
		dialog.setDetail(StringUtils.nullToEmpty(detail));
		// The button text is empty, so the layout's word shows; the dialog dismisses before the
		// caller's listener runs.
		dialog.setConfirm("", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(dialog, which);
				}

			}
		});
		dialog.prepareDialog().show();
	}

	/**
	 * No detail is set, so the detail view keeps its layout text. An empty buttonText keeps the
	 * layout's button word.
	 */
	public static void showDetailWithGravity(Context context, String title,
			int gravity, String buttonText,
			final DialogInterface.OnClickListener listener) {
		DIA_CouponDetail dialog = new DIA_CouponDetail(context);
		dialog.setTitleGravity(gravity);
		dialog.setTitle(StringUtils.nullToEmpty(title));
		dialog.setConfirm(buttonText, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(dialog, which);
				}

			}
		});
		dialog.prepareDialog().show();
	}

	/** 不可取消；关闭或取消时都会通知 dismissListener **/
	public static void showDetailNonCancelable(Context context, String title,
			String buttonText, final DialogInterface.OnClickListener listener,
			final DialogInterface.OnDismissListener dismissListener) {
		// Sets neither detail nor gravity, only the title and the button.
		DIA_CouponDetail dialog = new DIA_CouponDetail(context);
		dialog.setTitle(StringUtils.nullToEmpty(title));
		dialog.setConfirm(buttonText, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(dialog, which);
				}

			}
		});
		dialog.prepareDialog().setCancelable(false);
		dialog.prepareDialog().setCanceledOnTouchOutside(false);
		// Also stored for onKey, so a back press reaches the same callback.
		dialog.setOnDismissListener3(dismissListener);

		dialog.prepareDialog().setOnDismissListener(
				new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						if (dismissListener != null) {
							dismissListener.onDismiss(dialog);
						}
					}
				});
		// A cancel reports through onDismiss, so callers deal with a single callback type.
		dialog.prepareDialog().setOnCancelListener(
				new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						if (dismissListener != null) {
							dismissListener.onDismiss(dialog);
						}

					}
				});
		dialog.prepareDialog().show();
	}
}
