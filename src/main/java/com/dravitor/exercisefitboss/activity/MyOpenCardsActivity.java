/*
 * Card purchase form that collects the buyer's name, phone, ID number and an optional recommender,
 * then submits a single-card order. The product id and price arrive as Intent extras when the
 * screen is created. The bt_self button uses its label as state: it either fills the form from the
 * member profile fetched over HTTP or clears it. Submit requires three non-empty fields and the
 * agreement checkbox, then sends commId with a fixed quantity of 1 as a one-element JSON array. A
 * "200" reply opens CardsOrderDetailActivity with the returned data.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.MemberInfos;
import com.dravitor.exercisefitboss.widgets.datepicker.DatePicker;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 开卡购买
 */
public class MyOpenCardsActivity extends BaseActivity {
    @BindView(R.id.bt_self)
    Button bt_self;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.tv_mypager)
    TextView tvmypager;
    @BindView(R.id.tv_lasttime)
    TextView tv_lasttime;
    @BindView(R.id.et_shenfenzheng)
    EditText et_shenfenzheng;
    @BindView(R.id.ed_tuijianren)
    EditText ed_tuijianren;
    @BindView(R.id.tv_xieyishu)
    TextView tv_xieyishu;
    @BindView(R.id.tv_cardsubmit)
    TextView tv_cardsubmit;
    @BindView(R.id.checkbox_agree)
    CheckBox checkbox_agree;

    /**
     * result and msg are overwritten by each submission reply.
     */
    private String result;
    private String msg;
    private DatePicker picker;

    private String memberId;
    private String commId;//商品的Id
    private String commPrice;//商品的价格
    private String jsonCommPriceArray;//商品价格的jsonarray
    private String jsonCommIdArray;//商品的Id的jsonarray
    private String jsonCommNumArray;//商品数量的jsonarray

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_myopencards);
        Intent intent = getIntent();
        commId = intent.getStringExtra("commId");
        commPrice = intent.getStringExtra("commPrice");
        // Binding must follow setContentView so ButterKnife can find the views and click targets
        // in the inflated layout.
        ButterKnife.bind(this);

    }


    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {

    }

    /**
     * ButterKnife routes clicks on these three ids to this method.
     */
    @OnClick({R.id.bt_self, R.id.tv_xieyishu, R.id.tv_cardsubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_self://数据回显
                // The label decides the action: one value fetches and fills the profile, the other
                // clears the three fields and restores the first label.
                if (bt_self.getText().toString().equals("本人购买")) {
                    getMemberDataFromNet();
                } else if (bt_self.getText().toString().equals("他人购买")) {
                    et_name.setText("");
                    et_tel.setText("");
                    et_shenfenzheng.setText("");
                    bt_self.setText("本人购买");
                }
                break;
            case R.id.tv_xieyishu://进入到协议书界面
                Intent intent = new Intent(MyOpenCardsActivity.this, XieYiShuActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_cardsubmit://数据提交
                // Only the name, ID number and phone must be non-empty here. The phone is sent as
                // typed, and the recommender may be blank.
                if (et_name.getText().toString().isEmpty() || et_shenfenzheng.getText().toString().isEmpty() ||
                        et_tel.getText().toString().isEmpty()) {
                    showToast("请您填写您的购买信息");
                } else {
                    if (checkbox_agree.isChecked()) {
                        submitData();
                    } else {
                        showToast("请您阅读并同意该协议书");
                    }
                }
                break;
        }
    }

    private void getMemberDataFromNet() {
        // The stored member id is saved in the field and sent as mId.
        memberId = MyApplication.getInstance().getStrValue("memberId");
        Log.i("GYW", "会员端memberId--------" + memberId);

        /***
         *－－－－－－请求后台 根据登陆放回得memberid 查询该用户的详细信息－－－－－－
         */
        OkHttpUtils
                .get()
                .url("http://203.0.113.26/erp-web/app/member/getMemberInfo.do")
                .addParams("mId", memberId)
                .addParams("f", "4")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyApplication.getContext(), "网络异常错误代码500", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MemberInfos memberInfos = JSON.parseObject(response, MemberInfos.class);
                        List<MemberInfos.DataBean> data = memberInfos.getData();
                        // Each entry overwrites the same fields. The label flips to "他人购买" only
                        // when at least one entry exists.
                        for (int i = 0; i < data.size(); i++) {
                            MemberInfos.DataBean dataBean = data.get(i);
                            //显示昵称
                            et_name.setText(dataBean.getName());
                            //显示手机号
                            et_tel.setText(dataBean.getTel());
                            //显示身份证
                            et_shenfenzheng.setText(dataBean.getPerId());
                            bt_self.setText("他人购买");
                        }

                    }
                });
    }

    private void submitData() {
        // The quantity is fixed at 1: commId "12" gives "12-1", which Gson turns into ["12-1"].
        String hjCommodity = commId + "-" + "1";
        String[] hjCommodityArray = {hjCommodity};
        String s = new Gson().toJson(hjCommodityArray);
        Log.i("GYW", "11111et_name" + et_name.getText().toString());
        Log.i("GYW", "11111et_tel" + et_tel.getText().toString());
        OkHttpUtils
                .get()
                .url("http://203.0.113.26/erp-web/app/order/ior.do")
                .addParams("hjCommodity", s)
                .addParams("name", et_name.getText().toString())
                .addParams("telephone", et_tel.getText().toString())
                .addParams("idCard", et_shenfenzheng.getText().toString())
                .addParams("recommendPerson", ed_tuijianren.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyApplication.getContext(), "网络异常错误代码500", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        result = jsonObject.getString("result");
                        msg = jsonObject.getString("msg");
                        String datas = jsonObject.getString("data");
                        Log.i("GYW", "提交返回的response  --result----" + result);
                        Log.i("GYW", "提交返回的response--  msg--" + msg);
                        Log.i("GYW", "提交返回的response--  datas--" + datas);
                        // On "200" the detail screen gets the raw data string under "CARDDATA",
                        // and then the server message is shown.
                        if (result.toString().equals("200")) {
                            Intent intent = new Intent(MyOpenCardsActivity.this, CardsOrderDetailActivity.class);
                            intent.putExtra("CARDDATA", datas);
                            startActivity(intent);
                            showToast(msg);
                        } else {
                            // The failure toast joins the result code and message with no
                            // separator: result "500" and msg "x" give "订单提交失败,500x".
                            showToast("订单提交失败," + result + msg);
                        }
                        Log.i("GYW", "提交返回的response   --" + response);
                    }
                });


    }

    private void StringToJsonObj() {
        String[] commPriceArray = {commPrice};
        String[] commIdArray = {commId};
        String[] commNumArray = {"1"};

        jsonCommPriceArray = new Gson().toJson(commPriceArray);
        jsonCommIdArray = new Gson().toJson(commIdArray);
        jsonCommNumArray = new Gson().toJson(commNumArray);

    }


}
