/*
 * Lets the user enter a body weight and uploads it, branching on the stored loginRole flag. When
 * the flag is true, cId and cWeight go to the coach endpoint; when it is false, mId and mWeight go
 * to the member endpoint. onClick reads the text, rejects only an empty value, and hands it to
 * submitWeight. A reply reaching onResponse shows a success toast and finishes the activity
 * without examining the body. An error shows a failure toast and keeps the screen open so the user
 * can retry.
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

public class WriteWeightActivity extends BaseActivity {

    private EditText edittext;
    private TextView tvDone;
    private String memberId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_writeweight);
    }

    @Override
    protected void initView() {
        edittext = (EditText) findViewById(R.id.edittext);
        tvDone = (TextView) findViewById(R.id.tv_done);
        tvDone.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_done:
                // The text is sent exactly as typed, so an entry of 65.5 goes out as the string
                // 65.5 with no parsing or range check. An entry made only of spaces passes the
                // isEmpty test.
                String weight = edittext.getText().toString();
                if (weight.isEmpty()) {
                    showToast("你还没有填写呢...");
                } else {
                    submitWeight(weight);
                }
                break;
        }
    }

    private void submitWeight(String weight) {
        // coachId is a local variable here while memberId is kept in a field. Both are read from
        // MyApplication at the moment of submission.
        if (MyApplication.getInstance().getBooleanValue("loginRole")) {
            //true  教练
            String coachId = MyApplication.getInstance().getStrValue("coachId");
            OkHttpUtils
                    .get()
                    .url("http://203.0.113.26/fitness-erp-web/app/coach/mci.do")
                    .addParams("cId", coachId)
                    .addParams("cWeight", weight)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("上传失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            showToast("上传成功！");
                            WriteWeightActivity.this.finish();
                        }
                    });
        } else {
            //false  学员
            memberId = MyApplication.getInstance().getStrValue("memberId");

            OkHttpUtils
                    .get()
                    .url("http://203.0.113.26/fitness-erp-web/app/member/mmi.do")
                    .addParams("mId", memberId)
                    .addParams("mWeight", weight)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("上传失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            showToast("上传成功！");
                            WriteWeightActivity.this.finish();
                        }
                    });
        }
    }
}
