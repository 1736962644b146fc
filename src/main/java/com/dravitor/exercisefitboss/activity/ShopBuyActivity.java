/*
 * Shows a vertical RecyclerView of purchasable cards built from two fixed titles, with an extra
 * footer view handed to ShopBuyAdapter. The list is filled and the inflater created in
 * setContentView, so both exist before initView inflates the footer and builds the adapter.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.ShopBuyAdapter;
import com.dravitor.exercisefitboss.base.BaseActivity;

import java.util.ArrayList;

/**
 * Card purchase list screen: the fixed cards, then the buyer's footer.
 */
public class ShopBuyActivity extends BaseActivity {
    @BindView(R.id.recycleview_buy)
    RecyclerView re_buy;

    private LayoutInflater inflater;
    /**
     * Titles given to the adapter; after initData it holds exactly two entries.
     */
    private ArrayList<String> list;
    private View footView;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shopbuy);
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
        // Inflated with a null parent, so the root gets no layout params from a container. The
        // next lines set full-width, wrap-height RecyclerView params explicitly.
        footView = inflater.inflate(R.layout.item_buycards_foot, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footView.setLayoutParams(layoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        re_buy.setLayoutManager(layoutManager);
        ShopBuyAdapter shopBuyAdapter = new ShopBuyAdapter(this, list);
        // The footer is attached before setAdapter, so the first layout pass already includes it.
        shopBuyAdapter.addFootView(footView);
        re_buy.setAdapter(shopBuyAdapter);


    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {

    }
}
