/*
 * Tests the private-lesson booking flows under Robolectric against the local club server set up in
 * AppTest, for both the member and the coach. Each test saves a login, builds MainActivity, taps
 * through the screens, and checks toasts, notice rows and the requests sent. The helpers chain in
 * a fixed order: a course is picked in SelectDialog, hours are tapped on the week grid, and the
 * grid's result is handed back to the booking screen. The field main is shared state: fromHome and
 * notices(boolean, int) replace it, and home reads whichever MainActivity was built last. Some
 * tests change the server's answers with spy, or edit its seeded state through reflection.
 */
package com.dravitor.exercisefitboss;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.activity.ClassReservationActivity;
import com.dravitor.exercisefitboss.activity.LessonNoticeActivity;
import com.dravitor.exercisefitboss.activity.MMemberListActivity;
import com.dravitor.exercisefitboss.activity.MemberInfoActivity;
import com.dravitor.exercisefitboss.activity.RReservationTimeActivity;
import com.dravitor.exercisefitboss.activity.ScheduleActivity;
import com.dravitor.exercisefitboss.activity.SubmitOkActivity;
import com.dravitor.exercisefitboss.activity.TNotClassInfoActivity;
import com.dravitor.exercisefitboss.activity.TTSelectCoachActivity;
import com.dravitor.exercisefitboss.activity.newClassReservationActivity;
import com.dravitor.exercisefitboss.activity.oldMMemberListActivity;
import com.dravitor.exercisefitboss.bean.SelectTimeInfoBean;
import com.dravitor.exercisefitboss.view.ScheduleView;
import com.dravitor.exercisefitboss.view.SelectDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Private lesson bookings by the member and by the coach, and the booking notices of both. */
public class BookingTest extends AppTest {

    /**
     * The MainActivity built last by fromHome or notices(boolean, int); home reads it, so a test
     * must build one before calling home.
     */
    private MainActivity main;

    private View home(int id) {
        // Looks inside the Home fragment of the current main, so after a later notices call it
        // reads that newer screen's Home, not the first one.
        return main.getHomeFragment().getView().findViewById(id);
    }

    /** Logs in the member or the coach and taps a Home button; returns the screen it opens. */
    private <T extends Activity> T fromHome(boolean coach, int id, Class<T> type) {
        // The login values are saved before the activity is built, so they are already there when
        // setup creates the screen.
        saveLogin(coach);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home(id));
        // next fails unless the last started intent names this class, then builds and sets up that
        // activity from the intent.
        return next(main, type);
    }


    /** The course dialog (SelectDialog): the user taps the first course, then 确定. */
    private static void pickCourse() throws Exception {
        // The dialog is awaited, pumping the main looper up to 200 times with 25 ms pauses,
        // because it need not be showing straight after the tap.
        await(() -> ShadowDialog.getLatestDialog() instanceof SelectDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView courses = (ListView) dialog.findViewById(R.id.lv_select_class);
        // The first entry must be the seeded course 增肌私教课; later checks compare the booking
        // screen's label with this same text.
        assertEquals("增肌私教课", courses.getAdapter().getItem(0));
        // A null view and id 0 are enough to fire the list's item-click listener for position 0.
        courses.performItemClick(null, 0, 0);
        click(dialog.findViewById(R.id.bt_select_yes));
        assertTrue(!dialog.isShowing());
    }

    /** The time of the grid's day (1 = today) at the hour, as the notices show it. */
    private static String slot(int day, int hour) {
        Calendar date = Calendar.getInstance();
        // Day 1 adds no days, so day 2 is tomorrow; for example slot(2, 20) gives tomorrow's date
        // followed by " 20:00:00".
        date.add(Calendar.DATE, day - 1);
        return String.format("%s %02d:00:00", new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()), hour);
    }

    /** Opens the week grid the activity started last, once sch/sr.do has answered. */
    private static RReservationTimeActivity grid(Activity from) throws Exception {
        // peek leaves the request pending, so pickTimes can still take it with
        // getNextStartedActivityForResult and route the grid's result back to the caller.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        RReservationTimeActivity grid = Robolectric.buildActivity(RReservationTimeActivity.class, intent).setup().get();
        // listA is set once the schedule answer has arrived; drawing earlier would lay out a grid
        // without the booked hours.
        await(() -> ReflectionHelpers.getField(grid, "listA") != null);
        ScheduleView view = (ScheduleView) grid.findViewById(R.id.scheduleView);
        // The grid is drawn once onto an off-screen 480×800 bitmap before any tap, so the cells
        // have the from and to coordinates that tap reads.
        view.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        return grid;
    }

    /** Touches the grid's cell of the day at the hour. */
    private static SelectTimeInfoBean tap(RReservationTimeActivity grid, int day, int hour) {
        ScheduleView view = (ScheduleView) grid.findViewById(R.id.scheduleView);
        for (SelectTimeInfoBean cell : view.getClassList()) {
            // A cell's class number is one above the hour, so hour 20 matches the cell whose
            // fromClassNum is 21 on that weekday.
            if (cell.getWeekday() == day && cell.getFromClassNum() == hour + 1) {
                // A down and an up at the cell's centre, with no move between them, make up a
                // single tap.
                float x = (cell.getFromX() + cell.getToX()) / 2f, y = (cell.getFromY() + cell.getToY()) / 2f;
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
                return cell;
            }
        }
        // Reached when no cell matches the day and hour, so a test that taps an hour the grid
        // lacks fails here rather than later.
        throw new AssertionError("no cell");
    }

    /** On the grid the activity started: picks the hours of the day, 确定; the times go back. */
    private static void pickTimes(Activity from, int day, int... hours) throws Exception {
        RReservationTimeActivity grid = grid(from);
        for (int hour : hours) {
            tap(grid, day, hour);
        }
        click(grid.findViewById(R.id.bt_select_time_ok));
        // This takes the request that grid only peeked at, and delivers the grid's result code and
        // intent to the caller, as the system would after the grid finishes.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(request.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }

    /** Logs in the member or the coach and opens the booking notices. */
    private LessonNoticeActivity notices(boolean coach, int rows) throws Exception {
        saveLogin(coach);
        // A fresh MainActivity is built on each call, so a second call loads the notices from the
        // server again; the tests use this to prove a change was stored there.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return notices(main, rows);
    }

    private static void assertDials(LessonNoticeActivity notices, View row, String tel) {
        click(row.findViewById(R.id.im_tel));
        Intent call = shadowOf(notices).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + tel, call.getDataString());
    }

    /**
     * Exactly one of the four action groups may be visible; passing 0, which matches none of them,
     * expects all four to be gone.
     */
    private static void assertActions(View row, String status, int shown) {
        assertEquals(status, text(row, R.id.tv_status));
        for (int id : new int[]{R.id.rl_coa_agree, R.id.rl_coa_agreecancel, R.id.rl_com_agree, R.id.rl_com_cancel}) {
            assertEquals(id == shown ? View.VISIBLE : View.GONE, row.findViewById(id).getVisibility());
        }
    }

    @Test
    public void memberBooksAPrivateLesson() throws Exception {
        TTSelectCoachActivity booking = fromHome(false, R.id.rl_class_reservation, TTSelectCoachActivity.class);
        // Waits for quanYiBeen, which the screen fills in from the server, before tapping anything
        // that depends on it.
        await(() -> ReflectionHelpers.getField(booking, "quanYiBeen") != null);
        click(booking.findViewById(R.id.tv_reservation_class));
        pickCourse();
        assertEquals("增肌私教课", text(booking.getWindow().getDecorView(), R.id.tv_reservation_class));
        click(booking.findViewById(R.id.tv_reservation_time));
        // Two hours on day 2 make two appointments, so together with the member's two seeded
        // notices the list below holds 4 rows.
        pickTimes(booking, 2, 20, 21);
        click(booking.findViewById(R.id.bt_reservation));
        awaitToast("预约成功");
        SubmitOkActivity ok = next(booking, SubmitOkActivity.class);
        click(ok.findViewById(R.id.bt_select_time_yuyue));
        LessonNoticeActivity notices = next(ok, LessonNoticeActivity.class);
        awaitRows(notices, 4);
        for (String time : new String[]{slot(2, 20), slot(2, 21)}) {
            assertEquals("增肌私教课", text(row(notices, time), R.id.lessname));
            assertActions(row(notices, time), "等待教练确认", R.id.rl_com_cancel);
        }
        // the week grid now greys those hours; a class booked at the desk for half past nine today has no cell
        JSONArray appointments = ReflectionHelpers.<JSONObject>getField(server, "state").getJSONArray("appointments");
        // Cloning a seeded appointment keeps all its other fields; only the id and the start time
        // change, and the seconds of the current time stay in it.
        JSONObject desk = (JSONObject) appointments.getJSONObject(1).clone();
        Calendar nineThirty = Calendar.getInstance();
        nineThirty.set(Calendar.HOUR_OF_DAY, 9);
        nineThirty.set(Calendar.MINUTE, 30);
        desk.put("oaId", 99);
        desk.put("oaUpTime", nineThirty.getTimeInMillis());
        // The copy goes straight into the server's state, so the week grid loaded by the next
        // screen already counts it.
        appointments.add(desk);
        TTSelectCoachActivity again = fromHome(false, R.id.rl_class_reservation, TTSelectCoachActivity.class);
        await(() -> ReflectionHelpers.getField(again, "quanYiBeen") != null);
        click(again.findViewById(R.id.tv_reservation_class));
        pickCourse();
        click(again.findViewById(R.id.tv_reservation_time));
        SelectTimeInfoBean cell = tap(grid(again), 2, 21);
        // Hour 21 of day 2 was booked above, so its cell shows the booked background and tapping
        // it toasts instead of selecting it.
        assertTrue(cell.isSetBackground());
        awaitToast("我已预约");
    }

    @Test
    public void memberBookingChecks() throws Exception {
        TTSelectCoachActivity booking = fromHome(false, R.id.rl_class_reservation, TTSelectCoachActivity.class);
        await(() -> ReflectionHelpers.getField(booking, "quanYiBeen") != null);
        // Choosing a time and submitting are both refused with the same toast until a course has
        // been picked.
        click(booking.findViewById(R.id.tv_reservation_time));
        awaitToast("请先选择预约课程");
        click(booking.findViewById(R.id.bt_reservation));
        awaitToast("请先选择预约课程");
        click(booking.findViewById(R.id.tv_reservation_class));
        pickCourse();
        click(booking.findViewById(R.id.bt_reservation));
        awaitToast("请选择预约时间");
        // 12 hours remain, 3 are booked: 10 more are too many
        click(booking.findViewById(R.id.tv_reservation_time));
        // Ten hours on day 7, with 15 left out; the booking screen must refuse them and stay open.
        pickTimes(booking, 7, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21);
        click(booking.findViewById(R.id.bt_reservation));
        awaitToast("课程剩余课时超过预约预约课时");
        assertTrue(!booking.isFinishing());
    }

    @Test
    public void coachBooksFromAMembersPage() throws Exception {
        MMemberListActivity members = fromHome(true, R.id.bt_pTcacher, MMemberListActivity.class);
        ListView list = (ListView) members.findViewById(R.id.lv_pind);
        await(() -> list.getAdapter() != null);
        layout(list);
        // The row at index 1 is the one that leads to 张伟's page, as the name check on the booking
        // screen shows.
        click(list.getChildAt(1));
        MemberInfoActivity member = next(members, MemberInfoActivity.class);
        RecyclerView info = (RecyclerView) member.findViewById(R.id.recycler_member_info);
        await(() -> info.getAdapter() != null);
        layout(info);
        click(info.getChildAt(0).findViewById(R.id.bt_md_yuyue));
        newClassReservationActivity booking = next(member, newClassReservationActivity.class);
        assertEquals("张伟", text(booking.getWindow().getDecorView(), R.id.tv_member_name));
        pickCourse();
        click(booking.findViewById(R.id.tv_reservation_time));
        // Three hours, so the member later sees 5 notices: the two seeded ones plus these three.
        pickTimes(booking, 2, 20, 21, 22);
        click(booking.findViewById(R.id.bt_reservation));
        awaitToast("预约成功");
        next(booking, SubmitOkActivity.class);

        LessonNoticeActivity notices = notices(false, 5);
        for (int hour = 20; hour <= 22; hour++) {
            // A booking made by the coach waits for the member, so each row offers the member only
            // the rl_com_agree actions.
            assertActions(row(notices, slot(2, hour)), "等待会员确认", R.id.rl_com_agree);
        }
    }

    @Test
    public void coachBooksFromHome() throws Exception {
        ClassReservationActivity booking = fromHome(true, R.id.rl_class_reservation, ClassReservationActivity.class);
        // Before a member is chosen, both submitting and choosing a time toast 请先选择会员.
        click(booking.findViewById(R.id.bt_reservation));
        awaitToast("请先选择会员");
        click(booking.findViewById(R.id.tv_reservation_time));
        awaitToast("请先选择会员");
        click(booking.findViewById(R.id.rl_select_member));
        // The member picker was started for a result; it is built from that same intent, so its
        // result can be returned to booking.
        ShadowActivity.IntentForResult request = shadowOf(booking).getNextStartedActivityForResult();
        oldMMemberListActivity members = Robolectric.buildActivity(oldMMemberListActivity.class, request.intent).setup().get();
        RecyclerView list = (RecyclerView) members.findViewById(R.id.rl_recyclerView);
        await(() -> list.getAdapter() != null);
        layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals("张伟", text(list.getChildAt(0), R.id.tv_pritea_name));
        click(list.getChildAt(0));
        shadowOf(booking).receiveResult(request.intent, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        assertEquals("张伟", text(booking.getWindow().getDecorView(), R.id.tv_member_name));
        click(booking.findViewById(R.id.bt_reservation));
        awaitToast("请选择预约时间");
        click(booking.findViewById(R.id.tv_reservation_time));
        // The checks go in order: member, then time, then course, so with a member and a time set
        // the missing course is reported now.
        pickTimes(booking, 2, 20);
        click(booking.findViewById(R.id.bt_reservation));
        awaitToast("请先选择预约课程");
        click(booking.findViewById(R.id.tv_reservation_class));
        pickCourse();
        // the first answer is an error body without a result: the generic message, and the booking stays open
        List<Map<String, String>> sent = new ArrayList<>();
        // sent.add is always true, so only the size decides: the first request gets the spied
        // error body, and each later one returns null and reaches the real handler.
        spy("sch/oa.do", q -> sent.add(q) && sent.size() == 1 ? JSON.parseObject("{\"msg\":\"系统繁忙\"}") : null);
        click(booking.findViewById(R.id.bt_reservation));
        awaitToast("网络异常500");
        assertTrue(!booking.isFinishing());
        click(booking.findViewById(R.id.bt_reservation));
        awaitToast("预约成功");
        next(booking, SubmitOkActivity.class);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // sent.get(1) is the second, successful request; even though the slot picked was on day 2,
        // oaDate and cDate carry today's date and oaOrdertime begins with it.
        assertEquals(today, sent.get(1).get("oaDate"));
        assertEquals(today, sent.get(1).get("cDate"));
        assertTrue(sent.get(1).get("oaOrdertime").startsWith(today + " "));

        // the member refuses it: it leaves the notices
        LessonNoticeActivity notices = notices(false, 3);
        click(row(notices, slot(2, 20)).findViewById(R.id.tv_comrefuse));
        // Refusing removes only that row, 3 to 2, and the fresh notices screen opened next shows
        // the same 2 rows.
        awaitRows(notices, 2);
        notices(false, 2);
    }

    @Test
    public void memberAnswersNotices() throws Exception {
        // The member starts with two seeded notices, the own request at REQUEST and the coach's
        // booking at OFFER.
        LessonNoticeActivity notices = notices(false, 2);
        assertEquals("李强", text(row(notices, REQUEST), R.id.ptname));
        assertActions(row(notices, REQUEST), "等待教练确认", R.id.rl_com_cancel);
        assertActions(row(notices, OFFER), "等待会员确认", R.id.rl_com_agree);
        assertDials(notices, row(notices, OFFER), "13900000016");
        // 取消 tapped twice before the answer, and a repeated request answered as done: only its own row goes
        Set<String> asked = new HashSet<>();
        // The first request for an oaId goes to the real handler; any repeat for the same oaId is
        // answered with success by the spy and never reaches the server.
        spy("sch/ufws.do", q -> asked.add(q.get("oaId")) ? null : JSON.parseObject("{\"result\":\"200\",\"msg\":\"操作成功\"}"));
        View cancel = row(notices, REQUEST).findViewById(R.id.rl_com_cancel);
        int toasts = ShadowToast.shownToastCount();
        cancel.performClick();
        cancel.performClick();
        // The two taps send two requests, and four toasts in all are awaited before the rows are
        // counted.
        await(() -> ShadowToast.shownToastCount() == toasts + 4);
        awaitRows(notices, 1);
        // 同意 answered with a failure: the row stays; again, it is accepted
        spy("sch/ufws.do", q -> asked.add("failed") ? JSON.parseObject("{\"result\":\"500\",\"msg\":\"操作失败\"}") : null);
        click(row(notices, OFFER).findViewById(R.id.tv_memberagree));
        awaitToast("预约失败");
        awaitRows(notices, 1);
        click(row(notices, OFFER).findViewById(R.id.tv_memberagree));
        awaitToast("预约成功");
        awaitRows(notices, 0);
        // This call also replaces main, so the Home check below reads the newly built screen.
        notices(false, 0);
        // the accepted class counts on Home
        await(() -> "已预约 2 课时".equals(((TextView) home(R.id.tv_yetyuyue)).getText().toString()));
    }

    @Test
    public void noticesOfAnEmptyAnswerAreNone() throws Exception {
        // An empty body for sch/gnl.do must leave both the member's and the coach's notice lists
        // at zero rows.
        spy("sch/gnl.do", q -> new byte[0]);
        notices(false, 0);
        notices(true, 0);
    }

    @Test
    public void coachAnswersNotices() throws Exception {
        // the member asks to cancel the confirmed class
        ScheduleActivity schedule = fromHome(false, R.id.rl_schedule, ScheduleActivity.class);
        RecyclerView upcoming = (RecyclerView) schedule.findViewById(R.id.rv_stu_not_class);
        await(() -> upcoming.getAdapter() != null && upcoming.getAdapter().getItemCount() == 1);
        layout(upcoming);
        click(upcoming.getChildAt(0));
        TNotClassInfoActivity info = next(schedule, TNotClassInfoActivity.class);
        click(info.findViewById(R.id.bt_cancel_class));
        // Cancelling asks for confirmation first; the positive button of the latest alert sends
        // the request.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        awaitToast("取消成功");

        // The coach sees three notices: the cancellation asked for at CLASS, the member's request
        // at REQUEST and the coach's own booking at OFFER.
        LessonNoticeActivity notices = notices(true, 3);
        assertEquals("张伟", text(row(notices, REQUEST), R.id.ptname));
        assertEquals(View.GONE, row(notices, REQUEST).findViewById(R.id.choatype).getVisibility());
        assertActions(row(notices, CLASS), "等待教练取消", R.id.rl_coa_agreecancel);
        assertActions(row(notices, REQUEST), "等待教练确认", R.id.rl_coa_agree);
        // The coach cannot act on his own booking while it waits for the member, so every action
        // group is hidden.
        assertActions(row(notices, OFFER), "等待会员确认", 0);
        assertDials(notices, row(notices, REQUEST), "13800000001");
        click(row(notices, REQUEST).findViewById(R.id.tv_coachagree));
        awaitToast("预约成功");
        click(row(notices, CLASS).findViewById(R.id.tv_coachagreecancel));
        awaitToast("取消成功");
        // Approving REQUEST and agreeing to cancel CLASS both remove their rows, so only OFFER
        // stays.
        awaitRows(notices, 1);
        notices(true, 1);
        // the approved request is the member's upcoming class now
        schedule = fromHome(false, R.id.rl_schedule, ScheduleActivity.class);
        RecyclerView classes = (RecyclerView) schedule.findViewById(R.id.rv_stu_not_class);
        await(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 1);
        layout(classes);
        // The list's only upcoming class is now the approved request, shown with the REQUEST time.
        assertEquals(REQUEST, text(classes.getChildAt(0), R.id.tv_date_time));
    }
}
