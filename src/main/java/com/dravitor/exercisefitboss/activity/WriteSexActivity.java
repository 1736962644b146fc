/*
 * Lets the user pick a gender with two radio buttons and upload it, then closes on success. The
 * done button's click goes through onClick to sumbitSex, which calls uploadmenSex or
 * uploadwomenSex depending on which button is checked. Each of those reads the stored loginRole
 * flag and sends a GET request. When the flag is true, the request goes to the coach endpoint with
 * cId and cGender. Otherwise it goes to the member endpoint with mId and mGender. Men are sent as
 * gender "0" and women as "1". Any reply that reaches onResponse shows a success toast and
 * finishes the activity, while an error only shows a toast and leaves the screen open for another
 * try.
 */
package com.dravitor.exercisefitboss.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WriteSexActivity extends BaseActivity {

    private RadioButton rb_men;
    private RadioButton rb_women;
    private TextView tv_done;
    private RadioGroup rg;
    /**
     * Filled from the stored coachId just before a coach upload.
     */
    private String coachId;
    private String memberId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_writesex);
    }

    @Override
    protected void initView() {
        // Only the done text is wired to this activity's onClick. The radio buttons need no
        // listener because their checked state is read at submit time.
        tv_done = (TextView) findViewById(R.id.tv_done1);
        rb_men = (RadioButton) findViewById(R.id.rb_men);
        rb_women = (RadioButton) findViewById(R.id.rb_women);
        rg = (RadioGroup) findViewById(R.id.rg);
        tv_done.setOnClickListener(this);

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_done1:
                sumbitSex();
                break;
        }
    }

    /**
     * Checks rb_men before rb_women. If neither is checked, nothing is sent and a toast asks the
     * user to choose.
     */
    private void sumbitSex() {
        if (rb_men.isChecked()) {
            uploadmenSex();
        } else if (rb_women.isChecked()) {
            uploadwomenSex();
        } else {
            showToast("您还没有选择性别...");
        }

    }

    /**
     * Same flow as uploadmenSex but with gender value "1". The role flag is read again on every
     * call rather than cached in a field.
     */
    private void uploadwomenSex() {
        if (MyApplication.getInstance().getBooleanValue("loginRole")) {
            //true  教练
            coachId = MyApplication.getInstance().getStrValue("coachId");
            OkHttpUtils
                    .get()
                    .url("http://203.0.113.26/fitness-erp-web/app/coach/mci.do")
                    .addParams("cId", coachId)
                    .addParams("cGender", "1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("上传失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The response body is not inspected, so any reply that reaches
                            // onResponse counts as success and closes the screen.
                            showToast("上传成功！");
                            WriteSexActivity.this.finish();
                        }
                    });
        } else {
            //false  学员
            memberId = MyApplication.getInstance().getStrValue("memberId");

            OkHttpUtils
                    .get()
                    .url("http://203.0.113.26/fitness-erp-web/app/member/mmi.do")
                    .addParams("mId", memberId)
                    .addParams("mGender", "1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("上传失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            showToast("上传成功！");
                            WriteSexActivity.this.finish();
                        }
                    });
        }
    }

    /**
     * Sends gender "0" for men. The coach branch keys the request by cId and cGender and the
     * member branch by mId and mGender, with both ids read from MyApplication at the moment of
     * upload.
     */
    private void uploadmenSex() {
        if (MyApplication.getInstance().getBooleanValue("loginRole")) {
            //true  教练
            coachId = MyApplication.getInstance().getStrValue("coachId");
            OkHttpUtils
                    .get()
                    .url("http://203.0.113.26/fitness-erp-web/app/coach/mci.do")
                    .addParams("cId", coachId)
                    .addParams("cGender", "0")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("上传失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            showToast("上传成功！");
                            WriteSexActivity.this.finish();
                        }
                    });
        } else {
            //false  学员
            memberId = MyApplication.getInstance().getStrValue("memberId");

            OkHttpUtils
                    .get()
                    .url("http://203.0.113.26/fitness-erp-web/app/member/mmi.do")
                    .addParams("mId", memberId)
                    .addParams("mGender", "0")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("上传失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            showToast("上传成功！");
                            WriteSexActivity.this.finish();
                        }
                    });
        }
    }
}
