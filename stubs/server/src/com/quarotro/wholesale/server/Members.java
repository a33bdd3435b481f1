// Part of the backend stand-in (stubs/server): members, member levels, balance and points
// (recharge, spending, the points rules of the settings), member history.
package com.quarotro.wholesale.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Members {
    private Members() {
    }

    static void register(Server s) {
        Db db = s.db;

        s.on("/member/list", r -> {
            String key = r.opt("memberName"), level = r.opt("memberLevel"), owner = r.filter("createOwnerId");
            Long shop = r.shopFilter();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : Q.newestFirst(db.t("member").all(r.cid), "createTime")) {
                if (!Q.like(key, J.s(m, "memberName"), J.s(m, "mobile"))) continue;
                if (level != null && !level.equals("-1") && !level.equals(J.s(m, "memberLevel"))) continue;   // 0 is the base level
                if (shop != null && J.l(m, "merchantId") != shop) continue;
                if (!Q.eq(owner, m, "empId")) continue;
                if (!Q.inTime(r, J.s(m, "createTime"))) continue;
                rows.add(memberView(s, r.cid, m));
            }
            String order = r.opt("order");
            if (order != null && !order.equals("0")) {
                String field = order;
                if (order.equals("1")) field = "totalAmount";
                if (order.equals("2")) field = "totalPoints";
                if (order.equals("3")) field = "addupConsumeAmount";
                String f = field;
                Comparator<JsonObject> c = Comparator.comparing(o -> J.l(o, f));
                String dir = r.opt("value");
                if (dir == null || dir.equalsIgnoreCase("DESC") || dir.equals("2")) c = c.reversed();
                rows.sort(c);
            }
            long bal = 0, pts = 0, addup = 0, give = 0, consume = 0;
            for (JsonObject m : rows) {
                bal += J.l(m, "totalAmount");
                pts += J.l(m, "totalPoints");
                addup += J.l(m, "addupAmount");
                give += J.l(m, "giveAmount");
                consume += J.l(m, "addupConsumeAmount");
            }
            return Q.page(r, rows, J.obj("memberCount", rows.size(), "totalAmount", bal, "totalPoints", pts,
                    "addupAmount", addup, "giveAmount", give, "addupConsumeAmount", consume));
        });
        Server.Handler search = r -> {
            String key = r.opt("memberName");
            JsonArray out = new JsonArray();
            for (JsonObject m : db.t("member").all(r.cid)) {
                if (!Q.like(key, J.s(m, "memberName"), J.s(m, "mobile"))) continue;
                out.add(memberView(s, r.cid, m));
            }
            return out;
        };
        s.on("/common/member/search", search);
        s.on("/member/option", r -> {
            JsonArray out = new JsonArray();
            for (long[] lv : levels(s, r.cid)) {
                out.add(J.obj("id", lv[0], "name", levelName(s, r.cid, String.valueOf(lv[0])), "discount", lv[1], "growthValue", lv[2]));
            }
            return out;
        });
        s.on("/member/isupdate", r -> {
            String level = r.opt("memberLevel");
            if (level != null && !db.t("member").where(r.cid, m -> level.equals(J.s(m, "memberLevel"))).isEmpty()) {
                throw new Server.Fail("该等级下还有会员，不能删除");
            }
            return true;
        });
        s.on("/member/save", r -> {
            String name = Accounts.need(r, "memberName", "会员姓名");
            String mobile = r.opt("mobile");
            if (mobile != null && db.t("member").first(r.cid, m -> mobile.equals(J.s(m, "mobile"))) != null) {
                throw new Server.Fail("该手机号已是会员");
            }
            List<long[]> lv = levels(s, r.cid);
            long level = r.opt("memberLevel") != null ? r.num("memberLevel", 0) : (lv.isEmpty() ? 0 : lv.get(0)[0]);
            JsonObject owner = r.filter("empId") == null ? r.user : db.t("emp").get(r.cid, r.opt("empId"));
            if (owner == null) owner = r.user;
            JsonObject m = db.t("member").insert(r.cid, J.obj("memberName", name, "mobile", mobile, "birthday", r.opt("birthday"),
                    "address", r.opt("address"), "remark", r.opt("remark"), "memberLevel", level,
                    "empId", J.l(owner, "empId"), "empName", J.s(owner, "empName"), "merchantId", r.shop(),
                    "totalAmount", 0, "totalPoints", 0, "addupAmount", 0, "giveAmount", 0, "addupConsumeAmount", 0));
            return J.s(m, "memberId");
        });
        s.on("/member/update", r -> {
            JsonObject m = db.t("member").need(r.cid, r.opt("memberId"), "会员");
            String mobile = r.opt("mobile");
            if (mobile != null && db.t("member").first(r.cid, x -> x != m && mobile.equals(J.s(x, "mobile"))) != null) {
                throw new Server.Fail("该手机号已是会员");
            }
            for (String k : new String[]{"memberName", "mobile", "birthday", "address", "remark"}) if (r.str(k) != null) m.addProperty(k, r.str(k));
            if (r.opt("memberLevel") != null && r.num("memberLevel", -1) >= 0) m.addProperty("memberLevel", r.num("memberLevel", J.l(m, "memberLevel")));
            if (r.filter("empId") != null) {
                JsonObject e = db.t("emp").get(r.cid, r.opt("empId"));
                if (e != null) {
                    m.addProperty("empId", J.l(e, "empId"));
                    m.addProperty("empName", J.s(e, "empName"));
                }
            }
            return null;
        });
        s.on("/member/delete", r -> {
            JsonObject m = db.t("member").need(r.cid, r.opt("memberId"), "会员");
            if (J.l(m, "totalAmount") > 0) throw new Server.Fail("该会员还有余额，不能删除");
            m.addProperty("isDelete", 1);
            return null;
        });
        s.on("/member/detail", r -> {
            String key = r.opt("memberId");
            JsonObject m = key == null ? null : db.t("member").get(r.cid, key);
            if (m == null && key != null) m = db.t("member").first(r.cid, x -> key.equals(J.s(x, "mobile")));
            if (m == null) throw new Server.Fail("会员不存在");
            return memberDetail(s, r.cid, m);
        });
        s.on("/member/detail/balance", r -> logPage(s, r, "balance"));
        s.on("/member/detail/points", r -> logPage(s, r, "points"));
        s.on("/member/detail/product", r -> {
            String member = r.filter("memberId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Q.newestFirst(db.t("sale").all(r.cid), "createTime")) {
                if (member == null || !member.equals(J.s(o, "memberId")) || J.l(o, "status") != 1) continue;
                for (JsonObject it : J.objs(J.a(o, "items"))) {
                    JsonObject p = db.t("product").rows.get(J.l(it, "productId"));
                    JsonObject k = db.t("sku").rows.get(J.l(it, "skuId"));
                    if (p == null || k == null) continue;
                    rows.add(J.obj("productId", J.l(p, "productId"), "productCode", J.s(p, "productCode"), "productName", J.s(p, "productName"),
                            "img", Goods.img(p), "imgList", Goods.imgs(p), "color", J.s(k, "colourName"), "size", J.s(k, "sizeName"),
                            "count", J.l(it, "count") - J.l(it, "returnCount"), "price", J.l(it, "skuActualPrice", J.l(it, "price")),
                            "salesOrderNo", J.s(o, "salesOrderNo"), "salesTime", J.s(o, "createTime")));
                }
            }
            return Q.page(r, rows, null).getAsJsonArray("records");
        });
        s.on("/member/points/edit", r -> {
            JsonObject m = db.t("member").need(r.cid, r.opt("memberId"), "会员");
            long delta = r.num("points", 0);
            if (delta == 0) throw new Server.Fail("请输入积分");
            if (J.l(m, "totalPoints") + delta < 0) throw new Server.Fail("积分不足");
            points(s, r, m, delta, 51, delta > 0 ? "手动增加积分" : "手动扣减积分", null);
            return null;
        });
        s.on("/member/recharge", r -> {
            JsonObject m = db.t("member").need(r.cid, r.opt("memberId"), "会员");
            long amount = r.num("amount", 0);
            long given = r.num("givenAmount", 0);
            if (amount <= 0) throw new Server.Fail("请输入充值金额");
            long type = r.num("rechargeType", 1);
            JsonObject emp = r.filter("empId") == null ? r.user : db.t("emp").get(r.cid, r.opt("empId"));
            if (emp == null) emp = r.user;
            JsonObject rc = db.t("recharge").insert(r.cid, J.obj("rechargeOrderNo", db.no("CZ"), "memberId", J.l(m, "memberId"),
                    "memberName", J.s(m, "memberName"), "amount", amount, "givenAmount", given, "rechargeType", type,
                    "empId", J.l(emp, "empId"), "empName", J.s(emp, "empName"), "merchantId", r.shop(),
                    "deviceId", r.opt("deviceId"), "operatorId", r.empId(), "status", type == 7 ? 0 : 1));
            if (type != 7) completeRecharge(s, r, m, rc);
            return J.obj("rechargeOrderId", J.s(rc, "rechargeOrderId"), "rechargeOrderNo", J.s(rc, "rechargeOrderNo"),
                    "status", J.l(rc, "status") == 1 ? 2 : 0);
        });
        // Scan-to-pay is not opened: a pending scan recharge can't be collected.
        s.on("/member/rechargePay", r -> {
            String key = J.any(r.body, "rechargeOrderId", "rechargeOrderNo");
            JsonObject rc = key == null ? null : db.t("recharge").first(r.cid, o -> key.equals(J.s(o, "rechargeOrderId")) || key.equals(J.s(o, "rechargeOrderNo")));
            if (rc == null) throw new Server.Fail("充值单不存在");
            if (J.l(rc, "status") == 1) {
                return J.obj("rechargeOrderId", J.s(rc, "rechargeOrderId"), "rechargeOrderNo", J.s(rc, "rechargeOrderNo"), "status", 2);
            }
            throw new Server.Fail("扫码支付未开通");
        });
    }

    // ---------------------------------------------------------------- levels

    /** Levels from the settings: {code, discount percent (e.g. 95), growth (fen)}, lowest first. */
    static List<long[]> levels(Server s, long cid) {
        JsonObject parent = s.db.t("setting").first(cid, n -> "member_level_setting".equals(J.s(n, "code")));
        List<long[]> out = new ArrayList<>();
        if (parent == null) return out;
        for (JsonObject n : s.db.t("setting").where(cid, x -> J.l(x, "parent") == J.l(parent, "settingsId"))) {
            String[] v = J.s(n, "value", "").split(",");
            if (v.length != 3) continue;
            try {
                out.add(new long[]{Long.parseLong(v[0].trim()), Math.round(Double.parseDouble(v[1].trim()) * 10), Long.parseLong(v[2].trim())});
            } catch (NumberFormatException ignored) {
                // a malformed level is skipped
            }
        }
        out.sort(Comparator.comparingLong(a -> a[2]));
        return out;
    }

    static String levelName(Server s, long cid, String code) {
        JsonObject parent = s.db.t("setting").first(cid, n -> "member_level_setting".equals(J.s(n, "code")));
        if (parent == null || code == null) return null;
        for (JsonObject n : s.db.t("setting").where(cid, x -> J.l(x, "parent") == J.l(parent, "settingsId"))) {
            if (J.s(n, "value", "").split(",")[0].trim().equals(code)) return J.s(n, "name");
        }
        return null;
    }

    static long discount(Server s, long cid, JsonObject m) {
        for (long[] lv : levels(s, cid)) if (lv[0] == J.l(m, "memberLevel")) return lv[1];
        return 100;
    }

    /** Raises the level to the highest one whose growth value the member's total spending has reached. */
    static void upgrade(Server s, long cid, JsonObject m) {
        long spent = J.l(m, "addupConsumeAmount");
        long cur = J.l(m, "memberLevel");
        long curGrowth = -1;
        for (long[] lv : levels(s, cid)) if (lv[0] == cur) curGrowth = lv[2];
        for (long[] lv : levels(s, cid)) {
            if (lv[2] <= spent && lv[2] > curGrowth) {
                m.addProperty("memberLevel", lv[0]);
                curGrowth = lv[2];
            }
        }
    }

    // ---------------------------------------------------------------- views

    static JsonObject memberView(Server s, long cid, JsonObject m) {
        String birthday = J.s(m, "birthday");
        boolean isBirthday = birthday != null && birthday.length() >= 10 && birthday.substring(5, 10).equals(J.today().substring(5));
        String level = levelName(s, cid, J.s(m, "memberLevel"));
        return J.obj("memberId", J.l(m, "memberId"), "id", J.l(m, "memberId"), "memberName", J.s(m, "memberName"),
                "mobile", J.s(m, "mobile"), "birthday", birthday, "memberLevel", J.l(m, "memberLevel"),
                "memberLevelStr", level, "levelName", level, "memberDiscount", discount(s, cid, m),
                "totalAmount", J.l(m, "totalAmount"), "totalPoints", J.l(m, "totalPoints"),
                "addupAmount", J.l(m, "addupAmount"), "giveAmount", J.l(m, "giveAmount"),
                "addupConsumeAmount", J.l(m, "addupConsumeAmount"), "isBirthday", isBirthday ? 1 : 0,
                "address", J.s(m, "address"), "remark", J.s(m, "remark"), "empId", J.l(m, "empId"), "empName", J.s(m, "empName"),
                "storeName", Accounts.shopName(s, cid, J.l(m, "merchantId")), "createTime", J.s(m, "createTime"));
    }

    static JsonObject memberDetail(Server s, long cid, JsonObject m) {
        JsonObject v = memberView(s, cid, m);
        long next = 0;
        JsonArray options = new JsonArray();
        for (long[] lv : levels(s, cid)) {
            options.add(J.obj("id", lv[0], "name", levelName(s, cid, String.valueOf(lv[0])), "growthValue", lv[2], "discount", lv[1]));
            if (next == 0 && lv[2] > J.l(m, "addupConsumeAmount") && lv[0] != J.l(m, "memberLevel")) next = lv[2];
        }
        v.addProperty("nextArrive", next);
        v.addProperty("nextDifference", next == 0 ? 0 : next - J.l(m, "addupConsumeAmount"));
        v.add("options", options);
        return v;
    }

    static JsonObject logPage(Server s, Server.Req r, String kind) {
        String member = r.filter("memberId");
        String op = r.filter("operateType");
        List<JsonObject> rows = new ArrayList<>();
        long amount = 0, given = 0, consume = 0;
        for (JsonObject l : Q.newestFirst(s.db.t("memberLog").all(r.cid), "createTime")) {
            if (!kind.equals(J.s(l, "kind")) || !Q.eq(member, l, "memberId") || !Q.eq(op, l, "operateType")) continue;
            JsonObject o = J.copy(l);
            o.addProperty("storeName", Accounts.shopName(s, r.cid, J.l(l, "merchantId")));
            rows.add(o);
            if (J.l(l, "operateType") == 1) {
                amount += J.l(l, "amount");
                given += J.l(l, "givenAmount");
            }
            if (J.l(l, "operateType") == 11) consume += -J.l(l, "amount");
        }
        JsonObject obj = kind.equals("balance") ? J.obj("amount", amount, "givenAmount", given, "addupConsumeAmount", consume) : new JsonObject();
        return Q.page(r, rows, obj);
    }

    // ---------------------------------------------------------------- balance and points

    /** operateType as the app numbers it: 1 recharge, 11 spending, 21 refund. */
    static void balance(Server s, Server.Req r, JsonObject m, long delta, long given, int operateType, String remark, String rechargeType) {
        J.add(m, "totalAmount", delta + given);
        s.db.t("memberLog").insert(r.cid, J.obj("kind", "balance", "memberId", J.l(m, "memberId"), "merchantId", r.shop(),
                "operateType", operateType, "amount", delta, "givenAmount", given, "totalAmount", J.l(m, "totalAmount"),
                "addupConsumeAmount", J.l(m, "addupConsumeAmount"), "remark", remark, "rechargeType", rechargeType,
                "rechargeEmpName", r.empName()));
    }

    /** operateType as the app numbers it: 1 recharge, 11 spending, 31 deduction, 21 refund, 41 clearing, 51 stocktake (manual edit). */
    static void points(Server s, Server.Req r, JsonObject m, long delta, int operateType, String remark, Long amount) {
        if (delta == 0) return;
        J.add(m, "totalPoints", delta);
        s.db.t("memberLog").insert(r.cid, J.obj("kind", "points", "memberId", J.l(m, "memberId"), "merchantId", r.shop(),
                "operateType", operateType, "points", delta, "totalPoints", J.l(m, "totalPoints"),
                "amount", amount == null ? 0 : amount, "remark", remark));
    }

    /** "X,Y" of a points rule: Y points for every X yuan; returns points for an amount in fen. */
    static long rulePoints(Server s, long cid, String rule, long fen) {
        String sw = Accounts.setting(s, cid, "points_switch");
        if (sw != null && !sw.startsWith("1")) return 0;
        String v = Accounts.setting(s, cid, rule);
        if (v == null) return 0;
        String[] p = v.split(",");
        if (p.length != 2) return 0;
        try {
            long x = Long.parseLong(p[0].trim()), y = Long.parseLong(p[1].trim());
            if (x <= 0 || y <= 0 || fen <= 0) return 0;
            return fen * y / (x * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void completeRecharge(Server s, Server.Req r, JsonObject m, JsonObject rc) {
        long amount = J.l(rc, "amount"), given = J.l(rc, "givenAmount");
        J.add(m, "addupAmount", amount);
        J.add(m, "giveAmount", given);
        String typeName = Trade.PAY_NAMES.getOrDefault(J.l(rc, "rechargeType"), "其他");
        balance(s, r, m, amount, given, 1, "会员充值 " + J.s(rc, "rechargeOrderNo"), typeName);
        long pts = rulePoints(s, r.cid, "top_up_gift", amount);
        points(s, r, m, pts, 1, "充值赠送积分", amount);
        rc.addProperty("status", 1);
        rc.addProperty("points", pts);
        rc.addProperty("afterTotalAmount", J.l(m, "totalAmount"));
    }

    /** A sale to a member: balance payment, points used and earned, total spending and level. */
    static void applySale(Server s, Server.Req r, JsonObject m, JsonObject sale, long balancePay, long deductPoints) {
        long actual = J.l(sale, "actualPrice");
        J.add(m, "addupConsumeAmount", actual);
        if (balancePay > 0) balance(s, r, m, -balancePay, 0, 11, "消费 " + J.s(sale, "salesOrderNo"), null);
        if (deductPoints > 0) points(s, r, m, -deductPoints, 31, "积分抵扣 " + J.s(sale, "salesOrderNo"), actual);
        long earned = rulePoints(s, r.cid, "consumption_gift", actual);
        points(s, r, m, earned, 11, "消费赠送积分 " + J.s(sale, "salesOrderNo"), actual);
        upgrade(s, r.cid, m);
        sale.addProperty("points", earned);
        sale.addProperty("afterTotalPoints", J.l(m, "totalPoints"));
        sale.addProperty("afterTotalAmount", J.l(m, "totalAmount"));
    }

    /** A return by a member: balance refund, spending and the points earned on it come back. */
    static void applyReturn(Server s, Server.Req r, JsonObject m, JsonObject ret, long balanceRefund) {
        long refund = J.l(ret, "actualPrice");
        J.add(m, "addupConsumeAmount", -Math.min(refund, J.l(m, "addupConsumeAmount")));
        if (balanceRefund > 0) balance(s, r, m, balanceRefund, 0, 21, "退货退款 " + J.s(ret, "salesReturnNo"), null);
        long back = Math.min(rulePoints(s, r.cid, "consumption_gift", refund), J.l(m, "totalPoints"));
        points(s, r, m, -back, 21, "退货扣回积分 " + J.s(ret, "salesReturnNo"), refund);
        ret.addProperty("points", -back);
        ret.addProperty("afterTotalPoints", J.l(m, "totalPoints"));
        ret.addProperty("afterTotalAmount", J.l(m, "totalAmount"));
    }
}
