/*
 * Shows the activity_xieyishu layout and handles only its back view, which finishes the screen
 * through the onClick that BaseActivity requires.
 */
package com.dravitor.exercisefitboss.activity;

import android.view.View;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

/**
 * 购买协议书(静态文字).
 */
public class XieYiShuActivity extends BaseActivity {
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_xieyishu);
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    /**
     * Nothing to load; all content comes from the layout.
     */
    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
        }
    }
}
