/*
 * Shows an order confirmation for the purchase kind passed in the "what" extra. "SIJIAO" and
 * "CARDS" each build the same list of two fixed sample titles with a footer, and differ only in
 * the footer prompt. Any other value leaves the list without an adapter. tv_canceloder closes the
 * screen and tv_buy opens PayingActivity.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.ShopBuyAdapter;
import com.dravitor.exercisefitboss.base.BaseActivity;

import java.util.ArrayList;

/**
 * 会员订单详情页面
 */

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_canceloder)
    TextView tvcanceloder;
    @BindView(R.id.tv_buy)
    TextView tvbuy;
    @BindView(R.id.recycleview_buy)
    RecyclerView re_buy;
    /**
     * Two fixed entries filled by initData and shown by the adapter.
     */
    private ArrayList<String> list;
    private View footView;
    private LayoutInflater inflater;
    private TextView tvtype;
    private String result;

    @Override
    protected void setContentView() {
        // initView relies on result, list and inflater, which are all set in this method.
        Intent intent = getIntent();
        result = intent.getStringExtra("what");
        setContentView(R.layout.activity_orderdetail);
        initData();
        inflater = LayoutInflater.from(this);
        ButterKnife.bind(this);

    }
    private void initData() {

        list = new ArrayList<>();
        list.add("浩沙健身惠东店年卡健身会员卡浩沙会员卡");
        list.add("浩沙健身昌平店年卡健身会员卡浩沙会员卡");

    }
    @Override
    protected void initView() {
        // 尾标签
        footView = inflater.inflate(R.layout.item_shopbuy_foot, null);
        tvtype = (TextView) footView.findViewById(R.id.tvtype);
        // A view inflated with a null parent has no layout params. The footer is therefore given
        // full width and content height explicitly.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        footView.setLayoutParams(layoutParams);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置manager的方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        re_buy.setLayoutManager(manager);


        // Both branches build the same adapter and footer. Only the prompt differs: confirm the
        // class attendee's details for "SIJIAO", and the cardholder's details for "CARDS".
        if (result.equals("SIJIAO")) {
            tvtype.setText("请确认上课人信息");
            ShopBuyAdapter shopBuyAdapter = new ShopBuyAdapter(this, list);
            shopBuyAdapter.addFootView(footView);
            re_buy.setAdapter(shopBuyAdapter);
        } else if (result.equals("CARDS")) {
            tvtype.setText("请确认办卡人信息");
            ShopBuyAdapter shopBuyAdapter = new ShopBuyAdapter(this, list);
            shopBuyAdapter.addFootView(footView);
            re_buy.setAdapter(shopBuyAdapter);

        }


    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.tv_canceloder, R.id.tv_buy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_canceloder://取消订单
                // Closes the screen without sending any request.
                finish();
                break;
            case R.id.tv_buy://支付
                Intent intent = new Intent(this, PayingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }
}
