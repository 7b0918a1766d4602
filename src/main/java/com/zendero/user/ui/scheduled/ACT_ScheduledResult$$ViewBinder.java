/*
 * Connects an ACT_ScheduledResult instance to its inflated layout. bind looks up nine views by id,
 * casts each to the type of the matching field, stores it there, and hooks one button to the
 * activity's onClick. unbind clears those nine fields so the activity stops holding its views.
 * bind must run after the layout exists, since every lookup here is required.
 */
package com.zendero.user.ui.scheduled;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_ScheduledResult$$ViewBinder<T extends ACT_ScheduledResult> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// findRequiredView throws an exception naming the quoted field when the id is absent from
		// the layout, so a missing or renamed view shows up at bind time rather than as a later
		// null.
		view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
		target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
		view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
		target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
		view = finder.findRequiredView(source, R.id.tv_booked_hint, "field 'tvBookedHint'");
		target.tvBookedHint = finder.castView(view, R.id.tv_booked_hint, "field 'tvBookedHint'");
		view = finder.findRequiredView(source, R.id.scheduled_hint, "field 'scheduledHint'");
		target.scheduledHint = finder.castView(view, R.id.scheduled_hint, "field 'scheduledHint'");
		view = finder.findRequiredView(source, R.id.tv_restaurant_name, "field 'tvRestaurantName'");
		target.tvRestaurantName = finder.castView(view, R.id.tv_restaurant_name, "field 'tvRestaurantName'");
		view = finder.findRequiredView(source, R.id.tv_application_time, "field 'tvApplicationTime'");
		target.tvApplicationTime = finder.castView(view, R.id.tv_application_time, "field 'tvApplicationTime'");
		view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
		target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
		view = finder.findRequiredView(source, R.id.tv_seat_infor, "field 'tvSeatInfor'");
		target.tvSeatInfor = finder.castView(view, R.id.tv_seat_infor, "field 'tvSeatInfor'");
		view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
		target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
		// The order button is not kept in a field; it only receives a listener, which is why
		// unbind has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.tv_scheduled_to_order, "method 'onClick'");
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
		// reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target)
	{
		// Only the fields are cleared; the click listener set in bind stays on its view.
		target.ivArrowLeft = null;
		target.imageView = null;
		target.tvBookedHint = null;
		target.scheduledHint = null;
		target.tvRestaurantName = null;
		target.tvApplicationTime = null;
		target.tvOrderType = null;
		target.tvSeatInfor = null;
		target.tvCustomerName = null;
	}
}
