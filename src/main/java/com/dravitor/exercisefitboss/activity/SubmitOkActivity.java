/*
 * Confirmation screen with a single button that opens LessonNoticeActivity and closes this screen.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

public class SubmitOkActivity extends BaseActivity {

    private Button bt_select_time_yuyue;

    /**
     * The layout and button are set up here, after super.onCreate, while the setContentView hook
     * is left empty. The activity itself is passed as the button's click listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_ok);
        bt_select_time_yuyue = (Button) findViewById(R.id.bt_select_time_yuyue);
        bt_select_time_yuyue.setOnClickListener(this);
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
        switch (v.getId()) {
            case R.id.bt_select_time_yuyue:
                startActivity(new Intent(SubmitOkActivity.this, LessonNoticeActivity.class));
                // Finishing after the start removes this screen from the back stack, so Back from
                // LessonNoticeActivity does not return here.
                finish();
                break;
        }
    }
}
