/*
 * Robolectric tests of the account flows: venue binding from the list or by QR scan, member and
 * coach login, the login panel flip, registration with an SMS code, password reset and logout.
 * They use the inherited helpers (type, click, await, awaitToast, offline, rows, layout, next,
 * saveLogin) and the server's codes map, which holds the verification code sent to each phone.
 * Activities are built directly and driven through their views. Asynchronous results are awaited
 * by polling a condition. The login tests save venueIp before submitting.
 */
package com.dravitor.exercisefitboss;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravitor.exercisefitboss.activity.ForgetPWDActivity;
import com.dravitor.exercisefitboss.activity.LoginActivity;
import com.dravitor.exercisefitboss.activity.NextStepActivity;
import com.dravitor.exercisefitboss.activity.RegisterActivity;
import com.dravitor.exercisefitboss.activity.SettingActivity;
import com.dravitor.exercisefitboss.activity.VenueBindingActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.widgets.Scanner.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * Login screen under test; the helpers below act on it, so openLogin has to run first.
     */
    private LoginActivity login;

    private LoginActivity openLogin() {
        // setup() takes the activity through create, start and resume, so its views are ready for
        // input.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return login;
    }


    /** Fills the panel shown (member, or coach after a flip) and taps its login button. */
    private void submitLogin(boolean coach, String venue, String name, String password) {
        // The coach panel uses the ids ending in 2.
        type(login, coach ? R.id.et_login_changguang2 : R.id.et_login_changguang, venue);
        type(login, coach ? R.id.et_login_userName2 : R.id.et_login_userName, name);
        type(login, coach ? R.id.et_login_userPassword2 : R.id.et_login_userPassword, password);
        click(login.findViewById(coach ? R.id.bt_login_st2 : R.id.bt_login_st));
    }

    private void awaitMain() throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the intent queued, so polling it many times does
                // not consume it.
                Intent next = shadowOf(login).peekNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
            }
        });
    }

    private void flip(int toggle) {
        click(login.findViewById(toggle));
        // Runs main-looper tasks posted within the next second, so the panel switch is finished
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tapVenueField() {
        click(login.findViewById(R.id.et_login_changguang));
    }

    @Test
    public void bindVenueFromTheList() throws Exception {
        openLogin();
        // Tapping the venue field opens a dialog offering list binding or QR scan.
        tapVenueField();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_binding));
        // Taking the for-result request both proves it was made and supplies the intent used to
        // build the venue screen with the same extras.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        final VenueBindingActivity venues = Robolectric.buildActivity(VenueBindingActivity.class, request.intent).setup().get();
        final RecyclerView list = (RecyclerView) venues.findViewById(R.id.rv_venue_binding);
        // The test server answers with two venues.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
            }
        });
        // The count is taken before the refreshes, so two refreshes must raise it by exactly two
        // toasts.
        int toasts = ShadowToast.shownToastCount();
        venues.onRefresh();
        venues.onRefresh();
        await(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
        // The list has to be laid out first; until then findViewHolderForAdapterPosition returns
        // null.
        layout(list);
        // Picking the second venue closes the screen and stores its id and address.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(venues.isFinishing());
        assertEquals("33", MyApplication.getInstance().getStrValue("venueId"));
        assertEquals("10.0.33.1", MyApplication.getInstance().getStrValue("venueIp"));
        // The venue screen's result is delivered back to login as its activity result, and it
        // fills the venue field on both panels.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(venues).getResultIntent());
        assertEquals("健身会所东区店", ((TextView) login.findViewById(R.id.et_login_changguang)).getText().toString());
        assertEquals("健身会所东区店", ((TextView) login.findViewById(R.id.et_login_changguang2)).getText().toString());
    }

    @Test
    public void aVenueListThatFailedToLoadComesWithAPull() throws Exception {
        // offline() returns the server setting it replaced; putting it back into the
        // MyApplication.SERVER property lets the refresh reach the server again.
        String standIn = offline();
        VenueBindingActivity venues = Robolectric.buildActivity(VenueBindingActivity.class,
                new Intent().putExtra("venueName", true)).setup().get();
        awaitToast("网络异常,请您检测网络连接");
        // The progress dialog has to be closed after the failed load.
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        System.setProperty(MyApplication.SERVER, standIn);
        venues.onRefresh();
        // A pull to refresh after recovery must show both venues.
        rows((RecyclerView) venues.findViewById(R.id.rv_venue_binding), 2);
    }

    @Test
    public void bindVenueByQrAsksForTheCameraFirst() {
        openLogin();
        tapVenueField();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_scan));
        // Without the camera permission, the scan option asks for CAMERA, and the next for-result
        // start carries request code 101.
        assertEquals(Manifest.permission.CAMERA, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(101, shadowOf(login).getNextStartedActivityForResult().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once the permission is granted, the same option starts CaptureActivity with request code
        // 111.
        tapVenueField();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_scan));
        ShadowActivity.IntentForResult scan = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(111, scan.requestCode);
    }

    @Test
    public void memberLogsIn() throws Exception {
        openLogin();
        MyApplication.getInstance().saveValue("venueIp", "10.0.13.1");
        submitLogin(false, "健身会所总店", "13800000001", "123456");
        awaitMain();
        // The role flag is false for members and true for coaches.
        assertTrue(MyApplication.getInstance().getBooleanValue("loginStatus"));
        assertFalse(MyApplication.getInstance().getBooleanValue("loginRole"));
        assertEquals("1", MyApplication.getInstance().getStrValue("memberId"));
    }

    @Test
    public void memberLoginErrors() throws Exception {
        openLogin();
        MyApplication.getInstance().saveValue("venueIp", "10.0.13.1");
        // Checks run in order: venue, user name, password, then the credentials on the server.
        submitLogin(false, "", "13800000001", "123456");
        awaitToast("场馆不能为空");
        submitLogin(false, "健身会所总店", "", "123456");
        awaitToast("用户名不能为空");
        submitLogin(false, "健身会所总店", "13800000001", "");
        awaitToast("密码不能为空");
        submitLogin(false, "健身会所总店", "13800000001", "wrong");
        awaitToast("用户名或密码错误");
        // None of the failed attempts opened another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void coachLogsInFromTheCoachPanel() throws Exception {
        openLogin();
        MyApplication.getInstance().saveValue("venueIp", "10.0.13.1");
        // The image toggle switches to the coach panel before the coach credentials are typed.
        flip(R.id.iv_qiehuan);
        submitLogin(true, "健身会所总店", "coach01", "654321");
        awaitMain();
        assertTrue(MyApplication.getInstance().getBooleanValue("loginRole"));
        // A coach's id is stored under both coachId and UserId.
        assertEquals("16", MyApplication.getInstance().getStrValue("coachId"));
        assertEquals("16", MyApplication.getInstance().getStrValue("UserId"));
    }

    @Test
    public void theFourTogglesFlipThePanels() {
        openLogin();
        View member = login.findViewById(R.id.rl2);
        View coach = login.findViewById(R.id.rl1);
        int[] toggles = {R.id.tv_qiehuan, R.id.tv_qiehuan2, R.id.iv_qiehuan, R.id.iv_qiehuan2};
        for (int i = 0; i < toggles.length; i++) {
            flip(toggles[i]);
            // Toggles alternate the panels, so even steps show the coach panel and odd steps bring
            // the member panel back.
            boolean coachShown = i % 2 == 0;
            assertEquals(coachShown ? View.VISIBLE : View.GONE, coach.getVisibility());
            assertEquals(coachShown ? View.GONE : View.VISIBLE, member.getVisibility());
        }
    }

    /**
     * Opens registration, asks for a code for the phone and waits for the sent toast, after which
     * the server's codes map holds the code.
     */
    private RegisterActivity requestCode(String phone) throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_rephone, phone);
        click(register.findViewById(R.id.bt_test));
        awaitToast("发送成功");
        return register;
    }

    @Test
    public void registerThenLogIn() throws Exception {
        RegisterActivity register = requestCode("13911112222");
        type(register, R.id.et_repassword, "abc123");
        // Uses the code the server recorded for this phone.
        type(register, R.id.et_mes_code, server.codes.get("13911112222"));
        click(register.findViewById(R.id.bt_register));
        awaitToast("注册成功");
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        openLogin();
        MyApplication.getInstance().saveValue("venueIp", "10.0.13.1");
        submitLogin(false, "健身会所总店", "13911112222", "abc123");
        awaitMain();
    }

    @Test
    public void registerErrors() throws Exception {
        RegisterActivity register = requestCode("13911113333");
        // A seven-digit phone is rejected first; each later step fixes one field, so the next
        // message in order appears.
        type(register, R.id.et_rephone, "1391111");
        click(register.findViewById(R.id.bt_register));
        awaitToast("手机号格式不正确");
        type(register, R.id.et_rephone, "13911113333");
        click(register.findViewById(R.id.bt_register));
        awaitToast("密码不能为空");
        type(register, R.id.et_repassword, "abc123");
        click(register.findViewById(R.id.bt_register));
        awaitToast("验证码不能为空");
        // Picks a code that is sure to differ from the one the server sent.
        type(register, R.id.et_mes_code, "000000".equals(server.codes.get("13911113333")) ? "111111" : "000000");
        click(register.findViewById(R.id.bt_register));
        awaitToast("验证码错误");
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        // The code is requested through the registration screen, then reused on the reset screen
        // for the same phone.
        requestCode("13800000001");
        ForgetPWDActivity forget = Robolectric.buildActivity(ForgetPWDActivity.class).setup().get();
        type(forget, R.id.et_fgtpwd_phone, "13800000001");
        type(forget, R.id.et_mes_code, server.codes.get("13800000001"));
        click(forget.findViewById(R.id.bt_next));
        awaitToast("验证成功,下一步");
        // next() returns the activity the reset screen started.
        NextStepActivity next = next(forget, NextStepActivity.class);
        type(next, R.id.et_newpwd, "new111");
        // Mismatched passwords are rejected before a reset is attempted.
        type(next, R.id.et_quedpwd, "new222");
        click(next.findViewById(R.id.bt_okpwd));
        awaitToast("密码输入不一致");
        type(next, R.id.et_quedpwd, "new111");
        click(next.findViewById(R.id.bt_okpwd));
        awaitToast("密码重置成功");
        assertEquals(LoginActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        openLogin();
        MyApplication.getInstance().saveValue("venueIp", "10.0.13.1");
        // After the reset the old password is refused and the new one logs in.
        submitLogin(false, "健身会所总店", "13800000001", "123456");
        awaitToast("用户名或密码错误");
        submitLogin(false, "健身会所总店", "13800000001", "new111");
        awaitMain();
    }

    @Test
    public void logOutFromTheSettings() {
        // saveLogin(false) stores a logged-in member, so MainActivity opens without redirecting.
        saveLogin(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_tab_mine));
        click(main.findViewById(R.id.ll_setting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting.findViewById(R.id.exit_login));
        Dialog confirm = ShadowAlertDialog.getLatestDialog();
        // Confirming the logout dialog clears the login status and opens the login screen.
        click(((android.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE));
        assertFalse(MyApplication.getInstance().getBooleanValue("loginStatus"));
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh MainActivity after logout must redirect to LoginActivity.
        next(again, LoginActivity.class);
    }
}
