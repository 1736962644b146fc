/*
 * Lets the user type a height and uploads it for the logged-in coach or member. Tapping tv_done
 * reads the text, rejects an empty entry with a toast, and otherwise calls submitHeight. The saved
 * boolean loginRole picks the request: true sends cId and cHeight to the coach endpoint, false
 * sends mId and mHeight to the member endpoint. Each id is read from the application's saved
 * values. Any reply closes the screen with a success toast; a network error keeps it open.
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
 * 文件描述：手写身高页面
 */
public class WriteHeightActivity extends BaseActivity {

    /**
     * Filled from saved values in submitHeight just before the matching request is sent.
     */
    private String coachId;
    private String memberId;
    private EditText edittext;
    private TextView tvDone;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_writehieght);
    }

    @Override
    protected void initView() {
        edittext = (EditText) findViewById(R.id.edittext);
        tvDone = (TextView) findViewById(R.id.tv_done);
        // The activity itself is the listener, so the tap arrives in onClick below.
        tvDone.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_done:
                String height = edittext.getText().toString();
                // Only a zero-length string is rejected. The text is sent exactly as typed, with
                // no check that it is a number.
                if (height.isEmpty()) {
                    showToast("你还没有填写呢...");
                } else {
                    submitHeight(height);
                }
                break;
        }
    }

    private void submitHeight(String height) {
        // A true loginRole selects the coach request with the saved coachId; false selects the
        // member request with the saved memberId.
        if (MyApplication.getInstance().getBooleanValue("loginRole")){
            coachId = MyApplication.getInstance().getStrValue("coachId");
            OkHttpUtils.get()
                    .url("http://192.168.2.26/yiyun-erp-web/app/coach/mci.do")
                    .addParams("cId",coachId)
                    .addParams("cHeight",height)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the screen stays open, so the user can tap done again.
                            showToast("上传失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Any reply body counts as success; its content is not checked.
                            showToast("上传成功！");
                            finish();
                        }
                    });
        }else {
            memberId = MyApplication.getInstance().getStrValue("memberId");
            OkHttpUtils.get()
                    .url("http://192.168.2.26/yiyun-erp-web/app/member/mmi.do")
                    .addParams("mId",memberId)
                    .addParams("mHeight",height)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("上传失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            showToast("上传成功！");
                            finish();
                        }
                    });
        }
    }
}
