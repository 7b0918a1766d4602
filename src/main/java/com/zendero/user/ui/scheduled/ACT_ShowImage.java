/*
 * Takes an image list and a start index from the launching intent, forwards both straight to
 * ACT_ViewBigImage and finishes itself, while still building a pager of FRA_Image pages over the
 * same list. The toolbar title goes to a local text view that shows the one-based page and the
 * count, updated on every page change.
 */
package com.zendero.user.ui.scheduled;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.widgets.viewbigimage.ACT_ViewBigImage;

import java.util.ArrayList;
import java.util.List;

public class ACT_ShowImage extends BaseActivity
{

	@Bind(R.id.show_image_viewPager)
	ViewPager show_image_viewPager;
	@Bind(R.id.tv_title)
	TextView tv_title;
	private List<Fragment> fragments = new ArrayList<>();
	private FragmentPagerAdapter pagerAdapter;
	private ArrayList<String> imageUris = new ArrayList<>();
	/**
	 * Zero-based index of the shown page; the title displays it plus one.
	 */
	private int currentPosition;

	@Override
	protected boolean registersEventBus()
	{
		return false;
	}

	@Override
	protected void readExtras(Bundle savedInstanceState)
	{

	}

	@Override
	protected int getContentLayoutId()
	{
		return R.layout.act_show_iamge;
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

	@Override
	protected void initViews()
	{
		// The override below ignores empty text, so this call leaves tv_title as laid out.
		setToolbarTitle("");
		imageUris = (ArrayList<String>) getIntent().getSerializableExtra("DataList");
		// Defaults to 0, the first image, when the extra is missing.
		currentPosition = getIntent().getIntExtra("DataInt", 0);
		Intent intent = new Intent();
		intent.setClass(context, ACT_ViewBigImage.class);
		intent.putExtra("imageuri", imageUris);
		intent.putExtra("code", currentPosition);
		startActivity(intent);
		// finish() does not leave this method; the pager below is still built on this activity.
		finish();
		fragments = new ArrayList<>();
		// A missing DataList gives a null list and so zero pages.
		if (imageUris != null)
		{
			for (String uri : imageUris)
			{
				fragments.add(FRA_Image.newInstanceForUrl(uri));
			}
		}
		pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager())
		{
			@Override
			public int getCount()
			{
				return fragments.size();
			}

			@Override
			public Fragment getItem(int position)
			{
				return fragments.get(position);
			}
		};
		show_image_viewPager.setAdapter(pagerAdapter);
		// fragments was just assigned a new list, so only the size check decides: 5 images with
		// DataInt 2 show "3/5", and no images show the no-image string.
		if (fragments != null && fragments.size() > 0)
		{
			setToolbarTitle((currentPosition + 1) + "/" + fragments.size());
		} else
		{
			setToolbarTitle(context.getResources().getString(R.string.no_iamge));
		}
		show_image_viewPager.setCurrentItem(currentPosition);
		show_image_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{
				// Keeps currentPosition in step with swipes so the title tracks the visible page.
				currentPosition = position;
				setToolbarTitle((currentPosition + 1) + "/" + fragments.size());
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});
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
		return false;
	}

	@Override
	protected boolean usesFixedToolbar()
	{
		return true;
	}


	@Override
	protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition()
	{
		return BaseAppCompatActivity.ToolbarPosition.FADE;
	}

	/**
	 * 错误回调
	 */
	@Override
	public void onError(ApiError error)
	{

	}

	/**
	 * 对标题栏进行设置
	 */
	@Override
	public void setToolbarTitle(String title)
	{
		// Null or empty titles are skipped, so any caller passing "" keeps the previous text.
		if (!TextUtils.isEmpty(title))
		{
			tv_title.setText(title);
		}
	}


	private void placeholder()
	{

	}
}
