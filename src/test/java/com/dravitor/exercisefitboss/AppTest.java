package com.dravitor.exercisefitboss;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravitor.exercisefitboss.activity.LessonNoticeActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.widgets.Scanner.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Function;

import okhttp3.OkHttpClient;

import clubserver.ClubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each test runs the app against a fresh backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The venue's QR (seed.json's token for venue 13) as the callers read it. */
    protected static final String VENUE_QR = "{\"token\":\"club13-signin\"}";

    /**
     * Replaced before every test, so bookings, refusals and spies from one test never reach the
     * next.
     */
    protected ClubServer server;

    @Before
    public void startServer() throws Exception {
        server = new ClubServer(ClubServer.SEED);
        System.setProperty(MyApplication.SERVER, server.start(0));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on it). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // At most 200 tries of 25 ms, about 5 s, before the test fails.
        for (int i = 0; i < 200; i++) {
            // Idling comes before the check, so answers already posted to the main looper are
            // handled before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Gives the HTTP threads time to answer before the next try.
            Thread.sleep(25);
        }
        throw new AssertionError("condition not met");
    }

    /** Requests sent from now on find no server; the returned url brings it back. */
    protected static String offline() {
        String online = System.getProperty(MyApplication.SERVER);
        // Port 1 on loopback normally has no listener, so requests fail at connect rather than
        // hang.
        System.setProperty(MyApplication.SERVER, "http://127.0.0.1:1");
        return online;
    }

    /** Puts a spy before the stand-in's endpoint: it sees each request's parameters, and what it returns, unless null, is the answer. */
    @SuppressWarnings("unchecked")
    protected void spy(String path, Function<Map<String, String>, Object> spy) throws Exception {
        Map<String, Object> handlers = ReflectionHelpers.getField(server, "handlers");
        // Whatever is here now is wrapped, so a second spy on the same path runs first and falls
        // through to the earlier spy, not to the server.
        Object handler = handlers.get(path);
        // The nested Handler type is loaded by name through the server's own loader, so the proxy
        // implements the very interface the map holds.
        Class<?> type = Class.forName("clubserver.ClubServer$Handler", false, server.getClass().getClassLoader());
        handlers.put(path, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // args[0] is the request's parameter map. A non-null answer goes out as the reply and
            // the wrapped handler never sees the request.
            Object answer = spy.apply((Map<String, String>) args[0]);
            // Lets invoke reach the wrapped handler even when Handler is not public.
            method.setAccessible(true);
            return answer != null ? answer : method.invoke(handler, args);
        }));
    }

    /** Runs the main looper until no request is under way and every answer has been handed on. */
    protected static void settle() throws Exception {
        // OkHttpUtils' shared client. Its dispatcher counts the calls still in flight.
        OkHttpClient client = ReflectionHelpers.getStaticField(OkHttpUtils.class, "client");
        await(() -> client.dispatcher().runningCallsCount() == 0);
        // One more idle runs callbacks posted just as the last call finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with this text shows. */
    protected static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts, so an earlier toast with this text does not end
                // the wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the intent it was
        // started with.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void saveLogin(boolean coach) {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The app starts logged in only when these are saved before MainActivity is built.
        app.saveValue("loginStatus", true);
        // true logs in as a coach, false as a member.
        app.saveValue("loginRole", coach);
        // Member 1 or coach 16 of the seed. Venue 13 matches the venue in VENUE_QR.
        app.saveValue(coach ? "coachId" : "memberId", coach ? "16" : "1");
        if (coach) {
            app.saveValue("UserId", "16");
        }
        app.saveValue("venueIp", "10.0.13.1");
        app.saveValue("venueId", "13");
    }

    /** The user scans a QR holding the text in the scanner the activity started last; the result goes back to it. */
    protected static void scanQr(Activity from, String text) throws Exception {
        // Takes the pending request, so a later call sees the next one.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 480, 480);
        // 640x480 YUV 4:2:0 frame: 307200 luma bytes plus 153600 chroma bytes, 460800 in all. The
        // chroma part stays zero.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // The 480x480 code is centred across the 640 width (x 80 to 559). Dark modules are
                // 0 and everything else 255.
                frame[y * 640 + x] = (byte) (x >= 80 && x < 560 && qr.get(x - 80, y) ? 0 : 255);
            }
        }
        shadowOf((Camera) ReflectionHelpers.getField(scanner, "camera")).invokePreviewCallback(frame);
        // The scanner finishes only after decoding, so this proves the frame was read.
        assertTrue(scanner.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** Turns a wheel of the date picker one step forward, as a user's flick does. */
    protected static void turn(NumberPicker wheel) {
        View root = wheel.getRootView();
        // A height spec of 0 (UNSPECIFIED) lets the root take the height it wants. The wheel must
        // have a size before it can scroll.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        root.layout(0, 0, 480, root.getMeasuredHeight());
        // Scrolling forward is an animated step, so the clock is moved on 1 s and computeScroll
        // applies where it landed.
        wheel.getAccessibilityNodeProvider().performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        wheel.computeScroll();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Lays a list out on a 480px wide screen, tall enough for all its rows. */
    protected static void layout(View list) {
        // Width as in turn(). A height spec of 0 measures the rows at their wanted height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        // List views create child views only for rows inside their height. 4000 px lets every row
        // have one.
        list.layout(0, 0, 480, 4000);
    }

    /** Waits until the list shows this many rows and returns it. */
    protected static <T extends View> T rows(final T list, final int count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Rows may have arrived since the last try, so the list is laid out again before
                // its children are counted.
                layout(list);
                return ((ViewGroup) list).getChildCount() == count;
            }
        });
        return list;
    }

    /** Messages tab of this main screen → 约课通知 → the notices, once the given number of rows has arrived. */
    protected static LessonNoticeActivity notices(MainActivity main, int rows) throws Exception {
        click(main.findViewById(R.id.rb_tab_massage));
        RecyclerView menu = (RecyclerView) main.getMessageFragment().getView().findViewById(R.id.recycleview);
        layout(menu);
        // The notices entry must be the menu's first row, since it is the one tapped next.
        assertEquals("约课通知", text(menu.getChildAt(0), R.id.tv_name));
        click(menu.getChildAt(0));
        LessonNoticeActivity notices = next(main, LessonNoticeActivity.class);
        awaitRows(notices, rows);
        return notices;
    }

    protected static void awaitRows(LessonNoticeActivity notices, int rows) throws Exception {
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.recview);
        // The adapter stays null until the first answer arrives.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    /** The notice row showing this time. */
    protected static View row(LessonNoticeActivity notices, String time) {
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.recview);
        layout(list);
        // Only laid-out children are searched. The first row showing the time wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (time.equals(text(list.getChildAt(i), R.id.time))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no notice at " + time);
    }

    /** A time as the lists show it. */
    protected static String at(long millis) {
        // Formats in the default time zone, so these strings match the lists only when the app
        // formats in the same zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(millis);
    }

    /** The seeded appointments' times: 2 (confirmed), 3 (the member's request), 4 (the coach's booking). */
    protected static final String CLASS = at(1799402400000L), REQUEST = at(1799506800000L), OFFER = at(1799571600000L);
}
