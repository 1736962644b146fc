/*
 * Sends a member's login request and, on success, stores the returned account details in the app's
 * saved values before telling the caller through OnLoginInterface. login issues a GET to the login
 * endpoint with the typed credentials, the venue address saved under "venueIp" and a flagCode of
 * "1", and the reply arrives later in the StringCallback. The reply's "result" field decides the
 * branch: "200" saves the details and reports success, "500" shows the server's message, and
 * anything else shows a generic one.
 */
package com.dravitor.exercisefitboss.model;

import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.UserBean;
import com.dravitor.exercisefitboss.http.UrlCollection;
import com.dravitor.exercisefitboss.model.interfac.LoginModel;
import com.dravitor.exercisefitboss.model.interfac.OnLoginInterface;
import com.dravitor.exercisefitboss.utils.NetUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 登录
 */
public class LoginImple implements LoginModel {
    /**
     * Holds the payload of the most recent "200" reply, and the success branch reads its fields
     * right after parsing it.
     */
    private UserBean data;

    @Override
    public void login(String loginName, String passWord, final OnLoginInterface onLogin) {
        OkHttpUtils.get()
                .url(UrlCollection.LOGIN)
                .addParams("username", loginName)
                .addParams("password", passWord)
                .addParams("orgIp", MyApplication.getInstance().getStrValue("venueIp"))
                .addParams("flagCode", "1")
                .build()
                .execute(new StringCallback() {
                    // Transport failures end here with only a toast, because onLogin is not called
                    // and so the presenter's loginWIFIFailure is not reached from this path.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        NetUtils.isNetworkConnected(MyApplication.getContext());
                        Toast.makeText(MyApplication.getContext(), "网络异常错误代码500", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("GYW", "==---response====" + response);
                        Log.e("DA", response.toString());
                        // The body is parsed again in each branch test. A "500" reply shows the
                        // server's "msg" text and, like the fallback branch, makes no onLogin
                        // call.
                        if (JSONObject.parseObject(response).getString("result").equals("200")) {
                            Toast.makeText(MyApplication.getContext(), "登录成功", Toast.LENGTH_SHORT).show();
                            data = JSON.parseObject(JSONObject.parseObject(response).getString("data"), UserBean.class);//登录数据解析
                            MyApplication.getInstance().saveValue("userName", data.getUsername());
                            MyApplication.getInstance().saveValue("orgId", data.getOrgId());
                            MyApplication.getInstance().saveValue("memberTel", data.getMemberTel());
                            MyApplication.getInstance().saveValue("memberId", data.getMemberId());
                            MyApplication.getInstance().saveValue("memberName", data.getMemberName());
                            // This is called only after all five values are saved, so whatever
                            // screen the presenter opens can read them.
                            onLogin.loginSucceed();
                        } else if (JSONObject.parseObject(response).getString("result").equals("500")) {
                            Toast.makeText(MyApplication.getContext(), JSONObject.parseObject(response).getString("msg"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getContext(), "网络服务异500", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

}
