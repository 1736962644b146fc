/*
 * Shows a pull-to-refresh list of venues fetched from the server and hands the tapped venue back
 * to the screen that started this one. initView sets up a vertical list and starts the first load.
 * onRefresh starts later loads with load set to true. Both go through initData, whose response
 * callback passes the JSON body to dataRefresh. dataRefresh either builds the adapter, on the
 * first successful load, or swaps the rows in place through refreshMore. Tapping a row saves the
 * venue id and IP in the application, puts name, id and IP into the result intent and finishes.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.CommonAdapter;
import com.dravitor.exercisefitboss.adapter.MultiItemTypeAdapter;
import com.dravitor.exercisefitboss.adapter.ViewHolder;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.VenueListBean;
import com.dravitor.exercisefitboss.view.MyDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VenueBindingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_venue_binding)
    RecyclerView rvVenueBindingView;
    /**
     * refreshMore clears and refills this same list object rather than assigning a new one, and
     * the click handler reads rows from it by position.
     */
    private List<VenueListBean> mVenueDatas;
    private Intent resultIntent;
    /**
     * Reassigned in convert each time a row is bound, so it only ever holds the most recently
     * bound row's label.
     */
    private TextView tv_venun_name;
    private CommonAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.refresh_rv)
    SwipeRefreshLayout refresh_rv;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_venue_binding);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVenueBindingView.setLayoutManager(linearLayoutManager);
        // Passing false makes dataRefresh build the adapter instead of refreshing rows.
        initData(false);
        refresh_rv.setOnRefreshListener(this);
        refresh_rv.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_bright, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }


    @Override
    protected void processLogic() {

    }


    /**
     * load is false for the first load and true for a pull-to-refresh. The loading animation shown
     * here is dismissed in both the error and the response callback.
     */
    private void initData(final boolean load) {
        showLoadAnimate();
        OkHttpUtils.get().url("http://192.168.2.26/yiyun-erp-web/app/venue/gvl.do").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常,请您检测网络连接");
                didmissLoadAnimate();
            }

            @Override
            public void onResponse(String response, int id) {
                dataRefresh(response, load);
                didmissLoadAnimate();
            }
        });
    }

    /**
     * Example: the first request errors, then the user pulls to refresh. load is true but mAdapter
     * is still null, so the else branch builds the list exactly as a first load would.
     */
    private void dataRefresh(String response, boolean load) {
        //首次加载没有成功时，刷新按首次加载建立列表
        if (load && mAdapter != null) {
            refreshMore(response);
        } else {
            getVenueList();
            // The body must be a JSON object whose "data" field holds an array of venues, each
            // parsed into a VenueListBean. If the parse yields null, no adapter is built and the
            // list stays empty.
            mVenueDatas = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"), VenueListBean.class);
            if (!(mVenueDatas == null || mVenueDatas.equals(""))) {
                rvVenueBindingView.setAdapter(mAdapter = new CommonAdapter<VenueListBean>(this, R.layout.item_venue_binding, mVenueDatas) {
                    @Override
                    protected void convert(ViewHolder holder, VenueListBean o, int position) {
                        tv_venun_name = (TextView) holder.getView(R.id.tv_venun_name);
                        tv_venun_name.setText(o.getVenueName());
                    }
                });
                // One divider decoration is added each time this branch builds an adapter.
                rvVenueBindingView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
                mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The numeric venue id is turned into a string with + "", so the extra and
                        // the saved value are both strings.
                        resultIntent = new Intent()
                                .putExtra("venueName", mVenueDatas.get(position).getVenueName())
                                .putExtra("venueId", mVenueDatas.get(position).getVenueId() + "")
                                .putExtra("venueIp", mVenueDatas.get(position).getVenueIp());
                        // The chosen id and IP are also stored through MyApplication.saveValue,
                        // under the same keys used for the result extras.
                        MyApplication.getInstance().saveValue("venueId", mVenueDatas.get(position).getVenueId() + "");
                        MyApplication.getInstance().saveValue("venueIp", mVenueDatas.get(position).getVenueIp());
                        // RESULT_OK and the intent go to the activity that started this one for a
                        // result; finish then closes the list.
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Parses the same "data" array as the first load. A null parse keeps the current rows and
     * shows no toast.
     */
    private void refreshMore(String response) {
        List<VenueListBean> list = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"), VenueListBean.class);
        if (list == null) {
            return;
        }
        //返回时才换掉列表，请求期间列表照常显示
        mVenueDatas.clear();
        mVenueDatas.addAll(list);
        // All rows are redrawn because the whole list content was replaced.
        mAdapter.notifyDataSetChanged();
        showToast("刷新成功");
    }

    /**
     * Lazily creates an empty list, so this never returns null.
     */
    public List<VenueListBean> getVenueList() {
        if (mVenueDatas == null) mVenueDatas = new ArrayList<>();
        return mVenueDatas;
    }

    @OnClick({R.id.rv_venue_binding})
    @Override
    public void onClick(View v) {

        // Only a default branch exists, so clicks on the RecyclerView routed here through @OnClick
        // do nothing.
        switch (v.getId()) {

            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Passing true makes dataRefresh replace rows in place once an adapter exists.
        initData(true);
        // Runs as soon as the request is queued, since execute returns before the response
        // arrives. Progress is then shown only by the load animation started in initData.
        refresh_rv.setRefreshing(false);
    }

}
