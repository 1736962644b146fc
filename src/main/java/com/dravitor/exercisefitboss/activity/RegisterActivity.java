/*
 * Handles sign-up: the user enters a phone number, a password and a verification code, can ask the
 * server to send that code, and then submits. ButterKnife binds the fields and routes the listed
 * view clicks into onClick. Submission goes through LoginPresenter, which is given this activity
 * as its LoginView. The getters and the two navigation methods below are this screen's side of
 * that exchange.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.MainActivity;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.model.LoginPresenter;
import com.dravitor.exercisefitboss.model.interfac.LoginView;
import com.dravitor.exercisefitboss.utils.EmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity implements LoginView{

    @BindView(R.id.bt_register)
    Button btRegister;
    @BindView(R.id.et_mes_code)
    EditText etMesCode;
    @BindView(R.id.et_rephone)
    EditText etRephone;
    @BindView(R.id.et_repassword)
    EditText etRepassword;
    @BindView(R.id.tv_re_venue)
    TextView tvReVenue;
    @BindView(R.id.bt_test)
    Button bt_test;
    @BindView(R.id.tv_zjlogin)
    TextView tv_zjLogin;
    private LoginPresenter loginPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind needs the layout already inflated, so it comes after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        loginPresenter = new LoginPresenter(this);

    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.bt_register, R.id.tv_re_venue, R.id.bt_test, R.id.tv_zjlogin, R.id.et_rephone, R.id.et_mes_code, R.id.et_repassword})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_register:
                // Checks run in order and stop at the first failure, each with its own toast; the
                // presenter's register runs only when the phone, password and code all pass.
                if (!isMobileNO(getPhoneNumber())) {
                    showToast("手机号格式不正确");
                } else if (EmptyUtils.isEmpty(getPassWord())) {
                    showToast("密码不能为空");
                } else if (EmptyUtils.isEmpty(getCode())) {
                    showToast("验证码不能为空");
                } else {
                    loginPresenter.register();
                }
                break;
            case R.id.tv_re_venue:
                // The venue choice happens in VenueBindingActivity, which is started without
                // waiting for a result.
                startActivity(new Intent(RegisterActivity.this, VenueBindingActivity.class));
                break;
            case R.id.bt_test:
                // Requests a verification code for the typed phone number, with orgId sent as the
                // fixed value 13.
                OkHttpUtils.get().url("http://203.0.113.26/demo-erp-web/app/checkCode.do?")
                        .addParams("telephone", getPhoneNumber())
                        .addParams("orgId", "13")
                        .build()
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                e.printStackTrace();
                                Toast.makeText(MyApplication.getContext(), "网络异常错误代码500", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onResponse(String response, int id) {

                                // A result of 200 means the code was sent; 500 shows the server's
                                // own msg text; any other value gets a generic error toast.
                                String result = JSONObject.parseObject(response).getString("result");
                                if (result.equals("200")) {
                                    Toast.makeText(MyApplication.getContext(), "发送成功", Toast.LENGTH_SHORT).show();

                                } else if (result.equals("500")) {
                                    Toast.makeText(MyApplication.getContext(), JSONObject.parseObject(response).getString("msg"), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MyApplication.getContext(), "网络服务异500", Toast.LENGTH_SHORT).show();

                                }
                            }
                        });


                break;
            case R.id.tv_zjlogin:
              startActivity(new Intent(this,LoginActivity.class));
                finish();
                break;
        }

    }

    @Override
    public void showToast(String msg, int id) {

    }

    @Override
    public void startActivity() {
        // Runs after a successful register: it closes this screen and opens the main screen, so
        // pressing back does not return here.
        finish();
        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
    }

    @Override
    public void LoginActivity() {
      finish();
        startActivity(new Intent(this,LoginActivity.class));

    }
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getLoginName() {
        return null;
    }

    @Override
    public String getPassWord() {
        // Inputs are trimmed, so surrounding spaces never reach the validation or the request.
        return etRepassword.getText().toString().trim();
    }

    @Override
    public String getPhoneNumber() {
        return etRephone.getText().toString().trim();
    }



    @Override
    public String getCode() {
        return etMesCode.getText().toString().trim();
    }

    public String getOrgId() {
        // While the venue text is still the placeholder, a toast asks the user to pick a venue,
        // but the placeholder text is returned anyway.
        if (tvReVenue.getText().equals("选择场馆")) {
            showToast("请选择场馆");
        }
        return tvReVenue.getText().toString().trim();
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程中触发
        }
    }

    /**
     * The regex must match the whole string: 11 digits, the first a 1 and the second one of 3, 5,
     * 7 or 8. For example, 13 followed by nine digits passes, 12 followed by nine digits fails,
     * and null or empty input gives false.
     */
    public static boolean isMobileNO(String mobiles) {
        //"[1]"代表第1位为数字1，"[3578]"代表第二位可以为3、5、7、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        String telRegex = "[1][3578]\\d{9}";
        //matches():字符串是否在给定的正则表达式匹配
        return TextUtils.isEmpty(mobiles) ? false : mobiles.matches(telRegex);

    }

}
