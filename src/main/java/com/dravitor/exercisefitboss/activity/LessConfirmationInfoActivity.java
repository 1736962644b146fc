/*
 * Confirmation step for a lesson order that routes the user by membership. When isMember is true,
 * submit opens OrderDetailActivity with "what" set to "SIJIAO". Otherwise it shows a toast saying
 * the user is not yet a member and should get a membership card, then opens OpenCardActivity.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;

public class LessConfirmationInfoActivity extends BaseActivity {
    @BindView(R.id.tv_lesssubmit)
    TextView tv_lesssubmit;
    /**
     * Starts false and is never changed inside this class; the order branch runs only if code
     * elsewhere sets it to true.
     */
    boolean isMember = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lessconfirmationinfo);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void processLogic() {
    }

    @Override
    @OnClick({R.id.tv_lesssubmit})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_lesssubmit:
                if (isMember == true){
                    Intent intent = new Intent(this,OrderDetailActivity.class);
                    intent.putExtra("what","SIJIAO");
                    startActivity(intent);
                }
                else {
                    Toast.makeText(this,"你还不是会员，请去办理会籍卡",Toast.LENGTH_SHORT).show();
                    Intent it = new Intent(this,OpenCardActivity.class);
                    startActivity(it);
                }
                break;
        }
    }
}
