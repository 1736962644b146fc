/*
 * Loads the private-training goods list, requested with "tc" set to "FW00101", and shows it in a
 * vertical RecyclerView. onCreateView starts the asynchronous request in initData, then initView
 * creates the layout manager, the adapter and its click listener. The response callback stores the
 * parsed rows in list, hands them to the adapter and attaches it. A row tap opens
 * ShopingDetailNoPicActivity with "what" set to "SIJIAO" plus that row's commId and IsSaved.
 */
package com.dravitor.exercisefitboss.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.ShopingDetailNoPicActivity;
import com.dravitor.exercisefitboss.adapter.PrivateEduLessFragmentAdapter;
import com.dravitor.exercisefitboss.base.BaseFragment;
import com.dravitor.exercisefitboss.bean.GoodsListsBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Fragment(ShoppingFragment_私教课)
 */

public class PrivateEduLessFragment extends BaseFragment {

    private View view;
    private RecyclerView recycleView;
    private PrivateEduLessFragmentAdapter adapter;
    /**
     * Shared by the response callback and the click listener so a tapped position indexes the same
     * rows the adapter shows.
     */
    private List<GoodsListsBean.DataBean> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's layout_ attributes are not applied against
        // the container.
        view = inflater.inflate(R.layout.privateless_shoping, null);
        // The request is started before initView, which works only because the callback runs after
        // initView has set adapter and recycleView.
        initData();
        initView();
        return view;
    }

    private void initData() {
        OkHttpUtils.get().url("http://192.168.2.26/yiyun-erp-web/app/comm/comml.do").addParams("tc", "FW00101").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常,请您检测网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("GYW", "私教商品列变------" + response);
                GoodsListsBean goodsListsBean;
                try {
                    goodsListsBean = JSON.parseObject(response, GoodsListsBean.class);
                } catch (JSONException e) {
                    // A body that fastjson cannot parse is ignored silently, and the screen keeps
                    // its previous rows.
                    return;
                }
                // An empty body, a body that is not JSON or an error answer has no list to show.
                if (goodsListsBean == null || goodsListsBean.getData() == null) {
                    return;
                }
                list = goodsListsBean.getData();
                adapter.setData(list);
                adapter.notifyDataSetChanged();
                // The adapter is attached only here, so the list stays empty until a response with
                // data arrives.
                recycleView.setAdapter(adapter);
            }
        });
    }

    private void initView() {
        recycleView = (RecyclerView) view.findViewById(R.id.recycleview_privateless);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recycleView.setLayoutManager(manager);
        // Created without data; setData in the callback fills it later.
        adapter = new PrivateEduLessFragmentAdapter(getBaseActivity());
        adapter.setOnItemClickListener(new PrivateEduLessFragmentAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getBaseActivity(), ShopingDetailNoPicActivity.class);
                intent.putExtra("what", "SIJIAO");
                // Rows exist only after list was assigned, so position always falls within list
                // when this runs.
                intent.putExtra("commId", list.get(position).getCommId());
                intent.putExtra("IsSaved", list.get(position).getIsSaved());
                Log.i("GYW", "私教商品ID------" + list.get(position).getCommId() + "====" + list.get(position).getIsSaved());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
