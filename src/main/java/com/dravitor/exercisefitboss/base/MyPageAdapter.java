/*
 * Pager adapter over a fragment list supplied by the caller. It returns those same instances
 * instead of creating new ones, and the page count follows the list size.
 */
package com.dravitor.exercisefitboss.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页底部三个tab对应的页面.
 */
public class MyPageAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> pages;

    public MyPageAdapter(FragmentManager fm, List<BaseFragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // Each position maps to the fragment at the same index, so the list order is the page
        // order.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
