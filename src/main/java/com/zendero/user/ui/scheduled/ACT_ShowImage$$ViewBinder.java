/*
 * Binds ACT_ShowImage's pager and title view by id and clears both references in unbind. Each
 * lookup is required, so a layout lacking either id fails at bind time.
 */
package com.zendero.user.ui.scheduled;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_ShowImage$$ViewBinder<T extends ACT_ShowImage> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.show_image_viewPager, "field 'show_image_viewPager'");
		target.show_image_viewPager = finder.castView(view, R.id.show_image_viewPager, "field 'show_image_viewPager'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
		target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
	}

	@Override
	public void unbind(T target)
	{
		// No listeners were set, so clearing the two fields is all unbind needs.
		target.show_image_viewPager = null;
		target.tv_title = null;
	}
}
