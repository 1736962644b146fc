/*
 * Backs a three-page order view: positions 1 and 2 get their own fragments and every other
 * position falls back to AllOderFragment. Page count and tab titles both come from mTitles, so a
 * title added without a matching branch yields another AllOderFragment.
 */
package com.dravitor.exercisefitboss.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dravitor.exercisefitboss.fragment.AllOderFragment;
import com.dravitor.exercisefitboss.fragment.NoPayFragment;
import com.dravitor.exercisefitboss.fragment.PayedFragment;

public class MyOderPagerAdapter extends FragmentPagerAdapter {
    //title
    private String[] mTitles = {"全部", "待付款", "已付款"};

    public MyOderPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so each
     * page is normally created once.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == 1) {
            fragment = new NoPayFragment();
        } else if (position == 2) {
            fragment = new PayedFragment();
        } else {
            fragment = new AllOderFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
