/*
 * Pager adapter with two pages. The page count and the tab titles both come from mTitles; position
 * 1 builds a CardsFragment and every other position builds a PrivateEduLessFragment.
 */
package com.dravitor.exercisefitboss.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dravitor.exercisefitboss.fragment.CardsFragment;
import com.dravitor.exercisefitboss.fragment.PrivateEduLessFragment;

/**
 * 商城的两个tab: 私教课, 会籍卡.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    //title
    private String[] mTitles = {"私教课", "会籍卡"};

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls getItem only when it has no fragment for the position yet, so
     * building a new one on each call is expected.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new CardsFragment();
        }
        return new PrivateEduLessFragment();
    }

    @Override
    public int getCount() {
        // Must stay in step with getItem: adding a title without a matching branch would give that
        // page another PrivateEduLessFragment.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
