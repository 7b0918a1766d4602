/*
 * Binds FRA_ApplyProject's search field and list by id and routes clicks on the search area to the
 * fragment's onClick through a debouncing listener. unbind clears the two field references only.
 */
package com.zendero.user.ui.scheduled;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class FRA_ApplyProject$$ViewBinder<T extends FRA_ApplyProject> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
		target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		// The search area is never stored in a field; only its listener ties it to the fragment.
		view = finder.findRequiredView(source, R.id.layout_search, "method 'onClick'");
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
		target.etSearch = null;
		target.recyclerView = null;
	}
}
