/*
 * Shows a list of members fetched from the server and hands the tapped member's id and name back
 * to the screen that opened it. initView sets up a vertical list and calls initData(false).
 * initData issues a GET with the stored venue and user ids, and its callback passes the body to
 * dataRefresh. dataRefresh parses the "data" object and builds a CommonAdapter over the comm list.
 * A pull to refresh calls initData(true), so refreshMore reloads that same list in place instead
 * of building a new adapter.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.CommonAdapter;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.MemmberALLListBean;
import com.dravitor.exercisefitboss.bean.MemmberListBean;
import com.dravitor.exercisefitboss.bean.newMemberListBean;
import com.dravitor.exercisefitboss.view.MyDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class oldMMemberListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_recyclerView)
    RecyclerView rlRecyclerView;
    @BindView(R.id.tv_onback)
    TextView tv_onback;

    private CommonAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list of the adapter; row clicks index into it with the bound position, so it has to
     * stay the same object as long as the adapter lives.
     */
    private List<MemmberListBean> comm;
    private List<MemmberListBean> noComm;
    /**
     * Most recently parsed "data" payload, overwritten by both the first load and each refresh.
     */
    private MemmberALLListBean mMemmberListData;
    @BindView(R.id.refresh_rv)
    SwipeRefreshLayout refresh_rv;

    private List<newMemberListBean> arrayList;
    private Intent intent;
    private Intent intent1;
    @BindView(R.id.tv_role)
    TextView tv_role;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_old_mmember_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlRecyclerView.setLayoutManager(linearLayoutManager);
        // The first load passes false so dataRefresh builds the adapter instead of trying to
        // update one that does not exist yet.
        initData(false);

        refresh_rv.setOnRefreshListener(this);
        refresh_rv.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright, android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    @Override
    protected void processLogic() {
        tv_onback.setOnClickListener(this);
    }


    /**
     * When load is true the response refreshes the adapter, or builds it if there is none yet; the
     * first call must pass false.
     */
    private void initData(final boolean load) {
        // The loading animation is dismissed on both the error and the response path, and only
        // after dataRefresh returns.
        showLoadAnimate();
        OkHttpUtils
                .get()
                .url("http://192.168.2.26/yiyun-erp-web/app/member/getAllMember.do")
                .addParams("orgId", MyApplication.getInstance().getStrValue("venueId"))
                .addParams("coachId", MyApplication.getInstance().getStrValue("UserId"))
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

    private void dataRefresh(String response, boolean load) {
        // With load true but no adapter yet, for example a refresh before the first response
        // arrived, this falls through to a full build.
        if (load && mAdapter != null) {
            refreshMore(response);
        } else {
            // The "data" field is read back as a JSON string and parsed a second time into the
            // bean; a body that is not a JSON object makes parseObject throw before
            // didmissLoadAnimate runs.
            mMemmberListData = JSON.parseObject(JSONObject.parseObject(response).getString("data"), MemmberALLListBean.class);
            if (mMemmberListData != null && !mMemmberListData.equals("")) {
                comm = mMemmberListData.getComm();
                noComm = mMemmberListData.getNoComm();
                List<MemmberListBean> commOutDate = mMemmberListData.getCommOutDate();

                // Only the comm list is bound; each row shows the member's mName.
                rlRecyclerView.setAdapter(mAdapter =
                        new CommonAdapter<MemmberListBean>(oldMMemberListActivity.this, R.layout.item_pri_teacher, comm) {
                            @Override
                            protected void convert(final com.dravitor.exercisefitboss.adapter.ViewHolder holder, final MemmberListBean bean, final int position) {
                                holder.setText(R.id.tv_pritea_name, bean.getmName());
                                holder.getView(R.id.item_list).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = getIntent();
                                        boolean ClassReservationType = intent.getBooleanExtra("ClassReservationType", false);
                                        // The member is looked up in comm at click time using the
                                        // position captured when the row was bound.
                                        String mName = comm.get(position).getmName();
                                        // The id is turned into text by concatenation, so an id of
                                        // 42 is returned as the extra "42".
                                        intent1 = new Intent().putExtra("mId", comm.get(position).getmId() + "").putExtra("mName", comm.get(position).getmName());

                                        // Result code 1 tells the caller a member was picked; the
                                        // back button finishes without a result.
                                        setResult(1, intent1);
                                        finish();
                                    }
                                });
                            }
                        });
                rlRecyclerView.addItemDecoration(new MyDecoration(oldMMemberListActivity.this, LinearLayoutManager.VERTICAL));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the back text view is routed here, from the listener set in processLogic.
        switch (v.getId()) {
            case R.id.tv_onback:
                finish();

                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void refreshMore(String response) {
        mMemmberListData = JSON.parseObject(JSONObject.parseObject(response).getString("data"), MemmberALLListBean.class);
        if (mMemmberListData != null && !mMemmberListData.equals("")) {
            // The adapter and the click handler share the comm list, so its contents are replaced.
            comm.clear();
            comm.addAll(mMemmberListData.getComm());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // The request is asynchronous, so the spinner below is stopped right away and the loading
        // animation covers the wait instead.
        initData(true);
        if (arrayList != null && !arrayList.equals("")) {
            arrayList.clear();
        }
        refresh_rv.setRefreshing(false);
    }
}
