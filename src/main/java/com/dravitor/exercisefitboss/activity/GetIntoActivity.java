/*
 * Displays the activity_get_into layout with no behavior. It sets the layout in onCreate after the
 * superclass call rather than in the setContentView hook, which stays empty, as do the other
 * BaseActivity callbacks.
 */
package com.dravitor.exercisefitboss.activity;

import android.os.Bundle;
import android.view.View;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

public class GetIntoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_into);
    }

    @Override
    protected void setContentView() {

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
