/*
 * Drives the shop flows of the app under Robolectric: the two shop tabs, a good's detail page, and
 * the order screens for private lessons and membership cards up to the payment screen. Each test
 * logs in first with saveLogin (true for the coach account, false for the one that may buy), then
 * builds or follows activities. The server's replies arrive asynchronously, so tests wait with
 * await or awaitToast before asserting. openShop, detail and pickCoach are shared walks: detail
 * waits until the good's name is filled, and pickCoach needs a lesson buy screen that is already
 * open, since it hands the chosen coach back to it.
 */
package com.dravitor.exercisefitboss;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dravitor.exercisefitboss.activity.CardsOrderDetailActivity;
import com.dravitor.exercisefitboss.activity.LessOrderDetailActivity;
import com.dravitor.exercisefitboss.activity.MyBuyLessActivity;
import com.dravitor.exercisefitboss.activity.MyOpenCardsActivity;
import com.dravitor.exercisefitboss.activity.PayingActivity;
import com.dravitor.exercisefitboss.activity.SelectBuyLessCoachActivity;
import com.dravitor.exercisefitboss.activity.ShopingDetailNoPicActivity;
import com.dravitor.exercisefitboss.activity.ShoppingActivity;
import com.dravitor.exercisefitboss.activity.XieYiShuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppTest {




    /**
     * Reads a TextView inside the row-th child of a laid-out list. getChildAt counts only rows
     * that currently have views, so a row that is not on screen, or a missing id, ends in a
     * NullPointerException or ClassCastException rather than a failed assertion.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Home → 商城 as a member. */
    private ShoppingActivity openShop() {
        // Logs in with false, the account that is shown the buy bar, unlike the coach login in
        // aCoachSeesNoBuyBar.
        saveLogin(false);
        // setup runs the home screen through create, start and resume, so its button handlers are
        // wired before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.bt_shopping));
        return next(main, ShoppingActivity.class);
    }

    /** Opens the detail of a good as its list row does. */
    private ShopingDetailNoPicActivity detail(String what, String commId) throws Exception {
        // The extras are what a list row passes. what selects the kind of good (SIJIAO leads to
        // the lesson buy screen, CARDS to the card one), and commId selects the good.
        final ShopingDetailNoPicActivity detail = Robolectric.buildActivity(ShopingDetailNoPicActivity.class,
                new Intent().putExtra("what", what).putExtra("commId", commId)).setup().get();
        // The detail is filled from the server after setup, so the name is polled until it is
        // non-empty. For a good the server does not know, this would never become true, which is
        // why that test builds the screen itself.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_goodsname).length() > 0;
            }
        });
        return detail;
    }

    /** 选择教练 → the ¥320.00 group's coach 王芳, handed back to the buy screen. */
    private static void pickCoach(MyBuyLessActivity buy) throws Exception {
        click(buy.findViewById(R.id.rl_select));
        // The request intent is peeked, not taken. It stays queued for next to find the chooser,
        // and it is kept so the result can be routed back at the end.
        Intent pick = shadowOf(buy).peekNextStartedActivityForResult().intent;
        SelectBuyLessCoachActivity select = next(buy, SelectBuyLessCoachActivity.class);
        final ExpandableListView groups = (ExpandableListView) select.findViewById(R.id.explistview);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return groups.getExpandableListAdapter() != null;
            }
        });
        assertEquals(3, groups.getExpandableListAdapter().getGroupCount());
        // Only the third group is expanded, so no other group's children come between the three
        // headers and its first coach.
        groups.expandGroup(2);
        // A list gets child views only after a layout pass, so this has to come before any
        // getChildAt.
        layout(groups);
        // rows: the groups ¥200.00, ¥260.00, ¥320.00, then the last one's coach
        assertEquals("¥320.00", ((TextView) groups.getChildAt(2).findViewById(R.id.tv_money)).getText().toString());
        View wang = groups.getChildAt(3);
        assertEquals("王芳", ((TextView) wang.findViewById(R.id.tv_name)).getText().toString());
        // Flat position 3 goes through the list's own item-click handling, which makes the chooser
        // set its result and finish.
        groups.performItemClick(wang, 3, 0);
        assertTrue(select.isFinishing());
        // Robolectric does not deliver a finished activity's result by itself. The chooser's
        // result code and data are therefore passed to the buy screen's onActivityResult under the
        // request intent peeked above.
        shadowOf(buy).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void browseBothTabsAndOpenAProduct() throws Exception {
        ShoppingActivity shop = openShop();
        TabLayout tabs = (TabLayout) shop.findViewById(R.id.tabLayout);
        assertEquals("私教课", tabs.getTabAt(0).getText().toString());
        assertEquals("会籍卡", tabs.getTabAt(1).getText().toString());
        RecyclerView lessons = rows((RecyclerView) shop.findViewById(R.id.recycleview_privateless), 2);
        assertEquals("增肌私教课", rowText(lessons, 0, R.id.tv_goodsddes));
        assertEquals("¥240.00", rowText(lessons, 1, R.id.tv_lessprice));

        // The card list is read only after the pager has moved to page 1, the page the second tab
        // selects.
        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) shop.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView cards = rows((RecyclerView) shop.findViewById(R.id.recycleview), 2);
        assertEquals("季卡", rowText(cards, 1, R.id.tv_carddes));
        assertEquals(View.GONE, shop.findViewById(R.id.prpgressbar).getVisibility());
        // The second card row opens that card's detail. Its name is polled because the detail
        // reloads it from the server.
        click(cards.getChildAt(1));
        final ShopingDetailNoPicActivity detail = next(shop, ShopingDetailNoPicActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_goodsname).equals("季卡");
            }
        });
        assertEquals("¥880.00", text(detail, R.id.tv_realpirce));
        assertEquals("90天", text(detail, R.id.tv_vatime));
        // ll is the buy bar. It is visible for this login, while aCoachSeesNoBuyBar checks that
        // the coach login hides it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll).getVisibility());
    }

    @Test
    public void aCoachSeesNoBuyBar() throws Exception {
        // The coach login is saved before the detail is built, so the screen sees it when it
        // decides whether to show the bar.
        saveLogin(true);
        assertEquals(View.GONE, detail("SIJIAO", "202").findViewById(R.id.ll).getVisibility());
    }

    @Test
    public void aGoodTheServerDoesNotKnowShowsNothingToBuy() throws Exception {
        saveLogin(false);
        // Built directly rather than through detail, because commId 999 is unknown to the server
        // and detail's wait on a filled name would never end.
        ShopingDetailNoPicActivity detail = Robolectric.buildActivity(ShopingDetailNoPicActivity.class,
                new Intent().putExtra("what", "CARDS").putExtra("commId", "999")).setup().get();
        // Waits instead for the screen's GYW log line that reports the detail data list, which
        // shows that the reply has been handled.
        await(() -> ShadowLog.getLogsForTag("GYW").stream().anyMatch(log -> log.msg.startsWith("商品详情datalist")));
        // With no good loaded, the buy button starts nothing, so no activity is queued.
        click(detail.findViewById(R.id.tv_buy));
        assertEquals("", text(detail, R.id.tv_goodsname));
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // From here on, the shop list endpoint answers with an HTML page instead of data, so
        // neither tab's list can be filled.
        spy("comm/comml.do", q -> "<html>系统维护</html>".getBytes(StandardCharsets.UTF_8));
        ShoppingActivity shop = openShop();
        ((TabLayout) shop.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // settle lets the pending replies finish before the adapters are checked. A list that got
        // no data keeps a null adapter rather than an empty one.
        settle();
        assertEquals(null, ((RecyclerView) shop.findViewById(R.id.recycleview_privateless)).getAdapter());
        assertEquals(null, ((RecyclerView) shop.findViewById(R.id.recycleview)).getAdapter());
    }

    @Test
    public void buyPrivateLessonsWithACoach() throws Exception {
        saveLogin(false);
        ShopingDetailNoPicActivity detail = detail("SIJIAO", "201");
        assertEquals("20课时", text(detail, R.id.tv_totalhour));
        click(detail.findViewById(R.id.tv_buy));
        final MyBuyLessActivity buy = next(detail, MyBuyLessActivity.class);

        // The self button fills the buyer fields from the logged-in account and flips its label.
        // The label is what gets polled, since the fill arrives asynchronously.
        click(buy.findViewById(R.id.bt_self));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(buy, R.id.bt_self).equals("他人购买");
            }
        });
        assertEquals("张伟", text(buy, R.id.et_name));
        assertEquals("13800000001", text(buy, R.id.et_tel));
        assertEquals("110101199005010001", text(buy, R.id.et_shenfenzheng));

        // The order below shows a count of 3 after two raises, and its 960.00 is that count times
        // the ¥320.00 of the chosen coach's group.
        pickCoach(buy);
        assertEquals("王芳", text(buy, R.id.tv_name));

        click(buy.findViewById(R.id.bt_countadd));
        click(buy.findViewById(R.id.bt_countadd));
        // The agreement screen opens and its back control finishes it. The box is ticked
        // afterwards, because submitting needs the agreement accepted.
        click(buy.findViewById(R.id.tv_xieyishu));
        XieYiShuActivity agreement = next(buy, XieYiShuActivity.class);
        click(agreement.findViewById(R.id.tv_back));
        assertTrue(agreement.isFinishing());
        click(buy.findViewById(R.id.checkbox_agree));
        click(buy.findViewById(R.id.tv_lesssubmit));
        awaitToast("下单成功");
        LessOrderDetailActivity order = next(buy, LessOrderDetailActivity.class);
        assertEquals("支付金额：960.00", text(order, R.id.tv_buy));
        RecyclerView lines = rows((RecyclerView) order.findViewById(R.id.recycleview_lessorderdetail), 2);
        assertEquals("增肌私教课", rowText(lines, 0, R.id.tv_lessdes));
        assertEquals("私教：王芳", rowText(lines, 1, R.id.coachname));
        assertEquals("购买数量 :3", rowText(lines, 1, R.id.tv_num));
        // Paying from the order detail opens the payment screen.
        click(order.findViewById(R.id.tv_buy));
        next(order, PayingActivity.class);
    }

    @Test
    public void lessonOrderChecks() throws Exception {
        saveLogin(false);
        final MyBuyLessActivity buy = Robolectric.buildActivity(MyBuyLessActivity.class,
                new Intent().putExtra("commId", "202").putExtra("commPrice", "240.00")).setup().get();
        // Lowering the count at 1 leaves it at 1, so the count does not go below 1.
        click(buy.findViewById(R.id.bt_countless));
        assertEquals("1", text(buy, R.id.tv_counts));
        // Each submit below is refused by the first check still unmet, shown as a toast. The order
        // is: no buyer info, then no coach (which still gives the buyer-info toast), then no
        // agreement, then a phone number the screen rejects.
        click(buy.findViewById(R.id.tv_lesssubmit));
        awaitToast("请您填写个人购买信息...");

        click(buy.findViewById(R.id.bt_self));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(buy, R.id.et_name).equals("张伟");
            }
        });
        click(buy.findViewById(R.id.tv_lesssubmit));
        awaitToast("请您填写个人购买信息...");
        pickCoach(buy);
        click(buy.findViewById(R.id.tv_lesssubmit));
        awaitToast("请您阅读并同意该协议书...");
        click(buy.findViewById(R.id.checkbox_agree));
        type(buy, R.id.et_tel, "12800000001");
        click(buy.findViewById(R.id.tv_lesssubmit));
        awaitToast("请检查您的手机号格式是否正确");
        // None of the refused submits started a screen.
        assertEquals(null, shadowOf(buy).getNextStartedActivity());

        // Pressing the self button again clears all three fields and restores its first label, so
        // it toggles.
        click(buy.findViewById(R.id.bt_self));
        assertEquals("", text(buy, R.id.et_name) + text(buy, R.id.et_tel) + text(buy, R.id.et_shenfenzheng));
        assertEquals("本人购买", text(buy, R.id.bt_self));
    }

    @Test
    public void buyACard() throws Exception {
        saveLogin(false);
        ShopingDetailNoPicActivity detail = detail("CARDS", "301");
        click(detail.findViewById(R.id.tv_buy));
        final MyOpenCardsActivity buy = next(detail, MyOpenCardsActivity.class);
        // The phone field is polled as the sign that the self fill has arrived.
        click(buy.findViewById(R.id.bt_self));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(buy, R.id.et_tel).equals("13800000001");
            }
        });
        // The recommender is typed by hand and reappears on the order's second line.
        type(buy, R.id.ed_tuijianren, "李强");
        click(buy.findViewById(R.id.checkbox_agree));
        click(buy.findViewById(R.id.tv_cardsubmit));
        awaitToast("下单成功");
        CardsOrderDetailActivity order = next(buy, CardsOrderDetailActivity.class);
        assertEquals("支付金额 ：2680.00", text(order, R.id.tv_buy));
        RecyclerView lines = rows((RecyclerView) order.findViewById(R.id.recycleview_cardsorderdetail), 2);
        assertEquals("年卡", rowText(lines, 0, R.id.tv_buycardsdes));
        assertEquals("有效期 : 365", rowText(lines, 0, R.id.tv_youxiaoqi));
        assertEquals("姓名 :张伟", rowText(lines, 1, R.id.tv_name));
        assertEquals("推荐人 ：李强", rowText(lines, 1, R.id.tv_tuijanren));
        click(order.findViewById(R.id.tv_buy));
        next(order, PayingActivity.class);
        // Cancel is clicked after the payment screen was taken from the queue, so both buttons are
        // checked on the same order screen.
        click(order.findViewById(R.id.tv_canceloder));
        assertTrue(order.isFinishing());
    }

    @Test
    public void cardOrderChecksAndRefusal() throws Exception {
        saveLogin(false);
        // Built directly with the extras a card detail would pass, here for a card priced 880.00.
        MyOpenCardsActivity buy = Robolectric.buildActivity(MyOpenCardsActivity.class,
                new Intent().putExtra("commId", "302").putExtra("commPrice", "880.00")).setup().get();
        type(buy, R.id.et_name, "李娜");
        type(buy, R.id.et_tel, "13800000009");
        // A name and phone without an ID number are refused before the agreement is checked.
        click(buy.findViewById(R.id.tv_cardsubmit));
        awaitToast("请您填写您的购买信息");
        type(buy, R.id.et_shenfenzheng, "110101199001010002");
        click(buy.findViewById(R.id.tv_cardsubmit));
        awaitToast("请您阅读并同意该协议书");
        click(buy.findViewById(R.id.checkbox_agree));
        // The 7-digit phone gets past the screen's own checks, so the submit reaches the server.
        // The server's refusal, carrying code 500, is shown in the toast, and no screen opens.
        type(buy, R.id.et_tel, "1380000");
        click(buy.findViewById(R.id.tv_cardsubmit));
        awaitToast("订单提交失败,500请填写正确的姓名和手机号");
        assertEquals(null, shadowOf(buy).getNextStartedActivity());
    }
}
