/*
 * Shows a member's basic profile as label and value pairs in a RecyclerView. initView reads the
 * mId extra. processLogic sets up the list and calls accessNetwork, which requests member info
 * with that id and f=3. When the reply has a non-null data field, getAdapter builds the adapter
 * from getInfoArray and getContentArray. getContentArray reads the parsed bean, so it can run only
 * after that reply has set custBeanList.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.MemberJibenAdapter;
import com.dravitor.exercisefitboss.adapter.SpacesItemDecoration;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.bean.MemberJiBenBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MemberJibenActivity extends BaseActivity {

    private RecyclerView recyclerView ;
    private MemberJibenAdapter adapter;
    private List<String> infoArray;
    private List<Object> contentArray;
    /**
     * Set by the reply in accessNetwork and null until then.
     */
    private MemberJiBenBean custBeanList;
    private String mId;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_member_jiben);
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_member_jiben);
        mId = getIntent().getStringExtra("mId");
    }

    @Override
    protected void processLogic() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpacesItemDecoration(2));
        accessNetwork();

    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Built once; later calls return the same adapter holding the arrays captured on the first
     * call.
     */
    public MemberJibenAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MemberJibenAdapter(getInfoArray(), getContentArray());
        }
        return adapter;
    }
    /**
     * 项
     */
    public List<String> getInfoArray() {
        // Nine labels. Keep their order in step with getContentArray, which adds the matching
        // value at each index: name, nickname, phone, gender, birthday, height, weight, target
        // weight, motto.
        if (infoArray == null) {
            infoArray = new ArrayList<>();
            infoArray.add("姓名");
            infoArray.add("昵称");
            infoArray.add("手机号");
            infoArray.add("性别");
            infoArray.add("生日");
            infoArray.add("身高");
            infoArray.add("体重");
            infoArray.add("目标体重");
            infoArray.add("个性签名");
        }
        return infoArray;
    }
    private void accessNetwork() {
        OkHttpUtils.get()
                .addParams("mId",mId)
                .addParams("f","3")
                .url("http://192.168.2.26/yiyun-erp-web/app/member/getMemberInfo.do")
                .build()
                .execute(new StringCallback() {
                    // A failed request does nothing, so no adapter is set and the list stays
                    // empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
                        custBeanList = com.alibaba.fastjson.JSON.parseObject(jsonObject.getString("data"),MemberJiBenBean.class);
                        // getContentArray dereferences custBeanList, so the adapter is built only
                        // after this check.
                        if (custBeanList != null && !custBeanList.equals("")){
                            recyclerView.setAdapter(getAdapter());
                        }
                    }
                });

    }

    /**
     * 值
     */
    public List<Object> getContentArray() {
        // Filled once from the bean parsed at that time; later replies do not change it.
        if (contentArray == null) {
            contentArray = new ArrayList<>();
            contentArray.add(custBeanList.getmName());
            contentArray.add(custBeanList.getmNickname());
            contentArray.add(custBeanList.getmTel());
            // Gender code 0 gives the first label and any other value gives the second, so 1 and 2
            // both show the second.
            if (custBeanList.getmGender() == 0){
                contentArray.add("男");
            }else {
                contentArray.add("女");
            }
            contentArray.add(custBeanList.getmBirth());
            // A unit is appended to each raw number; for example, a height of 175 becomes "175cm".
            contentArray.add(custBeanList.getmHeight()+"cm");
            contentArray.add(custBeanList.getmWeight()+"kg");
            contentArray.add(custBeanList.getmTWeight()+"kg");
            contentArray.add(custBeanList.getmMotto());
        }

        return contentArray;
    }
}
