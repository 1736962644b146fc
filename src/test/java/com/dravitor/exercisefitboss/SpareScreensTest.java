/*
 * Starts app screens one at a time, mostly with empty intents, and checks what each shows and
 * which screen its buttons open. start builds a screen through its full setup. layout gives the
 * window a 480 by 800 size so that lists create their row views. touch sends single motion events
 * that together make a drag. Screens that wait on the server are polled with await or awaitToast,
 * and results a real chooser would send back are delivered by hand with receiveResult.
 */
package com.dravitor.exercisefitboss;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravitor.exercisefitboss.activity.CardsConfirmationInfoActivity;
import com.dravitor.exercisefitboss.activity.CommentDetailActivity;
import com.dravitor.exercisefitboss.activity.ConfirmationInfoActivity;
import com.dravitor.exercisefitboss.activity.LessConfirmationInfoActivity;
import com.dravitor.exercisefitboss.activity.LessOrderDetailActivity;
import com.dravitor.exercisefitboss.activity.LessonNoticeActivity;
import com.dravitor.exercisefitboss.activity.MessageActivity;
import com.dravitor.exercisefitboss.activity.MyOpenCardsActivity;
import com.dravitor.exercisefitboss.activity.OpenCardActivity;
import com.dravitor.exercisefitboss.activity.OrderDetailActivity;
import com.dravitor.exercisefitboss.activity.PayingActivity;
import com.dravitor.exercisefitboss.activity.RReservationTimeActivity;
import com.dravitor.exercisefitboss.activity.ScheduleActivity;
import com.dravitor.exercisefitboss.activity.SearchActivity;
import com.dravitor.exercisefitboss.activity.ShopBuyActivity;
import com.dravitor.exercisefitboss.activity.ShopingDetailActivity;
import com.dravitor.exercisefitboss.activity.SubmitOkActivity;
import com.dravitor.exercisefitboss.activity.TMnewSelectCoachActivity;
import com.dravitor.exercisefitboss.activity.TNotClassInfoActivity;
import com.dravitor.exercisefitboss.fragment.NotCourseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens no line of the code starts, each started directly (or from the one that starts it). */
public class SpareScreensTest extends AppTest {

    /**
     * setup runs the screen through create, start and resume and makes it visible, so clicks can
     * go straight to its views.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays the window out as a phone screen would. */
    private static void layout(Activity activity) {
        // Measures and lays out the decor view at exactly 480 by 800. Without a layout pass, lists
        // hold no child rows and getChildAt returns null.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }


    private static void touch(View view, int action, int y) {
        // obtain takes the down time, event time, action, x, y and meta state. x 240 is the middle
        // of the 480-wide window. The event is recycled after dispatch because it came from the
        // shared pool.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 240, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void searchClosesOnConfirm() {
        SearchActivity search = start(SearchActivity.class, new Intent());
        click(search.findViewById(R.id.tv_venue_search_ok));
        assertTrue(search.isFinishing());
    }

    @Test
    public void messageShowsTheTappedRowsName() {
        // as MessageFragment starts it for a row that is neither 约课通知 nor APP小助手
        MessageActivity message = start(MessageActivity.class, new Intent().putExtra("name", (CharSequence) "系统通知"));
        // The cast picks the CharSequence overload of putExtra, matching how the title is put by
        // its caller.
        assertEquals("系统通知", text(message.getWindow().getDecorView(), R.id.tv_messtitlename));
    }

    @Test
    public void shopBuyListsTheCardsAndTheBuyerFooter() {
        ShopBuyActivity buy = start(ShopBuyActivity.class, new Intent());
        layout(buy);
        RecyclerView list = (RecyclerView) buy.findViewById(R.id.recycleview_buy);
        // Three rows are laid out: the card text sits in the second and the recommender field in
        // the third.
        assertEquals(3, list.getChildCount());
        assertEquals("浩沙健身昌平店年卡健身会员卡浩沙会员卡", text(list.getChildAt(1), R.id.tv_buyshopdes));
        assertTrue(list.getChildAt(2).findViewById(R.id.tv_tuijanren) != null);
    }

    @Test
    public void cardConfirmationLeadsToTheOrderAndPayment() {
        ConfirmationInfoActivity confirm = start(ConfirmationInfoActivity.class, new Intent());
        // Submitting opens the order detail. Its first row holds the card and its third row the
        // heading that asks to confirm the card holder.
        click(confirm.findViewById(R.id.tv_submit));
        OrderDetailActivity order = next(confirm, OrderDetailActivity.class);
        layout(order);
        RecyclerView list = (RecyclerView) order.findViewById(R.id.recycleview_buy);
        assertEquals("浩沙健身惠东店年卡健身会员卡浩沙会员卡", text(list.getChildAt(0), R.id.tv_buyshopdes));
        assertEquals("请确认办卡人信息", text(list.getChildAt(2), R.id.tvtype));
        click(order.findViewById(R.id.tv_buy));
        next(order, PayingActivity.class);
        click(order.findViewById(R.id.tv_canceloder));
        assertTrue(order.isFinishing());

        // For the card confirmation screen, only the screen it starts is checked, by class name,
        // without building that screen.
        CardsConfirmationInfoActivity cards = start(CardsConfirmationInfoActivity.class, new Intent());
        click(cards.findViewById(R.id.tv_submit));
        assertEquals(LessOrderDetailActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lessonConfirmationSendsANonMemberToOpenACard() throws Exception {
        saveLogin(false);
        // With this login, the lesson submit refuses with a not-yet-a-member toast and opens the
        // card-opening screen.
        LessConfirmationInfoActivity confirm = start(LessConfirmationInfoActivity.class, new Intent());
        click(confirm.findViewById(R.id.tv_lesssubmit));
        awaitToast("你还不是会员，请去办理会籍卡");
        OpenCardActivity open = next(confirm, OpenCardActivity.class);
        layout(open);
        ListView cards = (ListView) open.findViewById(R.id.lv_cards);
        assertEquals(5, cards.getCount()); // the header and four cards
        // Position 1 is the first card after the header, and clicking it opens the card purchase
        // screen.
        cards.performItemClick(cards.getChildAt(1), 1, 1);
        next(open, MyOpenCardsActivity.class);
    }

    @Test
    public void productDetailShowsCommentsPicturesAndBuys() throws Exception {
        saveLogin(false);
        // Only the what extra is given. With CARDS, the buy button leads to the card purchase
        // screen.
        ShopingDetailActivity detail = start(ShopingDetailActivity.class, new Intent().putExtra("what", "CARDS"));
        layout(detail);
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.horizenrview);
        assertEquals(8, comments.getAdapter().getItemCount()); // seven pictures and 查看全部

        click(detail.findViewById(R.id.rl_commentdetail));
        // Tapping the comment summary shows a toast and then opens the full comment list.
        awaitToast("我被电击了----");
        CommentDetailActivity all = next(detail, CommentDetailActivity.class);
        layout(all);
        RecyclerView rows = (RecyclerView) all.findViewById(R.id.recycleview_comments);
        assertEquals("真三", text(rows.getChildAt(1), R.id.tv_username));
        // The second comment row carries five pictures in its nine-grid.
        assertEquals(5, ((ViewGroup) rows.getChildAt(1).findViewById(R.id.nineGrid)).getChildCount());

        // pull the first page up past a fifth of its height: the picture page fills
        View drag = detail.findViewById(R.id.draglayout);
        // A down at y 600, ten moves 40 px apart up to y 200, and an up at 200 drag the page 400
        // px. That is more than the 160 px that a fifth of 800 comes to.
        touch(drag, MotionEvent.ACTION_DOWN, 600);
        for (int y = 560; y >= 200; y -= 40) {
            touch(drag, MotionEvent.ACTION_MOVE, y);
        }
        touch(drag, MotionEvent.ACTION_UP, 200);
        // After the drag, the picture list holds three items.
        assertEquals(3, ((ListView) detail.findViewById(R.id.lv_detailimage)).getAdapter().getCount());

        click(detail.findViewById(R.id.tv_buy));
        next(detail, MyOpenCardsActivity.class);
    }

    @Test
    public void newBookingBooksTheChosenCourseAtTheChosenHour() throws Exception {
        saveLogin(false);
        TMnewSelectCoachActivity book = start(TMnewSelectCoachActivity.class, new Intent());
        // Both the time picker and the booking button refuse until a course is chosen.
        click(book.findViewById(R.id.tv_reservation_time));
        awaitToast("请先选择预约课程");
        click(book.findViewById(R.id.bt_reservation));
        awaitToast("请先选择预约课程");

        click(book.findViewById(R.id.tv_reservation_class)); // the member's contracts, from getMemberInfo.do
        // The course dialog's list fills from the server, so the test waits for its single entry.
        // The yes button then takes that entry as the course.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_class)).getCount() == 1;
            }
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_select_yes));
        assertEquals("增肌私教课", text(book.getWindow().getDecorView(), R.id.tv_reservation_class));
        click(book.findViewById(R.id.bt_reservation));
        awaitToast("请选择预约时间");

        click(book.findViewById(R.id.tv_reservation_time));
        // The time picker is never built. Its request intent is checked by class, then a result
        // with code 2 and one time in the dataTime list is handed back as the picker would send
        // it.
        ShadowActivity.IntentForResult pick = shadowOf(book).getNextStartedActivityForResult();
        assertEquals(RReservationTimeActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(book).receiveResult(pick.intent, 2, new Intent().putStringArrayListExtra("dataTime",
                new ArrayList<>(Arrays.asList("2027-03-01 09:00:00"))));
        click(book.findViewById(R.id.bt_reservation));
        // With both course and time set, the booking succeeds, and the confirmation screen leads
        // on to the notice list.
        awaitToast("预约成功");
        SubmitOkActivity ok = next(book, SubmitOkActivity.class);
        click(ok.findViewById(R.id.bt_select_time_yuyue));
        final RecyclerView notices = (RecyclerView) next(ok, LessonNoticeActivity.class).findViewById(R.id.recview);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the member's two seeded requests and the new one
                return notices.getAdapter() != null && notices.getAdapter().getItemCount() == 3;
            }
        });
    }

    @Test
    public void coachUpcomingClassesListAndOpen() throws Exception {
        saveLogin(true);
        ScheduleActivity host = start(ScheduleActivity.class, new Intent());
        NotCourseFragment upcoming = new NotCourseFragment();
        // commitNow attaches the fragment synchronously into the host's content root, so getView
        // is available on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, upcoming).commitNow();
        final RecyclerView list = (RecyclerView) upcoming.getView().findViewById(R.id.rlv_not_class);
        // The fragment's adapter arrives with the server reply, so it is polled before the list is
        // laid out and read.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        layout(list);
        assertEquals(1, list.getChildCount()); // coach 16's confirmed class with 张伟
        assertEquals("张伟", text(list.getChildAt(0), R.id.tv_yc_name));
        // Clicking the row opens that class's detail screen, started from the host activity.
        click(list.getChildAt(0));
        next(host, TNotClassInfoActivity.class);
    }
}
