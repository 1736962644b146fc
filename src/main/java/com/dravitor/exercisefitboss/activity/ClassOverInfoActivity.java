/*
 * Shows a finished class for a coach and lets them log notes, rate it and settle the lesson.
 * initView fills the header from intent extras, loads the coach photo, and fetches the class
 * record by the "OaId" extra; dataRefresh adds one PingLunView per returned log to llClassLog.
 * Submitting an evaluation sends text and star count, then opens the QR scanner, and
 * onActivityResult posts a token cut from the scanned text to settle the lesson before closing.
 * Notes entered in EditNameDialogFragment come back through inputPinglunInforCompleted, are shown
 * at once, and are removed again when the server does not answer "200".
 */
package com.dravitor.exercisefitboss.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.EvaluateBean2;
import com.dravitor.exercisefitboss.bean.LogsBean;
import com.dravitor.exercisefitboss.bean.YYClassInfoBean;
import com.dravitor.exercisefitboss.utils.TimeUtils;
import com.dravitor.exercisefitboss.view.PingLunView;
import com.dravitor.exercisefitboss.view.RedStarView;
import com.dravitor.exercisefitboss.widgets.EditNameDialogFragment;
import com.dravitor.exercisefitboss.widgets.OnPinglunInforCompleted;
import com.dravitor.exercisefitboss.widgets.Scanner.activity.CaptureActivity;
import com.dravitor.exercisefitboss.widgets.Scanner.activity.CodeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class ClassOverInfoActivity extends BaseActivity implements OnPinglunInforCompleted {

    @BindView(R.id.tv_yc_name)
    TextView tvYcName;



    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.im_phone)
    ImageView imPhone;

    @BindView(R.id.ll_classlog)
    LinearLayout llClassLog;
    @BindView(R.id.et_pingjia_context)
    EditText etPingjiaContext;
    @BindView(R.id.bt_class_osubmit)
    Button btClassOsubmit;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.start_view)
    RedStarView startView;
    @BindView(R.id.tv_kechengrizhi)
    TextView tvKechengrizhi;
    @BindView(R.id.tv_putong)
    TextView tvPutong;
    @BindView(R.id.tv_yishang)
    TextView tvYishang;
    @BindView(R.id.yet_course_time)
    TextView yetCourseTime;
    @BindView(R.id.iv_class)
    ImageView ivClass;
    @BindView(R.id.iv_yc_portraint)
    SimpleDraweeView ivYcPortraint;


    private String className;
    private String coachName;
    private String outClassTime;
    private String coachTel;
    private String pId;
    private String iocPhoto;
    private String commId;
    private YYClassInfoBean YYClassInfoData;
    private List<EvaluateBean2> evaluateList;
    private String pingLunContext;
    private List<LogsBean> arrayLogList;
    private List<LogsBean> logList;
    /**
     * Request code for the scanner; onActivityResult acts only on results carrying this code.
     */
    public final int REQUEST_GETOUT = 4;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_class_over_info);
        ButterKnife.bind(ClassOverInfoActivity.this);
    }

    @Override
    protected void initView() {
        // "OaId" is not copied into a field; each request below reads it again from the intent.
        pId = getIntent().getStringExtra("pId");
        commId = getIntent().getStringExtra("CommId");
        coachName = getIntent().getStringExtra("coachName");
        className = getIntent().getStringExtra("className");
        outClassTime = getIntent().getStringExtra("outClassTime");
        iocPhoto = getIntent().getStringExtra("iocPhoto");
        coachTel = getIntent().getStringExtra("coachTel");
        tvYcName.setText(coachName);
        tvClass.setText(className);
        yetCourseTime.setText(outClassTime);

        //显示教练图片
        Uri uri = Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl=" + iocPhoto);
        ivYcPortraint.setImageURI(uri);
        initData(false);
    }

    private void initData(final boolean b) {

        // The class record is fetched asynchronously; on failure only a network toast appears and
        // the log list stays empty.
        OkHttpUtils.get()
                .url("http://192.168.2.26/yiyun-erp-web/app/sch/goi.do")
                .addParams("oaId", getIntent().getStringExtra("OaId"))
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



    private void dataRefresh(String response, boolean s) {

        // The class record lives in the response's "data" field; when that field is absent the
        // bean is null and nothing is added.
        YYClassInfoData = JSON.parseObject(JSONObject.parseObject(response).getString("data"), YYClassInfoBean.class);
        if (YYClassInfoData == null) {
            return;
        }
        logList = YYClassInfoData.getLogs();
        if (logList != null && !logList.equals("")) {
            arrayLogList = new ArrayList<>();
            // Log rows are appended after whatever llClassLog already holds; existing rows are not
            // removed first, so each call adds a full set.
            for (int i = 0; i < logList.size(); i++) {
                llClassLog.addView(new PingLunView(this, logList.get(i).getLogContent()));
            }
        }
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.im_phone, R.id.bt_class_osubmit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_phone:
                //打电话
                Intent intent = new Intent();
                //设置Action
                intent.setAction(Intent.ACTION_CALL);
                //设置data tel格式
                intent.setData(Uri.parse("tel:" + coachTel));//data 设置电话号码
                // Dials only when CALL_PHONE is already granted; otherwise it requests the
                // permission with request code 102 and this click places no call.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                    this.startActivity(intent);
                } else {
                    EasyPermissions.requestPermissions(this, "需要请求拨打电话权限", 102, Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.bt_add_view://添加数据
                showEditDialog(view);
                //弹出软键盘
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        timer.cancel();
                    }
                }, 100);

                break;
            case R.id.bt_class_osubmit:
                // Surrounding spaces are removed first, so input of only blanks counts as empty
                // and is rejected.
                String trim = etPingjiaContext.getText().toString().trim();
                if (trim.equals("") || trim == null) {
                    showToast("评价不能为空");
                } else {
                    // Sends the class id, the stored member id, commId, the text, the current star
                    // count as a string and pId; the success toast does not look at the response
                    // body.
                    OkHttpUtils.get()
                            .url("http://192.168.2.26/yiyun-erp-web/app/sch/etoc.do")
                            .addParams("oaId", getIntent().getStringExtra("OaId"))
                            .addParams("mId", MyApplication.getInstance().getStrValue("memberId"))
                            .addParams("cmId", commId)
                            .addParams("ct", trim)
                            .addParams("l", startView.getStarNum() + "")
                            .addParams("cId", pId)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    showToast("网络异常,请您检测网络连接");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    showToast("评价成功");
                                    startView.getStarNum();
                                    startView.getStarNum();
                                }
                            });
                    // The scanner is started right after the request is queued, without waiting
                    // for the evaluation response; without CAMERA it requests the permission with
                    // code 101 instead.
                    if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                        Intent intent3 = new Intent(this,CaptureActivity.class);
                        startActivityForResult(intent3, REQUEST_GETOUT);
                    } else {
                        EasyPermissions.requestPermissions(this, "需要请求摄像头权限", 101, Manifest.permission.CAMERA);
                    }
                }
                break;

        }
    }

    /**
     * Registering this activity as the listener is how the dialog's text reaches
     * inputPinglunInforCompleted.
     */
    public void showEditDialog(View view) {
        EditNameDialogFragment editNameDialog = new EditNameDialogFragment();
        editNameDialog.show(getFragmentManager(), "EditNameDialog");
        editNameDialog.setOnPinglunInforCompleted(this);
    }

    @Override
    public void inputPinglunInforCompleted(String context) {
        pingLunContext = context;
        // The note is shown before the server answers; the failure branch below removes this same
        // view.
        PingLunView pingLunView = new PingLunView(ClassOverInfoActivity.this, this.pingLunContext);
        llClassLog.addView(pingLunView);
        //添加教练课程日志处理
        OkHttpUtils.get()
                .url("http://192.168.2.26/yiyun-erp-web/app/sch/ioal.do")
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
                        // Only a "result" of "200" keeps the note; any other value removes it and
                        // shows the server's "msg" text.
                        if (JSONObject.parseObject(response).getString("result").equals("200")) {
                            showToast("添加成功");
                        } else {
                            llClassLog.removeView(pingLunView);
                            showToast(JSONObject.parseObject(response).getString("msg"));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, or with no data, are ignored.
        if (requestCode == REQUEST_GETOUT && null != data) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                // Example: a 15-character result passes and yields the 3 characters at indices 10
                // to 12 as the token; a 12-character result passes with an empty token, and
                // anything shorter is rejected here.
                if (result.length() < 12) {//不是场馆的签到二维码
                    Toast.makeText(ClassOverInfoActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    return;
                }
                // The token drops the first 10 and the last 2 characters of the scanned text.
                String token = result.substring(10, result.length() - 2);
                //课时结账
                OkHttpUtils.get()
                        .url("http://192.168.2.26/yiyun-erp-web/app/sch/acc.do?")
                        .addParams("token", token)
                        .addParams("cUpTime", outClassTime)
                        .addParams("oaId", getIntent().getStringExtra("OaId"))
                        .addParams("cDate", TimeUtils.s_long_2_str(System.currentTimeMillis()))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("网络异常,请您检测网络连接");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The screen closes after any server reply, showing the server's
                                // "msg" whether or not the settlement succeeded.
                                showToast(JSONObject.parseObject(response).getString("msg").toString());
                                finish();
                            }
                        });
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                Toast.makeText(ClassOverInfoActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
