/*
 * Lets the user pick a coach for a course and returns the choice to the caller. setContentView
 * reads the commId extra and starts the coach-list request. The response fills
 * SelectLessCoachAdapter, whose groups each carry a money value and a list of coaches. A tap on a
 * child returns that coach's name, id and level, plus the group's money, with result code 2.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSON;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.SelectLessCoachAdapter;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.bean.SeclectLessCoachBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SelectBuyLessCoachActivity extends BaseActivity {

    private ExpandableListView explistview;
    private List<SeclectLessCoachBean.DataBean> data;
    private Boolean isSelect = false;
    private SelectLessCoachAdapter adapter;
    private final int RESULT_CODE = 2;
    private String commId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_selectlesscoach);

        Intent intent = getIntent();
        // commId must be stored before initData, which sends it as the request parameter.
        String commId = intent.getStringExtra("commId");

        this.commId = commId;
        Log.i("LessCoach", "选择教练commId---" + commId);
        initData();
    }

    private void initData() {

        OkHttpUtils.get()
                .url("http://203.0.113.26/demo-erp-web/app/comm/coachListByStar.do")
                .addParams("commId", commId)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常,请您检测网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("LessCoach", "选择教练---" + response);
                        // The whole body maps to SeclectLessCoachBean; result is only logged, so
                        // data is shown whatever result says.
                        SeclectLessCoachBean seclectLessCoachBean = JSON.parseObject(response, SeclectLessCoachBean.class);
                        String result = seclectLessCoachBean.getResult();
                        Log.i("LessCoach", "选择教练dataresult---" + result);
                        // data also backs the child-click lookup, so taps resolve against the last
                        // loaded list.
                        data = seclectLessCoachBean.getData();
                        Log.i("LessCoach", "选择教练data.size()data---" + String.valueOf(data));
                        // This needs adapter and explistview, which initView creates; the adapter
                        // is attached to the list only after its data is set.
                        adapter.setData(data);
                        Log.i("LessCoach", "  adapter.setData(data)---" + String.valueOf(data));
                        //设置适配器
                        explistview.setAdapter(adapter);

                    }
                });
    }


    @Override
    protected void initView() {
        explistview = (ExpandableListView) findViewById(R.id.explistview);
        adapter = new SelectLessCoachAdapter(this);
        explistview.setGroupIndicator(null);

        explistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // The group and child positions index data the same way the adapter lays it out,
                // provided setData keeps the list's order.
                String name = data.get(groupPosition).getList().get(childPosition).getName();
                String coachId = data.get(groupPosition).getList().get(childPosition).getId();
                String level = data.get(groupPosition).getList().get(childPosition).getLevel();
                // money is read from the group, so every coach in a group returns the same value.
                String money = data.get(groupPosition).getMoney();

                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("coachId", coachId);
                intent.putExtra("level", level);
                intent.putExtra("money", money);
                setResult(RESULT_CODE, intent);

                Log.i("LessCoach", "----NAME-----" + name);

                finish();
                // Returning true marks the click as handled.
                return true;
            }
        });

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {

    }
}
