/*
 * Part of the backend stand-in (see ClubServer): members and coaches, their profiles and edits,
 * pictures (uploaded and served back), account, entitlements, and the coach and member lists.
 */
package clubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

class Profile {

    private final ClubServer s;
    /** Uploaded pictures, by the path that gi.do serves them under. */
    private final Map<String, byte[]> images = new HashMap<>();

    Profile(ClubServer server) {
        s = server;
    }

    private static JSONObject copy(JSONObject from, String... keys) {
        JSONObject to = new JSONObject();
        for (String key : keys) {
            to.put(key, from.get(key));
        }
        return to;
    }

    /** Copies fields under other names: pairs of (answer key, stored key). */
    private static JSONObject rename(JSONObject from, String... pairs) {
        JSONObject to = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            to.put(pairs[i], from.get(pairs[i + 1]));
        }
        return to;
    }

    private String venueName(JSONObject person) {
        return s.find("venues", "venueId", person.get("orgId")).getString("venueName");
    }

    /** Whether a contract still has hours and has not ended. */
    private static boolean live(JSONObject contract) {
        return contract.getIntValue("remain_class_hour") > 0
                && contract.getString("contract_end_date").compareTo(Schedule.today().replace("-", "")) >= 0;
    }

    /** Sets the one field a Write* screen sends, of those allowed. */
    private static Object edit(JSONObject person, Map<String, String> q, String... fields) {
        if (person == null) {
            return ClubServer.fail("用户不存在");
        }
        for (String field : fields) {
            if (q.containsKey(field)) {
                person.put(field, q.get(field));
                return ClubServer.ok("修改成功", null);
            }
        }
        return ClubServer.fail("修改失败");
    }

    void register() {
        s.handlers.put("member/getMemberInfo.do", q -> {
            JSONObject m = s.find("members", "mId", q.get("mId"));
            if (m == null) {
                return ClubServer.fail("会员不存在");
            }
            String[] basic = {"mId", "mName", "mNickname", "mTel", "mGender", "mBirth", "mHeight", "mWeight",
                    "mTWeight", "mMotto", "mPhoto", "mBackImg", "mCardNum"};
            if ("4".equals(q.get("f"))) {
                JSONObject data = rename(m, "name", "mName", "nickname", "mNickname", "tel", "mTel",
                        "cardNum", "mCardNum", "birth", "mBirth", "height", "mHeight", "weight", "mWeight",
                        "tWeight", "mTWeight", "motto", "mMotto", "gender", "mGender", "headImg", "mPhoto",
                        "backImg", "mBackImg", "perId", "perId");
                data.put("orgName", venueName(m));
                JSONArray list = new JSONArray();
                list.add(data);
                return ClubServer.ok("", list);
            }
            JSONObject data = copy(m, basic);
            if ("1".equals(q.get("f"))) {
                data.put("mOrgName", venueName(m));
                data.put("afId", m.get("orgId"));
                data.put("mClass", m.get("contracts"));
            }
            return ClubServer.ok("", data);
        });
        s.handlers.put("member/mmi.do", q -> edit(s.find("members", "mId", q.get("mId")), q,
                "mName", "mNickname", "mGender", "mHeight", "mWeight", "mTWeight", "mMotto"));
        s.handlers.put("coach/getCoachInfo.do", q -> {
            JSONObject c = s.find("coaches", "cId", q.get("cId"));
            if (c == null) {
                return ClubServer.fail("教练不存在");
            }
            JSONObject data = copy(c, "cId", "cName", "cNickname", "cTel", "cPhoto", "cBackImg", "cGender",
                    "cHeight", "cWeight", "cBirth", "cMotto", "cLevel");
            data.put("orgName", venueName(c));
            return ClubServer.ok("", data);
        });
        s.handlers.put("coach/getCoachInfo2.do", q -> {
            JSONObject c = s.find("coaches", "cId", q.get("cId"));
            if (c == null) {
                return ClubServer.fail("教练不存在");
            }
            JSONObject data = rename(c, "name", "cName", "nickname", "cNickname", "tel", "cTel", "birth", "cBirth",
                    "height", "cHeight", "weight", "cWeight", "motto", "cMotto", "gender", "cGender",
                    "headImg", "cPhoto", "backImg", "cBackImg");
            data.put("orgName", venueName(c));
            JSONArray list = new JSONArray();
            list.add(data);
            return ClubServer.ok("", list);
        });
        s.handlers.put("coach/mci.do", q -> edit(s.find("coaches", "cId", q.get("cId")), q,
                "cNickname", "cGender", "cHeight", "cWeight", "cMotto"));
        s.handlers.put("coach/getAllCoach.do", q -> {
            JSONObject m = s.find("members", "mId", q.get("mId"));
            JSONArray mine = new JSONArray(), others = new JSONArray();
            for (Object o : s.list("coaches")) {
                JSONObject c = (JSONObject) o;
                if (q.containsKey("orgId") && !c.getString("orgId").equals(q.get("orgId"))) {
                    continue;
                }
                boolean my = false;
                for (Object k : m == null ? new JSONArray() : m.getJSONArray("contracts")) {
                    my |= ((JSONObject) k).getString("privateteach_id").equals(c.getString("cId"));
                }
                (my ? mine : others).add(copy(c, "cId", "cName", "cPhoto", "cGender", "cMotto", "cLevel"));
            }
            JSONObject data = new JSONObject();
            data.put("list1", mine);
            data.put("list2", others);
            return ClubServer.ok("", data);
        });
        s.handlers.put("member/getAllMember.do", q -> {
            JSONArray comm = new JSONArray(), noComm = new JSONArray(), outDate = new JSONArray();
            for (Object o : s.list("members")) {
                JSONObject m = (JSONObject) o;
                if (q.containsKey("orgId") && !m.getString("orgId").equals(q.get("orgId"))) {
                    continue;
                }
                boolean any = false, alive = false;
                for (Object k : m.getJSONArray("contracts")) {
                    JSONObject contract = (JSONObject) k;
                    if (!q.containsKey("coachId") || contract.getString("privateteach_id").equals(q.get("coachId"))) {
                        any = true;
                        alive |= live(contract);
                    }
                }
                JSONObject row = copy(m, "mId", "mName", "mMotto", "mPhoto", "mGender");
                if (alive) {
                    comm.add(row);
                } else if (any) {
                    outDate.add(row);
                } else if (m.getJSONArray("contracts").isEmpty()) {
                    noComm.add(row);
                }
            }
            JSONObject data = new JSONObject();
            data.put("comm", comm);
            data.put("noComm", noComm);
            data.put("commOutDate", outDate);
            return ClubServer.ok("", data);
        });
        s.handlers.put("ew/gmwi.do", q -> {
            JSONObject m = s.find("members", "mId", q.get("mId"));
            if (m == null) {
                return ClubServer.fail("会员不存在");
            }
            JSONArray list = new JSONArray();
            list.add(m.get("account"));
            return ClubServer.ok("", list);
        });
        s.handlers.put("member/mcms.do", q -> {
            JSONObject m = s.find("members", "mId", q.get("mId"));
            if (m == null || m.getJSONObject("card") == null) {
                return ClubServer.fail("暂无会籍");
            }
            JSONObject card = m.getJSONObject("card");
            JSONObject data = copy(card, "commName", "startDate", "endDate");
            JSONArray comms = new JSONArray();
            for (Object k : m.getJSONArray("contracts")) {
                JSONObject contract = (JSONObject) k;
                comms.add(rename(contract, "commName", "comm_name", "commType", "comm_type", "total",
                        "remain_class_hour", "startDate", "contract_start_date", "endDate", "contract_end_date"));
            }
            data.put("comms", comms);
            return ClubServer.ok("", data);
        });
        s.handlers.put("uhi.do", q -> {
            byte[] file = Multipart.file(q.get("contentType"), q.getOrDefault("body", ""), "file");
            Map<String, String> form = Multipart.fields(q.get("contentType"), q.getOrDefault("body", ""));
            String f = form.get("f");
            boolean coach = "3".equals(f) || "4".equals(f);
            JSONObject person = s.find(coach ? "coaches" : "members", coach ? "cId" : "mId", form.get("id"));
            if (person == null || file == null || f == null) {
                return ClubServer.fail("上传失败");
            }
            String path = "upload/" + (coach ? "c" : "m") + form.get("id") + "_" + f + "_" + (images.size() + 1) + ".png";
            images.put(path, file);
            person.put(coach ? ("3".equals(f) ? "cPhoto" : "cBackImg") : ("1".equals(f) ? "mPhoto" : "mBackImg"), path);
            return ClubServer.ok("上传成功", path);
        });
        s.handlers.put("gi.do", q -> images.get(q.get("imgUrl")));
    }

    /** Reads a multipart/form-data body (held as ISO-8859-1 text, one char a byte). */
    static class Multipart {
        static Map<String, String> fields(String contentType, String body) {
            Map<String, String> fields = new HashMap<>();
            for (String part : parts(contentType, body)) {
                String name = name(part);
                if (name != null && !part.substring(0, part.indexOf("\r\n\r\n")).contains("filename=")) {
                    fields.put(name, new String(content(part).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            return fields;
        }

        static byte[] file(String contentType, String body, String field) {
            for (String part : parts(contentType, body)) {
                if (field.equals(name(part))) {
                    return content(part).getBytes(StandardCharsets.ISO_8859_1);
                }
            }
            return null;
        }

        private static String[] parts(String contentType, String body) {
            if (contentType == null || !contentType.contains("boundary=")) {
                return new String[0];
            }
            return body.split("--" + contentType.substring(contentType.indexOf("boundary=") + 9));
        }

        private static String name(String part) {
            int at = part.indexOf("name=\"");
            return at < 0 || part.indexOf("\r\n\r\n") < 0 ? null : part.substring(at + 6, part.indexOf('"', at + 6));
        }

        private static String content(String part) {
            return part.substring(part.indexOf("\r\n\r\n") + 4, part.length() - 2);
        }
    }
}
