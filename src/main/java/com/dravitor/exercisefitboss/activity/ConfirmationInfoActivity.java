/*
 * Confirmation screen whose submit button opens OrderDetailActivity with the extra "what" set to
 * "CARDS". The lesson confirmation screen sends "SIJIAO" in that extra instead. No other click is
 * handled.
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

public class ConfirmationInfoActivity extends BaseActivity {
    @BindView(R.id.tv_submit)
    TextView tvsubmit;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_confirmationinfo);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void processLogic() {

    }

    @Override
    @OnClick({ R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_submit:
                Intent intent = new Intent(this,OrderDetailActivity.class);
                intent.putExtra("what","CARDS");
                startActivity(intent);
                break;
        }
    }

}
