/*
 * Inflates the activity_member_evaluate layout with no further behavior; it extends
 * AppCompatActivity directly instead of BaseActivity.
 */
package com.dravitor.exercisefitboss.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dravitor.exercisefitboss.R;

public class MemberEvaluateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_evaluate);
    }
}
