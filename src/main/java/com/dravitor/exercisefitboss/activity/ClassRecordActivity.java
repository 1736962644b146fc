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
import com.dravitor.exercisefitboss.adapter.MultiItemTypeAdapter;
import com.dravitor.exercisefitboss.adapter.ViewHolder;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.bean.ClassRecordBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 约课记录
 */
public class ClassRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Filled by ButterKnife.bind in setContentView. These fields are null until then and after
     * unbind.
     */
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout sr_refresh;
    @BindView(R.id.rl_recyclerView)
    RecyclerView rl_recyclerView;

    private LinearLayoutManager linearLayoutManager;
    private List<ClassRecordBean> mDatas;
    private CommonAdapter mAdapter;
    private String mId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_class_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_recyclerView.setLayoutManager(linearLayoutManager);

        // If the "mId" extra is missing, mId is null and is passed as the request parameter as is.
        mId = getIntent().getStringExtra("mId");

        // The first load uses load=false, which builds the adapter. Later pull-to-refresh loads
        // use load=true and reuse that adapter, or build it if there is none yet.
        initData(false);

        sr_refresh.setOnRefreshListener(this);
        sr_refresh.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    @Override
    protected void processLogic() {

    }

    /**
     * load selects the path: false replaces mDatas and creates a new adapter, true replaces the
     * existing list's contents. The loading animation is dismissed on a response and on an error.
     */
    private void initData(final boolean load) {
        showLoadAnimate();
        OkHttpUtils
                .get()
                .url("http://192.168.2.26/yiyun-erp-web/app/member/gmClasses.do")
                .addParams("mId", mId)
                .build()
                .execute(new StringCallback() {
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
     * Expects JSON with a "data" array of ClassRecordBean. If "data" is absent, parseArray yields
     * null and nothing is shown or replaced.
     */
    private void dataRefresh(String response, boolean load) {
        if (load && mAdapter != null) {
            refreshMore(response);
        }else{
            // The return value is discarded here, and mDatas is reassigned on the next line
            // anyway.
            getReserveList();
            mDatas = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"), ClassRecordBean.class);
            // A null list leaves the RecyclerView without an adapter. A later refresh then takes
            // this path again.
            if (mDatas != null) {
                mAdapter = new CommonAdapter<ClassRecordBean>(this, R.layout.item_class_record, mDatas) {
                    @Override
                    protected void convert(ViewHolder holder, ClassRecordBean item, int position) {
                        holder.setText(R.id.tv_cr_coach_name, item.getPtName());
                        holder.setText(R.id.tv_class,item.getCommName());
                        holder.setText(R.id.yet_course_time, item.getcUpTime());
                    }
                };
                rl_recyclerView.setAdapter(mAdapter);

                mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Relies on mDatas and mAdapter already existing from a first load that had data. The list is
     * cleared here, when the answer comes, so overlapping refreshes do not add it twice.
     */
    private void refreshMore(String response) {
        List<ClassRecordBean> list = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"), ClassRecordBean.class);
        // A List never equals a String, so this test reduces to the null check.
        if (list != null && !list.equals("")) {
            mDatas.clear();
            mDatas.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the list lazily, so callers never get null.
     */
    public List<ClassRecordBean> getReserveList() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }

    @Override
    public void onRefresh() {
        initData(true);
        sr_refresh.setRefreshing(false);
    }
}
