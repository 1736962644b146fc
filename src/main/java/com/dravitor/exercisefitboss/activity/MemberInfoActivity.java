/*
 * Shows one member's details in a RecyclerView and lets the coach book a class for that member.
 * initView reads the member id from the mIdAdapter extra, and processLogic requests member info
 * with that id and f=1. dataRefresh parses the data field into MemberInfoBean and keeps the
 * member's id, name and organisation name, plus the first entry of the class list, before setting
 * the adapter. The booking button passes those kept values as string extras to
 * newClassReservationActivity, so they hold real values only after a successful reply.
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

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.MemberInfoAdapter;
import com.dravitor.exercisefitboss.adapter.SpacesItemDecoration;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.MemberInfoBean;
import com.dravitor.exercisefitboss.bean.QuanYiBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MemberInfoActivity extends BaseActivity {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.bt_chat_chat)
    Button btChatChat;
    @BindView(R.id.bt_about_class)
    Button btAboutClass;
    @BindView(R.id.recycler_member_info)
    RecyclerView recyclerMemberInfo;

    /**
     * Only reachable through getMemberInfoList; the screen itself fills the adapter from the
     * single bean in data.
     */
    private List<MemberInfoBean> memberInfoList;
    private MemberInfoAdapter adapter;
    private MemberInfoBean data;
    private int mId;
    private String mOrgName;
    private String mIdAdapter;
    private String comm_name;
    /**
     * Stays 0 when the member has no classes or before the reply arrives, and is then sent on as
     * "0".
     */
    private int Contract_info_id;
    private String memberName;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_member_info);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        recyclerMemberInfo.setHasFixedSize(true);
        recyclerMemberInfo.setLayoutManager(new LinearLayoutManager(this));
        recyclerMemberInfo.setItemAnimator(new DefaultItemAnimator());
        recyclerMemberInfo.addItemDecoration(new SpacesItemDecoration(9));
        // processLogic sends this value as the mId parameter; without the extra it is null.
        mIdAdapter = getIntent().getStringExtra("mIdAdapter");

    }

    @Override
    protected void processLogic() {
        showLoadAnimate();
        OkHttpUtils.get().url("http://192.168.2.26/yiyun-erp-web/app/member/getMemberInfo.do")
                .addParams("mId", mIdAdapter)
                .addParams("f", "1")
                .build()
                .execute(new StringCallback() {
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
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
        data = com.alibaba.fastjson.JSON.parseObject(jsonObject.getString("data"), MemberInfoBean.class);
        // The member's id, name and organisation name are copied into fields here because onClick
        // reads them later for the booking Intent.
        if (data != null && !data.equals("")) {
            memberName = data.getmName();
            mId = data.getmId();
            mOrgName = data.getmOrgName();
            List<QuanYiBean> quanYiBeen = data.getmClass();
            // Only the first class is used for booking. With a null or empty list, comm_name stays
            // null and Contract_info_id stays 0.
            if (quanYiBeen != null && !quanYiBeen.isEmpty()){
                comm_name = quanYiBeen.get(0).getComm_name();
                Contract_info_id = quanYiBeen.get(0).getContract_info_id();
            }
            // getAdapter builds the adapter from data on its first call only.
            recyclerMemberInfo.setAdapter(getAdapter());
        }
    }

    @Override
    @OnClick({R.id.back, R.id.bt_chat_chat, R.id.bt_about_class, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The chat button shows a toast and does nothing else.
            case R.id.bt_chat_chat:
                showToast("正在研发");
                break;
            // Numeric values are turned into strings with ""+, so an mId of 42 is sent as "42" and
            // a missing contract id as "0".
            case R.id.bt_about_class:
                //约课
                startActivity(new Intent(this, newClassReservationActivity.class)
                        .putExtra("memberMId",""+mId)
                        .putExtra("mOrgName",mOrgName)
                        .putExtra("Contract_info_id",""+Contract_info_id)
                        .putExtra("memberName",memberName)
                        .putExtra("className",comm_name)
                );
                break;

        }
    }

    /**
     * Created once and then reused. It receives the parsed bean, the loginRole flag stored in
     * MyApplication and the raw id string.
     */
    public MemberInfoAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MemberInfoAdapter(data,
                    MyApplication.getInstance().getBooleanValue("loginRole"),
                    mIdAdapter);
        }
        return adapter;
    }


    /**
     * 存放会员项信息
     */
    public List<MemberInfoBean> getMemberInfoList() {
        // Created on first call; nothing in this class adds entries to it.
        if (memberInfoList == null) {
            memberInfoList = new ArrayList<>();
        }
        return memberInfoList;
    }
}
