/*
 * Tabbed shopping screen. A ViewPager takes its pages from MyFragmentPagerAdapter, and
 * setupWithViewPager fills the TabLayout with one tab for each adapter page, using the adapter's
 * page titles. The pager is looked up in setContentView, so initView must run after it.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.MyFragmentPagerAdapter;
import com.dravitor.exercisefitboss.base.BaseActivity;

import java.util.ArrayList;

public class ShoppingActivity  extends BaseActivity {
    private ViewPager viewpager;
    private TabLayout mTabLayout;
    private ArrayList<Fragment> viewPagers;
    private ArrayList<String> titleList;
    private TabLayout.Tab one;
    private TabLayout.Tab two;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shopping);
        viewpager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    protected void initView() {
       myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(myFragmentPagerAdapter);
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // The link is made after the pager has its adapter, so the tabs are built from that
        // adapter's pages.
        mTabLayout.setupWithViewPager(viewpager);
        // getTabAt returns null for a missing index, so one and two are null when the adapter has
        // fewer than one or two pages.
        one = mTabLayout.getTabAt(0);
        two = mTabLayout.getTabAt(1);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:

                break;
        }

    }
}
