/*
 * Lets a member book a course. On start it fetches the member's info and keeps the list of courses
 * they hold. Tapping the course field opens a bottom SelectDialog over that list, and picking an
 * entry fills in the course name, coach id and course id. Once a course is picked, tapping the
 * time field opens RReservationTimeActivity, and onActivityResult turns the returned times into
 * display text and a JSON array string in substring3. The reserve button sends the course id, the
 * time array and the current dates, together with member and user values from MyApplication, to
 * the booking endpoint and reacts to the result code; the fields filled by the dialog and by
 * onActivityResult are the state that request reads.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.MemberInfoBean;
import com.dravitor.exercisefitboss.bean.QuanYiBean;
import com.dravitor.exercisefitboss.utils.NetUtils;
import com.dravitor.exercisefitboss.utils.TimeUtils;
import com.dravitor.exercisefitboss.view.SelectDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class TTSelectCoachActivity extends BaseActivity {

    //选择
    @BindView(R.id.rl_select_coach)
    RelativeLayout rlSelectCoach;
    @BindView(R.id.tv_rc_coach_id)
    TextView tvRcCoachId;
    @BindView(R.id.tv_reservation_class)
    TextView tvReservationClass;/*课程*/
    //选择预约时间
    @BindView(R.id.tv_reservation_time)
    TextView tvReservationTime;
    @BindView(R.id.bt_reservation)
    Button btReservation;/*点击预约*/

    /**
     * Rebuilt on each tap of the course field; the default branch of onClick dismisses it.
     */
    private SelectDialog selectDialog;

    private List<QuanYiBean> mClass;
    private List<MemberInfoBean> memberInfoList;
    private MemberInfoBean data;
    /**
     * The member's courses as returned by getMemberInfo; this stays null until that response is
     * parsed, and the course dialog is shown only when it is non-null.
     */
    private List<QuanYiBean> quanYiBeen;
    /**
     * Accumulators for onActivityResult: textDataTime collects the display text, textOaUptime22
     * holds the opening bracket with the first time, and textOaUptime33 holds the remaining quoted
     * times.
     */
    private String textDataTime = "";
    private String textOaUptime22 = "";
    private String textOaUptime33 = "";
    /**
     * The JSON array of chosen times, sent as oaUptime; it starts empty and is replaced only when
     * onActivityResult receives a non-empty list.
     */
    private String substring3 = "";
    private String substring2;
    /**
     * Course id from the dialog, sent as ccId; it is null until a course is picked.
     */
    private String newcomm_id;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_rselect_coach);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {
        // Loads the member's info using the memberId stored in MyApplication; on success,
        // responseData fills quanYiBeen for the course dialog.
        OkHttpUtils.get()
                .url("http://192.168.2.26/yiyun-erp-web/app/member/getMemberInfo.do")
                .addParams("mId", MyApplication.getInstance().getStrValue("memberId"))
                .addParams("f", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("请您检查网络是否连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        responseData(response);

                    }
                });
    }

    /**
     * Reads the response's data member as a MemberInfoBean; when that member is absent, the method
     * returns early and quanYiBeen keeps its previous value.
     */
    private void responseData(String response) {
        JSONObject jsonObject = JSONObject.parseObject(response);
        data = JSON.parseObject(jsonObject.getString("data"), MemberInfoBean.class);
        if (data == null || data.equals("")) {
            return;
        }
        mClass = new ArrayList<QuanYiBean>();
        //课程
        quanYiBeen = data.getmClass();
    }


    @Override
    @OnClick({R.id.rl_select_coach, R.id.tv_reservation_class, R.id.tv_reservation_time, R.id.bt_reservation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reservation_class:
                // The dialog is created even when there are no courses, but it is configured and
                // shown only when the list exists.
                selectDialog = new SelectDialog(this, quanYiBeen);
                if (quanYiBeen != null && !quanYiBeen.equals("")) {
                    selectDialog.getWindow().setGravity(Gravity.BOTTOM);
//设置确定按钮的监听事件
                    selectDialog.setYesOnclickListener("确定", new SelectDialog.onYesOnclickListener() {


                        // Receives the chosen entry's name, coach id and course id; the name
                        // replaces the placeholder text, which is what the time and booking
                        // branches check.
                        @Override
                        public void onYesClick(String commName, String coachId, String commId) {
                            //获取选中的item项的值
                            tvReservationClass.setText(commName);/*课程名称*/
                            tvRcCoachId.setText(coachId);
                            newcomm_id = commId;/*课程id*/
                            showToast(commName);
                            selectDialog.dismiss();
                        }
                    });

                    selectDialog.show();
                    //让dialog 占满屏幕宽度
                    WindowManager windowManager = getWindowManager();
                    Display display = windowManager.getDefaultDisplay();
                    WindowManager.LayoutParams lp = selectDialog.getWindow().getAttributes();
                    lp.width = display.getWidth(); //设置宽度
                    selectDialog.getWindow().setAttributes(lp);
                }
                break;
            case R.id.tv_reservation_time:
                // Clears the accumulators so times from an earlier pick are not prepended to the
                // new result.
                textDataTime = "";
                textOaUptime22 = "";
                textOaUptime33 = "";
                String trim1 = tvReservationClass.getText().toString().trim();
                // If the placeholder text is still shown, no course has been picked yet.
                if (trim1.equals("预约课程")) {
                    showToast("请先选择预约课程");
                    return;
                } else {
                    // Passes request code 2 and dataTime true; onActivityResult handles the reply
                    // only when its result code is 2.
                    startActivityForResult(new Intent(this, RReservationTimeActivity.class).
                            putExtra("memberMId", MyApplication.getInstance().getStrValue("memberId")).
                            putExtra("dataTime", true), 2);
                }
                break;
            case R.id.bt_reservation:
                // Resets only the text accumulators; substring3 keeps the times already chosen and
                // is what the request sends.
                textDataTime = "";
                textOaUptime22 = "";
                textOaUptime33 = "";
                String trim = tvReservationClass.getText().toString().trim();
                String trim2 = tvReservationTime.getText().toString().trim();
                if (trim.equals("预约课程")) {
                    showToast("请先选择预约课程");
                    return;
                }
                // Both checks are evaluated because of the non-short-circuit |, and either one
                // being true blocks the request.
                if (trim2.equals("预约时间") | substring3 == null) {
                    showToast("请选择预约时间");
                    return;
                } else {
                    // oaDate comes from TimeUtils and is sent again as cDate; oaOrdertime is the
                    // current moment in yyyy-MM-dd HH:mm:ss form.
                    String oaDate = TimeUtils.s_long_2_str(System.currentTimeMillis());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    String oaOrdertime = simpleDateFormat.format(new Date());

                    // Booking request; every value travels as a query parameter on a GET.
                    OkHttpUtils.get()
                            .url("http://192.168.2.26/yiyun-erp-web/app/sch/oa.do")
                            .addParams("oaDate", oaDate)//日期
                            .addParams("oaTypecode", "YYLX001001")//预约类型
                            .addParams("mId", MyApplication.getInstance().getStrValue("memberId"))//会员id
                            .addParams("oaUptime", substring3)//预约多个时间
                            .addParams("oaOrdertime", oaOrdertime)//预约日期yyyy-MM-dd HH:mm:ss
                            .addParams("cOrgName", MyApplication.getInstance().getStrValue("OrgName"))//预约学院
                            .addParams("modelId", "003026037")//模块id
                            .addParams("coaId", MyApplication.getInstance().getStrValue("UserId"))//用户id
                            .addParams("ccId", newcomm_id)//课程id
                            .addParams("cName", MyApplication.getInstance().getStrValue("UserName"))//用户名
                            .addParams("cDate", oaDate)//创建时间
                            .build()
                            .execute(new StringCallback() {


                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    //请求失败
                                    e.printStackTrace();

                                    boolean networkConnected = NetUtils.isNetworkConnected(MyApplication.getContext());
                                    // Any transport failure shows the same failure toast, using
                                    // the application context.
                                    Toast.makeText(MyApplication.getContext(), "预约失败", Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    //请求成功
                                    Log.e("DA", response);
                                    // The result field selects the outcome: 200 opens
                                    // SubmitOkActivity and finishes this screen, 500 shows the
                                    // server's msg, 501 shows a fixed message about remaining
                                    // class hours, and anything else shows a generic error toast;
                                    // the response is reparsed for each check.
                                    if (JSONObject.parseObject(response).getString("result").equals("200")) {
                                        String msg = JSONObject.parseObject(response).getString("msg");
                                        msg.toString();
                                        startActivity(new Intent(TTSelectCoachActivity.this, SubmitOkActivity.class));
                                        showToast("预约成功");
                                        finish();
                                    } else if (JSONObject.parseObject(response).getString("result").equals("500")) {
                                        String msg = JSONObject.parseObject(response).getString("msg");
                                        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                                    } else if (JSONObject.parseObject(response).getString("result").equals("501")) {
                                        Toast.makeText(MyApplication.getContext(), "课程剩余课时超过预约预约课时", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(MyApplication.getContext(), "网络异常500", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                }
                break;
            case R.id.rl_select_coach:
                break;

            default:
                selectDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode rather than requestCode, and only 2 is handled.
        switch (resultCode) {


            case 2:
                // With an empty list nothing changes, so the earlier display text and substring3
                // remain.
                if (data.getStringArrayListExtra("dataTime").size() != 0) {
                    ArrayList<String> datasDate = data.getStringArrayListExtra("dataTime");
                    for (int i = 0; i < datasDate.size(); i++) {
                        // Prepending reverses the order: for times A and B, the text becomes
                        // "B\nA\n", ending with a newline.
                        textDataTime = datasDate.get(i) + "\n" + textDataTime;
                    }
                    String trim = textDataTime.toString().trim();
                    // The untrimmed text is shown, including its trailing newline.
                    tvReservationTime.setText(textDataTime);
                    // 拼成 JSON 数组字符串 ["...","..."]
                    for (int i = 0; i < datasDate.size(); i++) {
                        // For times A, B and C, the first step sets textOaUptime22 to ["A", and
                        // the later steps build textOaUptime33 as "B","C", so substring2 is
                        // ["A","B","C", with a trailing comma.
                        if (i == 0) {
                            textOaUptime22 = "[" + "\"" + datasDate.get(0) + "\"" + "," + textOaUptime22;
                        } else if (i > 0) {
                            textOaUptime33 = textOaUptime33 + "\"" + datasDate.get(i) + "\",";
                        }

                    }
                    substring2 = textOaUptime22 + textOaUptime33;
                    // Every built string ends in a comma, since each time adds one after itself,
                    // so cutting the last character and adding ] gives ["A","B","C"]; a single
                    // time A gives ["A"].
                    substring3 = substring2.substring(0, substring2.length() - 1) + "]";


                }
                break;
            default:
                break;
        }
    }
}
