/*
 * Shows a lesson order that arrives as a JSON string. setContentView reads the "LESSDATA" and
 * "name" extras, and initData splits the JSON into customer fields and a commodities array.
 * initView builds a footer with the customer's name, phone, ID number, quantity, amount and coach,
 * and gives the array and the footer to BuyLessOrderDetailAdapter on a vertical RecyclerView. The
 * cancel button opens a confirmation dialog and the buy button opens PayingActivity. initView
 * relies on the inflater and the ButterKnife-bound list set in setContentView, so it must run
 * after it.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.BuyLessOrderDetailAdapter;
import com.dravitor.exercisefitboss.base.BaseActivity;

import java.util.ArrayList;

public class LessOrderDetailActivity extends BaseActivity {
    @BindView(R.id.recycleview_lessorderdetail)
    RecyclerView re_lessorderdetail;
    private View footView;//底部布局
    private TextView tvName, tvTel, tvIsCard, tv_buy, tv_num, tv_money,tv_coachname;//列表底部部分
    private JSONArray array;//解析的商品数组
    /**
     * Raw strings read from the order JSON. A key that is absent stays null and is shown as the
     * text "null" by the string concatenation in initView.
     */
    private String lessdata, commodities, name, telephone, idCard, money, commNum,coachname;
    @BindView(R.id.tv_buy)
    TextView tvbuy;
    @BindView(R.id.tv_canceloder)
    TextView tvcanceloder;
    private ArrayList<String> list;


    private LayoutInflater inflater;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lessorderdetail);
        //获取intent,从intent中获得订单数据和教练姓名
        Intent intent = getIntent();
        lessdata = intent.getStringExtra("LESSDATA");
        coachname=intent.getStringExtra("name");
        Log.i("GYW","提交返回的responselessdata----"+lessdata);
        initData();
        inflater = LayoutInflater.from(this);
        ButterKnife.bind(this);


    }


    //解析服务器返回的数据

    private void initData() {
        // Assumes LESSDATA holds a JSON object. The commodities value is read back as a string and
        // parsed a second time into the array the adapter shows.
        JSONObject jsonObject = JSONObject.parseObject(lessdata);
        name = jsonObject.getString("name");
        telephone = jsonObject.getString("telephone");
        idCard = jsonObject.getString("idCard");
        money = jsonObject.getString("money");
        commNum = jsonObject.getString("commNum");

        commodities = jsonObject.getString("commodities");
        array = JSON.parseArray(commodities);

        Log.i("GYW","提交返回的array----"+array);


    }


    @Override
    protected void initView() {
        // tv_buy is the same view that ButterKnife binds to tvbuy. The lookup works because the
        // layout was already set in setContentView.
        tv_buy = (TextView) findViewById(R.id.tv_buy);
        //底部布局（订单总价，支付金额，购买数量，个人信息显示）
        footView = inflater.inflate(R.layout.item_buyless_foot, null);
        tvName = (TextView) footView.findViewById(R.id.tv_name);
        tvTel = (TextView) footView.findViewById(R.id.tv_tel);
        tvIsCard = (TextView) footView.findViewById(R.id.tv_iscard);
        tv_num = (TextView) footView.findViewById(R.id.tv_num);
        tv_money = (TextView) footView.findViewById(R.id.tv_money);
        tv_coachname=(TextView)footView.findViewById(R.id.coachname);
        tvName.setText("姓名 :" + name);
        tvTel.setText("电话号码 :" + telephone);
        tvIsCard.setText("身份证号 :" + idCard);
        tv_num.setText("购买数量 :" + commNum);
        tv_money.setText("支付金额 :" + money);
        tv_buy.setText("支付金额：" + money);
        tv_coachname.setText("私教："+coachname);
//    调用适配器实现显示
         RecyclerView.LayoutParams layoutParams = new   RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);

        // A view inflated with a null parent gets no layout params from its XML root. They are set
        // here so the footer spans the list's width and wraps its height.
        footView.setLayoutParams(layoutParams);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        re_lessorderdetail.setLayoutManager(linearLayoutManager);

        BuyLessOrderDetailAdapter buyAdapter = new BuyLessOrderDetailAdapter(this, array);
        // The footer is registered before setAdapter, so the first layout pass already has it.
        buyAdapter.addFootView(footView);


        re_lessorderdetail.setAdapter(buyAdapter);
    }

    @Override
    protected void processLogic() {

    }


    @OnClick({R.id.tv_canceloder, R.id.tv_buy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_canceloder://取消订单
                showDiagle();
                break;
            case R.id.tv_buy:
                // PayingActivity is started with no extras, so it receives nothing about this
                // order.
                Intent intent = new Intent(this, PayingActivity.class);
                startActivity(intent);

                break;
        }
    }

    //显示提示框
    private void showDiagle() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("你确定要取消订单吗?");

        // Both buttons close the dialog with cancel() and take no other action.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {// 积极

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {// 消极

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

}
