/*
 * Shows the activity_quanyi_lose layout and does nothing else; the initView, processLogic and
 * onClick hooks it overrides are all empty.
 */
package com.dravitor.exercisefitboss.activity;

import android.view.View;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

/**
 * 丢失权益
 */

public class LoseQuanYiActivity extends BaseActivity {
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_quanyi_lose);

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
