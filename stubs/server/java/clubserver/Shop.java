/*
 * Part of the backend stand-in (see ClubServer): the goods (private lessons and cards), the
 * coaches one can buy lessons with, and orders.
 */
package clubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

class Shop {

    private final ClubServer s;

    Shop(ClubServer server) {
        s = server;
    }

    /** The price of one unit: a lesson hour at the coach's level, or the good itself. */
    private static BigDecimal price(JSONObject good, String level) {
        if (level != null) {
            for (Object o : good.getJSONArray("levels")) {
                if (((JSONObject) o).getString("level").equals(level)) {
                    return new BigDecimal(((JSONObject) o).getString("money"));
                }
            }
            return null;
        }
        return new BigDecimal(good.getString("price"));
    }

    void register() {
        s.handlers.put("comm/comml.do", q -> {
            JSONArray list = new JSONArray();
            for (Object o : s.list("goods")) {
                JSONObject good = (JSONObject) o;
                if (good.getString("tc").equals(q.get("tc"))) {
                    JSONObject row = new JSONObject();
                    for (String key : new String[]{"commId", "commName", "price", "isSaved"}) {
                        row.put(key, good.get(key));
                    }
                    list.add(row);
                }
            }
            return ClubServer.ok("", list);
        });
        s.handlers.put("comm/gci.do", q -> {
            JSONObject good = s.find("goods", "commId", q.get("commId"));
            if (good == null) {
                return ClubServer.fail("商品不存在");
            }
            JSONObject detail = (JSONObject) good.clone();
            detail.remove("levels");
            JSONArray list = new JSONArray();
            list.add(detail);
            return ClubServer.ok("", list);
        });
        s.handlers.put("comm/coachListByStar.do", q -> {
            JSONObject good = s.find("goods", "commId", q.get("commId"));
            JSONArray groups = new JSONArray();
            for (Object o : good == null ? new JSONArray() : good.getJSONArray("levels")) {
                JSONObject level = (JSONObject) o;
                JSONArray coaches = new JSONArray();
                for (Object c : s.list("coaches")) {
                    JSONObject coach = (JSONObject) c;
                    if (coach.getString("cLevel").equals(level.getString("level"))) {
                        JSONObject row = new JSONObject();
                        row.put("id", coach.getString("cId"));
                        row.put("name", coach.getString("cName"));
                        row.put("level", coach.getString("cLevel"));
                        coaches.add(row);
                    }
                }
                JSONObject group = new JSONObject();
                group.put("money", level.getString("money"));
                group.put("list", coaches);
                groups.add(group);
            }
            return ClubServer.ok("", groups);
        });
        s.handlers.put("order/ior.do", q -> {
            if (q.get("name") == null || q.get("telephone") == null || !q.get("telephone").matches("1\\d{10}")) {
                return ClubServer.fail("请填写正确的姓名和手机号");
            }
            boolean lessons = q.containsKey("jlCommodity");
            List<String> items = JSON.parseArray(q.getOrDefault(lessons ? "jlCommodity" : "hjCommodity", "[]"), String.class);
            BigDecimal money = BigDecimal.ZERO;
            int count = 0;
            JSONArray commodities = new JSONArray();
            for (String item : items) {
                // commId-count[-level-coachId]
                String[] parts = item.split("-");
                JSONObject good = s.find("goods", "commId", parts[0]);
                BigDecimal price = good == null || parts.length < 2 ? null : price(good, lessons && parts.length > 2 ? parts[2] : null);
                if (price == null || (lessons && (parts.length < 4 || s.find("coaches", "cId", parts[3]) == null))) {
                    return ClubServer.fail("商品信息有误");
                }
                int n = Integer.parseInt(parts[1]);
                count += n;
                money = money.add(price.multiply(BigDecimal.valueOf(n)));
                JSONObject commodity = new JSONObject();
                commodity.put("commName", good.getString("commName"));
                commodity.put("validityDay", good.getString("validityDay"));
                commodities.add(commodity);
            }
            if (commodities.isEmpty()) {
                return ClubServer.fail("请选择商品");
            }
            JSONObject order = new JSONObject();
            order.put("orderId", s.nextId("orders", "orderId"));
            for (String key : new String[]{"name", "telephone", "idCard", "recommendPerson"}) {
                order.put(key, q.getOrDefault(key, ""));
            }
            order.put("money", money.setScale(2).toPlainString());
            order.put("commNum", String.valueOf(count));
            order.put("commodities", commodities);
            s.list("orders").add(order);
            return ClubServer.ok("下单成功", order);
        });
    }
}
