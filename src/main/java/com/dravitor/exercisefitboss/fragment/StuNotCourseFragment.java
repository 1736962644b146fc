/*
 * Fetches a list of class entries from the server, keyed by the coach id or the member id
 * depending on the stored loginRole flag, and shows them in a pull-to-refresh RecyclerView with a
 * countdown to each entry's time. A first load parses the response and builds a new adapter over
 * stuNotClassListDate. A pull-to-refresh clears that same list and appends the new response to it.
 * Binding a row writes dateToString, and dateTime() reads it and writes leaverDate, so the two
 * must run in that order. Tapping a row's scan button stores that row's time and id in fields and
 * launches the QR scanner, and onActivityResult sends the scanned token with those stored values.
 */
package com.dravitor.exercisefitboss.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.activity.ClassOverInfoActivity;
import com.dravitor.exercisefitboss.activity.TNotClassInfoActivity;
import com.dravitor.exercisefitboss.adapter.CommonAdapter;
import com.dravitor.exercisefitboss.adapter.MultiItemTypeAdapter;
import com.dravitor.exercisefitboss.adapter.ViewHolder;
import com.dravitor.exercisefitboss.base.BaseFragment;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.MNotCourseBean;
import com.dravitor.exercisefitboss.utils.CommonUtils;
import com.dravitor.exercisefitboss.utils.TimeUtils;
import com.dravitor.exercisefitboss.widgets.Scanner.activity.CaptureActivity;
import com.dravitor.exercisefitboss.widgets.Scanner.activity.CodeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class StuNotCourseFragment extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_stu_not_class)
    RecyclerView rvStuNotClass;
    @BindView(R.id.refresh_rv)
    SwipeRefreshLayout refresh_rv;
    private View view;
    private Button btInClass,btOutClass;
    private ArrayList mStuNotClassData;
    /**
     * Backing list shared by the adapter and the click handlers. A full load replaces it with a
     * fresh parse; onRefresh clears it and refreshMore then appends to it, so the adapter keeps
     * seeing the same object between refreshes.
     */
    private List<MNotCourseBean> stuNotClassListDate;
    /**
     * Stays null until a response with a non-null data array arrives; dataRefresh relies on that
     * to fall back to a full build when a refresh comes before any adapter exists.
     */
    private CommonAdapter<MNotCourseBean> stuNotClassAdapter;

    /**
     * Request code for the scanner launch; onActivityResult ignores results carrying any other
     * code.
     */
    public final int REQUEST_GETINTO = 3;
    /**
     * leaverDate is the countdown text dateTime() produces for the row being bound; leaverDate2 is
     * what the row finally shows.
     */
    private String leaverDate,leaverDate2;
    /**
     * Formatted time of the row most recently bound or clicked; dateTime() reads its input from
     * here.
     */
    private String dateToString;
    /**
     * Time and id of the row whose scan button was tapped last, kept here because onActivityResult
     * receives no row position; the check-in request sends them.
     */
    private String posionUptime,posionOaId;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_stu_not_course, container, false);
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStuNotClass.setLayoutManager(linearLayoutManager);
        initData(false);

        /**
         * 下拉刷新处理
         */
        refresh_rv.setOnRefreshListener(this);
        refresh_rv.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);


        return view;
    }

    /**
     * Both branches hit the same endpoint and differ only in the query parameter: cId with the
     * stored coachId when loginRole is true, mId with the stored memberId otherwise. A failed
     * request only shows a toast, so the list keeps whatever it held.
     */
    private void initData(final boolean load) {


        if(MyApplication.getInstance().getBooleanValue("loginRole")){
            OkHttpUtils.get().url("http://203.0.113.26/course-web/app/member/gmClassesa.do")
                    .addParams("cId", MyApplication.getInstance().getStrValue("coachId"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("网络异常,请您检测网络连接");
                }
                @Override
                public void onResponse(String response, int id) {
                    dataRefresh(response,load);
                }
            });
        }else {
            OkHttpUtils.get().url("http://203.0.113.26/course-web/app/member/gmClassesa.do")
                    .addParams("mId", MyApplication.getInstance().getStrValue("memberId"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("网络异常,请您检测网络连接");
                }
                @Override
                public void onResponse(String response, int id) {
                     dataRefresh(response,load);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Chooses between appending and rebuilding. With load true and an adapter already present, the
     * response goes to refreshMore. Otherwise, including load true before any adapter was built,
     * the list is reparsed and a new adapter replaces the old one.
     */
    private void dataRefresh(String response,boolean load) {
            if(load && stuNotClassAdapter != null){
                refreshMore(response);
            }else {
                getReserveList();
                // The rows arrive as an array under the data key of the response's JSON object and
                // are parsed straight into MNotCourseBean objects.
                stuNotClassListDate = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"),MNotCourseBean.class);
                // A null parse leaves the current adapter and rows untouched.
                if(stuNotClassListDate ==null || stuNotClassListDate.equals("")){
                }else {
                    // The adapter is created over stuNotClassListDate itself, which lets
                    // refreshMore update it by mutating that list and calling
                    // notifyDataSetChanged.
                    rvStuNotClass.setAdapter(stuNotClassAdapter = new CommonAdapter<MNotCourseBean>(getBaseActivity(), R.layout.item_not_class_stu, stuNotClassListDate) {
                        @Override
                        protected void convert(ViewHolder holder, final MNotCourseBean Bean,final int position) {
                            holder.setText(R.id.tv_noclass_stu_name, Bean.getPtName());
                            holder.setText(R.id.tv_yc_id, Bean.getCommType());
                            holder.setText(R.id.tv_type_class, Bean.getPtType());
                            holder.setText(R.id.tv_class_name, Bean.getCommName());
                            final Long oaUpTime = Bean.getOaUpTime();
                            // dateToString must be written before dateTime() runs, because
                            // dateTime() reads this field rather than taking the time as an
                            // argument.
                            dateToString = CommonUtils.getDateToString(oaUpTime);
                            holder.setText(R.id.tv_date_time,dateToString);
                            SimpleDraweeView iv_yc_portrait = holder.getView(R.id.iv_portrait);
                            Uri imgUrl= Uri.parse("http://203.0.113.26/course-web/app/gi.do?imgUrl="+ Bean.getHeadImg()) ;
                            iv_yc_portrait.setImageURI(imgUrl);
                            dateTime();
                            // Only a real countdown gets the prefix; the expired marker and a null
                            // leaverDate are shown as they are.
                            if(leaverDate !=null && !leaverDate.equals("私教课过期")){
                                leaverDate2 = "离上课时间还有"+leaverDate;
                            }else {
                                leaverDate2 = leaverDate;
                            }
                            holder.setText(R.id.tv_leaver_class_time,leaverDate2);
                            // Both branches set visibility because row views are reused: a coach
                            // row hides the scan and class-over buttons, and a member row shows
                            // them.
                            if (MyApplication.getInstance().getBooleanValue("loginRole")){
                                holder.getView(R.id.bt_in_class).setVisibility(View.GONE);
                                holder.getView(R.id.bt_out_class).setVisibility(View.GONE);
                            }else {
                                holder.getView(R.id.bt_in_class).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_out_class).setVisibility(View.VISIBLE);
                            }

                            /**
                             * 进教室扫描二维码功能
                             */
                            holder.getView(R.id.bt_in_class).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                       // Uses the position captured when this row was bound. It
                                       // stores the row's formatted time and id before the scanner
                                       // starts, so the later result can be matched to this entry.
                                       Long oaUpTimeposion = stuNotClassListDate.get(position).getOaUpTime();
                                       posionUptime =CommonUtils.getDateToString(oaUpTimeposion);
                                       posionOaId = stuNotClassListDate.get(position).getOaId()+"";
                                    // Without camera permission this tap only asks for it, with
                                    // request code 101; the scanner is not started by this tap.
                                    if (EasyPermissions.hasPermissions(getBaseActivity(), Manifest.permission.CAMERA)) {
                                        // Have permission, do the thing!
                                        startActivityForResult(new Intent(getBaseActivity(), CaptureActivity.class),REQUEST_GETINTO);
                                    } else {
                                        // Ask for one permission
                                        EasyPermissions.requestPermissions(getBaseActivity(), "需要请求摄像头权限", 101,Manifest.permission.CAMERA);
                                    }
                                }
                            });

                            /**
                            *跳转到课程结束信息
                            **/
                            holder.getView(R.id.bt_out_class).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Ids become strings by concatenation with an empty string,
                                    // and outClassTime is this row's oaUpTime formatted the same
                                    // way the list shows it.
                                    startActivity(new Intent(getBaseActivity(), ClassOverInfoActivity.class)
                                            .putExtra("CommId",Bean.getCommId())
                                            .putExtra("coachName",Bean.getPtName())
                                            .putExtra("className",Bean.getCommName())
                                            .putExtra("coachTel",Bean.getTel())
                                            .putExtra("commType",Bean.getCommType())
                                            .putExtra("OaId",Bean.getOaId()+"")
                                            .putExtra("pId",Bean.getpId()+"")
                                            .putExtra("iocPhoto",Bean.getHeadImg())
                                            .putExtra("outClassTime",CommonUtils.getDateToString(Bean.getOaUpTime()))
                                    );
                                }
                            });

                        }
                    });
                    // A row tap opens the detail screen with the same fields as the class-over
                    // button. It reads the tapped row from the list by position and refreshes
                    // dateToString from it.
                    stuNotClassAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Long oaUpTime = stuNotClassListDate.get(position).getOaUpTime();
                            dateToString = CommonUtils.getDateToString(oaUpTime);
                            startActivity(new Intent(getBaseActivity(), TNotClassInfoActivity.class)
                                    .putExtra("coachName",stuNotClassListDate.get(position).getPtName())
                                    .putExtra("className",stuNotClassListDate.get(position).getCommName())
                                    .putExtra("coachTel",stuNotClassListDate.get(position).getTel())
                                    .putExtra("commType",stuNotClassListDate.get(position).getCommType())
                                    .putExtra("OaId",stuNotClassListDate.get(position).getOaId()+"")
                                    .putExtra("pId",stuNotClassListDate.get(position).getpId()+"")
                                    .putExtra("iocPhoto",stuNotClassListDate.get(position).getHeadImg())
                                    .putExtra("outClassTime",dateToString)
                            );
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }
            }

    }

    /**
     * Parses the refreshed response, appends its rows to the existing list and redraws; a null
     * parse changes nothing. Needs stuNotClassListDate and stuNotClassAdapter to be set, and
     * dataRefresh checks the adapter before calling here.
     */
    private void refreshMore(String response) {
        List<MNotCourseBean> refreshBeanList;
        refreshBeanList = JSONArray.parseArray(JSONObject.parseObject(response).getString("data"),MNotCourseBean.class);
        if(refreshBeanList ==null || refreshBeanList.equals("")){
        }else {
            stuNotClassListDate.addAll(refreshBeanList);
            stuNotClassAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View view) {

    }

    public List<MNotCourseBean> getReserveList() {
        if (stuNotClassListDate == null) {
            stuNotClassListDate = new ArrayList<>();
        }
        return stuNotClassListDate;
    }

    /**
     * The request runs asynchronously, so the clear below happens before the response arrives, and
     * refreshMore then appends to an emptied list. The spinner is hidden at once, without waiting
     * for the response.
     */
    @Override
    public void onRefresh() {
        initData(true);
        getReserveList().clear();
        refresh_rv.setRefreshing(false);

    }
    /*
    * 计算距离上课时间
    *
    * **/
    public void dateTime() {
        String classTime = dateToString;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String today = df.format(new Date());
        Date newToday = StrToDate(today);
        // If classTime does not match the pattern this is null, getTime throws inside the try
        // below, and leaverDate keeps the value from the previous row.
        Date newDateTime = StrToDate(classTime);
        try {
            long diff = newDateTime.getTime() - newToday.getTime();//差值为毫秒
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            // A past time gives the expired marker. A gap under an hour shows only minutes, so
            // anything under 60,000 ms shows 0 minutes. A gap under a day leaves out the day
            // count.
            if (diff < 0) {
                leaverDate = "私教课过期";
            } else if(days == 0 && hours == 0){
                leaverDate =   minutes + "分钟";
            } else if(days == 0){
                leaverDate =   hours + "时" + minutes + "分钟";
            } else {
                leaverDate =   days + "天" + hours + "时" + minutes + "分钟";
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses with the yyyy-MM-dd HH:mm:ss pattern; when the text does not match, it prints the
     * stack trace and returns null.
     */
    public Date StrToDate(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }



    /**
     * Handles only scanner results for REQUEST_GETINTO that carry extras. A successful scan of at
     * least 12 characters is cut down to a token. A GET then sends the token with the stored row
     * time, the stored row id and the current time, and the server's msg is shown as a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理扫描结果
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GETINTO && data !=null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                    String result = bundle.getString(CodeUtils.RESULT_STRING);
                    if (result.length() < 12) {//不是场馆的签到二维码
                        Toast.makeText(getBaseActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The token drops the first 10 and last 2 characters: a 20-character result
                    // yields characters 10 to 17, and a 12-character result yields an empty token.
                    String substring = result.substring(10, result.length() - 2);
                    OkHttpUtils
                            .get().url("http://203.0.113.26/course-web/app/sch/ucc.do?")
                            .addParams("token", substring)
                            .addParams("cUpTime",posionUptime)
                            .addParams("oaId",posionOaId)
                            .addParams("cDate", TimeUtils.s_long_2_str(System.currentTimeMillis()))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    showToast("网络异常,请您检测网络连接");
                                }
                                @Override
                                public void onResponse(String response, int id) {
                                    showToast(JSONObject.parseObject(response).getString("msg").toString());
                                }
                            });
                } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                    Toast.makeText(getBaseActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
