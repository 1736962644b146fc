/*
 * Order screen that pairs a ViewPager of MyOderPagerAdapter pages with a TabLayout. BaseActivity
 * calls setContentView before initView, so viewpager is found before initView gives it an adapter
 * and links the tabs to it. Clicks on the back view reach onClick, which finishes the activity.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.MyOderPagerAdapter;
import com.dravitor.exercisefitboss.base.BaseActivity;

/**
 * 我的订单: 全部/待付款/已付款 三个tab.
 */
public class MyOrderActivity extends BaseActivity {
    private ViewPager viewpager;
    private TabLayout mTabLayout;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_my_order);
        // Found here rather than in initView; initView depends on this having run first.
        viewpager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    protected void initView() {
        viewpager.setAdapter(new MyOderPagerAdapter(getSupportFragmentManager()));
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // 先设置adapter, tab才能按页面标题生成
        mTabLayout.setupWithViewPager(viewpager);
        // The activity itself is the listener, because BaseActivity implements
        // View.OnClickListener.
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    /**
     * There is nothing to load for this screen.
     */
    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
        }
    }
}
