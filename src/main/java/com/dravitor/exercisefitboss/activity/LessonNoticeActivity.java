/*
 * Loads lesson notices from the server and lists them in a RecyclerView. setContentView finds the
 * views and then calls initData. initData sends a GET to one endpoint with either the coach id
 * (cId) or the member id (mId), chosen by the stored loginRole flag. Each reply is parsed with
 * fastjson into LessNoticnBean, its data list goes into the adapter that initView creates, and the
 * progress bar is hidden whether the request succeeds or fails. The callbacks use that adapter, so
 * initView must have run before the first reply arrives.
 */
package com.dravitor.exercisefitboss.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.adapter.LessNoticeAdapter;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.LessNoticnBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//课程通知
public class LessonNoticeActivity extends BaseActivity {

    private RecyclerView recview;
    private LessNoticeAdapter adapter;
    /**
     * Latest notice rows; each reply replaces the whole list rather than adding to it.
     */
    private List<LessNoticnBean.DataBean> list;
    private String coachId;
    private String id;
    private String memberId;
    private ProgressBar prpgressbar;
    private TextView tvcount;



    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lessonnotioce_layout);
        tvcount= (TextView) findViewById(R.id.tv_mescount);
        recview = (RecyclerView) findViewById(R.id.recview);
        prpgressbar = (ProgressBar) findViewById(R.id.prpgressbar);


        // The views must be found before initData, because the request callbacks use prpgressbar
        // and recview.
        initData();
    }

    private void initData() {
        // A true loginRole selects the coach branch; otherwise the member id is sent. Both
        // branches use the same URL and handle replies the same way.
        if (MyApplication.getInstance().getBooleanValue("loginRole")) {
            coachId = MyApplication.getInstance().getStrValue("coachId");
            OkHttpUtils.get().url("http://192.168.2.26/yiyun-erp-web/app/sch/gnl.do")
                    .addParams("cId",coachId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure only a toast is shown and the spinner hidden; the list and the
                    // adapter are left untouched.
                    showToast("网络异常,请您检测网络连接");
                    prpgressbar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response, int id) {
                    // A reply that does not parse into LessNoticnBean, or has no data, leaves list
                    // null and passes null on to the adapter, which shows no rows.
                    LessNoticnBean lessNoticnBean = JSON.parseObject(response, LessNoticnBean.class);
                    Log.i("GYW------教练------",response);
                    list = lessNoticnBean == null ? null : lessNoticnBean.getData();
                    // The spinner is hidden on a reply and on a network error alike.
                    prpgressbar.setVisibility(View.GONE);

                    // runOnUiThread runs the update at once when already on the main thread and
                    // posts it otherwise, so the adapter is only touched from the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                            // recview first gets its adapter here, on the first reply; later
                            // replies attach it again.
                            recview.setAdapter(adapter);


                        }
                    });
                }
            });
        } else {
            // Member branch, identical to the coach branch except that memberId is sent as mId.
            memberId = MyApplication.getInstance().getStrValue("memberId");
            OkHttpUtils.get().url("http://192.168.2.26/yiyun-erp-web/app/sch/gnl.do")
                    .addParams("mId",memberId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("网络异常,请您检测网络连接");
                    prpgressbar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response, int id) {
                    LessNoticnBean  lessNoticnBean = JSON.parseObject(response, LessNoticnBean.class);
                    Log.i("GYW-------会员------",response);
                    list = lessNoticnBean == null ? null : lessNoticnBean.getData();
                    prpgressbar.setVisibility(View.GONE);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                            recview.setAdapter(adapter);

                        }
                    });

                }
            });
        }


    }


    @Override
    protected void initView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recview.setLayoutManager(layoutManager);
        recview.setItemAnimator(new DefaultItemAnimator());
        // Created empty here; rows arrive only through setData in the request callbacks.
        adapter=new LessNoticeAdapter(this);



    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {


    }


}
