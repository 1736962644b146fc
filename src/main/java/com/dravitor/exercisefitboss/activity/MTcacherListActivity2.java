/*
 * Lists coaches for the current venue and member in a pinned-section list with two groups.
 * initData sends a GET with the venueId and memberId values kept in MyApplication and passes the
 * reply to dataRefresh. There the load flag chooses between the first build and refreshMore. Both
 * paths parse the data field into TcacherListBean and flatten list1 and list2 into TypeBean rows,
 * type 0 for a section title and type 1 for a coach, then set a new MyRVHeadAdapter. A swipe calls
 * onRefresh, which reloads with load set to true.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.MyRVHeadAdapter;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.List1Bean;
import com.dravitor.exercisefitboss.bean.TcacherListBean;
import com.dravitor.exercisefitboss.bean.TypeBean;
import com.dravitor.exercisefitboss.view.HeaderAndFooterWrapper;
import com.dravitor.exercisefitboss.view.LoadMoreWrapper;
import com.dravitor.exercisefitboss.view.PinnedSectionListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MTcacherListActivity2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.refresh_rv)
    SwipeRefreshLayout refresh_rv;
    private LinearLayoutManager linearLayoutManager;
    private LoadMoreWrapper mLoadMoreWrapper;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper1;
    /**
     * Not bound by ButterKnife; initView looks it up before the first request is sent, and both
     * build paths set its adapter.
     */
    private PinnedSectionListView lv_pind;
    private MyRVHeadAdapter mAdapter;
    private List<TypeBean> arrayList;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pri_tcacher);
        ButterKnife.bind(this);
    }
    @Override
    protected void initView() {
        lv_pind = (PinnedSectionListView) findViewById(R.id.lv_pind);
        initData(false);
        refresh_rv.setOnRefreshListener(this);
        refresh_rv.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }
    @Override
    protected void processLogic() {

    }
    /**
     * load is final so that the anonymous callback can read it when the asynchronous reply
     * arrives.
     */
    private void initData(final boolean load) {
        showLoadAnimate();
        OkHttpUtils.get()
                .url("http://192.168.2.26/yiyun-erp-web/app/coach/getAllCoach.do")
                .addParams("orgId", MyApplication.getInstance().getStrValue("venueId"))
                .addParams("mId", MyApplication.getInstance().getStrValue("memberId"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常,请您检测网络连接");
                        didmissLoadAnimate();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dataRefresh(response,load);
                        didmissLoadAnimate();
                    }
                });
    }
    private void dataRefresh(String response, boolean load) {
        if (load){
            refreshMore(response);
        }else {
            // Only makes sure mTcacherList exists; the returned list is not used here.
            getReserveList();
            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
            mDatas = com.alibaba.fastjson.JSON.parseObject(jsonObject.getString("data"), TcacherListBean.class);
            if (mDatas != null && !mDatas.equals("")) {
                List<List1Bean> list1 = mDatas.getList1();
                List<List1Bean> list2 = mDatas.getList2();
                // Each header is added even when its list is empty. Example: 1 coach in list1 and
                // 3 in list2 give 6 rows: header, coach, header, coach, coach, coach.
                arrayList = new ArrayList<>();
                arrayList.add(new TypeBean(0,"我的私教"));
                for (int i=0;i<list1.size();i++) {
                    arrayList.add(new TypeBean(1,list1.get(i)));
                }
                arrayList.add(new TypeBean(0,"其他私教"));
                for (int j=0;j<list2.size();j++) {
                    arrayList.add(new TypeBean(1,list2.get(j)));
                }
                mAdapter = new MyRVHeadAdapter(this,arrayList);
                lv_pind.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void onClick(View view) {
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    private void refreshMore(String response) {
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
        mDatas = com.alibaba.fastjson.JSON.parseObject(jsonObject.getString("data"), TcacherListBean.class);
        // A null data field returns early, so the list keeps its current adapter and rows.
        if (mDatas == null) {
            return;
        }
        List<List1Bean> list1 = mDatas.getList1();
        List<List1Bean> list2 = mDatas.getList2();
        arrayList = new ArrayList<>();
        arrayList.add(new TypeBean(0,"我的私教"));
        for (int i=0;i<list1.size();i++) {
            arrayList.add(new TypeBean(1,list1.get(i)));
        }
        arrayList.add(new TypeBean(0,"其他私教"));
        for (int j=0;j<list2.size();j++) {
            arrayList.add(new TypeBean(1,list2.get(j)));
        }
        mAdapter = new MyRVHeadAdapter(this,arrayList);
        lv_pind.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Holds the most recently parsed reply; each load overwrites it.
     */
    private TcacherListBean mDatas;
    private List<List1Bean> mTcacherList;
    /**
     * Creates the list on the first call and returns the same instance afterwards; nothing in this
     * class adds to it.
     */
    public List<List1Bean> getReserveList() {
        if (mTcacherList == null) {
            mTcacherList = new ArrayList<>();
        }
        return mTcacherList;
    }

    @Override
    public void onRefresh() {
        // Passing true routes the reply through refreshMore. The spinner is cleared right away
        // rather than when the reply arrives.
        initData(true);
        refresh_rv.setRefreshing(false);
    }
}
