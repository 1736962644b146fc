/*
 * Shows the order details for a membership purchase from a JSON string passed in the "CARDDATA"
 * intent extra. setContentView reads that extra, parses the buyer fields and the "commodities"
 * array, and creates the inflater. initView then builds a footer holding name, phone, ID number,
 * amount and referrer and hands it with the array to BuyCardsOrderDetailAdapter in a vertical
 * list. initView therefore depends on setContentView having run first. Cancel closes the screen,
 * and buy opens PayingActivity.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.BuyCardsOrderDetailAdapter;
import com.dravitor.exercisefitboss.base.BaseActivity;

import java.util.ArrayList;

/**
 * 购买会籍订单详情 
 */

public class CardsOrderDetailActivity extends BaseActivity {

    @BindView(R.id.recycleview_cardsorderdetail)
    RecyclerView re_cardsorderdetail;

    @BindView(R.id.tv_buy)
    TextView tvbuy;
    @BindView(R.id.tv_canceloder)
    TextView tvcanceloder;
    /**
     * Raw JSON of the order as received from the intent; initData is its only reader.
     */
    private String datas;
    /**
     * Items of the order parsed from the "commodities" field, passed unchanged to the list
     * adapter.
     */
    private JSONArray array;

    private View footView;
    private LayoutInflater inflater;
    private TextView tvname, tv_tel, tv_iscard, tv_money, tv_tuijanren;

    private ArrayList<String> list;
    private String name;
    private String telephone;
    private String money;
    private String idCard;
    private String recommendPerson;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_cardsorderdetail);
        datas = getIntent().getStringExtra("CARDDATA");
        Log.i("GYW","CARDDATA--  datas--" + datas);
        // Parsing happens before initView runs, because initView writes these parsed fields into
        // the footer texts.
        initData();

        inflater = LayoutInflater.from(this);

        // Binding follows setContentView so the RecyclerView and both TextViews can be found in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    private void initData() {
        JSONObject jsonObject = JSONObject.parseObject(datas);
        name = jsonObject.getString("name");
        telephone = jsonObject.getString("telephone");
        idCard = jsonObject.getString("idCard");

        money = jsonObject.getString("money");
        recommendPerson = jsonObject.getString("recommendPerson");
        String commodities = jsonObject.getString("commodities");
        // The "commodities" value is itself a JSON array held as a string, so it is parsed in a
        // second step into a JSONArray.
        array = JSON.parseArray(commodities);
        Log.i("GYW", "提交返回的array----" + array);
        Log.i("GYW", "CARDDATA--  datas  name-telephone-money" + name + "--" + telephone + "--" + money + "--" + array);
       

    }

    @Override
    protected void initView() {
        // Inflated with no parent, so the root's XML layout params are not applied; that is why
        // explicit params are set on it below.
        footView = inflater.inflate(R.layout.item_buycards_foot, null);
        tvname = (TextView) footView.findViewById(R.id.tv_name);
        tv_tel = (TextView) footView.findViewById(R.id.tv_tel);
        tv_iscard = (TextView) footView.findViewById(R.id.tv_iscard);
        tv_money = (TextView) footView.findViewById(R.id.tv_money);
        tv_tuijanren = (TextView) footView.findViewById(R.id.tv_tuijanren);
        tvname.setText("姓名 :"+ name);
        tv_tel.setText("电话号码 :"+ telephone);
        tv_iscard.setText("身份证号 :" + idCard);
        // The buy button and the footer both show the same money value, with different prefixes.
        tvbuy.setText("支付金额 ：" + money);
        tv_money.setText("金额 ：" + money);
        tv_tuijanren.setText("推荐人 ：" + recommendPerson);

        //设置 layoutParams
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width makes the footer span the list; without these params the RecyclerView
        // would fall back to default params for the row.
        footView.setLayoutParams(layoutParams);

        LinearLayoutManager manager = new LinearLayoutManager(CardsOrderDetailActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        re_cardsorderdetail.setLayoutManager(manager);

        //底部数据
        BuyCardsOrderDetailAdapter buyAdapter = new BuyCardsOrderDetailAdapter(CardsOrderDetailActivity.this, array);
        // The footer is registered before the adapter is attached, so the first layout pass
        // already includes it after the items.
        buyAdapter.addFootView(footView);
        re_cardsorderdetail.setAdapter(buyAdapter);
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.tv_canceloder, R.id.tv_buy})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel only closes this screen; no request is made.
            case R.id.tv_canceloder:
                finish();

                break;
            case R.id.tv_buy:
                
                // The payment screen is started with no extras, so none of the parsed order data
                // goes with it.
                Intent i = new Intent(CardsOrderDetailActivity.this, PayingActivity.class);
                startActivity(i);
                break;
        }
    }
}
