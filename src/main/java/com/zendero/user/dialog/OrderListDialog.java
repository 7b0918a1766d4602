/*
 * Builds a dialog that lists ApplyOrderEntity items in a RecyclerView with up to two buttons
 * underneath, and keeps the item the user picks. OrderListBuilder holds texts, listeners and the
 * content view. createView or setCustomView must run before createOrderDialog, because
 * createOrderDialog uses that view as-is to find the list, its container and the button views. The
 * container wraps its content for three or fewer items and otherwise keeps its layout-defined
 * size. Buttons without text have their label hidden.
 */
package com.zendero.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ListDialog;
import com.zendero.user.bean.ApplyOrderEntity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class OrderListDialog extends Dialog {
	public OrderListDialog(Context context) {
		super(context);
	}

	public OrderListDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class OrderListBuilder {
		private Context context;
		private String title;
		private String message;
		private String positiveText;
        /**
         * Obtained once in the constructor and reused by createView.
         */
        LayoutInflater inflater;
        private ADA_ListDialog adapter;
        private String negativeText;
        
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;
        private LuRecyclerViewAdapter recyclerAdapter;
		private View contentView;

		public OrderListBuilder(Context context) {
			this.context = context;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public OrderListBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public OrderListBuilder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		public OrderListBuilder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public OrderListBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * A custom view must contain the ids createOrderDialog looks up: rvDialog, content, and
		 * the left and right double-confirm text and RelativeLayout views.
		 */
		public OrderListBuilder setCustomView(View v) {
			contentView = v;
			return this;
		}

		/**
		 * Inflates the default layout only when no view is set yet, so repeated calls return the
		 * same instance.
		 */
		public View createView() {
			if (contentView == null) {
				contentView = inflater
						.inflate(R.layout.dialog_list_confirm, null);
			}
			return contentView;

		}

		/**
		 * Set the positive button resource and it's listener
		 * 
		 * @param positiveButtonText
		 * @param listener
		 * @return
		 */


		public OrderListBuilder setPositiveButton(int positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveText = (String) context.getText(positiveButtonText);
			this.positiveListener = listener;
			return this;
		}

		public OrderListBuilder setPositiveButton(
				String positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveText = positiveButtonText;
			this.positiveListener = listener;
			return this;
		}

		public OrderListBuilder setNegativeButton(int negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeText = (String) context.getText(negativeButtonText);
			this.negativeListener = listener;
			return this;
		}

		public OrderListBuilder setNegativeButton(
				String negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeText = negativeButtonText;
			this.negativeListener = listener;
			return this;
		}



		/**
		 * Each call creates a new dialog and a new ADA_ListDialog that replaces the builder's
		 * adapter field, while attaching the same content view again.
		 */
		public OrderListDialog createOrderDialog(List<ApplyOrderEntity> data) {
			final OrderListDialog dialog = new OrderListDialog(context, R.style.style_custom_dialog);

			View layout = contentView;
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// The casts assume these ids hold a RecyclerView and an AutoLinearLayout; any other
			// type fails with a ClassCastException.
			RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.rvDialog);
            //列表自适应控件设置
			AutoLinearLayout contentLayout = (AutoLinearLayout) layout.findViewById(R.id.content);


			//设置adapter
			 adapter = new ADA_ListDialog(context);

			recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
			recyclerView.setAdapter(adapter);
			// data must be non-null, since it is handed to the adapter and its size is read just
			// below.
			adapter.setData(data);//设置数据

			//列表自适应大小设置
            if (data.size()<=3){//列表不超过3条时按内容自适应，超过3条时固定大小
                ///设置列表父布局参数
                LinearLayout.LayoutParams LayoutParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
                // Example: with 2 items the container becomes WRAP_CONTENT in both directions;
                // with 5 items it keeps the size set in the layout.
                contentLayout.setLayoutParams(LayoutParams);
            }

            //设置监听
			adapter.setSelectionListener(new ADA_ListDialog.OnSelectionListener() {
				@Override
				public void onSelected(ApplyOrderEntity selected) {
					// Each pick overwrites the adapter's selectedEntity, so only the latest
					// selection is kept.
					adapter.selectedEntity = selected;
				}
			});


			if(positiveText != null){
				((TextView) layout.findViewById(R.id.tv_double_confirm_right))
						.setText(positiveText);
				// The click target is the surrounding RelativeLayout, not the text view, so the
				// whole button area responds.
				if (positiveListener != null) {
					((RelativeLayout) layout.findViewById(R.id.rl_double_confirm_right))
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									positiveListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
								}
							});
				}
			}else{
				// Only the text view is hidden; its RelativeLayout container stays in the layout.
				layout.findViewById(R.id.tv_double_confirm_right).setVisibility(View.GONE);
			}

			if(negativeText != null){
				((TextView) layout.findViewById(R.id.tv_double_confirm_left))
						.setText(negativeText);
				if (negativeListener != null) {
					((RelativeLayout) layout.findViewById(R.id.rl_double_confirm_left))
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									negativeListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);

								}
							});
				}
			}else{
				// As on the positive side, only the left text is hidden and its container remains.
				layout.findViewById(R.id.tv_double_confirm_left).setVisibility(View.GONE);
			}
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
