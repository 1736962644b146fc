/*
 * Schedule screen with a two-tab pager for attended and not-yet-attended classes, plus a date
 * label that opens a wheel date picker. onCreateView binds the views, reads the display metrics,
 * wires the label click and the pager in initView, then styles the tabs in setTabsValue. The pager
 * adapter creates its two page fragments on first request and caches them in the outer fields. A
 * confirmed date is written into the label and shown as a toast.
 */
package com.dravitor.exercisefitboss.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseFragment;
import com.dravitor.exercisefitboss.view.PagerSlidingTabStrip;
import com.dravitor.exercisefitboss.widgets.datepicker.DatePicker;

/**
 * ProductPackLessonSchedule(课表预约订场Fragment外页)
 */

public class SelectScheduleFragment extends BaseFragment {

    @BindView(R.id.tab)
    PagerSlidingTabStrip tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_yearmonthdaypicker)
    TextView tvYearMonthDayPicker;
    private String datePicker;
    private DisplayMetrics displayMetrics;
    private DatePicker picker;
    private View view;
    private NotCourseFragment notcoursefragment;
    private StuNotCourseFragment stunotcoursefragment;
    private YetCourseFragment yetCourseFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_select_schedule, container, false);
        ButterKnife.bind(this, view);
        // Must be read before setTabsValue, whose dip and sp conversions use it.
        displayMetrics = getResources().getDisplayMetrics();
        initView();
        setTabsValue();
        return view;
    }

    private void initView() {
        // Clicks reach this fragment's onClick, which dispatches by view id.
        tvYearMonthDayPicker.setOnClickListener(this);
        // The child fragment manager keeps the page fragments nested inside this fragment.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // Bind the tabs to the ViewPager
        tab.setViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        // Only the date label is handled; other ids fall through.
        switch (view.getId()) {
            case R.id.tv_yearmonthdaypicker:
                OnYearMonthDayPicker(view);
                break;
        }
    }

    private void OnYearMonthDayPicker(View view) {
        // A new picker is built on every tap and replaces the field, which the wheel listeners
        // below read.
        picker = new DatePicker(getBaseActivity());
        // Bounds and initial selection are fixed literals, not taken from the current date.
        picker.setRangeStart(2000, 10, 1);
        picker.setRangeEnd(2116, 1, 11);
        picker.setSelectedItem(2016, 12, 27);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                showToast(year + "-" + month + "-" + day);
                // The label shows the picked parts joined with "-" as year-month-day, exactly as
                // the picker's strings give them.
                tvYearMonthDayPicker.setText(year + "-" + month + "-" + day);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            // Each wheel handler rebuilds the title from the moved wheel's new value and the other
            // two current selections, so the title follows the wheels before confirming.
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-"
                        + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    private void setTabsValue() {
        // Set the tab layout fill the whole view
        tab.setShouldExpand(true);
        // no divider color
        tab.setDividerColor(Color.TRANSPARENT);
        // set the tab underline height
        tab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, displayMetrics));
        // dip is converted to pixels with the screen density; for example at density 2 this 5
        // becomes 10 px, and the 0 underline above stays 0.
        tab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, displayMetrics));
        // set the text size
        tab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, displayMetrics));
        tab.setIndicatorColor(Color.parseColor("#9FA4DC"));
        tab.setSelectedTextColor(Color.parseColor("#9FA4DC"));
        tab.setTabBackground(0);
    }

    /**
     * Supplies two pages whose titles and count come from titles; getItem must have a case for
     * each title index.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Order matters: index 0 maps to StuNotCourseFragment and index 1 to YetCourseFragment in
         * getItem.
         */
        private final String[] titles = {"未上课", "已上课"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Cached instances are returned on repeat calls, so each page keeps one fragment for
            // the life of this outer fragment.
            switch (position) {
                case 0:

                    // Page 0 uses StuNotCourseFragment, not the notcoursefragment field.
                    if (stunotcoursefragment == null) {
                        stunotcoursefragment = new StuNotCourseFragment();
                    }
                    return stunotcoursefragment;

                case 1:
                    if (yetCourseFragment == null) {
                        yetCourseFragment = new YetCourseFragment();
                    }
                    return yetCourseFragment;

            }
            return null;
        }
    }
}
