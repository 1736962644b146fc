/*
 * Shows a static help screen: it only inflates its layout, with no bound views, no logic and no
 * click handling.
 */
package com.dravitor.exercisefitboss.activity;

import android.view.View;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

public class AppHelperActivity extends BaseActivity {
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_apphelper_layout);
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
