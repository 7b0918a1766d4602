/*
 * Shows a list of picture URIs full screen in a black ViewPager built in code. Each page is a new
 * zoomable PhotoView that Glide fills, and the view itself is the pager's page object. A tap on
 * any page finishes the activity.
 */
package com.zendero.user.widgets.viewbigimage;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen, zoomable pictures ("imageuri": the list of image URIs) opened at index "code";
 * swipe between them, tap to close.
 */
public class ACT_ViewBigImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        List<String> uris = (List<String>) getIntent().getSerializableExtra("imageuri");
        // A missing extra becomes an empty list, so getCount returns 0 and the pager shows nothing
        // instead of failing on null.
        final List<String> images = uris != null ? uris : new ArrayList<String>();
        int position = getIntent().getIntExtra("code", 0);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the PhotoView itself as the page key, so a reference
                // comparison is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                PhotoView photo = new PhotoView(ACT_ViewBigImage.this);
                photo.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
                // Glide.with(activity) ties the load to this activity's lifecycle, and the picture
                // arrives into the view after the page is added.
                Glide.with(ACT_ViewBigImage.this).load(images.get(index)).into(photo);
                container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                // This undoes the addView of instantiateItem for pages the pager no longer keeps,
                // so their views leave the container.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // The index is used only after setAdapter and only when it is in range. For example, code
        // 5 with 3 images leaves the pager on page 0, and with an empty list no index passes.
        if (position >= 0 && position < images.size()) {
            pager.setCurrentItem(position);
        }
    }
}
