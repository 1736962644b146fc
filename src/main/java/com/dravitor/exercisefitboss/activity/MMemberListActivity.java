/*
 * Shows the coach's members in a pinned-section list split into three groups, loaded from the
 * member endpoint. initData sends a GET with the venueId and UserId values kept in MyApplication
 * and shows the load animation. It hands the reply body to dataRefresh2, which flattens the groups
 * into newMemberListBean rows: type 0 for a section title, type 1 for a member. The load flag
 * picks the path: false for the first load from initView, true for a swipe refresh, which goes
 * through refreshMore. Each reply replaces arrayList and mAdapter instead of adding to them.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.newMemberListAdapter;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.MemmberALLListBean;
import com.dravitor.exercisefitboss.bean.MemmberListBean;
import com.dravitor.exercisefitboss.bean.newMemberListBean;
import com.dravitor.exercisefitboss.view.PinnedSectionListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the swipe listener so that a pull-down on refresh_rv calls onRefresh.
 */
public class MMemberListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.tv_onback)
    TextView tv_onback;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.refresh_rv)
    SwipeRefreshLayout refresh_rv;
    private Intent intent;
    private Intent intent1;
    private MemmberALLListBean mMemmberListData;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.lv_pind)
    PinnedSectionListView lv_pind;
    private newMemberListAdapter mAdapter;
    private List<newMemberListBean> arrayList;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mmember_list);
        ButterKnife.bind(this);
    }
    @Override
    protected void initView() {
        // The first load passes false, so its reply is built by the non-refresh branch of
        // dataRefresh2.
        initData(false);
        refresh_rv.setOnRefreshListener(this);
        refresh_rv.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }
    @Override
    protected void processLogic() {
        // The click goes to this activity's onClick, which closes the screen for this view.
        tv_onback.setOnClickListener(this);

    }
    /**
     * load is final because the anonymous callback reads it after this method has returned. Both
     * callbacks dismiss the animation started here, on success and on failure.
     */
    private void initData(final boolean load) {
        showLoadAnimate();
        OkHttpUtils.get()
                .url("http://192.168.2.26/yiyun-erp-web/app/member/getAllMember.do")
                .addParams("orgId", MyApplication.getInstance().getStrValue("venueId"))
                .addParams("coachId",MyApplication.getInstance().getStrValue("UserId"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常,请您检测网络连接");
                        didmissLoadAnimate();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dataRefresh2(response,load);
                        didmissLoadAnimate();
                    }
                });
    }
    /**
     * Only the data field of the reply body is parsed into MemmberALLListBean. With load true the
     * whole job goes to refreshMore, which builds the same rows and also calls
     * notifyDataSetChanged.
     */
    private void dataRefresh2(String response, boolean load) {
        if (load){
            refreshMore(response);
        }else {
            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
            mMemmberListData = com.alibaba.fastjson.JSON.parseObject(jsonObject.getString("data"), MemmberALLListBean.class);
            if (mMemmberListData != null && !mMemmberListData.equals("")) {
                List<MemmberListBean> comm = mMemmberListData.getComm();
                List<MemmberListBean> noComm = mMemmberListData.getNoComm();
                List<MemmberListBean> commOutDate = mMemmberListData.getCommOutDate();
                // Rows come in a fixed order: a header and then the comm members, a header and
                // then the noComm members, a header and then the commOutDate members. A group with
                // no members still gets its header. Example: 2 comm, 0 noComm and 1 commOutDate
                // give 6 rows: header, member, member, header, header, member.
                arrayList = new ArrayList<newMemberListBean>();
                arrayList.add(new newMemberListBean(0,"私教课"));
                for (int i=0;i<comm.size();i++) {
                    arrayList.add(new newMemberListBean(1,comm.get(i)));
                }
                arrayList.add(new newMemberListBean(0,"无私教课"));
                for (int j=0;j<noComm.size();j++) {
                    arrayList.add(new newMemberListBean(1,noComm.get(j)));
                }
                arrayList.add(new newMemberListBean(0,"私教课过期"));
                for (int j=0;j<commOutDate.size();j++) {
                    arrayList.add(new newMemberListBean(1,commOutDate.get(j)));
                }
                // A new adapter is set on every reply, so the list shows only the latest data and
                // never merges it with earlier rows.
                mAdapter = new newMemberListAdapter(this,arrayList);
                lv_pind.setAdapter(mAdapter);
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only tv_onback has a case here; it finishes the activity.
        switch (view.getId()){
            case R.id.tv_onback:
                finish();
                break;
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * Builds the same three-section row list as the non-refresh branch of dataRefresh2, then sets
     * a new adapter and notifies it.
     */
    private void refreshMore(String response) {
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
        mMemmberListData = com.alibaba.fastjson.JSON.parseObject(jsonObject.getString("data"), MemmberALLListBean.class);
        if (mMemmberListData != null && !mMemmberListData.equals("")) {
            List<MemmberListBean> comm = mMemmberListData.getComm();
            List<MemmberListBean> noComm = mMemmberListData.getNoComm();
            List<MemmberListBean> commOutDate = mMemmberListData.getCommOutDate();
            arrayList = new ArrayList<newMemberListBean>();
            arrayList.add(new newMemberListBean(0,"私教课"));
            for (int i=0;i<comm.size();i++) {
                arrayList.add(new newMemberListBean(1,comm.get(i)));
            }
            arrayList.add(new newMemberListBean(0,"无私教课"));
            for (int j=0;j<noComm.size();j++) {
                arrayList.add(new newMemberListBean(1,noComm.get(j)));
            }
            arrayList.add(new newMemberListBean(0,"私教课过期"));
            for (int j=0;j<commOutDate.size();j++) {
                arrayList.add(new newMemberListBean(1,commOutDate.get(j)));
            }
            mAdapter = new newMemberListAdapter(this,arrayList);
            lv_pind.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefresh() {
        // Passing true sends the reply through refreshMore. The swipe spinner is cleared at once,
        // while the request is still pending; the load animation started in initData covers the
        // wait.
        initData(true);
        refresh_rv.setRefreshing(false);
    }
}
