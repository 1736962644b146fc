/*
 * Shows a coach's evaluations in a pull-to-refresh vertical list. initView sets up the layout
 * manager and starts the first fetch with load=false; a swipe calls onRefresh, which fetches again
 * with load=true. Each fetch sends the "cId" intent extra and parses the "data" field of the JSON
 * reply into EvaluateBean objects. dataRefresh then either builds the adapter or lets refreshMore
 * swap the contents of the shared evaluateListData list in place. The loading animation is shown
 * before each request and dismissed in both callbacks.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.CommonAdapter;
import com.dravitor.exercisefitboss.adapter.ViewHolder;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.bean.EvaluateBean;
import com.dravitor.exercisefitboss.utils.CommonUtils;
import com.dravitor.exercisefitboss.view.MyDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CoachEvaluateActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_recyclerView)
    RecyclerView rl_recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private CommonAdapter mAdapter;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout refresh_rv;
    /**
     * Backing list for the adapter; refreshMore changes this same instance, so the adapter sees
     * new rows without being replaced.
     */
    private List<EvaluateBean> evaluateListData;
    private ArrayList mData;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_coach_evaluate);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_recyclerView.setLayoutManager(linearLayoutManager);
        initData(false);
        refresh_rv.setOnRefreshListener(this);
        refresh_rv.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    @Override
    protected void processLogic() {
    }

    /**
     * load is passed through to dataRefresh: false builds a new adapter, and true updates the
     * existing one if there is one. The callbacks run after the request returns, so the list is
     * filled asynchronously.
     */
    private void initData(final boolean load) {
        showLoadAnimate();
        OkHttpUtils
                .get()
                .url("http://203.0.113.26/sample-erp-web/app/sch/gcel.do")
                .addParams("cId", getIntent().getStringExtra("cId")).build().execute(new StringCallback() {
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

    private void dataRefresh(final String response, boolean load) {

        // A refresh that arrives before any adapter exists, for example after a failed first
        // request, falls through to the full build path.
        if (load && mAdapter != null) {
            refreshMore(response);
        } else {
            getReserveList();
            // A reply shaped like {"data":[...]} yields one EvaluateBean per array element, and
            // the result replaces the list reference.
            evaluateListData = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"), EvaluateBean.class);
            if (evaluateListData != null && !evaluateListData.equals("")) {
                rl_recyclerView.setAdapter(mAdapter = new CommonAdapter<EvaluateBean>(this, R.layout.item_evaluate, evaluateListData) {

                    @Override
                    protected void convert(ViewHolder holder, EvaluateBean eva, int position) {
                        holder.setText(R.id.tv_coach_info_name, eva.getName());
                        holder.setText(R.id.tv_evaluate, eva.getContent());
                        // ctime is shown through CommonUtils.getDateToString, not as its raw
                        // value.
                        holder.setText(R.id.tv_date_time, CommonUtils.getDateToString(eva.getCtime()));
                        holder.setText(R.id.tv_class_name, eva.getCommName());
                    }
                });
                rl_recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_onback://返回键
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void refreshMore(String response) {
        // If "data" is absent or parses to null, the current rows are left as they are.
        List<EvaluateBean> evaluatelist = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"), EvaluateBean.class);
        if (evaluatelist != null) {
            evaluateListData.clear();
            evaluateListData.addAll(evaluatelist);
            // Because the list instance is reused, notifying is enough for the adapter to redraw
            // every row.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the list on first use, so it is not null after this call.
     */
    public List<EvaluateBean> getReserveList() {
        if (evaluateListData == null) {
            evaluateListData = new ArrayList<>();
        }
        return evaluateListData;
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped as soon as the request is queued, and the loading animation
        // started in initData covers the wait.
        initData(true);
        refresh_rv.setRefreshing(false);
    }
}
