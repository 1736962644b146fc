/*
 * Robolectric tests of the home screen: the member and coach dashboards, checking in by QR code,
 * the camera-permission paths and the coach's plan and group-training screens. Each test stores a
 * member or coach login with saveLogin and builds MainActivity through its lifecycle. It then
 * reads or taps views in the home fragment, which it finds with view(id). Text that may be set
 * after setup is checked through awaitText, which gives await a comparison; other values are
 * asserted at once. The main field is shared by the helpers, so openMain, or an assignment from
 * next, must set it before view is called.
 */
package com.dravitor.exercisefitboss;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravitor.exercisefitboss.activity.GroupClassActivity;
import com.dravitor.exercisefitboss.activity.LoginActivity;
import com.dravitor.exercisefitboss.activity.TCoachPlanActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.widgets.Scanner.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * The activity being tested. view reads its home fragment, so this must point at the current
     * MainActivity before any view call.
     */
    private MainActivity main;

    private MainActivity openMain() {
        // setup() runs create, start, resume and visible, so the home fragment's view exists when
        // view is called next.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    private View view(int id) {
        // Searches only the home fragment's view. Ids in the activity's own layout or in dialogs
        // are not found here, and a fragment without a view yet makes this throw a
        // NullPointerException.
        return main.getHomeFragment().getView().findViewById(id);
    }

    /**
     * The check is handed to await rather than asserted once, because the text may be set after
     * openMain returns.
     */
    private void awaitText(final int id, final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The match is exact, including spacing such as the double space between the
                // course names in the lesson rows.
                return text.equals(((TextView) view(id)).getText().toString());
            }
        });
    }

    @Test
    public void memberDashboard() throws Exception {
        // false stores a member login; coachDashboard passes true to store a coach login.
        saveLogin(false);
        openMain();
        awaitText(R.id.tv_broadcast, "本周六下午动感单车团课开课, 欢迎会员报名参加");
        awaitText(R.id.tv_yetyuyue, "已预约 1 课时");
        awaitText(R.id.tv_yetclassnum, "已上课 1 课时");
        awaitText(R.id.tv_weishangmun, "剩余 12 课时");
        awaitText(R.id.tv_notclass, "未上课 : 增肌私教课  私教课");
        awaitText(R.id.tv_yetclass, "已上课 : 增肌私教课  私教课");
        // Only the start of the text is compared, against today's date as yyyy-MM-dd in the
        // default time zone, so whatever follows it on that line is not pinned.
        assertTrue(((TextView) view(R.id.tv_date_time)).getText().toString()
                .startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // This button depends on the role: a member sees 私教 here, and coachDashboard expects 会员
        // for a coach.
        assertEquals("私教", ((TextView) view(R.id.bt_pTcacher)).getText().toString());
        // The member layout shows the check-in block and hides the coach-plan button;
        // coachDashboard asserts the reverse.
        assertEquals(View.VISIBLE, view(R.id.rl_member_qiandao).getVisibility());
        assertEquals(View.GONE, view(R.id.bt_coach_plan).getVisibility());
    }

    @Test
    public void memberChecksInAtTheVenue() throws Exception {
        // The test logs in through the login screen instead of calling saveLogin, so the login
        // request and the move to MainActivity are exercised too.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MyApplication.getInstance().saveValue("venueIp", "10.0.13.1");
        ((TextView) login.findViewById(R.id.et_login_changguang)).setText("健身会所总店");
        ((TextView) login.findViewById(R.id.et_login_userName)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_login_userPassword)).setText("123456");
        click(login.findViewById(R.id.bt_login_st));
        // Login ends asynchronously. peekNextStartedActivity leaves the started intent in the
        // queue, so next can still take it afterwards.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        // Assigning the field points view at this new instance's home fragment.
        main = next(login, MainActivity.class);
        awaitText(R.id.tv_home_qiandao, "已连续签到 0 天");
        // The camera permission has not been granted yet, so the first tap asks for it rather than
        // opening the scanner.
        click(view(R.id.bt_getInto));
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        // Robolectric records the permission request as an activity started for result. Reading it
        // here also removes it from the queue, so later calls get only what the app starts next.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        // Robolectric does not answer the request itself. The grant is therefore recorded on the
        // application, and the callback is then delivered by hand with the recorded request code
        // and permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        awaitToast("执行onPermissionsGranted()...");
        // another club's QR checks no one in
        click(view(R.id.bt_getInto));
        scanQr(main, "{\"token\":\"club99-signin\"}");
        awaitToast("签到失败, 二维码无效");
        click(view(R.id.bt_getInto));
        // VENUE_QR is inherited, not declared here. Scanning it after bt_getInto checks the member
        // in.
        scanQr(main, VENUE_QR);
        awaitToast("签到成功");
        // A second scan of the same code through bt_getleave, on the same day, is answered with
        // the already-checked-in toast.
        click(view(R.id.bt_getleave));
        scanQr(main, VENUE_QR);
        awaitToast("今天已签到");
        // Building a new MainActivity loads the dashboard again, and the streak now reads one day.
        // The old instance is no longer reachable through main.
        openMain();
        awaitText(R.id.tv_home_qiandao, "已连续签到 1 天");
    }

    @Test
    public void coachDashboard() throws Exception {
        // true stores a coach login.
        saveLogin(true);
        openMain();
        awaitText(R.id.tv_yetyuyue, "已预约 1 课时");
        awaitText(R.id.tv_yetclassnum, "已上课 1 课时");
        awaitText(R.id.tv_weishangmun, "剩余 12 课时");
        awaitText(R.id.tv_notclass, "未上课 : 增肌私教课  私教课");
        awaitText(R.id.tv_yetclass, "已上课 : 增肌私教课  私教课");
        // The coach sees the mirror image of the member dashboard: 会员 on the role button, no
        // check-in block and the coach-plan button shown.
        assertEquals("会员", ((TextView) view(R.id.bt_pTcacher)).getText().toString());
        assertEquals(View.GONE, view(R.id.rl_member_qiandao).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.bt_coach_plan).getVisibility());
        // The streak text is asserted without waiting, so it must already be empty once the
        // counters above have loaded.
        assertEquals("", ((TextView) view(R.id.tv_home_qiandao)).getText().toString());
    }

    @Test
    public void coachSignsInByTheScanIcon() throws Exception {
        saveLogin(true);
        // The coach credentials are saved before openMain, so they are in place before the
        // activity is created.
        MyApplication.getInstance().saveValue("cusername", "coach01");
        MyApplication.getInstance().saveValue("cpassword", "654321");
        openMain();
        // The coach starts scanning from the scan icon. Unlike the member test, no permission
        // request is answered before the scan.
        click(view(R.id.iv_home_scan));
        scanQr(main, VENUE_QR);
        awaitToast("签到成功");
        click(view(R.id.iv_home_scan));
        scanQr(main, "{\"token\":\"club99-signin\"}");
        awaitToast("签到失败, 二维码无效");
        // a QR too short to hold a token
        click(view(R.id.iv_home_scan));
        // A plain string that is not JSON gets the parse-failure toast, not the invalid-QR one.
        scanQr(main, "club13");
        awaitToast("解析二维码失败");
    }

    @Test
    public void cameraRefusedLeadsToTheSettings() throws Exception {
        saveLogin(false);
        openMain();
        click(view(R.id.bt_getInto));
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        // This removes the permission request from the started-activity queue, so the next call
        // returns the settings intent.
        shadowOf(main).getNextStartedActivityForResult();
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        awaitToast("执行onPermissionsDenied()...");
        // The denial shows an AlertDialog; tapping its positive button opens the app's details
        // page in the system settings.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // A cancelled return with no data still produces the return toast.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        awaitToast("从设置页面返回...");
    }

    @Test
    public void scannerWaitsForAQrAndBackAnswersNothing() throws Exception {
        saveLogin(false);
        // The permission is granted up front, so the tap opens the scanner directly. Its intent is
        // the next one started for result, and CaptureActivity is built from it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openMain();
        click(view(R.id.bt_getInto));
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // The camera field is private and is read by reflection. One zeroed frame of 640*480*3/2 =
        // 460800 bytes goes through the preview callback; it holds no code, so the scanner must
        // keep running.
        shadowOf((Camera) ReflectionHelpers.getField(scanner, "camera")).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        assertFalse(scanner.isFinishing());
        // Back finishes the scanner with RESULT_CANCELED and no result intent, so the caller gets
        // nothing to parse.
        click(scanner.findViewById(R.id.tv_capture_back));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        assertNull(shadowOf(scanner).getResultIntent());
    }

    @Test
    public void coachPlanAndGroupTraining() throws Exception {
        saveLogin(true);
        openMain();
        click(view(R.id.bt_coach_plan));
        TCoachPlanActivity plan = next(main, TCoachPlanActivity.class);
        ((EditText) plan.findViewById(R.id.bt_myplan_title)).setText("增肌计划");
        ((EditText) plan.findViewById(R.id.bt_myplan_content)).setText("每周三次力量训练");
        // Each date field opens a picker dialog. Its wheels and OK button are reached through the
        // dialog's decor view, because view only searches the home fragment.
        click(plan.findViewById(R.id.bt_myplan_tiem1));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // turn is inherited; it moves the day wheel before OK is tapped.
        turn((NumberPicker) picker.findViewById(R.id.np_picker_day));
        click(picker.findViewById(R.id.tv_picker_ok));
        click(plan.findViewById(R.id.bt_myplan_tiem2));
        picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        turn((NumberPicker) picker.findViewById(R.id.np_picker_year));
        click(picker.findViewById(R.id.tv_picker_ok));
        // Both fields show the picked dates as yyyy-MM-dd once the pickers close.
        assertEquals("2016-12-28", ((TextView) plan.findViewById(R.id.bt_myplan_tiem1)).getText().toString());
        assertEquals("2017-12-27", ((TextView) plan.findViewById(R.id.bt_myplan_tiem2)).getText().toString());
        // Confirming the plan finishes the activity; what it submits is not inspected here.
        click(plan.findViewById(R.id.tv_coach_plan_ok));
        assertTrue(plan.isFinishing());
        // main still holds the home fragment, so bt_group is still found through view after the
        // plan screen has closed.
        click(view(R.id.bt_group));
        assertFalse(next(main, GroupClassActivity.class).isFinishing());
    }
}
