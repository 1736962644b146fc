/*
 * Shows one coach's profile in a RecyclerView, with buttons to book a class or to chat. initView
 * configures the list and reads the coach id from the "cIdMyRVHeadAdapter" extra. processLogic
 * sends that id as "cId" and relies on initView having stored it first. dataRefresh parses the
 * "data" object into a CoachInfoBean and wraps it in a CoachInfoAdapter, together with the
 * application's stored "loginRole" flag.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.CoachInfoAdapter;
import com.dravitor.exercisefitboss.adapter.SpacesItemDecoration;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.CoachInfoBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class CoachInfoActivity extends BaseActivity {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.recycler_coach_info)
    RecyclerView recyclerCoachInfo;
    @BindView(R.id.bt_about_class)
    Button btAboutClass;
    @BindView(R.id.bt_chat_chat)
    Button btChatChat;
    private List<Object> contentArray;
    private List<String> infoArray;
    private CoachInfoAdapter adapter;
    private String cIdMyRVHeadAdapter;
    private CoachInfoBean coachInfoList;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_coach_info);
        ButterKnife.bind(this);

    }


    @Override
    protected void initView() {
        recyclerCoachInfo.setHasFixedSize(true);
        recyclerCoachInfo.setLayoutManager(new LinearLayoutManager(this));
        recyclerCoachInfo.setItemAnimator(new DefaultItemAnimator());
        recyclerCoachInfo.addItemDecoration(new SpacesItemDecoration(9));
        cIdMyRVHeadAdapter = getIntent().getStringExtra("cIdMyRVHeadAdapter");//教练id
    }

    @Override
    protected void processLogic() {
        showLoadAnimate();
        OkHttpUtils
                .get()
                .url("http://203.0.113.26/sample-erp-web/app/coach/getCoachInfo.do")

                .addParams("cId", cIdMyRVHeadAdapter).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("请您检查网络是否连接");
                didmissLoadAnimate();

            }

            @Override
            public void onResponse(String response, int id) {
                dataRefresh(response);
                didmissLoadAnimate();

            }
        });


    }

    private void dataRefresh(String response) {
        // When "data" is missing, the parse yields null and no adapter is set, so the list stays
        // empty.
        coachInfoList = JSON.parseObject(JSONObject.parseObject(response).getString("data"), CoachInfoBean.class);
        if (coachInfoList != null && !coachInfoList.equals("")){
        recyclerCoachInfo.setAdapter(getAdapter());
        }
    }

    @Override
    @OnClick({R.id.bt_back, R.id.tv_head, R.id.bt_about_class, R.id.bt_chat_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_about_class:
                // Opens the booking screen and closes this one, so going back from there does not
                // return to the profile.
                startActivity(new Intent(this, TTSelectCoachActivity.class));
                finish();
                break;
            case R.id.bt_chat_chat:
                // The chat button only shows a toast saying the feature is still in development.
                showToast("正在研发当中,敬请期待");
                // TODO: 聊天功能打开 打开聊天界面
                break;
        }
    }

    /**
     * Builds the adapter once. Later calls return that first instance, which was built from
     * whatever coachInfoList held at the time.
     */
    public CoachInfoAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CoachInfoAdapter(coachInfoList, MyApplication.getInstance().getBooleanValue("loginRole"));
        }
        return adapter;
    }

}
