/*
 * First step of password recovery: the user enters a phone number and a verification code. The
 * next button checks the phone with RegisterActivity.isMobileNO and requires a non-empty code, and
 * only then does NextRequest send both as query parameters. A "result" of "200" opens
 * NextStepActivity with the phone number and closes this screen. "500" shows the server's "msg"
 * field, and any other value shows a generic error toast. A separate link opens
 * VenueBindingActivity.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.utils.EmptyUtils;
import com.dravitor.exercisefitboss.utils.NetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ForgetPWDActivity extends BaseActivity {

    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.et_fgtpwd_phone)
    EditText etForphone;
    @BindView(R.id.et_mes_code)
    EditText etMesCode;
    @BindView(R.id.tv_fpwd_venue)
    TextView tv_fpwd_venue;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {
    }

    @Override
    @OnClick({R.id.tv_fpwd_back, R.id.tv_fpwd_venue, R.id.bt_next,R.id.tv_fpwd_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fpwd_back:
                finish();
                break;
            case R.id.tv_fpwd_venue:
                startActivity(new Intent(this, VenueBindingActivity.class));
                break;
            case R.id.bt_next:
                // The phone format is checked first, so a bad number with an empty code reports
                // only the phone error.
                if (!RegisterActivity.isMobileNO(getTelephone())) {
                    showToast("手机号格式不正确");

                } else {
                     if (EmptyUtils.isEmpty(getCheckCode())){
                         showToast("验证码不能为空");
                     }else{

                         NextRequest();}
                }

                break;

        }

    }

    /**
     * Runs asynchronously; the callbacks fire after the reply arrives, not inside onClick.
     */
    private void NextRequest() {
        OkHttpUtils
                .get()
                .url("http://203.0.113.26/sample-erp-web/app/check.do?")
                .addParams("checkCode", getCheckCode())
                .addParams("telephone", getTelephone())
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 e.printStackTrace();
                                 NetUtils.isNetworkConnected(MyApplication.getContext());
                                 Toast.makeText(MyApplication.getContext(),"网络异常错误代码500",Toast.LENGTH_SHORT).show();

                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 Log.e("DA",response.toString());
             // result is compared as text. fastjson's getString turns a numeric 200 into "200", so
             // either form of the value matches.
             if (JSONObject.parseObject(response).getString("result").equals("200")) {
                 Toast.makeText(MyApplication.getContext(), "验证成功,下一步", Toast.LENGTH_SHORT).show();
                 // getTelephone is read again when the reply arrives, so the phone passed on is
                 // whatever the field holds at that moment.
                 startActivity(new Intent(getBaseContext(), NextStepActivity.class)
                         .putExtra("phone", getTelephone()));

                                     // Finishing removes this screen, so going back from
                                     // NextStepActivity skips it.
                                     finish();
             }else if (JSONObject.parseObject(response).getString("result").equals("500")) {
                     Toast.makeText(MyApplication.getContext(), (JSONObject.parseObject(response).getString("msg")), Toast.LENGTH_SHORT).show();
             }else {
                 Toast.makeText(MyApplication.getContext(), "网络服务异500" , Toast.LENGTH_SHORT).show();

             }

}
                         });
    }

    /**
     * Both getters trim their input, so a code made only of spaces counts as empty.
     */
    private String getCheckCode() {
        return etMesCode.getText().toString().trim();
    }

    public String getTelephone() {

        return etForphone.getText().toString().trim();
    }
}
