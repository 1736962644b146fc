/*
 * Hosts SelectScheduleFragment in the activity_schedule container and does nothing else.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.fragment.SelectScheduleFragment;

public class ScheduleActivity extends BaseActivity {
    private SelectScheduleFragment selectScheduleFragment;
    private FragmentManager supportFragmentManager;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_schedule);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {
        supportFragmentManager = getSupportFragmentManager();
        selectScheduleFragment = (SelectScheduleFragment) supportFragmentManager.findFragmentById(R.id.activity_schedule);
        // After recreation the FragmentManager restores the fragment in the container, so a new
        // one is added only when none is found; without this check two copies would stack.
        if (selectScheduleFragment == null) {
            selectScheduleFragment = new SelectScheduleFragment();
            supportFragmentManager.beginTransaction()
                    .add(R.id.activity_schedule, selectScheduleFragment)
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
