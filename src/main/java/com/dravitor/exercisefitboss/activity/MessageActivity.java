/*
 * Shows a message screen whose title comes from the "name" Intent extra; the other hooks and the
 * click handler are empty.
 */
package com.dravitor.exercisefitboss.activity;

import android.view.View;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

public class MessageActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_messager_layout);
        // The title view is looked up right after the layout is inflated. A missing extra leaves
        // the title text empty.
        TextView tvmesstitlename = (TextView) findViewById(R.id.tv_messtitlename);
        String messtitlename = getIntent().getStringExtra("name");
        tvmesstitlename.setText(messtitlename);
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
