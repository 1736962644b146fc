/*
 * Shows a booked class. initView copies the coach name, class name, time, member type, photo and
 * phone from the launching intent into the views, builds the portrait URL, then requests the class
 * details by the intent's OaId. When logs come back, dataRefresh adds one PingLunView per check-in
 * log entry to the log container and shows the first evaluation's content. Tapping the phone icon
 * calls the coach's number, asking for CALL_PHONE first when it is missing. showEditDialog opens
 * an EditNameDialogFragment whose completed text arrives through inputPinglunInforCompleted and is
 * appended to the same container.
 */
package com.dravitor.exercisefitboss.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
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
import com.dravitor.exercisefitboss.bean.EvaluateBean;
import com.dravitor.exercisefitboss.bean.LogsBean;
import com.dravitor.exercisefitboss.bean.YYClassInfoBean;
import com.dravitor.exercisefitboss.view.PingLunView;
import com.dravitor.exercisefitboss.widgets.EditNameDialogFragment;
import com.dravitor.exercisefitboss.widgets.OnPinglunInforCompleted;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class TYetClassInfoActivity extends BaseActivity implements OnPinglunInforCompleted {

    @BindView(R.id.iv_yc_portraint)
    ImageView ivYcPortraint;
    @BindView(R.id.tv_yishang)
    TextView tvYishang;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.ll_classlog)
    LinearLayout llClassLog;
    /**
     * Filled from intent extras in initView, as are the other string fields below.
     */
    private String coachName;
    private String className;
    @BindView(R.id.tv_yc_name)
    TextView tvYcName;
    @BindView(R.id.tv_putong)
    TextView tvPutong;
    @BindView(R.id.im_phone)
    ImageView imPhone;
    @BindView(R.id.iv_class)
    ImageView ivClass;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.yet_course_time)
    TextView yetCourseTime;
    private String outClassTime;
    private String iocPhoto;
    private String coachTel;
    private String commType;
    /**
     * Check-in logs and evaluations from the latest details response; these are set only when that
     * response's data member parses.
     */
    private List<LogsBean> logList;
    private List<EvaluateBean> evaluateList;
    private YYClassInfoBean YYClassInfoData;
    private List<LogsBean> arrayLogList;
    /**
     * Text from the most recently completed comment dialog.
     */
    private String pingLunContext;
    private List<LogsBean> arrayLogList2;
    @BindView(R.id.tv_evaluate_context)
    TextView tvEvaluateContext;
    private String OaId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_tyet_class_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        coachName = getIntent().getStringExtra("coachName");/*教练名称*/
        className = getIntent().getStringExtra("className");/*课程名称*/
        outClassTime = getIntent().getStringExtra("outClassTime");/*预约时间*/
        iocPhoto = getIntent().getStringExtra("iocPhoto");/*头像*/
        coachTel = getIntent().getStringExtra("coachTel");/*电话*/
        commType = getIntent().getStringExtra("commType");/*会员类型*/
        tvPutong.setText(commType);
        tvYcName.setText(coachName);
        tvClass.setText(className);
        yetCourseTime.setText(outClassTime);
        // The portrait address is formed by appending the photo value as the imgUrl query
        // parameter.
        Uri uri = Uri.parse("http://192.168.2.26/yiyun-erp-web/app/gi.do?imgUrl=" + iocPhoto);
        ivYcPortraint.setImageURI(uri);

        initData(false);
    }

    /**
     * Fetches the class details for the intent's OaId; a success goes to dataRefresh and a failure
     * shows a network toast.
     */
    private void initData(final boolean load) {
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
                        dataRefresh(response, load);
                    }
                });
    }


    @Override
    protected void processLogic() {

    }

    private void dataRefresh(String response, boolean load) {
        // A response without a data member gives null, leaving the screen as initView set it.
        YYClassInfoData = JSON.parseObject(JSONObject.parseObject(response).getString("data"), YYClassInfoBean.class);
        if (YYClassInfoData == null) {
            return;
        }
        logList = YYClassInfoData.getLogs();/*打卡日志*/
        evaluateList = YYClassInfoData.getEvaluate();/*评论历史数据*/
        // Without logs the method returns before the evaluation step, so an evaluation is never
        // shown on its own.
        if (logList == null || logList.equals("")) {
            return;
        } else {

            arrayLogList = new ArrayList<LogsBean>();
            // Views are appended, not replaced, so each run adds its log entries below any already
            // present.
            for (int i = 0; i < logList.size(); i++) {
                String logContent = logList.get(i).getLogContent();
                llClassLog.addView(new PingLunView(this, logContent));
            }
            // Only the first evaluation is shown, if there is one.
            if (evaluateList != null && evaluateList.size() != 0) {
                tvEvaluateContext.setText(evaluateList.get(0).getContent());
            }
        }

    }

    @Override
    @OnClick(R.id.im_phone)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_phone:
                Intent dialIntent = new Intent();
                // ACTION_CALL dials directly without a confirmation screen and needs the
                // CALL_PHONE permission, asked for first when it is not granted.
                dialIntent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + coachTel);
                dialIntent.setData(data);
                // Without the permission nothing is dialed on this tap; 102 is the request code
                // reported back with the permission result.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                    startActivity(dialIntent);
                } else {
                    EasyPermissions.requestPermissions(this, "需要请求拨打电话权限", 102, Manifest.permission.CALL_PHONE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Registers this activity to receive the entered text; the tag EditNameDialog names the
     * fragment in the fragment manager.
     */
    public void showEditDialog(View view) {
        EditNameDialogFragment editNameDialogFragment = new EditNameDialogFragment();
        editNameDialogFragment.show(getFragmentManager(), "EditNameDialog");
        editNameDialogFragment.setOnPinglunInforCompleted(this);
    }


    @Override
    public void inputPinglunInforCompleted(String context) {

        pingLunContext = context;

        llClassLog.addView(new PingLunView(this, pingLunContext));

    }


}
