/*
 * Books a class for a member after three choices and a submit. The member comes back from
 * oldMMemberListActivity with result code 1, which sets mId and the name label. The class is
 * picked in a SelectDialog filled with the member's list from a member-info request, and that pick
 * sets newcomm_id. The times come back from RReservationTimeActivity with result code 2. They are
 * joined into the time label and into substring3, a JSON-array string. The submit button sends all
 * of these, along with session values from MyApplication. On result 200 it opens SubmitOkActivity
 * and finishes this activity.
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
import com.dravitor.exercisefitboss.utils.CommonUtils;
import com.dravitor.exercisefitboss.utils.NetUtils;
import com.dravitor.exercisefitboss.utils.TimeUtils;
import com.dravitor.exercisefitboss.view.SelectDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ClassReservationActivity extends BaseActivity {

    @BindView(R.id.rl_select_member)
    RelativeLayout rlSelectMember;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_reservation_class)
    TextView tvReservationClass;
    @BindView(R.id.tv_reservation_time)
    TextView tvReservationTime;
    @BindView(R.id.bt_reservation)
    Button btReservation;

    /**
     * Stays empty until a member is picked. It is sent as the mId parameter of both the
     * member-info request and the booking request.
     */
    private String mId = "";
    private String mName;
    private SelectDialog selectDialog;
    private MemberInfoBean data;
    private List<QuanYiBean> mClass;
    /**
     * Holds the list returned by getmClass in the last member-info response that had data, and is
     * passed to SelectDialog.
     */
    private List<QuanYiBean> quanYiBeen;
    /**
     * Id of the class picked in the dialog. It stays null until the first pick, and submitting is
     * blocked while it is null.
     */
    private String newcomm_id;
    private String substring2;
    private String trim;
    /**
     * textDataTime, textOaUptime22 and textOaUptime33 are built by appending in onActivityResult.
     * They are reset to empty before each new pick, so earlier times are not appended again.
     */
    private String textDataTime = "";
    private String textOaUptime22 = "";
    private String textOaUptime33 = "";
    /**
     * The chosen times as a JSON-array string, sent as oaUptime. Unlike the three accumulators,
     * neither onStart nor the click handlers clear it.
     */
    private String substring3 = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_class_reservation);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Clears the three time accumulators whenever the activity starts, so the next time pick
     * builds its strings from empty.
     */
    @Override
    protected void onStart() {
        super.onStart();
        textDataTime = "";
        textOaUptime22 = "";
        textOaUptime33 = "";
    }

    @Override
    @OnClick({R.id.rl_select_member, R.id.tv_reservation_class, R.id.tv_reservation_time, R.id.bt_reservation})
    public void onClick(View view) {
        // Every branch first clears the time accumulators. The last three branches also need a
        // member, which counts as chosen once the member label no longer reads 选择会员.
        switch (view.getId()) {
            case R.id.rl_select_member:
                textDataTime = "";
                textOaUptime22 = "";
                textOaUptime33 = "";
                // Uses request code 1. The picked member comes back through onActivityResult,
                // which replaces the label text.
                startActivityForResult(new Intent(this, oldMMemberListActivity.class)
                        .putExtra("ClassReservationType", true), 1);
                break;
            case R.id.tv_reservation_class:
                textDataTime = "";
                textOaUptime22 = "";
                textOaUptime33 = "";
                trim = tvMemberName.getText().toString().trim();
                if (trim.equals("选择会员")) {
                    showToast("请先选择会员");
                } else {
                    // Fetches the member's details with f=1. The class dialog opens only after a
                    // response, once responseData has stored the member's list.
                    OkHttpUtils
                            .get()
                            .url("http://192.168.2.26/yiyun-erp-web/app/member/getMemberInfo.do")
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
                                    responseData(response);
                                    // Opens even when the response had no data. In that case the
                                    // dialog shows whatever quanYiBeen already held.
                                    selectDialogTan();
                                }
                            });
                }
                break;
            case R.id.tv_reservation_time:
                textDataTime = "";
                textOaUptime22 = "";
                textOaUptime33 = "";
                trim = tvMemberName.getText().toString().trim();
                if (trim.equals("选择会员")) {
                    showToast("请先选择会员");
                } else {
                    // The picked times come back in the string-list extra dataTime with result
                    // code 2.
                    startActivityForResult(new Intent(this, RReservationTimeActivity.class)
                            .putExtra("memberMId", mId)
                            .putExtra("dataTime", true), 2);
                }
                break;
            case R.id.bt_reservation:
                textDataTime = "";
                textOaUptime22 = "";
                textOaUptime33 = "";
                // A time label still reading 预约时间 means no time has been picked yet.
                String trimTime = tvReservationTime.getText().toString().trim();
                trim = tvMemberName.getText().toString().trim();
                if (trim.equals("选择会员")) {
                    showToast("请先选择会员");
                } else {
                    if (trimTime.equals("预约时间") || substring3 == null) {
                        showToast("请选择预约时间");
                    } else if (newcomm_id == null) {
                        showToast("请先选择预约课程");
                    } else {
                        // Sends newcomm_id, the class picked in the dialog, as ccId, and today as
                        // the booking's dates. The organization, coach id and name come from
                        // values stored in MyApplication.
                        OkHttpUtils
                                .get()
                                .url("http://192.168.2.26/yiyun-erp-web/app/sch/oa.do")
                                .addParams("oaDate", TimeUtils.s_long_2_str(System.currentTimeMillis()))
                                .addParams("oaTypecode", "YYLX001002")
                                .addParams("mId", mId)
                                .addParams("oaUptime", substring3)
                                .addParams("oaOrdertime", CommonUtils.getDateToString(System.currentTimeMillis()))
                                .addParams("cOrgName", MyApplication.getInstance().getStrValue("OrgName"))
                                .addParams("modelId", "003026037")
                                .addParams("coaId", MyApplication.getInstance().getStrValue("UserId"))
                                .addParams("ccId", newcomm_id)
                                .addParams("cName", MyApplication.getInstance().getStrValue("UserName"))
                                .addParams("cDate", TimeUtils.s_long_2_str(System.currentTimeMillis()))
                                .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On failure only a message is shown. The chosen member, class and
                                // times are kept, so the user can submit again.
                                e.printStackTrace();
                                NetUtils.isNetworkConnected(MyApplication.getContext());
                                Toast.makeText(MyApplication.getContext(), "预约失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("DA", response);
                                // The result codes "200", "500" and "501" choose the message
                                // shown. Any other code, or a missing result, falls to the generic
                                // message.
                                if ("200".equals(JSONObject.parseObject(response).getString("result"))) {
                                    String data = JSONObject.parseObject(response).getString("msg");
                                    data.toString();
                                    // On success the confirmation screen opens and this activity
                                    // finishes, so the form is not returned to on back.
                                    startActivity(new Intent(ClassReservationActivity.this, SubmitOkActivity.class));
                                    showToast("预约成功");
                                    ClassReservationActivity.this.finish();
                                } else if ("500".equals(JSONObject.parseObject(response).getString("result"))) {
                                    Toast.makeText(MyApplication.getContext(), JSONObject.parseObject(response).getString("msg"), Toast.LENGTH_SHORT).show();
                                } else if ("501".equals(JSONObject.parseObject(response).getString("result"))) {
                                    Toast.makeText(MyApplication.getContext(), "课程剩余课时超过预约预约课时", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MyApplication.getContext(), "网络异常500", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Parses the data object of the member-info response into MemberInfoBean. When it is present,
     * quanYiBeen takes its getmClass list; otherwise quanYiBeen keeps its earlier value.
     */
    private void responseData(String response) {
        data = JSON.parseObject(JSONObject.parseObject(response).getString("data"), MemberInfoBean.class);
        if (!(data == null || data.equals(""))) {
            mClass = new ArrayList<>();
            quanYiBeen = data.getmClass();
        }
    }

    /**
     * Builds a new dialog on every call and shows it at the bottom of the screen, widened to the
     * width of the default display. Confirming a choice stores comm_id as newcomm_id, puts str in
     * the class label and closes the dialog.
     */
    private void selectDialogTan() {
        selectDialog = new SelectDialog(this, quanYiBeen);
        selectDialog.getWindow().setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        selectDialog.setYesOnclickListener("确定", new SelectDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(String str, String coachId, String comm_id) {
                newcomm_id = comm_id;
                tvReservationClass.setText(str);
                showToast(str);
                selectDialog.dismiss();
            }
        });
        selectDialog.show();
        //设置宽度显示完全
        WindowManager manager = getWindowManager();
        Display d = manager.getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = selectDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = d.getWidth();
        selectDialog.getWindow().setAttributes(p);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 is read as a member pick and 2 as a time pick. Any other code, such
        // as a cancel, changes nothing.
        switch (resultCode) {
            case 1:
                // Only applied when an Intent came back. The class chosen earlier is kept when the
                // member changes.
                if (data != null) {
                    mId = data.getStringExtra("mId");
                    mName = data.getStringExtra("mName");
                    tvMemberName.setText(mName);
                }
                break;
            case 2:
                if (data.getStringArrayListExtra("dataTime").size() != 0) {
                    ArrayList<String> dataTime = data.getStringArrayListExtra("dataTime");
                    // Prepending reverses the order. For times a then b, the loop gives "b\na\n",
                    // which the trim below turns into "b\na".
                    for (int i = 0; i < dataTime.size(); i++) {
                        textDataTime = dataTime.get(i) + "\n" + textDataTime;
                    }
                    // Trimmed, so the label does not end in a newline.
                    textDataTime = textDataTime.toString().trim();
                    tvReservationTime.setText(textDataTime);
                    // 拼成 JSON 数组形式的字符串
                    for (int i = 0; i < dataTime.size(); i++) {
                        if (i == 0) {
                            textOaUptime22 = "[\"" + dataTime.get(0) + "\"," + textOaUptime22;
                        } else if (i > 0) {
                            textOaUptime33 = textOaUptime33 + "\"" + dataTime.get(i) + "\",";
                        }
                    }

                    // The joined text ends in a comma, which is cut off before ] is added. For a,
                    // b, c this gives ["a","b","c"], and for a single time a it gives ["a"].
                    substring2 = textOaUptime22 + textOaUptime33;
                    String substring1 = substring2.substring(0, substring2.length() - 1);
                    substring3 = substring1 + "]";
                    Log.e("onActivityResult: ", substring3);
                }
                break;
        }
    }
}
