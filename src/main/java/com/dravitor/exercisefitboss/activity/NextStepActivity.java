/*
 * Sets a new password for the phone number passed in the "phone" extra. A tap on bt_okpwd compares
 * the two trimmed entries and calls Resetpwd only when they match. Resetpwd sends phone, password
 * and repeated password as GET parameters. On result "200" it opens LoginActivity and closes this
 * screen; on "500" it shows the server's msg; any other result shows a generic toast.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.utils.NetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 修改密码
 */

public class NextStepActivity extends BaseActivity {
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.bt_okpwd)
    Button btOkpwd;
    @BindView(R.id.et_quedpwd)
    EditText et_quedpwd;
    /**
     * Holds the "phone" intent extra, which is null when the caller did not supply it.
     */
    private String phone;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_next_step);
        ButterKnife.bind(this);
        // Read during setContentView, so it is set before any click can arrive.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void processLogic() {

    }

    /**
     * The two edit texts are bound for clicks too, but their ids reach default and do nothing.
     */
    @OnClick({R.id.et_newpwd, R.id.et_quedpwd, R.id.bt_okpwd})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_okpwd:
                // Compares trimmed text, so "abc " and "abc" count as a match. Two empty fields
                // also match, and an empty password is then sent.
                if (getNewPWD().equals(getQuedPWD()) == true) {
                    Resetpwd();
                } else {
                    showToast("密码输入不一致");
                }
                break;
            default:
                break;
        }

    }

    /*
重置密码
 */
    private void Resetpwd() {
        OkHttpUtils.get().url("http://192.168.2.26/yiyun-erp-web/app/forgetPassword.do")
                .addParams("telephone", phone)
                .addParams("password", getNewPWD())
                .addParams("rePassword", getQuedPWD())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // The connectivity result is not used. The toast below shows on every
                        // error.
                        NetUtils.isNetworkConnected(MyApplication.getContext());
                        Toast.makeText(MyApplication.getContext(), "网络异常错误代码500", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("DA", response.toString());
                        if (JSONObject.parseObject(response).getString("result").equals("200")) {
                            Toast.makeText(MyApplication.getContext(), "密码重置成功", Toast.LENGTH_SHORT).show();
                            // finish removes this screen after LoginActivity starts, so Back does
                            // not return here.
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            finish();
                        } else if (JSONObject.parseObject(response).getString("result").equals("500")) {
                            Toast.makeText(MyApplication.getContext(), JSONObject.parseObject(response).getString("msg"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getContext(), "网络服务异500", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Both getters trim, so leading and trailing spaces never reach the comparison or the request.
     */
    private String getNewPWD() {
        return etNewpwd.getText().toString().trim();
    }

    private String getQuedPWD() {
        return et_quedpwd.getText().toString().trim();
    }


}
