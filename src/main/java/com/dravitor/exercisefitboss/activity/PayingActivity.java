/*
 * Shows the payment screen and binds ll_weixinpay. Both the listener set on it in initView and the
 * activity's own onClick have empty bodies, so taps cause no action.
 */
package com.dravitor.exercisefitboss.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

public class PayingActivity extends BaseActivity {
    @BindView(R.id.ll_weixinpay)
    LinearLayout ll_weixinpay;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_paying);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Replaces any earlier click listener on ll_weixinpay with one whose body is empty.
        ll_weixinpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {

    }
}
