/*
 * Each test stores a member login, opens a screen reached from the Mine tab and checks what it
 * shows and where its buttons lead. fromMine builds a new MainActivity on every call, so
 * statisticsAndSettings opens two of them, and next returns the activity that each tap started.
 * Values that arrive after setup are waited for with await or rows; the rest are read at once with
 * text.
 */
package com.dravitor.exercisefitboss;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravitor.exercisefitboss.activity.AsWeActivity;
import com.dravitor.exercisefitboss.activity.FitnessCensusActivity;
import com.dravitor.exercisefitboss.activity.LoginActivity;
import com.dravitor.exercisefitboss.activity.LoseQuanYiActivity;
import com.dravitor.exercisefitboss.activity.MyAccountActivity;
import com.dravitor.exercisefitboss.activity.MyOrderActivity;
import com.dravitor.exercisefitboss.activity.MyQuanYiActivity;
import com.dravitor.exercisefitboss.activity.PayingActivity;
import com.dravitor.exercisefitboss.activity.QuanYiNoUseDetail;
import com.dravitor.exercisefitboss.activity.SettingActivity;
import com.dravitor.exercisefitboss.activity.WriteGoodsEvaluateActivity;
import com.dravitor.exercisefitboss.base.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's other rows: account, entitlements, orders, statistics and settings. */
public class MineTest extends AppTest {


    /** Starts the app as a member and taps a row of the Mine tab. */
    private static <T extends Activity> T fromMine(int row, Class<T> type) {
        // This runs on every call, so a second fromMine in the same test stores the member login
        // again before building another MainActivity.
        saveLogin(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Mine tab is tapped first, so its page is brought forward before its row is tapped.
        click(main.findViewById(R.id.rb_tab_mine));
        click(main.findViewById(row));
        return next(main, type);
    }


    @Test
    public void accountShowsBalanceSpentAndPointsAndRecharges() throws Exception {
        MyAccountActivity account = fromMine(R.id.ll_myaccount, MyAccountActivity.class);
        View root = account.getWindow().getDecorView();
        // Only the balance is waited for. The spent total and the points are asserted straight
        // after it, so they are expected to be filled at the same time.
        await(() -> text(root, R.id.tv_shengyu).equals("余额 1280.00 RMB"));
        assertEquals("已消费 3600.00 RMB", text(root, R.id.tv_consumed));
        assertEquals("360 积分", text(root, R.id.tv_jifeng));
        click(account.findViewById(R.id.tv_recharge));
        // Only the start of PayingActivity is checked; the returned activity is not used.
        next(account, PayingActivity.class);
    }

    @Test
    public void entitlementsListTheCardAndItsLessons() throws Exception {
        MyQuanYiActivity rights = fromMine(R.id.ll_myquanyi, MyQuanYiActivity.class);
        // the card's header row, then one row per lesson contract
        ListView list = rows((ListView) rights.findViewById(R.id.lv_quanyi), 2);
        // Row 0 is the card and row 1 its only lesson contract; rows was given the expected count
        // of 2.
        assertEquals("年卡", text(list.getChildAt(0), R.id.tv_shopname));
        assertEquals("起止日期: 2026-06-01～2027-05-31", text(list.getChildAt(0), R.id.tv_cardstime));
        View lessons = list.getChildAt(1);
        // Three fields are joined and matched as one string: lesson name, type and total.
        assertEquals("增肌私教课一对一12节课", text(lessons, R.id.tv_lessname) + text(lessons, R.id.tv_type)
                + text(lessons, R.id.tv_total));
        // The lesson dates use a full-width colon and no separators, unlike the card's
        // dash-and-tilde form above.
        assertEquals("起止日期：20260601～20271231", text(lessons, R.id.tv_lesstime));
        // performItemClick, with position 1 and id 0, fires the list's item listener as a tap on
        // the lesson row would.
        list.performItemClick(lessons, 1, 0);
        next(rights, QuanYiNoUseDetail.class);
        click(rights.findViewById(R.id.tv_losequanyi));
        next(rights, LoseQuanYiActivity.class);
    }

    @Test
    public void aMemberWithoutACardIsRefusedEntitlements() throws Exception {
        saveLogin(false);
        // Member id 2 overwrites the one stored by saveLogin. The screen is then built directly,
        // not through the Mine tab.
        MyApplication.getInstance().saveValue("memberId", "2");
        MyQuanYiActivity rights = Robolectric.buildActivity(MyQuanYiActivity.class).setup().get();
        // The refusal is looked for in the log under the tag GYW==, as a message containing 暂无会籍.
        await(() -> ShadowLog.getLogsForTag("GYW==").stream().anyMatch(log -> log.msg.contains("暂无会籍")));
        // The list is left without an adapter.
        assertNull(((ListView) rights.findViewById(R.id.lv_quanyi)).getAdapter());
    }

    @Test
    public void ordersInThreeTabsPayAndEvaluate() throws Exception {
        MyOrderActivity orders = fromMine(R.id.ll_myorder, MyOrderActivity.class);
        TabLayout tabs = (TabLayout) orders.findViewById(R.id.tabLayout);
        // The three tab titles are joined in order and compared as one string.
        assertEquals("全部待付款已付款", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText()
                + tabs.getTabAt(2).getText());
        // The first page fills two lists, expected to hold 10 unpaid and 4 paid orders.
        rows(orders.findViewById(R.id.recview_all_nobuy), 10);
        rows(orders.findViewById(R.id.recview_all_buyed), 4);

        tabs.getTabAt(1).select();
        RecyclerView unpaid = rows((RecyclerView) orders.findViewById(R.id.recview_nobuy), 10);
        // Buying the first unpaid order leads to the payment screen.
        click(unpaid.getChildAt(0).findViewById(R.id.tv_buy));
        next(orders, PayingActivity.class);

        tabs.getTabAt(2).select();
        RecyclerView paid = rows((RecyclerView) orders.findViewById(R.id.rec_buyed), 4);
        // Index 3 is the last of the four paid rows; its evaluate button opens the review screen.
        click(paid.getChildAt(3).findViewById(R.id.tv_evaluate));
        WriteGoodsEvaluateActivity evaluate = next(orders, WriteGoodsEvaluateActivity.class);
        // The image slot opens a dialog, and its photos button sends an ACTION_PICK request for a
        // result.
        click(evaluate.findViewById(R.id.im_selectpic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_photos));
        IntentForResult pick = shadowOf(evaluate).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A content URI is handed back by hand as the picked image, and the screen must take it
        // without finishing.
        shadowOf(evaluate).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertFalse(evaluate.isFinishing());

        click(orders.findViewById(R.id.tv_back));
        assertTrue(orders.isFinishing());
    }

    @Test
    public void statisticsAndSettings() throws Exception {
        // The statistics page is only checked to open; its MainActivity is left behind.
        fromMine(R.id.ll_jianshengtongji, FitnessCensusActivity.class);
        SettingActivity settings = fromMine(R.id.ll_setting, SettingActivity.class);
        click(settings.findViewById(R.id.rl_aswe));
        next(settings, AsWeActivity.class);
        ImageView messages = (ImageView) settings.findViewById(R.id.im_messswitch);
        // Each tap flips the message switch. The icon is identified by the resource its drawable
        // was created from: off1 after the first tap, on1 after the second.
        click(messages);
        assertEquals(R.drawable.off1, shadowOf(messages.getDrawable()).getCreatedFromResId());
        click(messages);
        assertEquals(R.drawable.on1, shadowOf(messages.getDrawable()).getCreatedFromResId());
        // Logging out leads to LoginActivity.
        click(settings.findViewById(R.id.tv_outlogin));
        next(settings, LoginActivity.class);
    }
}
