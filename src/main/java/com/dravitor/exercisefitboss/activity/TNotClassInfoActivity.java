/*
 * Shows one booked class record and lets the user call the coach, cancel the booking, or add log
 * entries. initView fills the header from intent extras and starts a fetch of the record named by
 * the OaId extra; the fetched logs are appended to the log list as PingLunView rows. onStart hides
 * the cancel button when the stored loginRole flag is true. Adding a log opens
 * EditNameDialogFragment, which calls back inputPinglunInforCompleted on this activity. That
 * method adds the row at once and posts it, removing the row again if the server rejects it.
 */
package com.dravitor.exercisefitboss.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.EvaluateBean2;
import com.dravitor.exercisefitboss.bean.LogsBean;
import com.dravitor.exercisefitboss.bean.YYClassInfoBean;
import com.dravitor.exercisefitboss.view.PingLunView;
import com.dravitor.exercisefitboss.widgets.EditNameDialogFragment;
import com.dravitor.exercisefitboss.widgets.OnPinglunInforCompleted;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class TNotClassInfoActivity extends BaseActivity implements OnPinglunInforCompleted {

    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.tv_putong)
    TextView tvPutong;
    @BindView(R.id.tv_yishang)
    TextView tvYishang;
    @BindView(R.id.im_phone)
    ImageView imPhone;
    @BindView(R.id.tv_yc_name)
    TextView tvYcName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.yet_course_time)
    TextView yetCourseTime;
    @BindView(R.id.iv_yc_portraint)
    ImageView ivYcPortraint;
    @BindView(R.id.bt_cancel_class)
    Button btCancelClass;
    @BindView(R.id.iv_class)
    ImageView ivClass;
    @BindView(R.id.bt_add_view)
    Button btAddView;
    @BindView(R.id.ll_classlog)
    LinearLayout llClassLog;
    /**
     * 当前是普通课程还是一上课程
     */
    private String commType;
    /**
     * Header values passed as extras by the launching screen and read once in initView.
     */
    private String coachTel;
    private String iocPhoto;
    private String outClassTime;
    private String className;
    private String coachName;
    private YYClassInfoBean YYClassInfoData;
    private List<LogsBean> logList;
    private List<LogsBean> arrayLogList;
    private List<EvaluateBean2> evaluateList;
    private String pingLunContext;
    private String OaId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_tnot_class_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        coachName = getIntent().getStringExtra("coachName");
        className = getIntent().getStringExtra("className");
        outClassTime = getIntent().getStringExtra("outClassTime");
        iocPhoto = getIntent().getStringExtra("iocPhoto");
        coachTel = getIntent().getStringExtra("coachTel");
        commType = getIntent().getStringExtra("commType");

        tvPutong.setText(commType);
        tvYcName.setText(coachName);
        tvClass.setText(className);
        yetCourseTime.setText(outClassTime);
        // The coach photo is loaded through a server endpoint that takes the image path as a query
        // parameter.
        Uri uri = Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl=" + iocPhoto);
        ivYcPortraint.setImageURI(uri);
        // Logs load asynchronously and are added after the header is already showing.
        initData(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked in onStart rather than initView, so the button's visibility is re-evaluated
        // whenever the screen becomes visible again.
        if (MyApplication.getInstance().getBooleanValue("loginRole")) {
            btCancelClass.setVisibility(View.GONE);
        } else {
            btCancelClass.setVisibility(View.VISIBLE);

        }


    }

    private void initData(final boolean b) {
        String url = "http://192.168.2.26/yiyun-erp-web/app/sch/goi.do";
        OkHttpUtils
                .get()
                .url(url)
                .addParams("oaId", getIntent().getStringExtra("OaId"))//oaId 学生课程ID
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常,请您检测网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dataRefresh(response, b);
                    }
                });
    }

    @Override
    protected void processLogic() {

    }

    private void dataRefresh(String response, boolean b) {
        // When the data field parses to null, the method returns and the log list is left as it
        // is.
        YYClassInfoData = JSON.parseObject(JSONObject.parseObject(response).getString("data"), YYClassInfoBean.class);
        if (YYClassInfoData == null) {
            return;
        }
        logList = YYClassInfoData.getLogs();
        if (logList != null && !logList.equals("")) {
//            log日志显示
            arrayLogList = new ArrayList<LogsBean>();
            // One PingLunView per log, built from the log's content text and appended in list
            // order after any rows already present.
            for (int i = 0; i < logList.size(); i++) {
                PingLunView pingLunView = new PingLunView(TNotClassInfoActivity.this, logList.get(i).getLogContent());
                llClassLog.addView(pingLunView);
            }
        }


    }

    @OnClick({R.id.im_phone, R.id.bt_cancel_class, R.id.bt_add_view})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_phone:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + coachTel));
                // The call intent starts only when CALL_PHONE is already granted. Otherwise the
                // permission is requested with code 102, and this tap places no call.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                    startActivity(intent);
                } else {
                    EasyPermissions.requestPermissions(this, "需要请求拨打电话权限", 102, Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.bt_add_view:
                showEditDialog(v);

                // The soft keyboard is toggled 100 ms later on a timer thread, after the dialog
                // has been shown. The timer cancels itself after its single run.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        timer.cancel();
                    }
                }, 100);
                break;
            case R.id.bt_cancel_class:
                // Cancelling asks for confirmation first, and only the positive button sends the
                // request.
                final AlertDialog cancelDialog = new AlertDialog.Builder(TNotClassInfoActivity.this).setTitle("是否要取消课程").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {


                        String url = "http://192.168.2.26/yiyun-erp-web/app/sch/ufws.do";
                        OkHttpUtils
                                .get()
                                .url(url)
                                .addParams("oaId", getIntent().getStringExtra("OaId"))//oaId 学生课程ID
                                .addParams("s", "10")// 10 取消
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        showToast("网络异常,请您检测网络连接");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        // A result of 200 closes the screen; any other result
                                        // shows the server's msg text.
                                        if (JSONObject.parseObject(response).getString("result").equals("200")) {
                                            showToast("取消成功");
                                            finish();
                                        } else {
                                            showToast(JSONObject.parseObject(response).getString("msg"));
                                        }
                                    }
                                });
                        // The dialog is dismissed right away, without waiting for the response.
                        dialog.dismiss();


                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                cancelDialog.show();
                break;


        }
    }

    public void showEditDialog(View view) {
        FragmentManager fm = getFragmentManager();
        EditNameDialogFragment editNameDialog = new EditNameDialogFragment();
        editNameDialog.show(fm, "EditNameDialog");
        // Registers this activity, through OnPinglunInforCompleted, as the receiver of the text
        // entered in the dialog.
        editNameDialog.setOnPinglunInforCompleted(this);
    }

    @Override
    public void inputPinglunInforCompleted(String context) {

        // The row is added before the server answers. It is removed again if the result is not
        // 200, but stays in place on a network error.
        pingLunContext = context;

        PingLunView pingLunView = new PingLunView(TNotClassInfoActivity.this, pingLunContext);
        llClassLog.addView(pingLunView);

        //        追加日志
        String url = "http://192.168.2.26/yiyun-erp-web/app/sch/ioal.do";
        // The entry is posted against the OaId and pId extras of the launching intent, with pType
        // fixed at 0.
        OkHttpUtils
                .get()
                .url(url)
                .addParams("oaId", getIntent().getStringExtra("OaId"))
                .addParams("pId", getIntent().getStringExtra("pId"))
                .addParams("pType", "0")
                .addParams("content", pingLunContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常,请您检测网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (JSONObject.parseObject(response).getString("result").equals("200")) {
                            showToast("添加成功");
                        } else {
                            llClassLog.removeView(pingLunView);
                            showToast(JSONObject.parseObject(response).getString("msg"));
                        }
                    }
                });
    }
}
