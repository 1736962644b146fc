/*
 * Tests the lists and profile pages that link members and coaches, both when they load and when
 * they recover after a failed load. The helpers read lists as they are shown. rows joins a
 * sectioned ListView's visible titles and names, while awaitRows and awaitItem wait on the
 * adapter. pull calls the activity's onRefresh and waits for a new adapter. Failure tests call
 * offline(), which returns the server address, then expect the error toast with the dialog closed,
 * put the address back through MyApplication.SERVER and refresh. refuse and member change the
 * inherited server's answers or seeded data, so they affect the requests that follow.
 */
package com.dravitor.exercisefitboss;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravitor.exercisefitboss.activity.ClassRecordActivity;
import com.dravitor.exercisefitboss.activity.CoachEvaluateActivity;
import com.dravitor.exercisefitboss.activity.CoachInfoActivity;
import com.dravitor.exercisefitboss.activity.MMemberListActivity;
import com.dravitor.exercisefitboss.activity.MTcacherListActivity2;
import com.dravitor.exercisefitboss.activity.MemberInfoActivity;
import com.dravitor.exercisefitboss.activity.MemberJibenActivity;
import com.dravitor.exercisefitboss.activity.SkillActivity;
import com.dravitor.exercisefitboss.activity.TTSelectCoachActivity;
import com.dravitor.exercisefitboss.activity.oldMMemberListActivity;
import com.dravitor.exercisefitboss.base.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's coaches and the coach's members: lists, profiles and their pages. */
public class PeopleTest extends AppTest {

    /** Home → 私教 (bt_pTcacher): the coach list for a member, the member list for a coach. */
    private static <T extends Activity> T openList(boolean coach, Class<T> type) {
        // The coach flag sets both the stored role and which list the button opens, so type must
        // match it.
        saveLogin(coach);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button is in the home fragment's view, not the activity layout, so it is found
        // through getHomeFragment.
        click(main.getHomeFragment().getView().findViewById(R.id.bt_pTcacher));
        return next(main, type);
    }

    /** The rows of a sectioned list as shown: section titles and names, comma-joined. */
    private static String rows(ListView list) {
        // Layout runs first so the list creates its child views. getChildCount counts only rows
        // that are laid out, so rows further down a long list would be left out.
        layout(list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Section title rows have tv_type and person rows have tv_pritea_name. A row with
            // neither gives null, and getText then throws.
            View name = row.findViewById(R.id.tv_type) != null ? row.findViewById(R.id.tv_type) : row.findViewById(R.id.tv_pritea_name);
            // Rows are joined with commas and no spaces, e.g. 我的私教,李强,其他私教,王芳 for the member's
            // coach list.
            rows.append(i == 0 ? "" : ",").append(((TextView) name).getText());
        }
        return rows.toString();
    }

    private static void awaitRows(final ListView list, final String rows) throws Exception {
        // Rows are read again on every check, so an adapter that is set but not yet showing the
        // expected rows does not end the wait.
        await(() -> list.getAdapter() != null && rows.equals(rows(list)));
    }

    private static View awaitItem(final RecyclerView list, final int count, int position) throws Exception {
        // This waits on the adapter's item count, then lays out the list so
        // findViewHolderForAdapterPosition has holders. A position not laid out returns null, and
        // itemView then throws.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pull to refresh; the list's rows are read again once its new adapter is set. */
    private static void pull(Activity activity, ListView list) throws Exception {
        // The adapter from before the refresh is kept so it can be compared by identity. The cast
        // means pull only works on activities that implement OnRefreshListener.
        Object old = list.getAdapter();
        ((SwipeRefreshLayout.OnRefreshListener) activity).onRefresh();
        // Identity, not content, is compared: a refresh that sets an equal new adapter counts, but
        // one that reuses the old adapter would not satisfy the check.
        await(() -> list.getAdapter() != old);
    }

    /** Waits for a failed request's toast; its loading animation is gone by then. */
    private static void awaitFailure(String toast) throws Exception {
        awaitToast(toast);
        // If no dialog has been shown, getLatestDialog is null and this line throws.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Toasts are cleared so that a later awaitFailure with the same text cannot be satisfied
        // by this toast.
        ShadowToast.reset();
    }

    /** From now on the stand-in answers this path as the backend answers a request it refuses: no data. */
    private void refuse(String path) throws Exception {
        // The answer carries result 500 and a message, whatever the query q holds.
        spy(path, q -> JSON.parseObject("{\"result\":\"500\",\"msg\":\"查询失败\"}"));
    }

    /** The seeded member with this id, as the stand-in keeps him. */
    private JSONObject member(int mId) {
        // server is inherited, and its private state object is read by reflection. Edits to what
        // member returns therefore change the server's own data.
        JSONObject state = ReflectionHelpers.getField(server, "state");
        // Members sit in id order from 1, so id n is at index n-1; e.g. id 2 is at index 1.
        return state.getJSONArray("members").getJSONObject(mId - 1);
    }

    @Test
    public void memberBrowsesCoaches() throws Exception {
        MTcacherListActivity2 coaches = openList(false, MTcacherListActivity2.class);
        ListView list = (ListView) coaches.findViewById(R.id.lv_pind);
        // coach 18 works at the other venue
        awaitRows(list, "我的私教,李强,其他私教,王芳");
        // starNum is a private field of the rating view, read by reflection; the first coach shows
        // 4 stars.
        assertEquals(4, ReflectionHelpers.<Integer>getField(list.getChildAt(1).findViewById(R.id.start_view), "starNum").intValue());
        assertEquals("塑形减脂专家", text(list.getChildAt(3), R.id.tv_qianming));
        // After a pull the same rows return, so the refresh neither drops nor repeats coaches.
        pull(coaches, list);
        awaitRows(list, "我的私教,李强,其他私教,王芳");
    }

    @Test
    public void memberViewsACoachsProfile() throws Exception {
        MTcacherListActivity2 coaches = openList(false, MTcacherListActivity2.class);
        ListView list = (ListView) coaches.findViewById(R.id.lv_pind);
        awaitRows(list, "我的私教,李强,其他私教,王芳");
        click(list.getChildAt(1));
        CoachInfoActivity coach = next(coaches, CoachInfoActivity.class);
        RecyclerView info = (RecyclerView) coach.findViewById(R.id.recycler_coach_info);
        // The profile is a two-item RecyclerView: item 0 is the header with the name and item 1
        // holds the details.
        assertEquals("李强", text(awaitItem(info, 2, 0), R.id.tv_personName));
        View details = awaitItem(info, 2, 1);
        assertEquals("13900000016", text(details, R.id.tv_coach_tel));
        assertEquals("男", text(details, R.id.tv_coach_sex));
        assertEquals("健身会所总店", text(details, R.id.tv_coach_venue));
        click(details.findViewById(R.id.rl_coach_skill));
        next(coach, SkillActivity.class);
        click(details.findViewById(R.id.rl_coach_evaluate));
        CoachEvaluateActivity evaluations = next(coach, CoachEvaluateActivity.class);
        RecyclerView rows = (RecyclerView) evaluations.findViewById(R.id.rl_recyclerView);
        assertEquals("教练很专业, 动作讲解清楚", text(awaitItem(rows, 1, 0), R.id.tv_evaluate));
        // two pulls before the first answer: each evaluation shows once
        evaluations.onRefresh();
        evaluations.onRefresh();
        // settle lets both refreshes finish before awaitItem checks again that there is exactly
        // one item.
        settle();
        assertEquals("增肌私教课", text(awaitItem(rows, 1, 0), R.id.tv_class_name));
        // Booking from the profile starts the coach-selection screen and closes the profile.
        click(coach.findViewById(R.id.bt_about_class));
        next(coach, TTSelectCoachActivity.class);
        assertTrue(coach.isFinishing());
        // another coach's evaluations are his own: 王芳 has none
        click(list.getChildAt(3));
        coach = next(coaches, CoachInfoActivity.class);
        click(awaitItem((RecyclerView) coach.findViewById(R.id.recycler_coach_info), 2, 1).findViewById(R.id.rl_coach_evaluate));
        evaluations = next(coach, CoachEvaluateActivity.class);
        settle();
        // Once settled, an adapter is expected to be set even when there are no evaluations, and
        // it holds none.
        assertEquals(0, ((RecyclerView) evaluations.findViewById(R.id.rl_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void coachBrowsesMembers() throws Exception {
        MMemberListActivity members = openList(true, MMemberListActivity.class);
        ListView list = (ListView) members.findViewById(R.id.lv_pind);
        // 赵敏 has a contract with another coach only
        String sections = "私教课,张伟,无私教课,刘洋,私教课过期,陈静";
        awaitRows(list, sections);
        assertEquals("坚持就是胜利", text(list.getChildAt(1), R.id.tv_qianming));
        pull(members, list);
        awaitRows(list, sections);
    }

    @Test
    public void coachViewsAMembersPage() throws Exception {
        MMemberListActivity members = openList(true, MMemberListActivity.class);
        ListView list = (ListView) members.findViewById(R.id.lv_pind);
        awaitRows(list, "私教课,张伟,无私教课,刘洋,私教课过期,陈静");
        // 刘洋 has no contract: his page shows him without any
        click(list.getChildAt(3));
        MemberInfoActivity none = next(members, MemberInfoActivity.class);
        // Even without contracts the page has two items; the header's contract container stays
        // empty.
        View his = awaitItem((RecyclerView) none.findViewById(R.id.recycler_member_info), 2, 0);
        assertEquals("刘洋", text(his, R.id.tv_personName));
        assertEquals(0, ((ViewGroup) his.findViewById(R.id.ll_md_quanyi)).getChildCount());
        // The members list stays beneath the opened page, so its rows can still be tapped.
        click(list.getChildAt(1));
        MemberInfoActivity member = next(members, MemberInfoActivity.class);
        RecyclerView info = (RecyclerView) member.findViewById(R.id.recycler_member_info);
        View head = awaitItem(info, 2, 0);
        assertEquals("张伟", text(head, R.id.tv_personName));
        assertEquals("健身会所总店", text(head, R.id.tv_md_org_name));
        ViewGroup contracts = (ViewGroup) head.findViewById(R.id.ll_md_quanyi);
        // Exactly one contract row is expected, with lesson name, end date and 12 remaining
        // lessons.
        assertEquals(1, contracts.getChildCount());
        assertEquals("增肌私教课", text(contracts.getChildAt(0), R.id.tv_class_name));
        assertEquals("有效期至：20271231", text(contracts.getChildAt(0), R.id.tv_end_time));
        assertEquals("12", text(contracts.getChildAt(0), R.id.tv_md_sheng_yu));

        View second = awaitItem(info, 2, 1);
        click(second.findViewById(R.id.rl_me_jiben));
        RecyclerView basic = (RecyclerView) next(member, MemberJibenActivity.class).findViewById(R.id.rv_member_jiben);
        // The basic-info list has nine rows; positions 0, 2 and 7 hold the name, phone number and
        // weight.
        assertEquals("张伟", text(awaitItem(basic, 9, 0), R.id.tv_me_jiben_shuju));
        assertEquals("13800000001", text(awaitItem(basic, 9, 2), R.id.tv_me_jiben_shuju));
        assertEquals("66kg", text(awaitItem(basic, 9, 7), R.id.tv_me_jiben_shuju));

        click(second.findViewById(R.id.rl_me_jilu));
        RecyclerView record = (RecyclerView) next(member, ClassRecordActivity.class).findViewById(R.id.rl_recyclerView);
        // The class record holds one attended class, with the coach's name and the time it was
        // taken.
        View attended = awaitItem(record, 1, 0);
        assertEquals("李强", text(attended, R.id.tv_cr_coach_name));
        assertEquals("2026-11-20 10:02:00", text(attended, R.id.yet_course_time));
    }

    @Test
    public void coachListRecoversFromFailedLoads() throws Exception {
        // The address returned here is kept so it can be put back; until then, requests fail.
        String online = offline();
        saveLogin(false);
        // Built directly with a member login; its first load fails.
        MTcacherListActivity2 coaches = Robolectric.buildActivity(MTcacherListActivity2.class).setup().get();
        awaitFailure("网络异常,请您检测网络连接");
        // Restoring the property lets the next request reach the server again, without rebuilding
        // the activity.
        System.setProperty(MyApplication.SERVER, online);
        ListView list = (ListView) coaches.findViewById(R.id.lv_pind);
        pull(coaches, list);
        awaitRows(list, "我的私教,李强,其他私教,王芳");
        // a refresh that the backend refuses keeps the rows, and they still open their coach
        refuse("coach/getAllCoach.do");
        coaches.onRefresh();
        // settle waits out the refused request. rows is then read without waiting, since the old
        // rows must still be in place.
        settle();
        assertEquals("我的私教,李强,其他私教,王芳", rows(list));
        click(list.getChildAt(3));
        // Row 3 is 王芳; the tap still starts her profile, with her id 17 in the cIdMyRVHeadAdapter
        // extra.
        assertEquals("17", shadowOf(coaches).getNextStartedActivity().getStringExtra("cIdMyRVHeadAdapter"));
    }

    @Test
    public void coachPagesRecoverFromFailedLoads() throws Exception {
        String online = offline();
        saveLogin(false);
        // The profile is built for coach id 16, and its failure toast has different text from the
        // list's.
        Robolectric.buildActivity(CoachInfoActivity.class, new Intent().putExtra("cIdMyRVHeadAdapter", "16")).setup();
        awaitFailure("请您检查网络是否连接");
        CoachEvaluateActivity evaluations = Robolectric.buildActivity(CoachEvaluateActivity.class,
                new Intent().putExtra("cId", "16")).setup().get();
        awaitFailure("网络异常,请您检测网络连接");
        System.setProperty(MyApplication.SERVER, online);
        RecyclerView rows = (RecyclerView) evaluations.findViewById(R.id.rl_recyclerView);
        evaluations.onRefresh();
        // The first refresh after going online fills the evaluation list.
        assertEquals("教练很专业, 动作讲解清楚", text(awaitItem(rows, 1, 0), R.id.tv_evaluate));
        refuse("sch/gcel.do");
        evaluations.onRefresh();
        settle();
        // A refused refresh keeps the one evaluation already shown.
        assertEquals("教练很专业, 动作讲解清楚", text(awaitItem(rows, 1, 0), R.id.tv_evaluate));
    }

    @Test
    public void memberListRecoversFromFailedLoads() throws Exception {
        String online = offline();
        saveLogin(true);
        MMemberListActivity members = Robolectric.buildActivity(MMemberListActivity.class).setup().get();
        awaitFailure("网络异常,请您检测网络连接");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) members.findViewById(R.id.refresh_rv);
        // The refresh spinner is turned on by hand, and the failed pull must turn it off again.
        refresh.setRefreshing(true);
        members.onRefresh();
        awaitFailure("网络异常,请您检测网络连接");
        assertFalse(refresh.isRefreshing());
        System.setProperty(MyApplication.SERVER, online);
        ListView list = (ListView) members.findViewById(R.id.lv_pind);
        pull(members, list);
        awaitRows(list, "私教课,张伟,无私教课,刘洋,私教课过期,陈静");
        // a pull that fails keeps the rows, and they still open their member
        offline();
        // The second failure must keep the loaded rows, and row 1 must still open member id 1
        // through the mIdAdapter extra.
        members.onRefresh();
        awaitFailure("网络异常,请您检测网络连接");
        click(list.getChildAt(1));
        assertEquals("1", shadowOf(members).getNextStartedActivity().getStringExtra("mIdAdapter"));
    }

    @Test
    public void memberPagesRecoverFromFailedLoads() throws Exception {
        String online = offline();
        saveLogin(true);
        Robolectric.buildActivity(MemberInfoActivity.class, new Intent().putExtra("mIdAdapter", "1")).setup();
        awaitFailure("请您检查网络是否连接");
        // The class record is built for member 1, and its first load also fails.
        ClassRecordActivity record = Robolectric.buildActivity(ClassRecordActivity.class, new Intent().putExtra("mId", "1")).setup().get();
        awaitFailure("网络异常,请您检测网络连接");
        System.setProperty(MyApplication.SERVER, online);
        RecyclerView rows = (RecyclerView) record.findViewById(R.id.rl_recyclerView);
        record.onRefresh();
        // Waits for the first answer before the two quick pulls below.
        awaitItem(rows, 1, 0);
        // two pulls before the first answer: each class shows once
        record.onRefresh();
        record.onRefresh();
        // settle lets both pulls finish before the single item is checked again.
        settle();
        assertEquals("李强", text(awaitItem(rows, 1, 0), R.id.tv_cr_coach_name));
        // a member whose record comes without a class list
        member(2).remove("contracts");
        // Member 2 is 刘洋; his page must still show two items when his record has no contracts
        // field.
        MemberInfoActivity page = Robolectric.buildActivity(MemberInfoActivity.class, new Intent().putExtra("mIdAdapter", "2")).setup().get();
        assertEquals("刘洋", text(awaitItem((RecyclerView) page.findViewById(R.id.recycler_member_info), 2, 0), R.id.tv_personName));
    }

    @Test
    public void memberPickerRecoversFromAFailedLoad() throws Exception {
        String online = offline();
        saveLogin(true);
        // ClassReservationType true opens the list as a picker that returns the member chosen.
        oldMMemberListActivity picker = Robolectric.buildActivity(oldMMemberListActivity.class,
                new Intent().putExtra("ClassReservationType", true)).setup().get();
        awaitFailure("网络异常,请您检测网络连接");
        System.setProperty(MyApplication.SERVER, online);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.rl_recyclerView);
        picker.onRefresh();
        assertEquals("张伟", text(awaitItem(list, 1, 0), R.id.tv_pritea_name));
        // the member's new name shows after a pull, and picking him hands it back
        member(1).put("mName", "张薇");
        picker.onRefresh();
        // Layout runs inside the waited condition, because the renamed row only appears once the
        // new data is bound.
        await(() -> {
            layout(list);
            return "张薇".equals(text(list.getChildAt(0), R.id.tv_pritea_name));
        });
        click(list.getChildAt(0));
        // The result intent carries the new name under mName.
        assertEquals("张薇", shadowOf(picker).getResultIntent().getStringExtra("mName"));
    }
}
