/*
 * Shows a vertical list of goods fetched over HTTP and opens a detail screen when an item is
 * tapped. onCreateView inflates the layout into the view field, starts the request in initData,
 * then builds the RecyclerView, progress bar and adapter in initView. The response callback fills
 * the shared list field and the adapter. The item click handler reads that same list to pick the
 * tapped entry's commId.
 */
package com.dravitor.exercisefitboss.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.ShopingDetailNoPicActivity;
import com.dravitor.exercisefitboss.adapter.CardsAdapter;
import com.dravitor.exercisefitboss.base.BaseFragment;
import com.dravitor.exercisefitboss.bean.GoodsListsBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class CardsFragment extends BaseFragment {


    private View view;
    /**
     * Null until the first successful response sets it.
     */
    private List<GoodsListsBean.DataBean> list;
    private RecyclerView recycleView;
    private CardsAdapter adapter;
    private ProgressBar prpgressbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_cards, null);
        // initData runs before initView, yet its callback uses prpgressbar, adapter and
        // recycleView. This works because the request answers asynchronously, after initView has
        // assigned those fields.
        initData();
        initView();

        return view;
    }

    @Override
    public void onClick(View v) {

    }

    private void initData() {
        OkHttpUtils//
                .get()//
                .url("http://192.168.2.26/yiyun-erp-web/app/comm/comml.do")//
                .addParams("tc", "FW00102")

                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown: the progress bar is not hidden here
                        // and the list stays as it was.
                        showToast("网络异常,请您检测网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The bar is hidden before parsing, so the spinner goes away even when the
                        // body yields no list and the method returns early.
                        prpgressbar.setVisibility(View.GONE);
                        Log.i("GYW", "私教商品列变------" + response);
                        // An empty body, a body that is not JSON or an error answer has no list
                        // to show.
                        GoodsListsBean goodsListsBean;
                        try {
                            goodsListsBean = JSON.parseObject(response, GoodsListsBean.class);
                        } catch (JSONException e) {
                            return;
                        }
                        if (goodsListsBean == null || goodsListsBean.getData() == null) {
                            return;
                        }
                        // The list is kept in the field because the click handler looks up the
                        // tapped entry by position in it.
                        list = goodsListsBean.getData();
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                        // The adapter is attached here, after its data has been set, rather than
                        // in initView.
                        recycleView.setAdapter(adapter);

                    }
                });


    }

    private void initView() {

        recycleView = (RecyclerView) view.findViewById(R.id.recycleview);
        prpgressbar = (ProgressBar)view.findViewById(R.id.prpgressbar);

        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        recycleView.setLayoutManager(manager);

//设置适配器
        adapter = new CardsAdapter(getBaseActivity());

        adapter.setOnItemClickListener(new CardsAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view,int position) {
                Intent intent = new Intent(getBaseActivity(), ShopingDetailNoPicActivity.class);
                intent.putExtra("what","CARDS");
                // position indexes the list last passed to adapter.setData, so the commId sent
                // matches the row that was shown.
                intent.putExtra("commId", list.get(position).getCommId());
                startActivity(intent);
            }

        });


    }


}
