/*
 * Lets the user pick hour slots in a grid of seven days with 24 slots each, then returns the picks
 * to the calling screen. getClassData builds 168 SelectTimeInfoBean cells in day-major order and
 * hands that same list to ScheduleView, so later changes to the beans change what the grid shows.
 * initData then asks the server for existing reservations. Each reservation whose date and hour
 * land in the grid has its cell locked against taps. Taps toggle free cells and collect date-time
 * strings, and the OK button converts these and sends them back with result code 2.
 */
package com.dravitor.exercisefitboss.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.R;
import com.dravitor.exercisefitboss.base.BaseActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.bean.ClassInitInfo;
import com.dravitor.exercisefitboss.bean.ReservedTimeBean;
import com.dravitor.exercisefitboss.bean.SelectTimeInfoBean;
import com.dravitor.exercisefitboss.bean.SelectTimeListBean;
import com.dravitor.exercisefitboss.utils.CommonUtils;
import com.dravitor.exercisefitboss.utils.ConvertUtils;
import com.dravitor.exercisefitboss.utils.TimeUtils;
import com.dravitor.exercisefitboss.utils.WeekToDay;
import com.dravitor.exercisefitboss.view.ScheduleView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class RReservationTimeActivity extends BaseActivity {
    private Intent intent1;
    /**
     * All grid cells, found at index (day-1)*24 + (slot-1); ScheduleView holds this same list by
     * reference.
     */
    private List<SelectTimeInfoBean> classList;
    private List<ClassInitInfo> classInitInfoList;
    private ScheduleView scheduleView;
    private SelectTimeInfoBean selectTimeInfo;
    /**
     * Slot labels from R.array.time, where entry j-1 labels slot j; getPosition looks up
     * reservation times in them, so each entry must read like the HH:mm slice that getTime cuts.
     */
    private String[] time;
    private List<String> myTimes;
    private String dateWeakDay;
    private String uptime3;
    private String userid;
    private SelectTimeListBean selectTimeListBeanData;
    private List<ReservedTimeBean> listA, listB1, listB2, listB3;
    /**
     * Per-day labels built by setDays in the same order as days; they serve as each cell's weekDay
     * and as the date lookup key in getPosition.
     */
    private List<String> weakList;
    /**
     * Raw date strings for the shown week; the tap handler takes the year from the first four
     * characters of days[weekday-1].
     */
    private String[] days;
    private Button bt_select_time_ok;
    /**
     * Selected slots as year + "-" + weekDay + " " + time + ":00"; removal matches on the same
     * built string, so add and remove must build it identically.
     */
    private List<String> onClickTimeList = new ArrayList<>();
    private RelativeLayout rl_test;
    private int widthdp;
    private int heighdp;
    private String NextTime;
    private int heightdx;
    private int widthdx;
    private ArrayList<String> newonClickTimeList = new ArrayList<>();
    private ArrayList<SelectTimeInfoBean> newlist = new ArrayList<>();
    private ArrayList<String> newTimeList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_time);
        rl_test = (RelativeLayout) findViewById(R.id.rl_test);
        // UNSPECIFIED specs let rl_test report its natural size regardless of parent limits; the
        // pixel sizes are kept for initView to convert, so this measuring must happen first.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        rl_test.measure(w, h);
        heightdx = rl_test.getMeasuredHeight();
        widthdx = rl_test.getMeasuredWidth();
    }

    @Override
    protected void initView() {
        // The dp sizes go to ScheduleView.setClassList together with the cells.
        heighdp = ConvertUtils.px2dp(this, heightdx);
        widthdp = ConvertUtils.px2dp(this, widthdx);
        bt_select_time_ok = (Button) findViewById(R.id.bt_select_time_ok);
        time = getResources().getStringArray(R.array.time);
        myTimes = Arrays.asList(time);
        try {
            // weakList must be filled before getClassData, which reads one label per day from it.
            weakList = setDays(days = WeekToDay.getStringDate(TimeUtils.s_long_2_str(System.currentTimeMillis())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        scheduleView = (ScheduleView) findViewById(R.id.scheduleView);
        getClassData();//获取课程信息
        // The view keeps this list, so initUi later updates these same beans when the reservation
        // data arrives.
        scheduleView.setClassList(classList, heighdp, widthdp);
        scheduleView.setOnItemClassClickListener(new ScheduleView.OnItemClassClickListener() {
            @Override
            public void onClick(SelectTimeInfoBean classInfo, ScheduleView view) {
                NextTime = classInfo.getNextTime();
                dateWeakDay = classInfo.getWeekDay();
                uptime3 = classInfo.getTime();
                // Both date forms that setDays accepts, yyyy-MM-dd and yyyyMMdd, start with the
                // four-digit year.
                String year = days[classInfo.getWeekday() - 1].substring(0, 4);
                newTimeList.add(uptime3);
                // Cells locked by initUi have click false and only show a toast; free cells flip
                // move2, which marks them selected, and their string is added or removed to match.
                if (classInfo.isClick() == true) {//可以点击
                    classInfo.setMove2(!classInfo.isMove2());
                    view.invalidate();
                    if (classInfo.isMove2()) {
                        newlist.add(classInfo);
                        view.invalidate();
                        onClickTimeList.add(year + "-" + dateWeakDay + " " + uptime3 + ":00");
                    } else {
                        newlist.remove(classInfo);
                        view.invalidate();
                        onClickTimeList.remove(year + "-" + dateWeakDay + " " + uptime3 + ":00");
                    }

                } else {
                    showToast("我已预约");
                }
            }
        });
        // The fetch runs after the grid exists because its response writes into classList.
        initData();
    }

    @Override
    protected void processLogic() {
        bt_select_time_ok.setOnClickListener(this);
    }

    private void initData() {
        // Asks for the member's existing reservations with the memberMId extra and the stored
        // UserId; a failure only shows a toast and leaves every cell free.
        OkHttpUtils.get().url("http://203.0.113.26/demo-erp-web/app/sch/sr.do")
                .addParams("mId", getIntent().getStringExtra("memberMId"))
                .addParams("cId", MyApplication.getInstance().getStrValue("UserId"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyApplication.getContext(), "预约网络失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        dataRefresh(response);
                    }
                });
    }

    private void dataRefresh(String response) {
        // Only the data field of the response is parsed, and only its listA is used to lock cells.
        String data = JSONObject.parseObject(response).getString("data");
        selectTimeListBeanData = JSON.parseObject(data,
                SelectTimeListBean.class);
        if (selectTimeListBeanData != null && !selectTimeListBeanData.equals("")) {
            listA = selectTimeListBeanData.getListA();
            initClassInfoList(listA);//通过数据给出课程信息
        }

    }

    private void initClassInfoList(List<ReservedTimeBean> listA) {
        classInitInfoList = new ArrayList<>();
        for (ReservedTimeBean bean : listA) {
            ClassInitInfo info = new ClassInitInfo();
            // The date string is cut at fixed offsets: a value shaped like yyyy-MM-dd HH:mm:ss
            // gives the date MM.dd from chars 5-9 once dashes become dots, and the time HH:mm from
            // chars 11-15.
            Long oaUptime = bean.getOaUptime();
            String startTime = CommonUtils.getDateToString(oaUptime);
            //开始上课节次--int
            int start = getPosition(getTime(startTime), getDate(startTime));
            if (start < 0) {//不在本周或不在整点的预约，格子里没有它
                continue;
            }
            info.setStartPosition(start);
            //开始上课
            info.setStartTime(start);
            //课程周
            info.setWeak(getDate(startTime));
            classInitInfoList.add(info);
        }
        initUi();//数据更新
    }


    private void initUi() {
        //课程信息填充，判断可以点击和不可点击
        for (ClassInitInfo info : classInitInfoList) {
            // Locks the reserved cell: it gets a background, shows as selected through move2, and
            // tapping it only shows a toast.
            classList.get(info.getStartPosition()).setState(info.getState());
            classList.get(info.getStartPosition()).setSetBackground(true);
            classList.get(info.getStartPosition()).setMove2(true);
            classList.get(info.getStartPosition()).setClick(false);
        }

    }

    private int getPosition(String times, String data) {
        int time = myTimes.indexOf(times);
        int weak = weakList.indexOf(data);
        // The day-major index matches getClassData; for example, day index 2 and time index 9 give
        // 2*24+9 = 57. A time or date missing from the lists yields -1, and the caller skips it.
        return time < 0 || weak < 0 ? -1 : weak * 24 + time;
    }

    private String getDate(String s) {
        // Dots replace dashes so the result matches the MM.dd labels that setDays builds from
        // ten-character dates; labels built from eight-character dates use MM-dd and never match.
        String replace = s.replace("-", ".");
        return replace.substring(5, 10);
    }

    private String getTime(String s) {
        return s.substring(11, 16);
    }

    //生成一周所有的时间格子
    private void getClassData() {
        // Cells are built fresh in the order day 1 slots 1-24, then day 2, and so on;
        // getPosition's weak*24+time depends on this order.
        classList = new ArrayList<>();
        for (int i = 1; i < 8; i++) {//一周7天
            for (int j = 1; j < 25; j++) {//每天24个时间段
                selectTimeInfo = new SelectTimeInfoBean();
                selectTimeInfo.setFromClassNum(j);//是第j节数
                selectTimeInfo.setClick(true);
                selectTimeInfo.setClassNumLen(1);
                selectTimeInfo.setMove2(false);
                selectTimeInfo.setSetBackground(false);
                selectTimeInfo.setWeekday(i);
                selectTimeInfo.setWeekDay(weakList.get(i - 1));
                selectTimeInfo.setTime(time[j - 1]);
                if (j < 1) {
                    selectTimeInfo.setNextTime(time[j]);
                }
                classList.add(selectTimeInfo);
            }

        }
    }

    //从输入的日期里生成日期字符串存放在weakList中
    public List<String> setDays(String[] mDays) {
        List<String> days1 = new ArrayList<>();
        // A null input gives an empty list; strings of a length other than 10 or 8 add nothing, so
        // the list can hold fewer than seven entries.
        if (mDays != null) {
            for (String day : mDays) {
                // yyyy-MM-dd becomes MM.dd by joining split parts 1 and 2 with a dot.
                if (day.length() == 10) {
                    String[] split = day.split("-");
                    String substring = split[1] + "." + split[2];
                    days1.add(substring);
                }
                // yyyyMMdd becomes MM-dd from chars 4-5 and 6-7.
                if (day.length() == 8) {
                    String month = day.substring(4, 6);
                    String dayOfMonth = day.substring(6, 8);
                    String substring = month + "-" + dayOfMonth;
                    days1.add(substring);
                }
            }
        }
        return days1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_select_time_ok:
                if (onClickTimeList!=null){
                    for (String s : onClickTimeList) {
                        // Turns the dot between month and day back into a dash, so yyyy-MM.dd
                        // HH:mm:00 reaches the caller as yyyy-MM-dd HH:mm:00.
                        newonClickTimeList.add(setdateWeakDay(s));
                    }
                }
                intent1 = new Intent();
                intent1.putExtra("dataTime", newonClickTimeList);
                // The caller reads result code 2 with the list under dataTime.
                setResult(2, intent1);
                finish();
                break;
        }

    }

    //把日期中的.替换成-
    private String setdateWeakDay(String day) {
        return day.replace(".", "-");
    }


}
