/*
 * Pages a password-change screen between two fragments: position 0 verifies with the current
 * password and position 1 with a phone code, in the same order as the tab titles read from string
 * resources. Both fragments get the showPasswordMode flag passed to the constructor. getCount
 * returns the length of titles, two.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.user.R;
import com.zendero.user.newui.login.FRA_ModifyByAuthCode;
import com.zendero.user.newui.login.FRA_ModifyByPassword;

public class ADA_ModifyPassword extends FragmentStatePagerAdapter {

    private final String[] titles;

    private Context context;

    private boolean showPasswordMode;

    public ADA_ModifyPassword(FragmentManager fm, Context context, boolean showPasswordMode) {
        super(fm);
        this.context = context;
        this.showPasswordMode = showPasswordMode;
        titles = new String[]{
                this.context.getString(R.string.password_verify),
                this.context.getString(R.string.phone_verify)
        };
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position other than 0 or 1.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = FRA_ModifyByPassword.newInstance(showPasswordMode);
                break;
            case 1:
                fragment = FRA_ModifyByAuthCode.newInstance(showPasswordMode);
                break;
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }



    @Override
    public int getCount() {
        return titles.length;
    }

}
