/*
 * Builds and shows a two-button confirmation dialog from the dialog_double_confirm layout.
 * ConfirmBuilder collects a title, button texts and DialogInterface listeners. Its create method
 * maps the negative button to the left text view and the positive button to the right one, calling
 * each listener with the dialog and its BUTTON_ constant. The static show helpers wrap that
 * builder for common label pairs. Their handlers dismiss the dialog themselves, because create
 * adds no automatic dismissal.
 */
package com.zendero.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;

public class ConfirmDialog extends Dialog {
	public ConfirmDialog(Context context) {
		super(context);
	}

	public ConfirmDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Buttons are labelled from R.string.accept and R.string.reject; only accept reaches the
	 * caller's listener, after the dialog is dismissed.
	 */
	public static void showAcceptDialog(Context context, String title,
                                        String positiveText, final View.OnClickListener listener) {
		ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(context);
		builder.setTitle(StringUtils.format(title));
		builder.setPositiveButton(context.getString(R.string.accept),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (listener != null) {
							// The View argument passed here is null, so listeners given to this
							// helper must not rely on it.
							listener.onClick(null);
						}
					}
				});
		builder.setNegativeButton(context.getString(R.string.reject),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();

	}

	/**
	 * The R.string.no label goes on the positive (right) button and R.string.yes on the negative
	 * (left) one. The caller's listener is invoked only from the yes button, so it receives
	 * BUTTON_NEGATIVE as which.
	 */
	public static void showYesNoDialog(Context context, String title,
                                       DialogInterface.OnClickListener listener) {
		ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(context);
		builder.setTitle(StringUtils.format(title));


		builder.setPositiveButton(context.getString(R.string.no),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.setNegativeButton(context.getString(R.string.yes),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (listener != null) {
							listener.onClick(dialog, which);
						}
					}
				});

		builder.create().show();
	}
	/**
	 * Yes is the positive (right) button: it dismisses the dialog and then calls the listener with
	 * a null View. No only dismisses.
	 */
	public static void showConfirmDialog(Context context, String title,
                         final View.OnClickListener listener) {
		ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(context);
		builder.setTitle(StringUtils.format(title));


		builder.setPositiveButton(context.getString(R.string.yes),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (listener != null) {
							listener.onClick(null);
						}
					}
				});

		builder.setNegativeButton(context.getString(R.string.no),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.create().show();
	}
	/**
	 * The confirm label comes from okBtn. Unlike the other helpers, the listener runs before
	 * dismiss, so it executes while the dialog is still showing.
	 */
	public static void showActionDialog(Context context, String title,String okBtn,
							   final View.OnClickListener listener){
		ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(context);
		builder.setTitle(StringUtils.format(title));
		builder.setPositiveButton(okBtn,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				if (listener != null) {
					listener.onClick(null);
				}
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(context.getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.create().show();

	}

	/**
	 * Setters return this for chaining and nothing is inflated until create, so a later setter
	 * call overwrites an earlier one.
	 */
	public static class ConfirmBuilder {
		private Context context;
		private String title;

		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		public ConfirmBuilder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog title from resource
		 * 
		 * @param title
		 * @return
		 */

		public ConfirmBuilder setTitle(int title) {
			// getText returns a CharSequence; the cast expects the resource to be unstyled text.
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the Dialog title from String
		 * 
		 * @param title
		 * @return
		 */

		public ConfirmBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 * 
		 * @param positiveButtonText
		 * @param listener
		 * @return
		 */


		public ConfirmBuilder setPositiveButton(int positiveButtonText,
												OnClickListener listener) {
			this.positiveText = (String) context.getText(positiveButtonText);
			this.positiveListener = listener;
			return this;
		}

		public ConfirmBuilder setPositiveButton(
				String positiveButtonText, OnClickListener listener) {
			this.positiveText = positiveButtonText;
			this.positiveListener = listener;
			return this;
		}

		public ConfirmBuilder setNegativeButton(int negativeButtonText,
												OnClickListener listener) {
			this.negativeText = (String) context.getText(negativeButtonText);
			this.negativeListener = listener;
			return this;
		}

		public ConfirmBuilder setNegativeButton(
				String negativeButtonText, OnClickListener listener) {
			this.negativeText = negativeButtonText;
			this.negativeListener = listener;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public ConfirmDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final ConfirmDialog dialog = new ConfirmDialog(context,
					R.style.style_custom_dialog);
			View layout = inflater.inflate(R.layout.dialog_double_confirm, null);
			// The same layout is set again through setContentView below, which leaves it as the
			// dialog's only content.
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			((TextView) layout.findViewById(R.id.tv_double_confirm_title))
					.setText(title);
			// set the buttons
			if (negativeText != null) {
				((TextView) layout.findViewById(R.id.tv_double_confirm_left))
						.setText(negativeText);
				// When a text is given without a listener, the button shows its text but gets no
				// click handler, and nothing in create dismisses the dialog on a tap.
				if (negativeListener != null) {
					layout.findViewById(R.id.tv_double_confirm_left)
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The final dialog reference lets the listener act on the same
									// instance that create returns.
									negativeListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);

								}
							});
				} 
			} 
			
			// If positiveText is null, the right view keeps whatever text the layout defines and
			// gets no handler.
			if (positiveText != null) {
				((TextView) layout.findViewById(R.id.tv_double_confirm_right))
						.setText(positiveText);
				if (positiveListener != null) {
					layout.findViewById(R.id.tv_double_confirm_right)
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									positiveListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
								}
							});
				} 
			} 


			
			dialog.setContentView(layout);
			return dialog;
		}

	}
}
