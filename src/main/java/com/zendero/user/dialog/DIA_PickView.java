/*
 * Shows a single scroll wheel of text items with cancel and confirm buttons, built on BaseDialog.
 * Both the constructor and setItems pass the same list to the field and to the wheel, so a wheel
 * position can index items directly. Confirm reads the wheel's current position and, if a listener
 * is set, passes that index and its text to OnConfirmListener before dismissing; cancel only
 * dismisses. buildPeopleCountList is a static helper that returns a ready-made list of head-count
 * labels.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zendero.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 《数字选择》
 * 
 */
public class DIA_PickView extends BaseDialog implements WheelPicker.OnItemSelectedListener {

	private OnConfirmListener confirmListener;
	@Bind(R.id.tv_title)
	TextView tv_title;
	String title;

	/**
	 * @param title
	 *            设置提示
	 */
	public void setTitle(String title) {
		// A null or empty title is stored but leaves the TextView's current text in place.
		this.title = title;
		if (!TextUtils.isEmpty(title)) {
			tv_title.setText(title);
		}
	}

	@Bind(R.id.main_wheel_center)
	WheelPicker wheelCenter;

	@Bind(R.id.tv_cancel)
	TextView tv_cancel;

	@Bind(R.id.tv_confirm)
	TextView tv_confirm;

	private List<String> items = new ArrayList<String>();

	public DIA_PickView(Context context) {
		this(context, null);
	}

	public DIA_PickView(Context context, List<String> items) {
		// wheelCenter is used as soon as super returns, so the superclass constructor must already
		// have bound the views.
		super(context);
		this.items = items;
		wheelCenter.setData(items);
	}

	public void setSelectedPosition(int index) {
		if (index > 0 && index < wheelCenter.getData().size() - 1) {
			wheelCenter.setSelectedItemPosition(index);
		}
	}
	public void setItems(ArrayList<String> items){
		this.items=items;
		wheelCenter.setData(items);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dia_pickview_one;
	}

	/**
	 * 选择结果监听，手动点击确定
	 * 
	 * @param confirmListener
	 */
	public void setOnConfirmListener(OnConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	/**
	 * 初始化滚轮
	 */
	private void setupWheel() {
		wheelCenter.setOnItemSelectedListener(this);
		wheelCenter.setData(items);

	}

	@OnClick({ R.id.tv_cancel, R.id.tv_confirm })
	public void onClick(View v) {
		switch (v.getId()) {
		// 取消
		case R.id.tv_cancel:
			prepareDialog().dismiss();
			break;
		// 确定
		case R.id.tv_confirm:
			// The index comes from the wheel rather than from items, so it only matches items
			// while items is the same list last given to the wheel.
			int index = wheelCenter.getCurrentItemPosition();
			// 当前
			if (confirmListener != null && items != null)
				confirmListener.onConfirm(
						index,items.get(index));
			prepareDialog().dismiss();
			break;
		}
	}

	@Override
	public void onItemSelected(WheelPicker picker, Object data, int position) {
		switch (picker.getId()) {
		case R.id.main_wheel_center:
			break;
		}

		Toast.makeText(context, data + "------" + position, 0).show();

	}

	public interface OnConfirmListener {
		public void onConfirm(int index,String confirm);
	}


	/**
	 * Builds 35 labels in rising order, each followed by 人: 1 to 20 in steps of 1, 25 to 50 in
	 * steps of 5, 60 to 100 in steps of 10, then 150, 200, 500 and 1000.
	 */
	public static ArrayList<String> buildPeopleCountList() {
		ArrayList<String> peopleCountList = new ArrayList<String>();

		for (int i = 1; i < 21; i++) {
			peopleCountList.add(i + "人");
		}
		for (int i = 1; i < 7; i++) {
			// The int sum is worked out before the text is appended, so i = 2 gives 30人 rather
			// than a joined string of digits.
			peopleCountList.add(20 + i * 5 + "人");
		}
		for (int i = 1; i < 6; i++) {
			peopleCountList.add(50 + i * 10 + "人");
		}
		peopleCountList.add(150 + "人");
		peopleCountList.add(200 + "人");
		peopleCountList.add(500 + "人");
		peopleCountList.add(1000 + "人");

		return peopleCountList;
	}
}
