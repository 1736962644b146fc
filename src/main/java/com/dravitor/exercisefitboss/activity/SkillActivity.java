/*
 * Shows the activity_skill layout and binds it with ButterKnife. The other hooks and the click
 * handler are empty, so the screen does nothing beyond its layout.
 */
package com.dravitor.exercisefitboss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

public class SkillActivity extends BaseActivity {


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_skill);
        ButterKnife.bind(this);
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
