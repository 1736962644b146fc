/*
 * Books a class appointment for one member on behalf of the logged-in coach. initView takes the
 * member id, organisation name, member name and class name from the launching Intent. processLogic
 * fetches the member's info, and responseData loads its class list into quanYiBeen and opens
 * SelectDialog, whose confirm callback stores the chosen class id in newcomm_id. Times are picked
 * in RReservationTimeActivity and come back through onActivityResult, which builds both the
 * on-screen list and the JSON-style array string substring3. The reserve button checks time,
 * member and class in that order, then sends one GET request combining all of these values.
 */
package com.dravitor.exercisefitboss.activity;

import android.app.Dialog;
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

public class newClassReservationActivity extends BaseActivity {

    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.rl_select_member)
    RelativeLayout rlSelectMember;
    @BindView(R.id.tv_reservation_time)
    TextView tvReservationTime;
    @BindView(R.id.bt_reservation)
    Button btReservation;
    private TextView tv_dialog_exit;
    private TextView tv_dialog_binding;
    @BindView(R.id.tv_reservation_class)
    TextView tvReservationClass;
    private TextView tv_dialog_scan;
    private TextView et_login_changguang;
    private TextView bt_login;
    private View inflate;
    private List<QuanYiBean> mClass;
    private List<QuanYiBean> quanYiBeen;
    private SelectDialog selectDialog;
    private String memberMId;
    private String dataTime;
    private String mOrgName;
    private String Contract_info_id;
    private String memberName;
    private String substring2;
    private String substring3;
    private String trim;
    private String commName;
    private String mName;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_class_reservation);
        // ButterKnife needs the layout inflated first. The bound views and the @OnClick routing of
        // the four listed ids exist only after this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        memberMId = intent.getStringExtra("memberMId");
        mOrgName = intent.getStringExtra("mOrgName");
        Contract_info_id = intent.getStringExtra("Contract_info_id");
        memberName = intent.getStringExtra("memberName");
        // className fills the class label at start, but submission depends on newcomm_id, which
        // only the dialog sets.
        className = intent.getStringExtra("className");
        tvMemberName.setText(memberName);
        tvReservationClass.setText(className);
    }

    @Override
    protected void processLogic() {
        // f=1 is sent as given alongside the member id. On failure only a network toast is shown,
        // and the class dialog is not opened automatically.
        OkHttpUtils
                .get()
                .url("http://203.0.113.26/fitness-erp-web/app/member/getMemberInfo.do")
                .addParams("mId", memberMId)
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

    private MemberInfoBean data;
    private String newcomm_id;

    /**
     * Reads the "data" member of the reply and maps it to MemberInfoBean. The dialog opens only
     * when that mapping yields a non-null object, and its choices come from the bean's getmClass
     * list.
     */
    private void responseData(String response) {
        JSONObject object = JSONObject.parseObject(response);
        String returnStr = object.getString("data");
        data = JSON.parseObject(returnStr, MemberInfoBean.class);
        if (data != null) {
            mClass = new ArrayList<>();
            quanYiBeen = data.getmClass();
            selectDialogTan();
        }
    }

    @Override
    @OnClick({R.id.tv_reservation_class, R.id.tv_reservation_time, R.id.bt_reservation, R.id.rl_select_member})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reservation_class:
                selectDialogTan();
                break;
            case R.id.tv_reservation_time:
                // Request code 2 is passed, but onActivityResult switches on the result code set
                // by the child, so the result code alone decides how the reply is handled.
                startActivityForResult(new Intent(this, RReservationTimeActivity.class)
                        .putExtra("memberMId", memberMId)
                        .putExtra("dataTime", true), 2);
                break;
            case R.id.bt_reservation:
                // The first failing check stops with its own toast. The time check fails both when
                // the label still shows its placeholder and when substring3 was never built.
                if (tvReservationTime.getText().toString().trim().equals("预约时间")
                        || substring3 == null) {
                    showToast("请选择预约时间");
                } else if (tvMemberName.getText().toString().equals("选择会员")) {
                    showToast("请先选择会员");

                } else if (newcomm_id == null) {
                    showToast("请先选择预约课程");
                } else {
                    // oaDate and cDate both come from TimeUtils applied to the current time.
                    // oaOrdertime uses the device clock formatted with the pattern below.
                    String oaDate = TimeUtils.s_long_2_str(System.currentTimeMillis());
                    SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                    String today2 = df2.format(new Date());// new Date()为获取当前系统时间
                    OkHttpUtils
                            .get()
                            .url("http://203.0.113.26/fitness-erp-web/app/sch/oa.do")
                            .addParams("oaDate", oaDate)
                            .addParams("oaTypecode", "YYLX001002")
                            .addParams("mId", memberMId)
                            .addParams("oaUptime", substring3)
                            .addParams("oaOrdertime", today2)
                            .addParams("cOrgName", mOrgName)
                            .addParams("modelId", "003026037")
                            .addParams("coaId", MyApplication.getInstance().getStrValue("UserId"))
                            .addParams("ccId", newcomm_id)
                            .addParams("cName", MyApplication.getInstance().getStrValue("UserName"))
                            .addParams("cDate", oaDate)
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
                                    // The reply's result field decides the outcome. "200" opens
                                    // SubmitOkActivity and shows the server's msg, "500" shows msg
                                    // directly, "501" shows a fixed message about class hours, and
                                    // any other value shows a generic network-error toast.
                                    if ("200".equals(JSONObject.parseObject(response).getString("result"))) {
                                        String msg = JSONObject.parseObject(response).getString("msg");
                                        String s1 = msg.toString();
                                        startActivity(new Intent(getBaseContext(), SubmitOkActivity.class));
                                        showToast(s1);
                                    } else if ("500".equals(JSONObject.parseObject(response).getString("result"))) {
                                        Toast.makeText(MyApplication.getContext(), JSONObject.parseObject(response).getString("msg"), Toast.LENGTH_SHORT).show();
                                    } else if ("501".equals(JSONObject.parseObject(response).getString("result"))) {
                                        Toast.makeText(MyApplication.getContext(), "课程剩余课时超过预约预约课时", Toast.LENGTH_SHORT).show();

                                    } else {
                                        Toast.makeText(MyApplication.getContext(), "网络异常500", Toast.LENGTH_SHORT).show();

                                    }
                                }
                            });
                    // Runs right after the request is handed to execute, whatever its outcome.
                    // Restoring the placeholder label makes the first submit check reject another
                    // press until new times are chosen.
                    textDataTime = "";
                    tvReservationTime.setText("预约时间");
                }
                break;
        }
    }

    /**
     * Builds a new SelectDialog from quanYiBeen on every call and anchors its window to the
     * bottom. The confirm callback stores the chosen comm_id in newcomm_id, shows the chosen text
     * on the class label and closes the dialog. After show, the dialog width is set to the full
     * display width.
     */
    private void selectDialogTan() {
        selectDialog = new SelectDialog(this, quanYiBeen);
        selectDialog.getWindow().setGravity(Gravity.BOTTOM);
        selectDialog.setYesOnclickListener("确定", new SelectDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(String str, String coachId, String comm_id ) {
                newcomm_id = comm_id;

                tvReservationClass.setText(str);
                showToast(str);
                selectDialog.dismiss();
            }
        });
        selectDialog.show();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = selectDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();
        selectDialog.getWindow().setAttributes(p);     //设置生效
    }

    private Dialog dialog;
    private String textOaUptime = "";
    /**
     * Accumulates the chosen times for display, with each new time prepended.
     */
    private String textDataTime = "";
    /**
     * Holds the opening bracket and the first chosen time, followed by a comma.
     */
    private String textOaUptime22 = "";
    /**
     * Holds every chosen time after the first, each quoted and followed by a comma.
     */
    private String textOaUptime33 = "";
    private String className;


    @Override
    protected void onStart() {
        super.onStart();
        textDataTime = "";
        textOaUptime22 = "";
        textOaUptime33 = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Result code 1 returns a class name and a member name, which are only shown on the
            // labels; newcomm_id and memberMId are left unchanged.
            case 1:
                if (data != null) {
                    commName = data.getStringExtra("CommName");
                    mName = data.getStringExtra("mName");
                    tvReservationClass.setText(commName);
                    tvMemberName.setText(mName);
                }
                break;

            case 2:
                // Result code 2 carries the chosen times as a string list. Because each time is
                // prepended, picking A, B and C shows them on the label as C, B, A, one per line.
                if (data.getStringArrayListExtra("dataTime").size() != 0) {
                    ArrayList<String> dataTime = data.getStringArrayListExtra("dataTime");
                    for (int i = 0; i < dataTime.size(); i++) {
                        textDataTime = dataTime.get(i) + "\n" + textDataTime;
                    }
                    tvReservationTime.setText(textDataTime.trim());
                    // builds a JSON array of the selected times
                    for (int i = 0; i < dataTime.size(); i++) {
                        // Trace for A, B, C starting from empty accumulators: textOaUptime22
                        // becomes ["A", and textOaUptime33 becomes "B","C", so substring2 ends in
                        // a comma. substring3 drops that comma and adds the closing bracket,
                        // giving ["A","B","C"]. A single time A gives ["A"].
                        if (i == 0) {
                            textOaUptime22 = "[" + "\"" + dataTime.get(0) + "\"" + "," + textOaUptime22;
                        } else if (i > 0) {
                            textOaUptime33 = textOaUptime33 + "\"" + dataTime.get(i) + "\"" + ",";
                        }
                    }
                    substring2 = textOaUptime22 + textOaUptime33;
                    substring3 = substring2.substring(0, substring2.length() - 1) + "]";
                    Log.e("onActivityResult: ", substring3);
                }
                break;
        }
    }
}
