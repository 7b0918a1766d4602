/*
 * Shows a coupon as a title, a QR image and a bar code image, plus a confirm button. Static
 * helpers build an instance, fill it and show it. showCode encodes the same text into both images
 * and keeps the dialog in a static field, and dismiss2 closes that dialog. Every helper wraps the
 * caller's listener so that the dialog dismisses before the listener runs. onKey turns a back
 * press into a dismiss-listener call followed by dismissal.
 */
package com.zendero.user.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.util.QrCodeUtil;

public class DIA_CouponCode extends BaseDialog implements DialogInterface.OnKeyListener {

	private String titleText;
	private String confirmText;
	private int gravity = Gravity.CENTER;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_confim)
	TextView tvConfim;
	@Bind(R.id.iv_qr_code)
	ImageView ivQrcode;
	@Bind(R.id.iv_bar_code)
	ImageView ivBarcode;
	private DialogInterface.OnClickListener confirmListener;
	private DialogInterface.OnDismissListener dismissListener;
	/**
	 * Holds the dialog from the latest showCode call. Each call overwrites it, so dismiss2 always
	 * closes the most recent one.
	 */
	private static DIA_CouponCode instance;
	/**
	 * Holds whichever text setQrCode or setBarCode wrote last.
	 */
	private String codeContent;

	public DIA_CouponCode(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_coupon_code;
	}

	public void setTitleRes(int titleRes) {
		// getText returns a CharSequence, so the resource must be plain text for the cast to
		// String to succeed.
		this.titleText = (String) context.getText(titleRes);
		tvTitle.setText(titleText);
	}

	public void setQrCode(String qrCode) {
		this.codeContent = qrCode;
		ivQrcode.setImageBitmap(QrCodeUtil.createQrCode(codeContent));
	}

	public void setBarCode(String barCode) {
		this.codeContent = barCode;
		// Encodes the text with fixed size arguments 200 and 60.
		ivBarcode.setImageBitmap(QrCodeUtil.createBarCode(codeContent, 200, 60));
	}

	public void setTitle(String title) {
		this.titleText = title;
		tvTitle.setText(titleText);
	}

	public void setTitleGravity(int gravity) {
		tvTitle.setGravity(gravity);
	}

	/**
	 * Shows the resource text on the button, and a null listener throws on
	 * click.
	 */
	public void setConfirmRes(int confirmRes,
			DialogInterface.OnClickListener listener) {
		this.confirmText = (String) context.getText(confirmRes);
		this.confirmListener = listener;
		tvConfim.setText(confirmText);
		tvConfim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				confirmListener.onClick(DIA_CouponCode.this.prepareDialog(),
						AlertDialog.BUTTON_POSITIVE);
			}
		});
	}

	public void setConfirm(String text, DialogInterface.OnClickListener listener) {
		// The text is applied as given, so the empty string passed by showCode leaves the button
		// without text.
		this.confirmText = text;
		this.confirmListener = listener;
		tvConfim.setText(confirmText);
		tvConfim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The listener is read when the button is clicked and must be non-null by then. It
				// receives BUTTON_POSITIVE as which.
				confirmListener.onClick(DIA_CouponCode.this.prepareDialog(),
						AlertDialog.BUTTON_POSITIVE);
			}
		});
	}

	public void setOnDismissListener2(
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

	/** 关闭最近一次由 showCode 显示的对话框 **/
	public void dismiss2() {
		// Requires that showCode has run, since instance stays null until then.
		instance.prepareDialog().dismiss();
	}

	/**
	 * Null title and code become empty strings before use. Both images are generated from the same
	 * code.
	 */
	public static void showCode(Context context, String title, String code,
			final DialogInterface.OnClickListener listener) {
		instance = new DIA_CouponCode(context);
		instance.setTitle(StringUtils.nullToEmpty(title));
		instance.setQrCode(StringUtils.nullToEmpty(code));
		instance.setBarCode(StringUtils.nullToEmpty(code));
		instance.setConfirm("", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(dialog, which);
				}

			}
		});
		instance.prepareDialog().show();
	}

	/**
	 * Sets no codes, so the image views keep whatever the layout gives them.
	 */
	public static void showWithGravity(Context context, String title,
			int gravity, String buttonText,
			final DialogInterface.OnClickListener listener) {
		DIA_CouponCode dialog = new DIA_CouponCode(context);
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
	public static void showNonCancelable(Context context, String title,
			String buttonText, final DialogInterface.OnClickListener listener,
			final DialogInterface.OnDismissListener dismissListener) {
		DIA_CouponCode dialog = new DIA_CouponCode(context);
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
		dialog.setOnDismissListener2(dismissListener);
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
