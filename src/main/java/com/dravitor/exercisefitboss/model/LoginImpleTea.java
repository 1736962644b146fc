/*
 * Sends a coach's login request and saves the coach's account and venue details for later screens.
 * It mirrors the member login but passes flagCode "2" to the same endpoint, stores a different set
 * of keys, and reports transport failures to the caller as well as showing a toast. Success
 * depends on the reply's "result" field being "200". A "500" reply shows the server's "msg", other
 * values show a fixed message, and neither of these calls back.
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
public class LoginImpleTea implements LoginModel {
    /**
     * Replaced by each successful reply and read immediately in the same branch to fill the saved
     * values.
     */
    private UserBean data;


    @Override
    public void login(String loginName, String passWord, final OnLoginInterface onLogin) {
        OkHttpUtils.get()
                .url(UrlCollection.LOGIN)
                .addParams("username", loginName)
                .addParams("password", passWord)
                .addParams("orgIp", MyApplication.getInstance().getStrValue("venueIp"))
                .addParams("flagCode", "2")
                .build()
                .execute(new StringCallback() {
                    // Unlike the member login, this path calls loginWIFIFailure, so the presenter
                    // adds its own "访问网络失败" toast after the one shown here.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        NetUtils.isNetworkConnected(MyApplication.getContext());
                        Toast.makeText(MyApplication.getContext(), "网络异常错误代码500", Toast.LENGTH_SHORT).show();
                        onLogin.loginWIFIFailure();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // the response carries the coach password, so its body is not logged
                        Log.i("GYW", "教练登录response");
                        if (JSONObject.parseObject(response).getString("result").equals("200")) {
                            Toast.makeText(MyApplication.getContext(), "登录成功", Toast.LENGTH_SHORT).show();
                            data = JSON.parseObject(JSONObject.parseObject(response).getString("data"), UserBean.class);//登录数据解析
                            MyApplication.getInstance().saveValue("coachName", data.getCoachName());
                            // Saved keys are case-sensitive, so "UserName" here is separate from
                            // the member login's "userName".
                            MyApplication.getInstance().saveValue("UserName", data.getCoachUsername());
                            MyApplication.getInstance().saveValue("coachId", data.getCoachId());
                            // The same coach id is written under both "coachId" and "UserId", so
                            // readers of either key get the same value.
                            MyApplication.getInstance().saveValue("UserId", data.getCoachId());//约课、会员列表读取的教练id
                            MyApplication.getInstance().saveValue("OrgName", data.getOrgName());
                            MyApplication.getInstance().saveValue("cusername", data.getCoachUsername());//教练账号
                            MyApplication.getInstance().saveValue("cpassword", data.getCoachPwd());//教练密码
                            Log.i("GYW", "data.getCoachId()=====" + data.getCoachId());
                            // The member login also writes "orgId", so it holds the venue of
                            // whichever login succeeded most recently.
                            MyApplication.getInstance().saveValue("orgId", data.getOrgId());//教练所在场馆id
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
