/*
 * A home screen fragment that shows a promotional image carousel, a role-dependent dashboard and
 * buttons that open other screens or the QR scanner. A stored boolean "loginRole" picks the side:
 * when true it shows the coach plan button and sends the stored coachId, otherwise it shows the
 * member sign-in row and sends memberId. On view creation it configures the banner, then fires
 * independent HTTP GET requests whose callbacks each fill their own text view. Scan results come
 * back through onActivityResult keyed by request code and are posted to the server. Camera
 * permission flows through EasyPermissions, which calls back into onPermissionsGranted or
 * onPermissionsDenied.
 */
package com.dravitor.exercisefitboss.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.ClassReservationActivity;
import com.dravitor.exercisefitboss.activity.GroupClassActivity;
import com.dravitor.exercisefitboss.activity.MMemberListActivity;
import com.dravitor.exercisefitboss.activity.MTcacherListActivity2;
import com.dravitor.exercisefitboss.activity.ScheduleActivity;
import com.dravitor.exercisefitboss.activity.ShoppingActivity;
import com.dravitor.exercisefitboss.activity.TCoachPlanActivity;
import com.dravitor.exercisefitboss.activity.TTSelectCoachActivity;
import com.dravitor.exercisefitboss.base.BaseFragment;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.GlannoBean;
import com.dravitor.exercisefitboss.bean.GmrchsBean;
import com.dravitor.exercisefitboss.bean.MNotCourseBean;
import com.dravitor.exercisefitboss.bean.TNotCourseBean;
import com.dravitor.exercisefitboss.model.FrescoImageLoader;
import com.dravitor.exercisefitboss.widgets.Scanner.ImageUtil;
import com.dravitor.exercisefitboss.widgets.Scanner.activity.CaptureActivity;
import com.dravitor.exercisefitboss.widgets.Scanner.activity.CodeUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so the library can report the camera permission
 * outcome back to this fragment.
 */
public class HomeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.tv_home_qiandao)
    TextView tvHomeQiandao;
    @BindView(R.id.tv_date_time)
    TextView tvDatetime;
    @BindView(R.id.tv_yetyuyue)
    TextView tvYetyuyue;
    @BindView(R.id.tv_yetclassnum)
    TextView tvYetclassnum;
    @BindView(R.id.tv_weishangmun)
    TextView tvWeishangmun;
    @BindView(R.id.tv_broadcast)
    TextView tvBroadcast;
    @BindView(R.id.tv_notclass)
    TextView tvNotclass;
    @BindView(R.id.tv_cours)
    TextView tvCours;
    @BindView(R.id.tv_yetclass)
    TextView tvYetclass;
    @BindView(R.id.bt_pTcacher)
    Button btPTcacher;
    @BindView(R.id.bt_shopping)
    Button btShopping;
    @BindView(R.id.bt_getleave)
    Button btGetleave;
    @BindView(R.id.bt_getInto)
    Button btGetInto;
    @BindView(R.id.iv_home_today)
    ImageView ivHomeToday;
    @BindView(R.id.prob_day)
    TextView probDay;
    @BindView(R.id.prob_endday)
    TextView probEndday;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rl_schedule)
    RelativeLayout rlSchedule;
    @BindView(R.id.view_centerHorizontal)
    Space viewCenterHorizontal;
    @BindView(R.id.view_centerHorizontal2)
    Space viewCenterHorizontal2;
    @BindView(R.id.iv_home_scan)
    ImageView iv_home_scan;
    @BindView(R.id.rl_member_qiandao)
    RelativeLayout rl_member_qiandao;
    @BindView(R.id.bt_coach_plan)
    Button bt_coach_plan;
    @BindView(R.id.space_coach_plan)
    Space space_coach_plan;
    @BindView(R.id.rl_class_reservation)
    RelativeLayout rlClassReservation;
    @BindView(R.id.bt_group)
    Button bt_group;

    /**
     * Holds the parsed response of the gmClassesa request; it is replaced wholesale by
     * notClassRefresh, and only its first element is shown.
     */
    private List<MNotCourseBean> stuNotClassListDate;
    /**
     * Holds the parsed response of the gmClasses request, replaced wholesale by yetClassRefresh.
     */
    private List<TNotCourseBean> yetCourseListDate;

    private View view;
    private Banner banner;
    /**
     * Drawable resource ids fed to the banner; initView appends three ids on each call, so the
     * list grows if initView runs again on the same instance.
     */
    private List<Integer> arraylist = new ArrayList<Integer>();
    /**
     * Request code for the picked-image branch of onActivityResult, which decodes a QR code from a
     * gallery image.
     */
    public static final int REQUEST_IMAGE = 112;
    /**
     * Request code used by both bt_getInto and bt_getleave; its result is posted with the stored
     * memberId.
     */
    public static final int REQUEST_CODE = 111;
    /**
     * Shared by the runtime permission request and the settings dialog, so returning from system
     * settings also arrives in onActivityResult under this code.
     */
    public static final int REQUEST_CAMERA_PERM = 101;
    /**
     * Request code for the iv_home_scan button; its result is posted with the stored coach
     * credentials.
     */
    public static final int REQUEST_SAO = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before initView, because initView and the network callbacks it
        // starts write to the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Sets up the carousel, then starts all network loading; allResponse runs only from here, so
     * the dashboard is fetched once per view creation.
     */
    private void initView() {
        getResources().getStringArray(R.array.url);
        arraylist.add(R.mipmap.home_lunbo1);
        arraylist.add(R.mipmap.home_lunbo2);
        arraylist.add(R.mipmap.home_lunbo3);
        // The banner is looked up by hand rather than bound, so it depends on the inflated view
        // field being set first.
        banner = (Banner) view.findViewById(R.id.banner);
        //设置banner样式
        banner.setBannerStyle(4);
        //设置图片加载器
        banner.setImageLoader(new FrescoImageLoader());
        //设置图片集合
        banner.setImages(arraylist);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // Runs after banner.start(), so the carousel is already live while the requests are in
        // flight.
        allResponse();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Turns carousel autoplay back on each time the fragment starts.
        banner.isAutoPlay(true);
        if (MyApplication.getInstance().getBooleanValue("loginRole")) {
            btPTcacher.setText("会员");
            bt_coach_plan.setVisibility(View.VISIBLE);//教练
            space_coach_plan.setVisibility(View.VISIBLE);
            rl_member_qiandao.setVisibility(View.GONE);//会员
        } else {
            btPTcacher.setText("私教");
            rl_member_qiandao.setVisibility(View.VISIBLE);
            bt_coach_plan.setVisibility(View.GONE);
            space_coach_plan.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_broadcast, R.id.bt_coach_plan, R.id.iv_home_scan, R.id.tv_home_qiandao, R.id.progressBar, R.id.prob_day, R.id.prob_endday, R.id.bt_getInto,
            R.id.bt_getleave, R.id.bt_pTcacher, R.id.bt_shopping, R.id.rl_class_reservation, R.id.rl_schedule, R.id.bt_group})
    @Override
    public void onClick(View view) {
        // Dispatches by view id; ids listed in @OnClick without a case here (tv_broadcast,
        // tv_home_qiandao, progressBar, prob_day, prob_endday) do nothing on tap.
        switch (view.getId()) {
            case R.id.iv_home_scan://扫一扫
                // The scan button opens the scanner without checking camera permission first,
                // unlike the sign-in buttons below.
                Intent intent = new Intent(getBaseActivity(), CaptureActivity.class);
                startActivityForResult(intent, REQUEST_SAO);
                break;
            case R.id.bt_getInto://签到
                // If permission is missing, the request result goes through
                // onRequestPermissionsResult; on grant the scanner is not opened automatically, so
                // the user taps again.
                if (EasyPermissions.hasPermissions(getBaseActivity(), Manifest.permission.CAMERA)) {
                    // 有权限，开始进行二维码扫描
                    Intent intent1 = new Intent(getBaseActivity(), CaptureActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE);
                } else {
                    // 没有权限，申请权限。
                    EasyPermissions.requestPermissions(this, "需要请求摄像头权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
                }
                break;
            case R.id.bt_getleave:
                if (EasyPermissions.hasPermissions(getBaseActivity(), Manifest.permission.CAMERA)) {
                    Intent intent2 = new Intent(getBaseActivity(), com.dravitor.exercisefitboss.widgets.Scanner.activity.CaptureActivity.class);
                    startActivityForResult(intent2, REQUEST_CODE);
                } else {
                    EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
                }
                break;
            case R.id.bt_pTcacher:
                // A true role flag opens the member list; otherwise the coach list opens.
                if (MyApplication.getInstance().getBooleanValue("loginRole")) {
                    startActivity(new Intent(getBaseActivity(), MMemberListActivity.class));
                } else {
                    startActivity(new Intent(getBaseActivity(), MTcacherListActivity2.class));
                }
                break;
            case R.id.bt_shopping:
                startActivity(new Intent(getBaseActivity(), ShoppingActivity.class));
                break;
            case R.id.rl_class_reservation:
                // Same role split: a true flag opens class reservation, otherwise coach selection.
                if (MyApplication.getInstance().getBooleanValue("loginRole")) {
                    startActivity(new Intent(getBaseActivity(), ClassReservationActivity.class));
                } else {
                    startActivity(new Intent(getBaseActivity(), TTSelectCoachActivity.class));
                }

                break;
            case R.id.bt_coach_plan:
                startActivity(new Intent(getBaseActivity(), TCoachPlanActivity.class));
                break;
            case R.id.rl_schedule:
                startActivity(new Intent(getBaseActivity(), ScheduleActivity.class));
                break;
            case R.id.bt_group://集训
                startActivity(new Intent(getBaseActivity(),GroupClassActivity.class));
                break;
        }
    }

    /**
     * 二维码扫描、选图解析及设置页面返回后回调此方法
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        二维码携带的信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理扫描结果
        if (requestCode == REQUEST_CODE) {
            // The scanner may finish without returning an intent, for example when the user backs
            // out, so a null intent ends handling here.
            if (data == null){
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Only RESULT_SUCCESS posts the code; RESULT_FAILED shows a toast, and any other type
            // value does nothing.
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                // substring(10, length-2) needs at least 12 characters or it throws; with exactly
                // 12 the token is empty, and with 30 it is characters 10 through 27, i.e. 18
                // characters.
                if (result.length() < 12) {//不是场馆的签到二维码
                    Toast.makeText(getBaseActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                    return;
                }
                // Sends the trimmed token with the stored memberId; the server's reply is not
                // acted on beyond showing its message.
                OkHttpUtils.get()
                        .url("http://192.168.2.26/yiyun-erp-web/app/el/eal.do?")//会员用户
                        .addParams("token", result.substring(10, result.length()-2))
                        .addParams("mId", MyApplication.getInstance().getStrValue("memberId"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("网络异常,请您检测网络连接");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Expects the body to be a JSON object carrying a msg field, whose
                                // text is shown as a toast whether the sign-in succeeded or not.
                                showToast(JSONObject.parseObject(response).getString("msg").toString());
                            }
                        });
                } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                    Toast.makeText(getBaseActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == REQUEST_IMAGE) {
            // Gallery-pick branch: the chosen image URI is resolved to a file path and decoded;
            // the decoded text is only shown, never sent to the server.
            if (data == null){
                return;
            }
            Uri uri = data.getData();
            try {
                // Path resolution and decoding can throw, so any exception is caught and printed,
                // and the user then sees no toast at all.
                CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(getBaseActivity(), uri), new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        Toast.makeText(getBaseActivity(), "解析结果:" + result, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        Toast.makeText(getBaseActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CAMERA_PERM) {
            // Reached when the user returns from the settings page opened by the
            // AppSettingsDialog, which was built with this same request code.
            Toast.makeText(getBaseActivity(), "从设置页面返回...", Toast.LENGTH_SHORT).show();
        }
        // A separate if rather than an else-if, but since the request codes differ only one branch
        // can match for a given result.
        if (requestCode == REQUEST_SAO) {
            if (data == null){
                return;
            }
            // A result with no extras bundle cannot carry a scan outcome, so handling stops here.
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {

                String result = bundle.getString(CodeUtils.RESULT_STRING);
                // Same 12-character minimum as the REQUEST_CODE branch, guarding the substring
                // calls below.
                if (result.length() < 12) {//不是场馆的签到二维码
                    Toast.makeText(getBaseActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                    return;
                }
                //截取字符串，去掉开头10个字符和结尾2个字符
                String substring = result.substring(10, result.length()-2);
                String cupTime = result.substring(9, result.length()-1);
                // Sends the trimmed token as both token and cUpTime, and the stored cusername as
                // both username and oaId, alongside the stored cpassword.
                OkHttpUtils.get()
                        .url("http://192.168.2.26/yiyun-erp-web/app/sl.do?")//教练签到
                        .addParams("token", substring)
                        .addParams("username", MyApplication.getInstance().getStrValue("cusername"))
                        .addParams("password", MyApplication.getInstance().getStrValue("cpassword"))
                        .addParams("cUpTime",substring)
                        .addParams("oaId", MyApplication.getInstance().getStrValue("cusername"))
                        .addParams("password", MyApplication.getInstance().getStrValue("cpassword"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("网络异常,请您检测网络连接");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Same reply handling as the member sign-in: the msg field is
                                // toasted.
                                showToast(JSONObject.parseObject(response).getString("msg").toString());
                            }
                        });
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                Toast.makeText(getBaseActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {//EasyPermissions接口回调，申请权限成功
        Toast.makeText(getBaseActivity(), "执行onPermissionsGranted()...", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {//EasyPermissions接口回调，申请权限失败
        Toast.makeText(getBaseActivity(), "执行onPermissionsDenied()...", Toast.LENGTH_SHORT).show();
        // A permanent denial means the system dialog will not appear again, so the user is offered
        // the app settings page instead; its return is tagged REQUEST_CAMERA_PERM.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }

    /**
     * Lazily creates an empty list so callers never get null, even before any response has
     * arrived.
     */
    public List<MNotCourseBean> getReserveList() {
        if (stuNotClassListDate == null) {
            stuNotClassListDate = new ArrayList<>();
        }
        return stuNotClassListDate;
    }

    //获得当天的星期，参数未使用
    public String getWeekOfDate(String mxdate) {
        String[] weekOfDays = {"星期日","星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting 1 gives array
        // indexes 0 to 6, e.g. Wednesday is 4, giving index 3, 星期三.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekOfDays[w];
    }

    /**
     * Starts up to five requests: announcement, sign-in streak for the member side only, counts,
     * upcoming classes and past classes. They run independently and can finish in any order, and
     * each callback updates only its own view.
     */
    private void allResponse() {/*获取广播文*/
        OkHttpUtils.get()
                .url("http://192.168.2.26/yiyun-erp-web/app/venue/glanno.do")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常,请您检测网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The announcement object sits under the response's data key and is parsed
                        // separately into GlannoBean.
                        GlannoBean announcement = JSON.parseObject(JSONObject.parseObject(response).getString("data"), GlannoBean.class);
                        tvBroadcast.setText(announcement.getAnnouncementText());
                    }
                });
//       获取会员连续签到
        if(!MyApplication.getInstance().getBooleanValue("loginRole")) {
            OkHttpUtils.get()
                    .url("http://192.168.2.26/yiyun-erp-web/app/member/gmsd.do?")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络异常,请您检测网络连接");
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            String value = JSONObject.parseObject(response).getString("data");
                            // A missing or empty data value is shown as 0, so the text reads 已连续签到
                            // 0 天; a value of 5 shows 5 in red.
                            if (value == null || value.equals("")) {
                                value = "0";
                            }
                            String s = "已连续签到 <font color=\"#ff0000\">" + value + "</font> 天";
                            tvHomeQiandao.setText(Html.fromHtml(s));
                        }
                    });
        }
       //获取预约/上课/剩余课时数量（教练或会员）
        if (MyApplication.getInstance().getBooleanValue("loginRole")){
            OkHttpUtils.get()
                    .url("http://192.168.2.26/yiyun-erp-web/app/member/gmrchs.do")
                    .addParams("cId", MyApplication.getInstance().getStrValue("coachId"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络异常,请您检测网络连接");
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            // Views update only when result equals "200"; any other result leaves
                            // the previous text in place.
                            if (JSONObject.parseObject(response).getString("result").equals("200")) {
                                GmrchsBean counts = JSON.parseObject(JSONObject.parseObject(response).getString("data"), GmrchsBean.class);
                                int orderTimes = counts.getOrderTimes();
                                int classTimes = counts.getClassTimes();
                                int remainHours = counts.getRemainHours();
                                // Html.fromHtml renders the font tag, so only the number appears
                                // in the accent colour; e.g. orderTimes 3 gives 已预约 3 课时 with 3
                                // coloured.
                                String s = "已预约 <font color=\"#9FA4DC\">" + orderTimes + "</font> 课时";
                                tvYetyuyue.setText(Html.fromHtml(s));
                                String s1 = "已上课 <font color=\"#9FA4DC\">" + classTimes + "</font> 课时";
                                tvYetclassnum.setText(Html.fromHtml(s1));
                                String s2 = "剩余 <font color=\"#9FA4DC\">" + remainHours + "</font> 课时";
                                tvWeishangmun.setText(Html.fromHtml(s2));
                            }
                        }
                    });
        }else{
            OkHttpUtils.get()
                    .url("http://192.168.2.26/yiyun-erp-web/app/member/gmrchs.do")
                    .addParams("mId", MyApplication.getInstance().getStrValue("memberId"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络异常,请您检测网络连接");
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            if (JSONObject.parseObject(response).getString("result").equals("200")) {
                                GmrchsBean counts = JSON.parseObject(JSONObject.parseObject(response).getString("data"), GmrchsBean.class);
                                int orderTimes = counts.getOrderTimes();
                                int classTimes = counts.getClassTimes();
                                int remainHours = counts.getRemainHours();
                                String s = "已预约 <font color=\"#9FA4DC\">" + orderTimes + "</font> 课时";
                                tvYetyuyue.setText(Html.fromHtml(s));
                                String s1 = "已上课 <font color=\"#9FA4DC\">" + classTimes + "</font> 课时";
                                tvYetclassnum.setText(Html.fromHtml(s1));
                                String s2 = "剩余 <font color=\"#9FA4DC\">" + remainHours + "</font> 课时";
                                tvWeishangmun.setText(Html.fromHtml(s2));
                            }
                        }
                    });
        }
        /* 查看未上课课程，结果存入 stuNotClassListDate */
        if (MyApplication.getInstance().getBooleanValue("loginRole")){
            // Upcoming-class request, again split by role into cId or mId, with l fixed to 1; both
            // branches funnel into notClassRefresh.
            OkHttpUtils.get()
                    .url("http://192.168.2.26/yiyun-erp-web/app/member/gmClassesa.do")
                    .addParams("cId", MyApplication.getInstance().getStrValue("coachId"))
                    .addParams("l","1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络异常,请您检测网络连接");
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            notClassRefresh(response);
                        }
                    });
        }else{
            OkHttpUtils.get()
                    .url("http://192.168.2.26/yiyun-erp-web/app/member/gmClassesa.do")
                    .addParams("mId", MyApplication.getInstance().getStrValue("memberId"))
                    .addParams("l","1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络异常,请您检测网络连接");
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            notClassRefresh(response);
                        }
                    });
        }
        /* 查看已上课课程，结果存入 yetCourseListDate */
        if (MyApplication.getInstance().getBooleanValue("loginRole")){
            // Past-class request with the same role split but without the l parameter; both
            // branches funnel into yetClassRefresh.
            OkHttpUtils.get()
                    .url("http://192.168.2.26/yiyun-erp-web/app/member/gmClasses.do")
                    .addParams("cId", MyApplication.getInstance().getStrValue("coachId"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络异常,请您检测网络连接");
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            yetClassRefresh(response);
                        }
                    });
        }else{
            OkHttpUtils.get()
                    .url("http://192.168.2.26/yiyun-erp-web/app/member/gmClasses.do")
                    .addParams("mId", MyApplication.getInstance().getStrValue("memberId"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络异常,请您检测网络连接");
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            yetClassRefresh(response);
                        }
                    });
        }
        // The date is formatted from the device clock as yyyy-MM-dd, and the weekday comes from
        // getWeekOfDate.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String mxdate = df.format(new Date());
        String weekOfDate = getWeekOfDate(mxdate);
        // Only the date and weekday come from the clock; the weather text and temperature range
        // are fixed literals.
        tvDatetime.setText(mxdate+"  "+weekOfDate+"  "+"晴"+"  "+3+"~/-4"+"℃");
    }

    /**
     * Replaces the stored list with the parsed data array and shows only its first course's
     * commName and ptType.
     */
    private void notClassRefresh(String response) {
        getReserveList();
        stuNotClassListDate = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"), MNotCourseBean.class);
        // An empty or missing list leaves the previous tvNotclass text unchanged.
        if (stuNotClassListDate != null && !stuNotClassListDate.equals("") && stuNotClassListDate.size() != 0) {
            String ptType = stuNotClassListDate.get(0).getPtType();
            String commName = stuNotClassListDate.get(0).getCommName();
            // Null fields become empty strings so the label never reads "null".
            if (ptType == null) {
                ptType = "";
            }
            if (commName == null) {
                commName = "";
            }
            tvNotclass.setText("未上课 : "+commName+"  "+ptType);
        }
    }
    /**
     * Mirrors notClassRefresh for past classes, parsing into TNotCourseBean and storing into
     * yetCourseListDate.
     */
    private void yetClassRefresh(String response) {
        getReserveList();
        yetCourseListDate = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"),TNotCourseBean.class);
        // As above, an empty or missing list leaves tvYetclass untouched.
        if(yetCourseListDate!=null&&!yetCourseListDate.equals("")&&yetCourseListDate.size()!=0) {
            String ptType = yetCourseListDate.get(0).getPtType();
            String commName = yetCourseListDate.get(0).getCommName();
            if (ptType == null) {
                ptType = "";
            }
            if (commName == null) {
                commName = "";
            }
            // Only the first past course is shown, with null fields already turned into empty
            // strings.
            tvYetclass.setText("已上课 : "+commName+"  "+ptType);
        }
    }
}
