/*
 * Walks a logged-in member through the schedule: opening it from the home tab, its upcoming and
 * attended lists, the class detail screens, signing in and out of a class with a scanned QR, and
 * cancelling. Tests edit the server's state map through reflection to set times or remove data,
 * and read it back to check what the app sent. The main and schedule fields hold the screens
 * openSchedule built last. list, item, tab and refreshUpcoming all search schedule, so each
 * openSchedule call moves them to the new screen.
 */
package com.dravitor.exercisefitboss;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.activity.ClassOverInfoActivity;
import com.dravitor.exercisefitboss.activity.CoachEvaluateActivity;
import com.dravitor.exercisefitboss.activity.LessonNoticeActivity;
import com.dravitor.exercisefitboss.activity.ScheduleActivity;
import com.dravitor.exercisefitboss.activity.TNotClassInfoActivity;
import com.dravitor.exercisefitboss.activity.TYetClassInfoActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.fragment.SelectScheduleFragment;
import com.dravitor.exercisefitboss.fragment.StuNotCourseFragment;
import com.dravitor.exercisefitboss.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScheduleTest extends AppTest {

    private MainActivity main;
    private ScheduleActivity schedule;

    /** Home → 课表 (rl_schedule) → the schedule, its upcoming list loaded. */
    private void openSchedule(int upcoming) throws Exception {
        // Also waits until the upcoming adapter holds exactly upcoming rows, so callers can index
        // items at once.
        openSchedule();
        awaitCount(R.id.rv_stu_not_class, upcoming);
    }

    private void openSchedule() {
        saveLogin(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getHomeFragment().getView().findViewById(R.id.rl_schedule));
        // The ScheduleActivity the home tap started; every later list and tab lookup goes through
        // this field.
        schedule = next(main, ScheduleActivity.class);
    }

    /** The stand-in's appointment with this oaId (seed.json lists them by oaId). */
    private JSONObject appointment(int oaId) {
        // Index oaId - 1, so oaId 2 is the second entry; the object is the live state, so put and
        // clear change what the server answers next.
        return ReflectionHelpers.<JSONObject>getField(server, "state").getJSONArray("appointments").getJSONObject(oaId - 1);
    }

    private RecyclerView list(int id) {
        return (RecyclerView) schedule.findViewById(id);
    }

    private void awaitCount(final int id, final int n) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A missing adapter counts as not loaded yet, and a list with more or fewer rows
                // keeps it waiting until the await gives up.
                return list(id).getAdapter() != null && list(id).getAdapter().getItemCount() == n;
            }
        });
    }

    private View item(int listId, int position) {
        RecyclerView list = list(listId);
        // Laying the list out first creates the view holders; an unlaid RecyclerView has none, and
        // findViewHolderForAdapterPosition would return null.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }



    private void tab(String title) {
        // The tab view's first child holds one TextView per tab; each whose text equals title is
        // clicked, and no match clicks nothing.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) schedule.findViewById(R.id.tab)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                click(tabs.getChildAt(i));
            }
        }
    }

    /** 添加 → the note dialog (EditNameDialogFragment) → 确定. */
    private static void addLog(Activity info, String note) {
        click(info.findViewById(R.id.bt_add_view));
        // The dialog is looked up by its tag on the activity's fragment manager, so the tap must
        // already have shown it.
        View dialog = info.getFragmentManager().findFragmentByTag("EditNameDialog").getView();
        ((EditText) dialog.findViewById(R.id.et_edit_name_content)).setText(note);
        click(dialog.findViewById(R.id.bt_edit_name_ok));
    }

    /** Waits until the class log (ll_classlog) shows just these notes. */
    private static void awaitLogs(final Activity info, final String... notes) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewGroup logs = (ViewGroup) info.findViewById(R.id.ll_classlog);
                // The log must match in count and then row by row in order; with no notes given it
                // must be empty.
                boolean same = logs.getChildCount() == notes.length;
                for (int i = 0; same && i < notes.length; i++) {
                    same = notes[i].equals(text(logs.getChildAt(i), R.id.tv_itext_pinglun));
                }
                return same;
            }
        });
    }

    private static void assertDialsTheCoach(Activity info) {
        // the call waits for the phone permission
        click(info.findViewById(R.id.im_phone));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(info).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(info.findViewById(R.id.im_phone));
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000016", call.getDataString());
    }

    @Test
    public void scheduleListsUpcomingAndAttendedClasses() throws Exception {
        // the class is 2 days, 3 hours and 30 minutes away
        appointment(2).put("oaUpTime", System.currentTimeMillis() + ((2 * 24 + 3) * 60 + 30) * 60000L + 30000);
        openSchedule(1);
        View upcoming = item(R.id.rv_stu_not_class, 0);
        assertEquals("李强", text(upcoming, R.id.tv_noclass_stu_name));
        assertEquals("增肌私教课", text(upcoming, R.id.tv_class_name));
        assertEquals("离上课时间还有2天3时30分钟", text(upcoming, R.id.tv_leaver_class_time));
        assertEquals(View.VISIBLE, upcoming.findViewById(R.id.bt_in_class).getVisibility());
        click(schedule.findViewById(R.id.tv_yearmonthdaypicker));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Turning the year wheel changes the dialog title, and 确定 copies that date onto the
        // screen's picker field.
        turn((NumberPicker) picker.findViewById(R.id.np_picker_year));
        assertEquals("2017-12-27", text(picker, R.id.tv_picker_title));
        click(picker.findViewById(R.id.tv_picker_ok));
        assertEquals("2017-12-27", text(schedule, R.id.tv_yearmonthdaypicker));
        tab("已上课");
        // 已上课 is the second page of the schedule's pager.
        assertEquals(1, ((ViewPager) schedule.findViewById(R.id.view_pager)).getCurrentItem());
        awaitCount(R.id.rlv_yet_couser, 1);
        View attended = item(R.id.rlv_yet_couser, 0);
        assertEquals("李强", text(attended, R.id.tv_yc_name));
        assertEquals("2026-11-20 10:02:00", text(attended, R.id.yet_course_time));
        // Refreshing the upcoming page after the tab switch must still give the same single class.
        refreshUpcoming();
        awaitCount(R.id.rv_stu_not_class, 1);
    }

    @Test
    public void upcomingClassesComeOnRefreshAfterAFailedLoad() throws Exception {
        // offline keeps the working URL, which is put back below so the refresh reaches the
        // server.
        String url = offline();
        openSchedule();
        awaitToast("网络异常,请您检测网络连接");
        settle();
        System.setProperty(MyApplication.SERVER, url);
        refreshUpcoming();
        awaitCount(R.id.rv_stu_not_class, 1);
        // The refreshed row shows the class time CLASS.
        assertEquals(CLASS, text(item(R.id.rv_stu_not_class, 0), R.id.tv_date_time));
    }

    private void refreshUpcoming() {
        // StuNotCourseFragment sits inside SelectScheduleFragment's child fragments, so refreshing
        // it means searching both managers.
        for (Object outer : schedule.getSupportFragmentManager().getFragments()) {
            if (outer instanceof SelectScheduleFragment) {
                for (Object f : ((Fragment) outer).getChildFragmentManager().getFragments()) {
                    if (f instanceof StuNotCourseFragment) {
                        ((StuNotCourseFragment) f).onRefresh();
                    }
                }
            }
        }
    }

    @Test
    public void scheduleTurnedKeepsOneCopy() throws Exception {
        saveLogin(false);
        // Built straight from its class, without the home screen, so main stays unset here.
        ActivityController<ScheduleActivity> screen = Robolectric.buildActivity(ScheduleActivity.class).setup();
        schedule = screen.get();
        awaitCount(R.id.rv_stu_not_class, 1);
        screen.recreate();
        schedule = screen.get();
        int copies = 0;
        // A recreated activity must not stack a second SelectScheduleFragment on the one restored
        // from its saved state.
        for (Object f : schedule.getSupportFragmentManager().getFragments()) {
            copies += f instanceof SelectScheduleFragment ? 1 : 0;
        }
        assertEquals(1, copies);
        awaitCount(R.id.rv_stu_not_class, 1);
        assertEquals("李强", text(item(R.id.rv_stu_not_class, 0), R.id.tv_noclass_stu_name));
        // left and come back to, as in a parent pager: the schedule's view is made anew, its pages with it
        Fragment outer = schedule.getSupportFragmentManager().findFragmentById(R.id.activity_schedule);
        // Detaching and attaching with commitNow rebuilds the outer fragment's view at once, so
        // both pages must load again.
        schedule.getSupportFragmentManager().beginTransaction().detach(outer).commitNow();
        schedule.getSupportFragmentManager().beginTransaction().attach(outer).commitNow();
        awaitCount(R.id.rv_stu_not_class, 1);
        tab("已上课");
        awaitCount(R.id.rlv_yet_couser, 1);
    }

    @Test
    public void memberSignsInToAClass() throws Exception {
        openSchedule(1);
        click(item(R.id.rv_stu_not_class, 0).findViewById(R.id.bt_in_class));
        // The first tap only asks for CAMERA; the scan starts only after the grant below.
        assertEquals(Manifest.permission.CAMERA, shadowOf(schedule).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(schedule).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // a QR too short to hold a token, then another club's: neither signs in
        click(item(R.id.rv_stu_not_class, 0).findViewById(R.id.bt_in_class));
        scanQr(schedule, "club13");
        awaitToast("解析二维码失败");
        click(item(R.id.rv_stu_not_class, 0).findViewById(R.id.bt_in_class));
        scanQr(schedule, "{\"token\":\"club99-signin\"}");
        awaitToast("签到失败, 二维码无效");
        click(item(R.id.rv_stu_not_class, 0).findViewById(R.id.bt_in_class));
        scanQr(schedule, VENUE_QR);
        awaitToast("签到成功, 开始上课");
        // Signing in stamps the class's cDate with today's date, formatted by TimeUtils.
        assertEquals(TimeUtils.s_long_2_str(System.currentTimeMillis()), appointment(2).getString("cDate"));
    }

    /** Signs out of the class the finish screen shows: an evaluation, then the venue's QR. */
    private static void finish(ClassOverInfoActivity over, String evaluation) throws Exception {
        // Only the venue's QR ends the class, and the screen then finishes.
        finish(over, evaluation, VENUE_QR, "下课签到成功");
        assertTrue(over.isFinishing());
    }

    /** An evaluation, then a scan of this QR, answered so. */
    private static void finish(ClassOverInfoActivity over, String evaluation, String qr, String answer) throws Exception {
        ((EditText) over.findViewById(R.id.et_pingjia_context)).setText(evaluation);
        // The evaluation is sent before the scan, and its 评价成功 toast must come first.
        click(over.findViewById(R.id.bt_class_osubmit));
        awaitToast("评价成功");
        // the scanner's answer reaches only a screen still open
        assertFalse(over.isFinishing());
        scanQr(over, qr);
        awaitToast(answer);
    }

    @Test
    public void memberFinishesAClass() throws Exception {
        // Granting CAMERA up front lets each sign-out go straight to the scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the member takes the coach's booking: a second upcoming class, after the first
        saveLogin(false);
        LessonNoticeActivity notices = notices(Robolectric.buildActivity(MainActivity.class).setup().get(), 2);
        // Accepting the OFFER booking from the notices adds a second upcoming class, listed after
        // the first.
        click(row(notices, OFFER).findViewById(R.id.tv_memberagree));
        awaitToast("预约成功");
        openSchedule(2);
        // Row 0 is the earlier class, CLASS, as the time check below confirms.
        click(item(R.id.rv_stu_not_class, 0).findViewById(R.id.bt_out_class));
        ClassOverInfoActivity over = next(schedule, ClassOverInfoActivity.class);
        assertEquals("增肌私教课", text(over, R.id.tv_class));
        assertEquals(CLASS, text(over, R.id.yet_course_time));
        addLog(over, "热身 10 分钟");
        awaitToast("添加成功");
        click(over.findViewById(R.id.bt_class_osubmit));
        // An empty evaluation is refused before any scan.
        awaitToast("评价不能为空");
        // two of the five stars
        View stars = over.findViewById(R.id.start_view);
        layout(stars);
        // A touch at 3/10 of the bar's width falls in the second of five equal stars, which the
        // server stores as level 2.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() * 3 / 10f, 1, 0));
        finish(over, "动作讲解很细");
        assertEquals("2", appointment(2).getJSONArray("evaluate").getJSONObject(0).getString("level"));
        assertEquals(TimeUtils.s_long_2_str(System.currentTimeMillis()), appointment(2).getString("cDate"));

        // openSchedule(1) rebuilds main and schedule; the only upcoming class left is the OFFER
        // booking.
        openSchedule(1);
        click(item(R.id.rv_stu_not_class, 0).findViewById(R.id.bt_out_class));
        over = next(schedule, ClassOverInfoActivity.class);
        assertEquals(OFFER, text(over, R.id.yet_course_time));
        // a QR too short to hold a token keeps the screen for another scan; another club's settles nothing
        finish(over, "很准时", "club13", "解析二维码失败");
        assertFalse(over.isFinishing());
        // A wrong club's QR gives its own failure, and the class stays upcoming, so the schedule
        // opened next still lists one row.
        finish(over, "很准时", "{\"token\":\"club99-signin\"}", "下课签到失败, 二维码无效");
        openSchedule(1);
        click(item(R.id.rv_stu_not_class, 0).findViewById(R.id.bt_out_class));
        over = next(schedule, ClassOverInfoActivity.class);
        finish(over, "很准时");

        // With both classes finished no upcoming row remains, and main's home tab shows the
        // remaining hours.
        openSchedule(0);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "剩余 10 课时".equals(text(main, R.id.tv_weishangmun));
            }
        });
        tab("已上课");
        awaitCount(R.id.rlv_yet_couser, 3);
        // each class kept its own time
        assertEquals(OFFER, text(item(R.id.rlv_yet_couser, 0), R.id.yet_course_time));
        assertEquals(CLASS, text(item(R.id.rlv_yet_couser, 1), R.id.yet_course_time));
        click(item(R.id.rlv_yet_couser, 1));
        TYetClassInfoActivity done = next(schedule, TYetClassInfoActivity.class);
        awaitLogs(done, "热身 10 分钟");
        assertEquals("动作讲解很细", text(done, R.id.tv_evaluate_context));
        // The coach's evaluation list, opened for cId 16, holds five entries, and the newest, 很准时,
        // is the first row.
        final RecyclerView evaluations = (RecyclerView) Robolectric.buildActivity(CoachEvaluateActivity.class,
                new Intent().putExtra("cId", "16")).setup().get().findViewById(R.id.rl_recyclerView);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return evaluations.getAdapter() != null && evaluations.getAdapter().getItemCount() == 5;
            }
        });
        layout(evaluations);
        assertEquals("很准时", text(evaluations.getChildAt(0), R.id.tv_evaluate));
    }

    @Test
    public void upcomingClassDetails() throws Exception {
        openSchedule(1);
        click(item(R.id.rv_stu_not_class, 0));
        TNotClassInfoActivity first = next(schedule, TNotClassInfoActivity.class);
        addLog(first, "带护腕");
        awaitToast("添加成功");
        // assertDialsTheCoach leaves first open, which the cancel further down uses.
        assertDialsTheCoach(first);
        click(item(R.id.rv_stu_not_class, 0));
        TNotClassInfoActivity info = next(schedule, TNotClassInfoActivity.class);
        awaitLogs(info, "带护腕");
        // Cancelling asks for confirmation; the positive button sends it, and the screen closes on
        // 取消成功.
        click(info.findViewById(R.id.bt_cancel_class));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        awaitToast("取消成功");
        assertTrue(info.isFinishing());
        // cancelled once, the class can't be cancelled again from the screen left open before
        click(first.findViewById(R.id.bt_cancel_class));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        awaitToast("操作失败");
        assertFalse(first.isFinishing());
        // After the cancel the refreshed upcoming list is empty.
        refreshUpcoming();
        awaitCount(R.id.rv_stu_not_class, 0);
    }

    @Test
    public void classesGoneFromTheServerOpenEmpty() throws Exception {
        openSchedule(1);
        tab("已上课");
        awaitCount(R.id.rlv_yet_couser, 1);
        // The lists were loaded before the appointments are cleared, so their rows still open
        // detail screens, which must then show empty logs and no evaluation.
        ReflectionHelpers.<JSONObject>getField(server, "state").getJSONArray("appointments").clear();
        click(item(R.id.rv_stu_not_class, 0));
        TNotClassInfoActivity upcoming = next(schedule, TNotClassInfoActivity.class);
        click(item(R.id.rv_stu_not_class, 0).findViewById(R.id.bt_out_class));
        ClassOverInfoActivity over = next(schedule, ClassOverInfoActivity.class);
        click(item(R.id.rlv_yet_couser, 0));
        TYetClassInfoActivity done = next(schedule, TYetClassInfoActivity.class);
        settle();
        awaitLogs(upcoming);
        awaitLogs(over);
        awaitLogs(done);
        assertEquals("", text(done, R.id.tv_evaluate_context));
    }

    @Test
    public void attendedClassDetails() throws Exception {
        openSchedule(1);
        tab("已上课");
        awaitCount(R.id.rlv_yet_couser, 1);
        click(item(R.id.rlv_yet_couser, 0));
        TYetClassInfoActivity done = next(schedule, TYetClassInfoActivity.class);
        awaitLogs(done, "深蹲 4 组, 卧推 4 组");
        assertEquals("教练很专业, 动作讲解清楚", text(done, R.id.tv_evaluate_context));
        assertEquals("2026-11-20 10:02:00", text(done, R.id.yet_course_time));
        assertDialsTheCoach(done);
        // a class with its log but no evaluation
        appointment(1).getJSONArray("evaluate").clear();
        click(item(R.id.rlv_yet_couser, 0));
        done = next(schedule, TYetClassInfoActivity.class);
        awaitLogs(done, "深蹲 4 组, 卧推 4 组");
        assertEquals("", text(done, R.id.tv_evaluate_context));
    }
}
