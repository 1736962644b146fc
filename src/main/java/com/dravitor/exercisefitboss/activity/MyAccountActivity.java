/*
 * Shows the logged-in member's remaining balance, amount spent and points, and opens the recharge
 * screen on tap. setContentView inflates the layout and at once sends a GET request keyed by the
 * stored member id. The callback parses the reply into AccountBean and, only when result is "200",
 * writes each entry's remain, sale and score into three text views. initView finds those views and
 * registers this activity as the click listener for tv_recharge. The callback writes to those
 * fields, so they must be assigned before the reply arrives.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.AccountBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 我的账户
 */
public class MyAccountActivity extends BaseActivity {
    private TextView tv_recharge;
    private TextView tv_shengyu;
    private TextView tv_consumed;
    private TextView tv_jifeng;
    private ListView listview;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_myaccount);
        // The request starts as soon as the layout is set; its callback later fills views that
        // initView looks up.
        getDataFromNet();

    }

    private void getDataFromNet() {
        // The member id is read from the application store under key "memberId" and sent as the
        // mId parameter.
        String memberId = MyApplication.getInstance().getStrValue("memberId");
        Log.i("GYW", "会员端memberId--------" + memberId);

        OkHttpUtils
                .get()
                .url("http://203.0.113.26/erp-web/app/ew/gmwi.do")
                .addParams("mId", memberId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a fixed toast; the three views keep their
                        // layout text.
                        Toast.makeText(MyApplication.getContext(), "网络异常错误代码500", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AccountBean accountBean = JSON.parseObject(response, AccountBean.class);
                        // Any result other than "200" leaves the screen unchanged and shows
                        // nothing.
                        if (accountBean.getResult().equals("200")) {
                            List<AccountBean.DataBean> data = accountBean.getData();
                            Log.i("GYW", "会员端data--------" + data);
                            // Each entry overwrites the same three views, so only the last one
                            // stays visible: entries with remain 50 then 80 leave "余额 80 RMB". An
                            // empty list changes nothing.
                            for (int i = 0; i < data.size(); i++) {
                                AccountBean.DataBean dataBean = data.get(i);
                                //显示出款项
                                tv_shengyu.setText("余额 " + dataBean.getRemain() + " RMB");
                                tv_consumed.setText("已消费 " + dataBean.getSale() + " RMB");
                                //显示积分款项
                                tv_jifeng.setText(dataBean.getScore() + " 积分");

                            }
                        }
                    }
                });
    }


    @Override
    protected void initView() {
        tv_recharge = (TextView) findViewById(R.id.tv_recharge);
        //余额
        tv_shengyu = (TextView) findViewById(R.id.tv_shengyu);

        //已消费
        tv_consumed = (TextView) findViewById(R.id.tv_consumed);
        //积分
        tv_jifeng = (TextView) findViewById(R.id.tv_jifeng);


        // Taps on tv_recharge reach onClick below.
        tv_recharge.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {


    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recharge:
                // Opens PayingActivity with no extras.
                startActivity(new Intent(MyAccountActivity.this, PayingActivity.class));
                break;
        }
    }

}
