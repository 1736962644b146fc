/*
 * Part of the backend stand-in (see ClubServer): appointments between members and coaches, from
 * the booking to the notices, the schedules, class sign-in and sign-out, logs and evaluations, and
 * the venue and coach sign-ins.
 */
package clubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Schedule {

    /** Appointment states: waiting for the other side, confirmed, finished, refused, withdrawn,
     *  waiting for the coach to accept a cancellation, cancelled. */
    static final int PENDING = 0, CONFIRMED = 2, FINISHED = 3, REFUSED = 9, WITHDRAWN = 10,
            CANCELLING = 11, CANCELLED = 12;

    private final ClubServer s;

    Schedule(ClubServer server) {
        s = server;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private JSONObject member(Object mId) {
        return s.find("members", "mId", mId);
    }

    private JSONObject coach(Object cId) {
        return s.find("coaches", "cId", cId);
    }

    /** The member's contract for a course (comm_id), or null. */
    static JSONObject contract(JSONObject member, Object commId) {
        for (Object c : member.getJSONArray("contracts")) {
            if (String.valueOf(((JSONObject) c).get("comm_id")).equals(String.valueOf(commId))) {
                return (JSONObject) c;
            }
        }
        return null;
    }

    /** The appointments of a member (mId) or a coach (cId) in the given states, by time. */
    private List<JSONObject> appointments(Map<String, String> q, Integer... states) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.list("appointments")) {
            JSONObject a = (JSONObject) o;
            boolean mine = q.containsKey("cId") ? a.getString("cId").equals(q.get("cId"))
                    : a.getString("mId").equals(q.get("mId"));
            if (mine && java.util.Arrays.asList(states).contains(a.getIntValue("status"))) {
                rows.add(a);
            }
        }
        rows.sort(Comparator.comparingLong(a -> a.getLongValue("oaUpTime")));
        return rows;
    }

    /** A row as the lists show it: the other side's name, phone and picture. */
    private JSONObject row(JSONObject a, boolean forCoach) {
        JSONObject m = member(a.get("mId"));
        JSONObject c = coach(a.get("cId"));
        JSONObject row = new JSONObject();
        for (String key : new String[]{"oaId", "commId", "commName", "commType", "oaUpTime", "cUpTime", "cDownTime"}) {
            row.put(key, a.get(key));
        }
        row.put("pId", a.get("cId"));
        row.put("status", a.getString("status"));
        row.put("ptType", "私教课");
        row.put("mName", m.getString("mName"));
        row.put("ptName", forCoach ? m.getString("mName") : c.getString("cName"));
        row.put("tel", forCoach ? m.getString("mTel") : c.getString("cTel"));
        row.put("headImg", forCoach ? m.getString("mPhoto") : c.getString("cPhoto"));
        return row;
    }

    private JSONArray rows(List<JSONObject> appointments, Map<String, String> q) {
        JSONArray rows = new JSONArray();
        for (JSONObject a : appointments) {
            if (!q.containsKey("l") || rows.size() < Integer.parseInt(q.get("l"))) {
                rows.add(row(a, q.containsKey("cId")));
            }
        }
        return rows;
    }

    private JSONObject appointment(Map<String, String> q) {
        return s.find("appointments", "oaId", q.get("oaId"));
    }

    /** Consecutive days with a sign-in, up to today (or yesterday, before today's). */
    static int signInDays(JSONArray days) {
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (!days.contains(format.format(day.getTime()))) {
            day.add(Calendar.DATE, -1);
        }
        int n = 0;
        while (days.contains(format.format(day.getTime()))) {
            n++;
            day.add(Calendar.DATE, -1);
        }
        return n;
    }

    void register() {
        s.handlers.put("venue/glanno.do", q -> ClubServer.ok("", s.state.get("announcement")));
        s.handlers.put("el/eal.do", q -> {
            JSONObject m = member(q.get("mId"));
            if (m == null) {
                return ClubServer.fail("会员不存在");
            }
            if (s.find("venues", "token", q.get("token")) == null) {
                return ClubServer.fail("签到失败, 二维码无效");
            }
            JSONArray days = m.getJSONArray("signIns");
            if (days.contains(today())) {
                return ClubServer.ok("今天已签到", null);
            }
            days.add(today());
            return ClubServer.ok("签到成功", null);
        });
        s.handlers.put("member/gmsd.do", q -> {
            JSONObject user = s.sessions.get(q.get("session"));
            JSONObject m = user == null ? null : member(user.get("mId"));
            return ClubServer.ok("", m == null ? "0" : String.valueOf(signInDays(m.getJSONArray("signIns"))));
        });
        s.handlers.put("sl.do", q -> {
            JSONObject c = s.find("coaches", "username", q.get("username"));
            if (c == null || !c.getString("password").equals(q.get("password"))
                    || s.find("venues", "token", q.get("token")) == null) {
                return ClubServer.fail("签到失败, 二维码无效");
            }
            c.getJSONArray("signIns").add(time(System.currentTimeMillis()));
            return ClubServer.ok("签到成功", null);
        });
        s.handlers.put("member/gmrchs.do", q -> {
            JSONObject data = new JSONObject();
            data.put("orderTimes", appointments(q, CONFIRMED).size());
            data.put("classTimes", appointments(q, FINISHED).size());
            int remain = 0;
            for (Object o : s.list("members")) {
                for (Object c : ((JSONObject) o).getJSONArray("contracts")) {
                    JSONObject contract = (JSONObject) c;
                    if (q.containsKey("cId") ? contract.getString("privateteach_id").equals(q.get("cId"))
                            : ((JSONObject) o).getString("mId").equals(q.get("mId"))) {
                        remain += contract.getIntValue("remain_class_hour");
                    }
                }
            }
            data.put("remainHours", remain);
            return ClubServer.ok("", data);
        });
        s.handlers.put("member/gmClassesa.do", q -> ClubServer.ok("", rows(appointments(q, CONFIRMED), q)));
        s.handlers.put("member/gmClasses.do", q -> {
            List<JSONObject> done = appointments(q, FINISHED);
            java.util.Collections.reverse(done);
            return ClubServer.ok("", rows(done, q));
        });
        s.handlers.put("sch/gnl.do", q -> {
            JSONArray rows = new JSONArray();
            for (JSONObject a : appointments(q, PENDING, CANCELLING)) {
                JSONObject row = row(a, q.containsKey("cId"));
                row.put("oaId", a.getString("oaId"));
                row.put("oaType", a.getString("oaType"));
                row.put("status", a.getIntValue("status"));
                row.put("name", row.remove("ptName"));
                rows.add(row);
            }
            return ClubServer.ok("", rows);
        });
        s.handlers.put("sch/ufws.do", q -> {
            JSONObject a = appointment(q);
            int status = a == null ? -1 : a.getIntValue("status");
            int to = Integer.parseInt(q.getOrDefault("s", "-1"));
            int next = status == PENDING && (to == CONFIRMED || to == REFUSED || to == WITHDRAWN) ? to
                    : status == CONFIRMED && to == WITHDRAWN ? CANCELLING
                    : status == CANCELLING && to == CANCELLING ? CANCELLED : -1;
            if (next < 0) {
                return ClubServer.fail("操作失败");
            }
            a.put("status", next);
            return ClubServer.ok("操作成功", null);
        });
        s.handlers.put("sch/sr.do", q -> {
            long from = dayStart(0), to = dayStart(7);
            JSONArray listA = new JSONArray();
            for (Object o : s.list("appointments")) {
                JSONObject a = (JSONObject) o;
                int status = a.getIntValue("status");
                long up = a.getLongValue("oaUpTime");
                if ((a.getString("mId").equals(q.get("mId")) || a.getString("cId").equals(q.get("cId")))
                        && (status == PENDING || status == CONFIRMED) && up >= from && up < to) {
                    JSONObject slot = new JSONObject();
                    slot.put("oaId", a.get("oaId"));
                    slot.put("oaUptime", up);
                    slot.put("oaDowntime", time(up + 3600000));
                    slot.put("commName", a.get("commName"));
                    slot.put("status", a.getString("status"));
                    listA.add(slot);
                }
            }
            JSONObject data = new JSONObject();
            data.put("listA", listA);
            data.put("listB1", new JSONArray());
            data.put("listB2", new JSONArray());
            data.put("listB3", new JSONArray());
            return ClubServer.ok("", data);
        });
        s.handlers.put("sch/oa.do", this::book);
        s.handlers.put("sch/ucc.do", q -> {
            JSONObject a = appointment(q);
            if (a == null || a.getIntValue("status") != CONFIRMED) {
                return ClubServer.fail("没有这节课");
            }
            if (s.find("venues", "token", q.get("token")) == null) {
                return ClubServer.fail("签到失败, 二维码无效");
            }
            a.put("cUpTime", time(System.currentTimeMillis()));
            a.put("cDate", q.get("cDate"));
            return ClubServer.ok("签到成功, 开始上课", null);
        });
        s.handlers.put("sch/acc.do", q -> {
            JSONObject a = appointment(q);
            if (a == null || a.getIntValue("status") != CONFIRMED) {
                return ClubServer.fail("没有这节课");
            }
            if (s.find("venues", "token", q.get("token")) == null) {
                return ClubServer.fail("下课签到失败, 二维码无效");
            }
            long now = System.currentTimeMillis();
            if (a.getString("cUpTime") == null) {
                a.put("cUpTime", q.getOrDefault("cUpTime", time(a.getLongValue("oaUpTime"))));
            }
            a.put("cDownTime", time(now));
            a.put("cDate", q.get("cDate"));
            a.put("status", FINISHED);
            JSONObject contract = contract(member(a.get("mId")), a.get("commId"));
            contract.put("remain_class_hour", contract.getIntValue("remain_class_hour") - 1);
            return ClubServer.ok("下课签到成功", null);
        });
        s.handlers.put("sch/goi.do", q -> {
            JSONObject a = appointment(q);
            if (a == null) {
                return ClubServer.fail("没有这节课");
            }
            JSONObject data = new JSONObject();
            data.put("logs", a.get("logs"));
            data.put("evaluate", a.get("evaluate"));
            return ClubServer.ok("", data);
        });
        s.handlers.put("sch/ioal.do", q -> {
            JSONObject a = appointment(q);
            if (a == null || q.get("content") == null) {
                return ClubServer.fail("添加失败");
            }
            JSONArray logs = a.getJSONArray("logs");
            JSONObject log = new JSONObject();
            log.put("orderapplyLogId", logs.size() + 1);
            log.put("orderapplyId", a.get("oaId"));
            log.put("personId", q.get("pId"));
            log.put("personType", q.getOrDefault("pType", "0"));
            log.put("createTime", System.currentTimeMillis());
            log.put("logContent", q.get("content"));
            logs.add(log);
            return ClubServer.ok("添加成功", null);
        });
        s.handlers.put("sch/etoc.do", q -> {
            JSONObject a = appointment(q);
            if (a == null || q.get("ct") == null) {
                return ClubServer.fail("评价失败");
            }
            JSONObject evaluate = new JSONObject();
            evaluate.put("name", member(a.get("mId")).getString("mName"));
            evaluate.put("content", q.get("ct"));
            evaluate.put("level", q.get("l"));
            evaluate.put("ctime", System.currentTimeMillis());
            evaluate.put("commName", a.get("commName"));
            a.getJSONArray("evaluate").add(evaluate);
            return ClubServer.ok("评价成功", null);
        });
        s.handlers.put("sch/gcel.do", q -> {
            JSONArray all = new JSONArray();
            for (JSONObject a : appointments(q, PENDING, CONFIRMED, FINISHED, REFUSED, WITHDRAWN, CANCELLING, CANCELLED)) {
                all.addAll(a.getJSONArray("evaluate"));
            }
            java.util.Collections.reverse(all);
            return ClubServer.ok("", all);
        });
    }

    private static long dayStart(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, days);
        return day.getTimeInMillis();
    }

    /** sch/oa.do: one appointment for each hour asked, on the member's contract for the course. */
    private Object book(Map<String, String> q) throws ParseException {
        JSONObject m = member(q.get("mId"));
        JSONObject contract = m == null ? null : contract(m, q.get("ccId"));
        if (contract == null) {
            return ClubServer.fail("没有该课程");
        }
        List<String> times = JSON.parseArray(q.getOrDefault("oaUptime", "[]"), String.class);
        if (times.isEmpty()) {
            return ClubServer.fail("请选择预约时间");
        }
        int booked = 0;
        for (Object o : s.list("appointments")) {
            JSONObject a = (JSONObject) o;
            int status = a.getIntValue("status");
            if (a.getString("mId").equals(m.getString("mId")) && String.valueOf(a.get("commId")).equals(q.get("ccId"))
                    && (status == PENDING || status == CONFIRMED)) {
                booked++;
            }
        }
        if (booked + times.size() > contract.getIntValue("remain_class_hour")) {
            JSONObject answer = ClubServer.fail("剩余课时不足");
            answer.put("result", "501");
            return answer;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (String time : times) {
            JSONObject a = new JSONObject();
            a.put("oaId", s.nextId("appointments", "oaId"));
            a.put("mId", m.get("mId"));
            a.put("cId", contract.get("privateteach_id"));
            a.put("commId", contract.get("comm_id"));
            a.put("commName", contract.get("comm_name"));
            a.put("commType", contract.get("comm_type"));
            a.put("oaType", q.get("oaTypecode"));
            a.put("status", PENDING);
            a.put("oaUpTime", format.parse(time.replace('.', '-')).getTime());
            a.put("logs", new JSONArray());
            a.put("evaluate", new JSONArray());
            s.list("appointments").add(a);
        }
        return ClubServer.ok("预约成功", null);
    }
}
