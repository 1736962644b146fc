/*
 * Only sets the activity_fitnesscensus layout; the view, logic and click hooks from BaseActivity
 * are left empty, so the screen has no behavior of its own.
 */
package com.dravitor.exercisefitboss.activity;

import android.view.View;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

public class FitnessCensusActivity extends BaseActivity {
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_fitnesscensus);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {

    }
}
