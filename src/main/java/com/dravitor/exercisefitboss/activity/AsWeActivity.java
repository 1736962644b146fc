/*
 * Shows a static screen from its layout alone, with no bound views, no setup logic and no click
 * handling.
 */
package com.dravitor.exercisefitboss.activity;

import android.view.View;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

public class AsWeActivity extends BaseActivity {
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_aswe);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {

    }
}
