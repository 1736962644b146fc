/*
 * Collects a target weight from a text field and sends it as mTWeight, together with the stored
 * memberId, to the member update endpoint. The screen closes once any response arrives. onClick
 * only checks the text for emptiness before submitTargetWeight builds the GET request. No role
 * check is made, so the member endpoint is used for every user.
 */
package com.dravitor.exercisefitboss.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WriteTargetWeightActivity extends BaseActivity {

    private EditText edittext;
    private TextView tv_done;
    private String targetW;
    private String memberId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_targetwriteweight);
    }

    @Override
    protected void initView() {
        edittext = (EditText) findViewById(R.id.edittext);
        tv_done = (TextView) findViewById(R.id.tv_done);
        edittext.setOnClickListener(this);
        tv_done.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_done:
                // Only an empty string is rejected. Whitespace or non-numeric text is sent
                // unchanged as the target weight.
                targetW = edittext.getText().toString();
                if (targetW.toString().isEmpty()) {
                    showToast("目标体重不能为空！");
                } else {
                    submitTargetWeight(targetW);
                }
                break;
        }
    }

    /**
     * The memberId is read from MyApplication on each submit. onError leaves the screen open,
     * while any response, whatever its content, shows a success toast and finishes.
     */
    private void submitTargetWeight(String targetW) {
        memberId = MyApplication.getInstance().getStrValue("memberId");
        OkHttpUtils
                .get()
                .url("http://203.0.113.26/fitness-erp-web/app/member/mmi.do")
                .addParams("mId", memberId)
                .addParams("mTWeight", targetW)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("修改失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showToast("修改成功！");
                        WriteTargetWeightActivity.this.finish();
                    }
                });
    }
}
