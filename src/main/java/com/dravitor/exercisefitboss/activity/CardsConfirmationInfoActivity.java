/*
 * Confirmation screen for a membership purchase: it inflates its layout, binds the submit button,
 * and tapping submit opens LessOrderDetailActivity. No data is read or passed along.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

/**
 * 会员确认信息
 */

public class CardsConfirmationInfoActivity extends BaseActivity {

    @BindView(R.id.tv_submit)
    TextView tvsubmit;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_confirmationinfo);
        // Binding must follow setContentView so the tv_submit view exists when ButterKnife looks
        // it up.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {

    }


    /**
     * ButterKnife routes clicks on tv_submit here; any other view id falls through the switch
     * without action.
     */
    @OnClick({R.id.tv_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                Intent i = new Intent(CardsConfirmationInfoActivity.this,LessOrderDetailActivity.class);
                startActivity(i);


                break;
        }
    }
}
