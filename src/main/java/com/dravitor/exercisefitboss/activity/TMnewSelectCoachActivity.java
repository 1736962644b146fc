/*
 * Books a course for the logged-in member. On load it fetches the member's info and keeps its list
 * of course entries. Tapping the course field opens a bottom dialog over that list, tapping the
 * time field launches a time-choosing screen, and the submit button sends the booking. State
 * passes through fields: the dialog callback sets the course id, onActivityResult turns the
 * returned times into a JSON array string in substring3, and the submit request reads both. The
 * course must be chosen before times can be requested, and the booking request only goes out once
 * both displayed texts differ from their prompt strings.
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

public class TMnewSelectCoachActivity extends BaseActivity {

    @BindView(R.id.rl_select_coach)
    RelativeLayout rlSelectCoach;
    @BindView(R.id.tv_rc_coach_id)
    TextView tvRcCoachId;
    @BindView(R.id.tv_reservation_class)
    TextView tvReservationClass;
    @BindView(R.id.tv_reservation_time)
    TextView tvReservationTime;
    @BindView(R.id.bt_reservation)
    Button btReservation;
    private SelectDialog selectDialog;
    private List<MemberInfoBean> memberInfoList;
    private MemberInfoBean data;
    private List<QuanYiBean> mClass;
    /**
     * Course entries from the fetched member info, and the list the course dialog shows. It stays
     * null until the first response is parsed.
     */
    private List<QuanYiBean> quanYiBeen;
    /**
     * Accumulators for onActivityResult, which prepends and appends to them rather than assigning.
     * The click handlers reset them to empty before the time screen opens.
     */
    private String textDataTime = "";
    private String textOaUptime22 = "";
    private String textOaUptime33 = "";
    private String substring2;
    /**
     * JSON array text of the chosen times, sent as oaUptime. It starts empty and keeps its last
     * value until a non-empty time list comes back.
     */
    private String substring3 = "";
    /**
     * Course id from the dialog's third callback value, sent as ccId.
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
        String url = "http://192.168.2.26/yiyun-erp-web/app/member/getMemberInfo.do";
        // The member id is read from values stored on the application object.
        String mId = MyApplication.getInstance().getStrValue("memberId");
        OkHttpUtils.get()
                .url(url)
                .addParams("mId", mId)
                .addParams("f", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("请您检查网络是否连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Parsing runs in this callback, so quanYiBeen is filled only after the
                        // response arrives. Opening the course dialog before then passes it null.
                        responseData(response);
                    }
                });

    }

    private void responseData(String response) {
        // Parsed in two steps: first the data field is pulled out of the response object as text,
        // then that text is parsed into MemberInfoBean.
        String json = JSONObject.parseObject(response).getString("data");
        data = JSON.parseObject(json, MemberInfoBean.class);
        if (data != null && !data.equals("")) {
            mClass = new ArrayList<QuanYiBean>();
            quanYiBeen = data.getmClass();
        }
    }


    @OnClick({R.id.rl_select_coach, R.id.tv_reservation_class, R.id.tv_reservation_time, R.id.bt_reservation})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_coach:
                break;
            case R.id.tv_reservation_class:

                //弹出对话框
                selectDialog = new SelectDialog(TMnewSelectCoachActivity.this, quanYiBeen);
                // Both the gravity and the width change below act on the dialog's window. The
                // width is applied after show and taken from the display width, so the dialog
                // spans the screen.
                selectDialog.getWindow().setGravity(Gravity.BOTTOM);
                selectDialog.setYesOnclickListener("确定", new SelectDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(String commName, String coachId, String com_id) {
                        tvReservationClass.setText(commName);
                        tvRcCoachId.setText(coachId);
                        newcomm_id = com_id;
                        showToast(commName);
                        selectDialog.dismiss();
                    }
                });
                selectDialog.show();
                WindowManager manager = getWindowManager();
                Display d = manager.getDefaultDisplay();//为获取屏幕宽、高
                android.view.WindowManager.LayoutParams p = selectDialog.getWindow().getAttributes();//获取对话框当前的参数值
                p.width = d.getWidth();    //宽度设置为全屏
                selectDialog.getWindow().setAttributes(p);     //设置生效

                break;
            case R.id.bt_reservation:
                // Resets the time accumulators but keeps substring3, so the times last returned
                // are the ones sent.
                textDataTime = "";
                textOaUptime22 = "";
                textOaUptime33 = "";
                String s = tvReservationClass.getText().toString().trim();
                String s2 = tvReservationTime.getText().toString().trim();
                if (s.equals("预约课程")) {
                    showToast("请先选择预约课程");
                } else if (s2.equals("预约时间") || substring3 == null) {
                    showToast("请选择预约时间");
                } else {
                    // The current time is sent in two formats: nowData from TimeUtils for oaDate
                    // and cDate, and nowData2 as yyyy-MM-dd HH:mm:ss for oaOrdertime.
                    String nowData = TimeUtils.s_long_2_str(System.currentTimeMillis());
                    SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                    String nowData2 = df2.format(new Date());// new Date()为获取当前系统时间
                    String url = "http://192.168.2.26/yiyun-erp-web/app/sch/oa.do";
                    OkHttpUtils
                            .get()
                            .url(url)//预约
                            .addParams("oaDate", nowData)//预约当前时间
                            .addParams("oaTypecode", "YYLX001002")
                            .addParams("mId", MyApplication.getInstance().getStrValue("memberId"))//会员ID
                            .addParams("oaUptime", substring3)//预约时间
                            .addParams("oaOrdertime", nowData2)//预约到的当前系统时间
                            .addParams("cOrgName", MyApplication.getInstance().getStrValue("OrgName"))//组织名称
                            .addParams("modelId", "003026037")
                            .addParams("coaId", MyApplication.getInstance().getStrValue("UserId"))//教练ID
                            .addParams("ccId", newcomm_id)//课程ID
                            .addParams("cName", MyApplication.getInstance().getStrValue("UserName"))
                            .addParams("cDate", nowData)//当前时间
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    e.printStackTrace();
                                    NetUtils.isNetworkConnected(MyApplication.getContext());
                                    Toast.makeText(MyApplication.getContext(), "预约失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.e("DA", response);
                                    //解析后台传来的数据用fastjson
                                    if ("200".equals(JSONObject.parseObject(response).getString("result"))) {
                                        String receiving = JSONObject.parseObject(response).getString("msg");
                                        receiving.toString();
                                        Intent intent = new Intent(TMnewSelectCoachActivity.this, SubmitOkActivity.class);
                                        startActivity(intent);
                                        showToast("预约成功");
                                        finish();
                                    } else if ("500".equals(JSONObject.parseObject(response).getString("result"))) {
                                        Toast.makeText(MyApplication.getContext(), JSONObject.parseObject(response).getString("msg"), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(MyApplication.getContext(), "网络服务异500", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });


                }
                break;
            case R.id.tv_reservation_time:
                textDataTime = "";
                textOaUptime22 = "";
                textOaUptime33 = "";
                String trim = tvReservationClass.getText().toString().trim();
                if (trim.equals("预约课程")) {
                    showToast("请先选择预约课程");
                } else {
                    // Request code 2 is passed here. onActivityResult reads the chosen times from
                    // the dataTime string-list extra when the result code is 2.
                    startActivityForResult(new Intent(this, RReservationTimeActivity.class)
                                    .putExtra("memberMId", MyApplication.getInstance().getStrValue("memberId"))
                                    .putExtra("dataTime", true)
                            , 2);
                }
                break;
            default:
                selectDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode, so only a returning result code of 2 is
        // handled and all other codes are ignored.
        switch (resultCode) {
            case 2:
                ArrayList<String> dataTIme = data.getStringArrayListExtra("dataTime");
                // An empty list leaves both the displayed time and substring3 unchanged.
                if (dataTIme.size() != 0) {
                    ArrayList<String> textData = data.getStringArrayListExtra("dataTime");
                    for (int i = 0; i < textData.size(); i++) {
                        // Prepending reverses the order for display: picks A, B, C produce the
                        // lines C, B, A after the trim.
                        textDataTime = textData.get(i) + "\n" + textDataTime;
                    }
                    textDataTime = textDataTime.toString().trim();
                    tvReservationTime.setText(textDataTime);


                    // Builds a JSON string array by hand. The first item starts the text with
                    // ["A", and each later item is appended with a trailing comma, so A, B, C
                    // gives ["A","B","C", before the closing step below.
                    for (int i = 0; i < textData.size(); i++) {
                        if (i == 0) {
                            textOaUptime22 = "[\"" + textData.get(0) + "\"," + textOaUptime22;
                        } else if (i > 0) {
                            textOaUptime33 = textOaUptime33 + "\"" + textData.get(i) + "\",";
                        }
                    }
                    substring2 = textOaUptime22 + textOaUptime33;
                    // 去掉末尾的逗号并补上 ]
                    substring3 = substring2.substring(0, substring2.length() - 1) + "]";
                    Log.e("onActivityResult: ", substring3);
                }
                break;
            default:
                break;
        }
    }
}
