/*
 * Drives the profile screens through Robolectric against the server named by the
 * MyApplication.SERVER property. Each test logs in as a member or a coach, opens MainActivity's
 * Mine tab, and from there MyPagerActivity, then checks what the screens show. Edits go through
 * the Write* activities, with the controllers paused and resumed the way the system would around a
 * started screen, so the pager and the tab reload on return. Picture changes install the Media
 * provider under the MediaStore authority, so gallery and camera results point at real files in
 * the cache directory. served then reads the uploaded bytes back through the picture's URL.
 */
package com.dravitor.exercisefitboss;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dravitor.exercisefitboss.activity.MyPagerActivity;
import com.dravitor.exercisefitboss.activity.WriteGeXinQianMingtActivity;
import com.dravitor.exercisefitboss.activity.WriteHeightActivity;
import com.dravitor.exercisefitboss.activity.WriteNameActivity;
import com.dravitor.exercisefitboss.activity.WriteNiChengActivity;
import com.dravitor.exercisefitboss.activity.WriteSexActivity;
import com.dravitor.exercisefitboss.activity.WriteTargetWeightActivity;
import com.dravitor.exercisefitboss.activity.WriteWeightActivity;
import com.dravitor.exercisefitboss.base.MyApplication;
import com.dravitor.exercisefitboss.fragment.MineFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    /**
     * The MainActivity controller that openMine built last; openPager taps on it and the edit
     * tests resume it, so openMine must run before either.
     */
    private ActivityController<MainActivity> main;


    /**
     * Polls through await until the view's text equals text exactly, so a load still in flight
     * just keeps it waiting.
     */
    private static void awaitText(View root, int id, String text) throws Exception {
        await(() -> text(root, id).equals(text));
    }

    /** Starts the app and taps the Mine tab; returns the tab's view. */
    private View openMine(boolean coach) {
        // The login is saved before the activity is built, since the member and coach runs differ
        // from the first screen on.
        saveLogin(coach);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Only after this tap does the fragment manager hold a MineFragment; its view is the root
        // that later asserts search.
        click(main.get().findViewById(R.id.rb_tab_mine));
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Starts the activity that the given one started last, keeping its lifecycle at hand. */
    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        // Builds the new activity from the very intent the old one started, so any extras the
        // caller put in reach it; the class check fails at once when the tap started some other
        // screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Mine → 个人信息 → MyPagerActivity, its profile read arrived. */
    private ActivityController<MyPagerActivity> openPager(String name) throws Exception {
        click(main.get().findViewById(R.id.rl_personinfo));
        // Pauses MainActivity as a covering screen would; resuming it later runs its resume path,
        // which the edit tests rely on to reload the summary.
        main.pause();
        ActivityController<MyPagerActivity> pager = start(main.get(), MyPagerActivity.class);
        // tv_name1 is filled only once the profile read has answered, so waiting on it keeps the
        // field asserts that follow from racing the reply.
        awaitText(root(pager), R.id.tv_name1, name);
        return pager;
    }

    private static View root(ActivityController<? extends Activity> c) {
        // The decor view is the whole window, so findViewById from it reaches any view the
        // activity shows.
        return c.get().getWindow().getDecorView();
    }

    /** The picture the drawee asks for (its controller names the request's uri). */
    private static String picture(View root, int id) {
        // String.valueOf turns a missing controller into "null", so a picture not yet requested
        // fails a contains check instead of throwing.
        return String.valueOf(((SimpleDraweeView) root.findViewById(id)).getController());
    }

    @Test
    public void mineTabShowsTheSummaryOfMemberAndCoach() throws Exception {
        View mine = openMine(false);
        awaitText(mine, R.id.tv_name, "张伟");
        assertEquals("坚持就是胜利", text(mine, R.id.tv_sign));
        assertEquals("体重72kg", text(mine, R.id.tv_weight));
        assertEquals("身高175cm", text(mine, R.id.tv_height));
        // The member's summary shows the account row and hides the star view; the coach's below is
        // the other way round.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_myaccount).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.start_view).getVisibility());

        // A second openMine replaces main with a fresh MainActivity logged in as the coach; the
        // member's activity is simply left behind.
        mine = openMine(true);
        awaitText(mine, R.id.tv_name, "李强");
        assertEquals("科学训练, 安全第一", text(mine, R.id.tv_sign));
        assertEquals("体重78kg身高180cm", text(mine, R.id.tv_weight) + text(mine, R.id.tv_height));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_myquanyi).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.start_view).getVisibility());
    }

    @Test
    public void fullProfileOfMemberAndCoach() throws Exception {
        openMine(false);
        View pager = root(openPager("张伟"));
        assertEquals("张伟阿伟男", text(pager, R.id.tv_name2) + text(pager, R.id.tv_nikname) + text(pager, R.id.tv_sex));
        assertEquals("1990-05-01", text(pager, R.id.tv_birthday));
        assertEquals("13800000001", text(pager, R.id.tv_tel));
        assertEquals("VIP0001", text(pager, R.id.tv_cardnum));
        assertEquals("175cm72kg66kg", text(pager, R.id.tv_height) + text(pager, R.id.tv_weight)
                + text(pager, R.id.tv_targerweight));
        assertEquals("坚持就是胜利", text(pager, R.id.tv_signature));
        // The member's pager hides the venue row; the coach's shows it with a non-empty
        // organisation and hides the target-weight row and the name's edit arrow.
        assertEquals(View.GONE, pager.findViewById(R.id.rl_venue).getVisibility());

        openMine(true);
        pager = root(openPager("李强"));
        assertEquals("强哥男", text(pager, R.id.tv_nikname) + text(pager, R.id.tv_sex));
        assertEquals("180cm78kg", text(pager, R.id.tv_height) + text(pager, R.id.tv_weight));
        assertEquals("科学训练, 安全第一", text(pager, R.id.tv_signature));
        assertEquals(View.VISIBLE, pager.findViewById(R.id.rl_venue).getVisibility());
        assertTrue(text(pager, R.id.tv_org).length() > 0);
        assertEquals(View.GONE, pager.findViewById(R.id.rl_targerweight).getVisibility());
        assertEquals(View.GONE, pager.findViewById(R.id.im_goname).getVisibility());
    }

    /**
     * Taps an edit arrow, fills the Write* screen (or picks 男/女) and taps done; once the
     * answer has come the screen is gone, and MyPagerActivity shows the new value when back.
     */
    private static void edit(ActivityController<MyPagerActivity> pager, int arrow, Class<? extends Activity> type,
                             String value, String toast, int shown, String expected) throws Exception {
        click(pager.get().findViewById(arrow));
        // The pager is paused as the Write* screen covers it; resume at the end lets it reload and
        // show the new value.
        pager.pause();
        Activity write = start(pager.get(), type).get();
        // The sex screen uses radio buttons and its own done button tv_done1; the other screens
        // take typed text, in et_name for the name screen and edittext for the rest.
        if (type == WriteSexActivity.class) {
            click(write.findViewById(value.equals("女") ? R.id.rb_women : R.id.rb_men));
            click(write.findViewById(R.id.tv_done1));
        } else {
            ((TextView) write.findViewById(type == WriteNameActivity.class ? R.id.et_name : R.id.edittext)).setText(value);
            click(write.findViewById(R.id.tv_done));
        }
        // The screen finishes only after the server's answer, so the toast checked next is that
        // answer: the screens use either 修改成功！ or 上传成功！, as the callers pass.
        await(write::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        pager.resume();
        awaitText(root(pager), shown, expected);
    }

    @Test
    public void memberEditsEachField() throws Exception {
        View mine = openMine(false);
        ActivityController<MyPagerActivity> pager = openPager("张伟");
        // Each edit starts from the pager the previous one resumed, so the values stack up on the
        // same profile.
        edit(pager, R.id.im_goname, WriteNameActivity.class, "王小明", "修改成功！", R.id.tv_name1, "王小明");
        edit(pager, R.id.im_gonicheng, WriteNiChengActivity.class, "小明", "修改成功！", R.id.tv_nikname, "小明");
        edit(pager, R.id.im_gosex, WriteSexActivity.class, "女", "上传成功！", R.id.tv_sex, "女");
        edit(pager, R.id.im_goheight, WriteHeightActivity.class, "170", "上传成功！", R.id.tv_height, "170cm");
        edit(pager, R.id.im_goweight, WriteWeightActivity.class, "65", "上传成功！", R.id.tv_weight, "65kg");
        edit(pager, R.id.im_gomubiaotizhong, WriteTargetWeightActivity.class, "60", "修改成功！",
                R.id.tv_targerweight, "60kg");
        edit(pager, R.id.im_gogexingqianming, WriteGeXinQianMingtActivity.class, "每天进步", "上传成功！",
                R.id.tv_signature, "每天进步");
        // Closing the pager fully and resuming main makes the Mine tab reload, and its summary
        // must then carry the name, signature, weight and height set above.
        pager.pause().stop().destroy();
        main.resume();
        awaitText(mine, R.id.tv_name, "王小明");
        assertEquals("每天进步体重65kg身高170cm", text(mine, R.id.tv_sign) + text(mine, R.id.tv_weight)
                + text(mine, R.id.tv_height));
    }

    @Test
    public void coachEditsEachField() throws Exception {
        View mine = openMine(true);
        ActivityController<MyPagerActivity> pager = openPager("李强");
        // The coach has no name or target-weight arrow, so only the remaining fields are edited.
        edit(pager, R.id.im_gonicheng, WriteNiChengActivity.class, "大强", "修改成功！", R.id.tv_nikname, "大强");
        edit(pager, R.id.im_gosex, WriteSexActivity.class, "女", "上传成功！", R.id.tv_sex, "女");
        edit(pager, R.id.im_goheight, WriteHeightActivity.class, "182", "上传成功！", R.id.tv_height, "182cm");
        edit(pager, R.id.im_goweight, WriteWeightActivity.class, "80", "上传成功！", R.id.tv_weight, "80kg");
        edit(pager, R.id.im_gogexingqianming, WriteGeXinQianMingtActivity.class, "力量来自坚持", "上传成功！",
                R.id.tv_signature, "力量来自坚持");
        pager.pause().stop().destroy();
        main.resume();
        awaitText(mine, R.id.tv_sign, "力量来自坚持");
        assertEquals("体重80kg身高182cm", text(mine, R.id.tv_weight) + text(mine, R.id.tv_height));
    }

    @Test
    public void emptyFieldsAreRefusedAndNothingIsSent() throws Exception {
        saveLogin(false);
        // Each row holds a Write* screen, the done button it uses, and the toast an empty submit
        // must give.
        Object[][] screens = {{WriteNameActivity.class, R.id.tv_done, "姓名不能为空！"},
                {WriteNiChengActivity.class, R.id.tv_done, "你还没有填写呢..."},
                {WriteSexActivity.class, R.id.tv_done1, "您还没有选择性别..."},
                {WriteHeightActivity.class, R.id.tv_done, "你还没有填写呢..."},
                {WriteWeightActivity.class, R.id.tv_done, "你还没有填写呢..."},
                {WriteTargetWeightActivity.class, R.id.tv_done, "目标体重不能为空！"},
                {WriteGeXinQianMingtActivity.class, R.id.tv_done, "你还没有填写呢..."}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity write = Robolectric.buildActivity((Class<Activity>) screen[0]).setup().get();
            // Clearing the toasts makes the latest toast this screen's own, not one left from the
            // previous pass.
            ShadowToast.reset();
            click(write.findViewById((Integer) screen[1]));
            assertEquals(screen[2], ShadowToast.getTextOfLatestToast());
            // The sleep and the looper idle give any request time to answer and finish the screen;
            // it must still be open afterwards.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(write.isFinishing());
        }
    }

    @Test
    public void aServerOutOfReachIsReported() throws Exception {
        // With the server out of reach, both the Mine tab's load and a nickname save report
        // failure, and the save screen stays open.
        offline();
        openMine(false);
        awaitToast("网络异常错误代码500");
        Activity write = Robolectric.buildActivity(WriteNiChengActivity.class).setup().get();
        ((TextView) write.findViewById(R.id.edittext)).setText("小明");
        click(write.findViewById(R.id.tv_done));
        awaitToast("修改失败");
        assertFalse(write.isFinishing());
    }

    @Test
    public void aProfileTheServerRefusesLeavesTheScreenEmpty() throws Exception {
        saveLogin(false);
        ((MyApplication) RuntimeEnvironment.getApplication()).saveValue("memberId", "99");
        MyPagerActivity pager = Robolectric.buildActivity(MyPagerActivity.class).setup().get();
        settle();
        assertEquals("", text(pager, R.id.tv_name1));
    }

    /** The phone's MediaStore: picture rows (a content uri → a file) that the gallery and the camera use. */
    public static class Media extends ContentProvider {
        /**
         * Registered picture paths; a uri's last segment is the 1-based position of its path here.
         */
        private final List<String> files = new ArrayList<>();

        Uri add(String path) {
            files.add(path);
            // The first path added gives …/media/1, the second …/media/2.
            return Uri.parse("content://media/external/images/media/" + files.size());
        }

        File file(Uri uri) {
            // Reverses add: …/media/2 reads files.get(1); a number never issued throws.
            return new File(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets one row whose DATA column holds the file's path, whatever
            // projection or selection was asked.
            MatrixCursor row = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            row.addRow(new Object[]{file(uri).getPath()});
            return row;
        }

        /** The scan that hands the camera app a content uri for the file the code named. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Registers arg as a new picture and returns its uri under EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, add(arg));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * insert, delete and update change nothing; the tests only query and call this provider.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Taps the picture, then 相册 or 拍照 in the chooser; the gallery hands back the content uri of a
     * picture, the camera app writes the picture where it was told. Waits for the uhi.do upload's
     * answer.
     */
    private static void choose(ActivityController<MyPagerActivity> pager, int view, boolean gallery, String content)
            throws Exception {
        // Same as the five-argument form with the screen left in place.
        choose(pager, view, gallery, content, false);
    }

    /** As above; with recreated, the system recreates the screen while the camera app or the gallery is open. */
    private static void choose(ActivityController<MyPagerActivity> pager, int view, boolean gallery, String content,
                               boolean recreated) throws Exception {
        // A fresh Media is installed on each call, so uri numbering starts again at 1 for every
        // pick.
        Media media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        click(pager.get().findViewById(view));
        // The chooser is the latest dialog; bt_photos leads to the gallery pick, bt_photograph to
        // the camera.
        click(ShadowDialog.getLatestDialog().findViewById(gallery ? R.id.bt_photos : R.id.bt_photograph));
        // The request is taken before any recreate, so its intent can still be answered after the
        // activity is replaced.
        IntentForResult asked = shadowOf(pager.get()).getNextStartedActivityForResult();
        if (recreated) {
            // recreate swaps in a new MyPagerActivity, which is why later steps read pager.get()
            // again instead of keeping the old one.
            pager.recreate();
        }
        pager.pause();
        Intent back = null;
        File file;
        if (gallery) {
            assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
            assertEquals("image/*", asked.intent.getType());
            // For the gallery the picture is a cache-dir file named after content, e.g.
            // avatar-from-gallery.jpg, and its new uri goes back as the result's data.
            file = new File(RuntimeEnvironment.getApplication().getCacheDir(), content + ".jpg");
            back = new Intent().setData(media.add(file.getPath()));
        } else {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
            // For the camera the file is wherever EXTRA_OUTPUT points; that uri came from Media,
            // so file() maps it back to a path.
            file = media.file((Uri) asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        }
        // The file holds the label itself, so served can later compare the uploaded bytes with it.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // Counting the GYW logs now makes the wait below look only at lines written after this
        // result, not at an earlier upload's 上传成功.
        int logs = ShadowLog.getLogsForTag("GYW").size();
        // The camera answer carries no data, as back stays null; the app must find the picture at
        // the path it asked for.
        shadowOf(pager.get()).receiveResult(asked.intent, Activity.RESULT_OK, back);
        pager.resume();
        await(() -> ShadowLog.getLogsForTag("GYW").subList(logs, ShadowLog.getLogsForTag("GYW").size())
                .stream().anyMatch(log -> log.msg.contains("上传成功")));
    }

    /** What gi.do serves for the picture named in the drawee's request. */
    private static String served(String picture) throws Exception {
        // Cuts the request from /app/gi.do?imgUrl= through .png, e.g.
        // …/app/gi.do?imgUrl=upload/m1_1_1.png… gives /app/gi.do?imgUrl=upload/m1_1_1.png, then
        // fetches it from the server named by the SERVER property.
        String path = picture.substring(picture.indexOf("/app/gi.do?imgUrl="));
        path = path.substring(0, path.indexOf(".png") + 4);
        try (InputStream in = new URL(System.getProperty(MyApplication.SERVER) + path).openStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Copies one byte at a time until read returns -1 at the end of the stream.
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }

    @Test
    public void memberChangesAvatarFromTheGalleryAndBackgroundWithTheCamera() throws Exception {
        // The picture flows run with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View mine = openMine(false);
        ActivityController<MyPagerActivity> pager = openPager("张伟");
        choose(pager, R.id.im_head, true, "avatar-from-gallery");
        choose(pager, R.id.im_photo, false, "background-from-camera");
        pager.pause().stop().destroy();
        main.resume();
        // The new avatar is recognised by its upload/m1_1_1.png name; served then shows its bytes
        // are the ones choose wrote.
        await(() -> picture(mine, R.id.image).contains("gi.do?imgUrl=upload/m1_1_1.png"));
        assertEquals("avatar-from-gallery", served(picture(mine, R.id.image)));
        View again = root(openPager("张伟"));
        await(() -> picture(again, R.id.imagerbackgroud).contains("gi.do?imgUrl=upload/m1_2_2.png"));
        assertEquals("background-from-camera", served(picture(again, R.id.imagerbackgroud)));
        // The avatar uploaded first still shows in the reopened pager beside the new background.
        assertTrue(picture(again, R.id.im_head).contains("gi.do?imgUrl=upload/m1_1_1.png"));
    }

    @Test
    public void coachChangesAvatarWithTheCameraAndBackgroundFromTheGallery() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openMine(true);
        ActivityController<MyPagerActivity> pager = openPager("李强");
        // The avatar pick recreates the pager while the camera is open; the result must still
        // reach the new activity and upload.
        choose(pager, R.id.im_head, false, "coach-avatar", true);
        choose(pager, R.id.im_photo, true, "coach-background");
        // Pausing and resuming the same pager makes it reload, and both pictures must then come
        // back from the server's stored bytes.
        pager.pause().resume();
        View root = root(pager);
        await(() -> picture(root, R.id.imagerbackgroud).contains("gi.do?imgUrl=upload/c16_4_2.png"));
        assertEquals("coach-background", served(picture(root, R.id.imagerbackgroud)));
        assertEquals("coach-avatar", served(picture(root, R.id.im_head)));
    }
}
