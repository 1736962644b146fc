/*
 * Shows a member's entitlements. initView starts a GET request with the stored memberId, adds a
 * header row for the shop name and validity dates, and creates the adapter. The success callback
 * fills the header, adds the returned items to the adapter and only then attaches the adapter to
 * the list. The list stays empty until a response with result "200" arrives. Tapping a row opens
 * QuanYiNoUseDetail, and tapping tv_losequanyi opens LoseQuanYiActivity.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.MyQuanYiAdapter;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.MyQuanYiBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MyQuanYiActivity extends BaseActivity {
    @BindView(R.id.lv_quanyi)
    ListView lv_quanyi;
    @BindView(R.id.tv_losequanyi)
    TextView tv_losequanyi;
    private MyQuanYiAdapter adapter;
    private String memberId;
    /**
     * These two views are not bound by annotation because they live in the list header. They stay
     * null until initView inflates the header and finds them.
     */
    TextView tv_cardstime;
    TextView tv_shopname;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_myquanyi);
        // Binding runs after the layout is set so the annotated fields find views in it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        // The request starts before the header views and the adapter are assigned below. The
        // response handler writes to tv_shopname, tv_cardstime and adapter, so all three must be
        // set by the time it runs.
        initData();
        // This replaces the listener that the @OnClick binding put on the same view. Taps still
        // reach onClick, now through this activity as a plain View.OnClickListener.
        tv_losequanyi.setOnClickListener(this);
        View headerview = LayoutInflater.from(this).inflate(R.layout.item_myquanyi_shopname, null);
        tv_cardstime = (TextView) headerview.findViewById(R.id.tv_cardstime);
        tv_shopname = (TextView) headerview.findViewById(R.id.tv_shopname);
        // Added before any adapter is set. The header takes list position 0, so entitlement rows
        // start at 1.
        lv_quanyi.addHeaderView(headerview);
        adapter = new MyQuanYiAdapter(this);
        lv_quanyi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is not used. Every row, including the header, opens the same screen
                // with no extras.
                Intent intent = new Intent(MyQuanYiActivity.this, QuanYiNoUseDetail.class);
                startActivity(intent);
            }
        });

    }

    private void initData() {
        // The member id comes from the application's stored values and is sent as the mId
        // parameter.
        memberId = MyApplication.getInstance().getStrValue("memberId");

        OkHttpUtils.get().url("http://192.168.2.26/yiyun-erp-web/app/member/mcms.do").addParams("mId", memberId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Every failure shows the same fixed toast ("network error, code 500"), whatever
                // the exception was.
                Toast.makeText(MyApplication.getContext(), "网络异常错误代码500", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("GYW==", "我的权益response" + response);

                MyQuanYiBean myQuanYiBean = JSON.parseObject(response, MyQuanYiBean.class);
                // Only result "200" updates the screen. Any other result leaves the header blank
                // and the list without an adapter, and shows no message.
                if (myQuanYiBean.getResult().equals("200")) {

                    MyQuanYiBean.ShopDataBean data = myQuanYiBean.getData();
                    tv_shopname.setText(data.getCommName());
                    // Builds text of the form "起止日期: <start>～<end>" from the two date fields.
                    tv_cardstime.setText("起止日期: " + data.getStartDate() + "～" + data.getEndDate());
                    List<MyQuanYiBean.ShopDataBean.CommsBean> comms = data.getComms();
                    adapter.addData(comms);
                    lv_quanyi.setAdapter(adapter);
                }
            }
        });

    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.tv_losequanyi})
    @Override
    public void onClick(View v) {
        // Only tv_losequanyi is handled. Any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.tv_losequanyi://已失效权益
                Intent intent = new Intent(this, LoseQuanYiActivity.class);
                startActivity(intent);

                break;
            default:
                break;
        }

    }
}
