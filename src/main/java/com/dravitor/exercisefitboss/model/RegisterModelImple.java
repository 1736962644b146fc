/*
 * Sends a member registration request and reports success back through OnLoginInterface. register
 * issues a GET to the registration endpoint with the phone number as username, the password, the
 * verification code and a fixed orgId, and the reply's "result" field then picks the outcome. Only
 * a "200" reply reaches the callback, while other replies and transport failures end with a toast.
 */
package com.dravitor.exercisefitboss.model;

import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.http.UrlCollection;
import com.dravitor.exercisefitboss.model.interfac.OnLoginInterface;
import com.dravitor.exercisefitboss.model.interfac.RegisterModel;
import com.dravitor.exercisefitboss.utils.NetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 注册
 */
public class RegisterModelImple implements  RegisterModel{

    @Override
    public void register(String phoneNumber, String passWord, String code, final OnLoginInterface register) {
        // orgId is the literal "13" on every call, unlike login, which sends a saved venue address
        // instead.
        OkHttpUtils.get()
                .url(UrlCollection.REGIST)
                .addParams("username",phoneNumber)
                .addParams("password",passWord)
                .addParams("orgId","13")
                .addParams("checkCode",code)
                .build()
                .execute(new StringCallback() {
                    // No callback is made on transport failure, so the presenter's registerFailure
                    // is not reached from here.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        NetUtils.isNetworkConnected(MyApplication.getContext());
                        Toast.makeText(MyApplication.getContext(), "网络异常错误代码500", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("DA", response.toString());

                        if (JSONObject.parseObject(response).getString("result").equals("200")){
                            Toast.makeText(MyApplication.getContext(), "注册成功", Toast.LENGTH_SHORT).show();
                            // Both this toast and the toast from the presenter's registerSucceed
                            // are shown, followed by whatever view change that callback makes.
                            register.registerSucceed();
                        }else if (JSONObject.parseObject(response).getString("result").equals("500")){
                            Toast.makeText(MyApplication.getContext(),JSONObject.parseObject(response).getString("msg"), Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(MyApplication.getContext(), "网络服务异500", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void getCode(String tel) {

    }
}
