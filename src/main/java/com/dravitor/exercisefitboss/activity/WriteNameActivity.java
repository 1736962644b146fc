/*
 * Lets a member edit their name. Tapping tv_done reads et_name, rejects an empty value with a
 * toast, and passes the rest to submitName. submitName sends the saved memberId and the new name
 * to the member endpoint only when loginRole is false. When loginRole is true, no request is made
 * and the screen stays open. A reply closes the screen with a success toast; an error leaves it
 * open with a failure toast.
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

/**
 * 文件描述：编辑姓名
 */
public class WriteNameActivity extends BaseActivity {


    private TextView tv_done;
    private EditText et_name;
    private String memberId;
    private String coachId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_writename);
    }

    @Override
    protected void initView() {
         et_name= (EditText) findViewById(R.id.et_name);
         tv_done= (TextView) findViewById(R.id.tv_done);
        // et_name also gets this listener, but onClick has no case for its id, so taps on it pass
        // through the switch unhandled.
        et_name.setOnClickListener(this);
        tv_done.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_done:
                String name = et_name.getText().toString();
                // name is already a String, so this rejects only a zero-length value; spaces alone
                // pass.
                if (name.toString().isEmpty()) {
                    showToast("姓名不能为空！");
                } else {
                    submitName(name);
                }
                break;
        }
    }

    private void submitName(String name) {
        // Only a false loginRole leads to the member request; the true case has no branch.
        if (!MyApplication.getInstance().getBooleanValue("loginRole")){
            memberId = MyApplication.getInstance().getStrValue("memberId");
            OkHttpUtils.get()
                    .url("http://192.168.2.26/yiyun-erp-web/app/member/mmi.do")
                    .addParams("mId",memberId)
                    .addParams("mName",name)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("修改失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Any reply body counts as success; its content is not checked.
                            showToast("修改成功！");
                            finish();
                        }
                    });
        }
    }
}
