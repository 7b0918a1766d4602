/*
 * Hosts the map restaurant fragment in a bare screen with search, back button and left item all
 * turned off, and API errors ignored. initViews puts one FRA_MapRestaurant, built with
 * newInstance(false), into the content container.
 */
package com.zendero.user.ui.restaurant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.user.R;

public class ACT_MapFindRestaurant extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_map_find_restaurant;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void readExtras(Bundle extras) {

    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected void initViews() {
        // A new fragment is added only when none is already attached to the container.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // When the activity is recreated, the fragment manager has already restored the earlier
        // fragment into the container, so returning here keeps a second map from being stacked on
        // top.
        if (fragmentManager.findFragmentById(R.id.layout_content) != null) return;
        FRA_MapRestaurant fra_mapRestaurant=FRA_MapRestaurant.newInstance(false);
        FragmentTransaction transactions = fragmentManager.beginTransaction();
        transactions.add(R.id.layout_content, fra_mapRestaurant);
        // Unlike commit, this does not throw if the activity state was already saved; the
        // transaction may then be lost.
        transactions.commitAllowingStateLoss();
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected boolean isBackVisible() {
        return false;
    }

    @Override
    protected boolean isLeftVisible() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getBackButtonPosition() {
        // Null is returned here while isBackVisible reports false.
        return null;
    }

    @Override
    public void onApiError(ApiError error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super, which also passes results on to the hosted fragments.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
