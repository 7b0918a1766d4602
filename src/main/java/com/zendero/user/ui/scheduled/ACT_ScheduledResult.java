/*
 * Shows the outcome of a reservation from the entity passed in under the DataBean key: an image, a
 * shop remark, a three-part styled hint, the shop name, appointment time, order type, seat line
 * and customer name. readExtras must run before initViews, because initViews reads the field it
 * sets and skips every view fill when it is null. The bottom button cuts the activity stack down
 * to the home screen and opens its order view. A notification handler shows a dialog only while
 * this screen is on top.
 */
package com.zendero.user.ui.scheduled;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.bean.ScheduledResultEntity;
import com.zendero.user.device.ActionDialogs;
import com.zendero.user.ui.home.ACT_Home;
import com.zendero.user.util.ActivityNavigator;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ACT_ScheduledResult extends BaseActivity
{
	@Bind(R.id.iv_arrow_left)
	ImageView ivArrowLeft;
	@Bind(R.id.imageView)
	ImageView imageView;
	@Bind(R.id.tv_booked_hint)
	TextView tvBookedHint;
	@Bind(R.id.scheduled_hint)
	TextView scheduledHint;
	@Bind(R.id.tv_restaurant_name)
	TextView tvRestaurantName;
	@Bind(R.id.tv_application_time)
	TextView tvApplicationTime;
	@Bind(R.id.tv_order_type)
	TextView tvOrderType;
	@Bind(R.id.tv_seat_infor)
	TextView tvSeatInfor;
	@Bind(R.id.tv_customer_name)
	TextView tvCustomerName;
	/**
	 * Set once in readExtras; null means the layout keeps its default content.
	 */
	private ScheduledResultEntity scheduledResult;

	@Override
	protected boolean registersEventBus()
	{
		return false;
	}

	/**
	 * 接受箱包参数进行初始化
	 */
	@Override
	protected void readExtras(Bundle savedInstanceState)
	{
		// getSerializable returns null when the key is absent, which initViews treats as no result
		// to show.
		scheduledResult = (ScheduledResultEntity) savedInstanceState.getSerializable("DataBean");
	}

	@Override
	protected int getContentLayoutId()
	{
		return R.layout.act_scheduled_result;
	}

	@Override
	protected void onPayloadReceived(ActivityPayload payload)
	{

	}

	@Override
	protected View getStateTargetView()
	{
		return null;
	}

	/**
	 * 初如化视图和数据
	 */
	@Override
	protected void initViews()
	{
		//1.布局的显示
		setToolbarTitle(getResources().getString(R.string.scheduled_submit));
		ivArrowLeft.setImageResource(R.drawable.ic_close);
		if (scheduledResult != null)
		{
			//预定之后的剩余信息的处理
			Glide.with(context).load(StringUtils.nullToEmpty(scheduledResult.getImg_url())).placeholder(R.drawable.ic_scheduled_hint).error(R.drawable.ic_scheduled_hint).into(imageView);
			tvBookedHint.setText(StringUtils.nullToEmpty(scheduledResult.getShop_remark()));
			String remark1 = scheduledResult.getRemark_1();
			String remark2 = scheduledResult.getRemark_2();
			String remark3 = scheduledResult.getRemark_3();
			// The three remarks are joined with no separator, and each non-empty one then gets its
			// own style: gray, red, gray.
			StringBuilder sb = new StringBuilder();
			sb.append(StringUtils.nullToEmpty(remark1)).append(StringUtils.nullToEmpty(remark2)).append(StringUtils.nullToEmpty(remark3));
			SpannableString ss = new SpannableString(sb);
			if (!TextUtils.isEmpty(remark1))
			{
				TextAppearanceSpan grayspan = new TextAppearanceSpan(context, R.style.style_tv_gray);
				// Example: remarks "Ab", "cd", "ef" give "Abcdef". remark1 sits at index 0, so
				// this span covers 0 to 2, the red span 2 to 4 and the last gray span 4 to 6. Each
				// start comes from indexOf, which finds the first match in the joined text.
				int start = sb.indexOf(remark1);
				ss.setSpan(grayspan, 0, start + remark1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (!TextUtils.isEmpty(remark2))
			{
				TextAppearanceSpan redspan = new TextAppearanceSpan(context, R.style.style_tv_red);
				int start = sb.indexOf(remark2);
				ss.setSpan(redspan, sb.indexOf(remark2), start + remark2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (!TextUtils.isEmpty(remark3))
			{
				TextAppearanceSpan grayspan2 = new TextAppearanceSpan(context, R.style.style_tv_gray);
				int start = sb.indexOf(remark3);
				ss.setSpan(grayspan2, sb.indexOf(remark3), start + remark3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			scheduledHint.setText(ss);
			tvRestaurantName.setText(StringUtils.nullToEmpty(scheduledResult.getShop_name()));
			long time = scheduledResult.getAppointee_time();
			// The appointee time goes through DateUtil with a month, day, hour and minute pattern,
			// so no year is shown.
			tvApplicationTime.setText(DateUtil.format(time, "MM月dd日 HH:mm"));
			tvOrderType.setText(scheduledResult.getOrder_type());
			StringBuilder stringBuilder = new StringBuilder();
			// The seat line is the party size, the count unit string, a space, then the seat name;
			// a null seat name leaves just the count and unit.
			stringBuilder.append(scheduledResult.getAppointee_num()).append(getResources().getString(R.string.order_number_unit))
			             .append(" ").append(StringUtils.nullToEmpty(scheduledResult.getSeat_name()));
			tvSeatInfor.setText(stringBuilder);
			tvCustomerName.setText(scheduledResult.getUser_name());
		}
	}

	@Override
	protected void onNetworkAvailable(NetStatusHelper.NetStatusCallback netStatusCallback)
	{

	}

	@Override
	protected void onNetworkLost()
	{

	}

	@Override
	protected boolean receivesPushWhenVisible()
	{
		return false;
	}

	@Override
	protected boolean showsToolbarOnScroll()
	{
		return true;
	}

	@Override
	protected boolean usesFixedToolbar()
	{
		return true;
	}

	@Override
	protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition()
	{
		return BaseAppCompatActivity.ToolbarPosition.BOTTOM;
	}

	@Override
	public void onError(ApiError error)
	{

	}

	@OnClick(R.id.tv_scheduled_to_order)
	public void onClick(View v)
	{
		switch (v.getId())
		{
			//预定成功之后
			case R.id.tv_scheduled_to_order:
				//预定成功
				ActivityStack.getInstance().finishAllExcept(ACT_Home.class.getName());
				// The stack has just been cut down to ACT_Home by class name. The home order view
				// opens with 0, and this screen is finished explicitly after it.
				ActivityNavigator.openHomeOrder(context, 0);
				finish();
				break;
		}
	}

	//推送通知
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onReceiveOrder(NotifyEntity notify)
	{
		// Compares the top activity's class name with this class, so a notification arriving while
		// another screen covers this one is not shown from here.
		if (ActivityStack.getTopActivityName(context).equals(ACT_ScheduledResult.class.getName()))
			ActionDialogs.showNotification(context, notify);

	}
}
