/*
 * Course purchase form that collects the buyer's name, phone and ID number, a quantity, and a
 * coach picked on a separate screen, then submits an order. The product id and price arrive as
 * Intent extras, and the coach's name, id and level come back through onActivityResult. The
 * bt_self button uses its own label as state: it either fills the form from the member profile
 * fetched over HTTP or clears it. On submit the form is checked, then commId, quantity, level and
 * coachId are joined into one dash-separated string, wrapped in a one-element JSON array and sent.
 * A "200" reply opens LessOrderDetailActivity with the returned data and the coach name.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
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
import com.dravitor.exercisefitboss.utils.RegularUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 课程购买
 */
public class MyBuyLessActivity extends BaseActivity {

    @BindView(R.id.bt_self)
    Button bt_self;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.et_tel)
    TextView et_tel;
    @BindView(R.id.et_shenfenzheng)
    TextView et_shenfenzheng;
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;
    @BindView(R.id.tv_xieyishu)
    TextView tv_xieyishu;
    @BindView(R.id.tv_lesssubmit)
    TextView tv_lesssubmit;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.bt_countless)
    Button bt_countless;
    @BindView(R.id.bt_countadd)
    Button bt_countadd;
    @BindView(R.id.tv_counts)
    TextView tv_counts;
    @BindView(R.id.checkbox_agree)
    CheckBox checkbox_agree;
    /**
     * Quantity shown in tv_counts; it starts at 1, and the minus button never takes it below 1.
     */
    int counts=1;

    private String memberId;
    /**
     * level, money, coachId and coachname are set only in onActivityResult and stay null until a
     * coach is chosen.
     */
    private String level;//等级
    private String money;//等级对应的价钱
    private String commId;//商品的Id
    private String commPrice;//商品的价格
    private String commNum;//商品购买的数量
    private String jsonCommPriceArray;//商品价格的jsonarray
    private String jsonCommIdArray;//商品的Id的jsonarray
    private String jsonCommNumArray;//商品数量的jsonarray
    /**
     * RequestCode tags the coach-chooser request; RESULT_CODE is the result code the chooser must
     * return for its extras to be read.
     */
    private int RequestCode =1;
    private final int RESULT_CODE=2;
    /**
     * result, msg and data are overwritten by each order submission reply.
     */
    private String result;
    private String msg;
    private String data;
    private String coachId;//教练Id
    private String coachname;//教练名字
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mybuyless);
        //接收传递过来的商品ID和价格
        Intent intent = getIntent();
        commId = intent.getStringExtra("commId");
        commPrice = intent.getStringExtra("commPrice");
        // Binding must follow setContentView, because ButterKnife looks up the annotated views and
        // click targets in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {

    }

    /**
     * ButterKnife routes clicks on these six ids to this method.
     */
    @OnClick({R.id.tv_lesssubmit, R.id.bt_self, R.id.bt_countless, R.id.tv_xieyishu, R.id.rl_select,R.id.bt_countadd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lesssubmit://提交数据
                // Checks run in this order: all four fields non-empty, with tv_name filled only
                // once a coach is chosen; then the agreement checkbox; then the phone format via
                // RegularUtils.isMobileExact. Only then is the order submitted.
                if (et_name.getText().toString().isEmpty() || et_shenfenzheng.getText().toString().isEmpty() || et_tel.getText().toString().isEmpty() ||
                        tv_name.getText().toString().isEmpty()) {
                    showToast("请您填写个人购买信息...");
                } else {
                    if (checkbox_agree.isChecked()) {
                        if (!RegularUtils.isMobileExact(et_tel.getText().toString())) {
                            showToast("请检查您的手机号格式是否正确");
                            return;
                        } else {
                            submitData();
                        }
                    } else {
                        showToast("请您阅读并同意该协议书...");
                    }
                }
                break;
            case R.id.bt_self://数据回显
                // The button label is the toggle state: one label means fetch and fill, the other
                // means clear the fields and flip back.
                if (bt_self.getText().toString().equals("本人购买")) {
                    getMemberDataFromNet();
                } else if (bt_self.getText().toString().equals("他人购买")) {
                    et_name.setText("");
                    et_tel.setText("");
                    et_shenfenzheng.setText("");
                    bt_self.setText("本人购买");
                }
                break;
            case R.id.bt_countless://数量减少
                // The guard keeps the quantity at 1 or more; pressing minus at 1 does nothing.
                if (counts > 1) {
                    counts--;
                    // Concatenating with an empty string turns the int into the displayed text.
                    tv_counts.setText(""+counts);
                }
                break;
            case R.id.bt_countadd://数量增加
                counts++;
                tv_counts.setText(""+counts);
                break;
            case R.id.rl_select://选择教练
                Intent intent = new Intent(MyBuyLessActivity.this, SelectBuyLessCoachActivity.class);
                //上传商品id
                intent.putExtra("commId",commId);
                // The chosen coach comes back in onActivityResult with this request code.
                startActivityForResult(intent, RequestCode);
                break;
            case R.id.tv_xieyishu://进入到协议书界面
                Intent intent1 = new Intent(MyBuyLessActivity.this, XieYiShuActivity.class);
                startActivity(intent1);
                break;
        }
    }


    private void submitData() {
        // The quantity is read back from the text view, which holds the same value as counts
        // because every change to counts also updates it.
        commNum = tv_counts.getText().toString();
        // Example: commId "12", quantity "2", level "3", coachId "7" gives "12-2-3-7".
        String jlCommodity=commId+"-" + commNum +"-" + level+"-" +coachId;
        String[] jlCommodityArray = {jlCommodity};
        // Gson serialises the one-element array, so the example becomes ["12-2-3-7"] and is sent
        // as jlCommodity.
        String json = new Gson().toJson(jlCommodityArray);
        Log.i("GYW","----new Gson().toJson(jlCommodityArray);---"+json);
        OkHttpUtils
                .get()
                .url("http://203.0.113.26/erp-web/app/order/ior.do")
                .addParams("name", et_name.getText().toString())
                .addParams("telephone", et_tel.getText().toString())
                .addParams("idCard", et_shenfenzheng.getText().toString())
                .addParams("recommendPerson", "")
                .addParams("jlCommodity", json)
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
                        data = jsonObject.getString("data");

                        // On "200" the server message is shown, and the order detail screen gets
                        // the raw data string under "LESSDATA" and the coach name under "name".
                        if (result.toString().equals("200")) {
                            showToast(msg);
                            Log.i("GYW", " if (result==200) {----" + result + msg);
                            Intent intent = new Intent(MyBuyLessActivity.this, LessOrderDetailActivity.class);
                            intent.putExtra("LESSDATA", data);
                            intent.putExtra("name", coachname);
                            startActivity(intent);
                        } else {
                            // Failure shows the server's msg after a fixed prefix.
                            showToast("订单提交失败," + msg);
                        }
                        Log.i("GYW", "提交返回的response----" + result + msg + "///" + data);
                    }
                });


    }

    private void StringToJsonObj() {
        String[] commPriceArray = {commPrice};
        String[] commIdArray = {commId};
        String[] commNumArray = {commNum};

        jsonCommPriceArray = new Gson().toJson(commPriceArray);
        jsonCommIdArray = new Gson().toJson(commIdArray);
        jsonCommNumArray = new Gson().toJson(commNumArray);

    }

    private void getMemberDataFromNet() {
        // The id is kept in the field as well as sent as mId.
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
                        // Each entry overwrites the same fields. The label switches to "他人购买" only
                        // inside the loop, so an empty list leaves the toggle unchanged.
                        for (int i = 0; i < data.size(); i++) {
                            MemberInfos.DataBean dataBean = data.get(i);
                            //显示昵称
                            et_name.setText(dataBean.getName());
                            Log.i("GYW",""+et_name.getText().toString());
                            //显示手机号
                            et_tel.setText(dataBean.getTel());
                            //显示身份证
                            et_shenfenzheng.setText(dataBean.getPerId());
                            bt_self.setText("他人购买");
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A cancelled chooser returns Activity.RESULT_CANCELED (0), not 2,
        // so it is ignored and the earlier coach choice stays.
        if (requestCode == RequestCode && resultCode == RESULT_CODE) {
            coachname = data.getStringExtra("name");
            coachId = data.getStringExtra("coachId");
            level = data.getStringExtra("level");
            money = data.getStringExtra("money");
            Log.i("GYW","-----name-----"+coachname+coachId+level);
            // Filling tv_name is what lets the submit check pass its coach requirement.
            tv_name.setText(coachname);
        }
    }


}
