// Part of the backend stand-in (stubs/server): workbench, shift handover, statistics, staff
// performance and commission, expenditure. Every figure is summed from the stored orders.
package com.quarotro.wholesale.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Reports {
    private Reports() {
    }

    static void register(Server s) {
        Db db = s.db;

        // ------------------------------------------------------------ workbench: today's sales of the shop
        s.on("/submit/workbench", r -> {
            String day = J.today();
            long amount = 0, pieces = 0, profit = 0;
            for (JsonObject o : db.t("sale").all(r.cid)) {
                if (J.l(o, "merchantId") != r.shop() || J.l(o, "status") != 1 || !J.s(o, "createTime").startsWith(day)) continue;
                amount += J.l(o, "actualPrice");
                pieces += J.l(o, "totalCount");
                profit += J.l(o, "profit");
            }
            for (JsonObject o : db.t("ret").all(r.cid)) {
                if (J.l(o, "merchantId") != r.shop() || !J.s(o, "createTime").startsWith(day)) continue;
                amount -= J.l(o, "actualPrice");
                pieces -= J.l(o, "totalCount");
                profit += J.l(o, "profit");
            }
            return J.obj("saleAmount", amount, "salePiece", pieces, "profitMargin", profit);
        });

        // ------------------------------------------------------------ shift handover
        s.on("/submit/detailV2", r -> {
            JsonObject emp = r.filter("empId") == null ? r.user : db.t("emp").get(r.cid, r.opt("empId"));
            if (emp == null) emp = r.user;
            JsonObject last = lastSubmit(s, r.cid, J.l(emp, "empId"));
            String start = last == null ? J.today() + " 00:00:00" : J.s(last, "endTime");
            JsonObject d = shift(s, r, emp, start, J.now());
            d.addProperty("reserveBeforeAmount", last == null ? 0 : J.l(last, "reserveAmount"));
            d.addProperty("boxAmount", J.l(d, "reserveBeforeAmount") + J.l(d, "saleXjAmount") + J.l(d, "rechangeXjAmount") - J.l(d, "refundXjAmount"));
            d.addProperty("deviceId", r.opt("deviceId"));
            return d;
        });
        s.on("/submit/detailById", r -> {
            JsonObject sub = db.t("submit").need(r.cid, r.opt("submitId"), "交班记录");
            return J.copy(sub);
        });
        s.on("/submit/save", r -> {
            JsonObject emp = r.user;
            JsonObject last = lastSubmit(s, r.cid, J.l(emp, "empId"));
            String start = last == null ? J.today() + " 00:00:00" : J.s(last, "endTime");
            String end = J.now();
            JsonObject d = shift(s, r, emp, start, end);
            long before = last == null ? 0 : J.l(last, "reserveAmount");
            d.addProperty("reserveBeforeAmount", before);
            d.addProperty("boxAmount", before + J.l(d, "saleXjAmount") + J.l(d, "rechangeXjAmount") - J.l(d, "refundXjAmount"));
            d.addProperty("submitAmount", r.num("submitAmount", 0));
            d.addProperty("reserveAmount", r.num("reserveAmount", 0));
            d.addProperty("deviceId", r.opt("deviceId"));
            d.addProperty("merchantId", r.shop());
            d.addProperty("empId", J.l(emp, "empId"));
            d.addProperty("time", end);
            JsonObject sub = db.t("submit").insert(r.cid, d);
            return J.s(sub, "submitId");
        });
        s.on("/statistics/summary/submit", r -> {
            String name = r.opt("empName");
            Long shop = r.shopFilter();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sub : Q.newestFirst(db.t("submit").all(r.cid), "time")) {
                if (shop != null && J.l(sub, "merchantId") != shop) continue;
                if (!Q.like(name, J.s(sub, "empName"))) continue;
                if (!Q.inTime(r, J.s(sub, "time"))) continue;
                rows.add(J.obj("submitId", J.s(sub, "submitId"), "empName", J.s(sub, "empName"), "storeName", J.s(sub, "storeName"),
                        "deviceId", J.s(sub, "deviceId"), "time", J.s(sub, "time"), "boxAmount", J.l(sub, "boxAmount"),
                        "submitAmount", J.l(sub, "submitAmount"), "reserveAmount", J.l(sub, "reserveAmount"),
                        "reserveBeforeAmount", J.l(sub, "reserveBeforeAmount"),
                        "saleXjAmount", J.l(sub, "saleXjAmount"), "saleOtherAmount", J.l(sub, "saleAmount") - J.l(sub, "saleXjAmount"),
                        "rechangeXjAmount", J.l(sub, "rechangeXjAmount"), "rechangeOtherAmount", J.l(sub, "rechangeAmount") - J.l(sub, "rechangeXjAmount"),
                        "refundXjAmount", J.l(sub, "refundXjAmount"), "refundOtherAmount", J.l(sub, "refundAmount") - J.l(sub, "refundXjAmount")));
            }
            return Q.page(r, rows, null);
        });

        // ------------------------------------------------------------ statistics
        s.on("/statistics/summary/query", r -> {
            Long shop = r.shopFilter();
            if (shop == null && r.filter("storeId") != null) shop = J.toLong(r.filter("storeId"), -1);
            Long sh = shop;
            String t0 = r.opt("startTime"), t1 = r.opt("endTime");
            JsonObject sale = J.obj("type", 1);
            long count = 0, price = 0, cost = 0;
            Map<Long, Long> pays = new HashMap<>();
            for (JsonObject o : db.t("sale").all(r.cid)) {
                if ((sh != null && J.l(o, "merchantId") != sh) || J.l(o, "status") != 1 || !Q.inTime(J.s(o, "createTime"), t0, t1)) continue;
                count++;
                price += J.l(o, "actualPrice");
                cost += J.l(o, "cost");
                for (JsonObject p : J.objs(J.a(o, "payForms"))) pays.merge(J.l(p, "payType"), J.l(p, "payPrice"), Long::sum);
            }
            putPays(sale, pays);
            J.putAll(sale, J.obj("count", count, "price", price, "entry", cost, "profitMargin", price - cost, "hk", 0));
            JsonObject ret = J.obj("type", 1);
            long retCount = 0, retPrice = 0, retCost = 0;
            Map<Long, Long> retPays = new HashMap<>();
            for (JsonObject o : db.t("ret").all(r.cid)) {
                if ((sh != null && J.l(o, "merchantId") != sh) || !Q.inTime(J.s(o, "createTime"), t0, t1)) continue;
                retCount++;
                retPrice += J.l(o, "actualPrice");
                retCost += J.l(o, "cost");
                for (JsonObject p : J.objs(J.a(o, "payForms"))) retPays.merge(J.l(p, "payType"), J.l(p, "payPrice"), Long::sum);
            }
            putPays(ret, retPays);
            J.putAll(ret, J.obj("count", retCount, "price", retPrice, "entry", retCost, "profitMargin", retPrice - retCost, "hk", 0));
            JsonObject recharge = J.obj("type", 2);
            long rcount = 0, ramount = 0, given = 0;
            Map<Long, Long> rpays = new HashMap<>();
            for (JsonObject o : db.t("recharge").all(r.cid)) {
                if ((sh != null && J.l(o, "merchantId") != sh) || J.l(o, "status") != 1 || !Q.inTime(J.s(o, "createTime"), t0, t1)) continue;
                rcount++;
                ramount += J.l(o, "amount");
                given += J.l(o, "givenAmount");
                rpays.merge(J.l(o, "rechargeType"), J.l(o, "amount"), Long::sum);
            }
            putPays(recharge, rpays);
            J.putAll(recharge, J.obj("count", rcount, "price", ramount, "entry", given, "profitMargin", 0, "hk", 0));
            long[] disp = new long[8];
            for (JsonObject d : db.t("dispatch").all(r.cid)) {
                if (J.l(d, "tradeStatus") != 1 || !Q.inTime(J.s(d, "receiveTime"), t0, t1)) continue;
                boolean pick = J.l(d, "dispatchType") == 1;
                long source = pick ? J.l(d, "merchantId") : J.l(d, "targetMerchantId");
                long dest = pick ? J.l(d, "targetMerchantId") : J.l(d, "merchantId");
                int base = pick ? 0 : 4;
                if (sh == null || sh == dest) {
                    disp[base] += J.l(d, "dispatchTotalPrice");
                    disp[base + 1] += J.l(d, "dispatchCount");
                }
                if (sh == null || sh == source) {
                    disp[base + 2] += J.l(d, "dispatchTotalPrice");
                    disp[base + 3] += J.l(d, "dispatchCount");
                }
            }
            JsonObject dispatch = J.obj("distributionInAmount", disp[0], "distributionInNum", disp[1],
                    "distributionOutAmount", disp[2], "distributionOutNum", disp[3],
                    "transferInAmount", disp[4], "transferInNum", disp[5], "transferOutAmount", disp[6], "transferOutNum", disp[7]);
            Map<String, Long> byType = new LinkedHashMap<>();
            for (JsonObject e : db.t("expend").all(r.cid)) {
                if ((sh != null && J.l(e, "merchantId") != sh) || J.l(e, "tradeStatus") == 1 || !Q.inTime(J.s(e, "expendTime"), t0, t1)) continue;
                for (JsonObject l : J.objs(J.a(e, "details"))) byType.merge(J.s(l, "expendAttrName", "其他"), J.l(l, "amount"), Long::sum);
            }
            JsonArray exp = new JsonArray();
            exp.add(J.obj("expendType", "支出", "amount", byType.values().stream().mapToLong(Long::longValue).sum()));   // the total row
            for (Map.Entry<String, Long> e : byType.entrySet()) exp.add(J.obj("expendType", e.getKey(), "amount", e.getValue()));
            return J.obj("saleStatisticsDAO", sale, "returnStatisticsDAO", ret, "rechargeStatisticsDAO", recharge, "dispatchStatisticsDAO", dispatch, "expenditure", exp);
        });
        s.on("/statistics/volume/sale", r -> {
            Map<Long, JsonObject> byEmp = new LinkedHashMap<>();
            Long shop = r.shopFilter();
            String name = r.opt("empName");
            for (String table : new String[]{"sale", "ret"}) {
                boolean ret = table.equals("ret");
                for (JsonObject o : db.t(table).all(r.cid)) {
                    if ((shop != null && J.l(o, "merchantId") != shop) || (!ret && J.l(o, "status") != 1) || !Q.inTime(r, J.s(o, "createTime"))) continue;
                    if (!Q.like(name, J.s(o, "empName"))) continue;
                    JsonObject e = byEmp.computeIfAbsent(J.l(o, "empId"), x -> J.obj("empId", J.l(o, "empId"), "empName", J.s(o, "empName"),
                            "storeName", Accounts.shopName(s, r.cid, J.l(o, "merchantId")), "salePrice", 0, "saleCount", 0,
                            "returnPrice", 0, "returnCount", 0));
                    J.add(e, ret ? "returnPrice" : "salePrice", J.l(o, "actualPrice"));
                    J.add(e, ret ? "returnCount" : "saleCount", J.l(o, "totalCount"));
                }
            }
            JsonObject obj = J.obj("salePrice", 0, "saleCount", 0, "returnPrice", 0, "returnCount", 0);
            for (JsonObject e : byEmp.values()) {
                e.addProperty("actualPrice", J.l(e, "salePrice") - J.l(e, "returnPrice"));
                e.addProperty("actualCount", J.l(e, "saleCount") - J.l(e, "returnCount"));
                for (String k : new String[]{"salePrice", "saleCount", "returnPrice", "returnCount"}) J.add(obj, k, J.l(e, k));
            }
            obj.addProperty("actualPrice", J.l(obj, "salePrice") - J.l(obj, "returnPrice"));
            obj.addProperty("actualCount", J.l(obj, "saleCount") - J.l(obj, "returnCount"));
            List<JsonObject> rows = new ArrayList<>(byEmp.values());
            rows.sort(Comparator.comparing((JsonObject e) -> -J.l(e, "actualPrice")));
            return Q.page(r, rows, obj);
        });
        s.on("/statistics/volume/recharge", r -> {
            Map<Long, JsonObject> byEmp = new LinkedHashMap<>();
            Long shop = r.shopFilter();
            String name = r.opt("empName");
            long count = 0, amount = 0, given = 0;
            for (JsonObject o : db.t("recharge").all(r.cid)) {
                if ((shop != null && J.l(o, "merchantId") != shop) || J.l(o, "status") != 1 || !Q.inTime(r, J.s(o, "createTime"))) continue;
                if (!Q.like(name, J.s(o, "empName"))) continue;
                JsonObject e = byEmp.computeIfAbsent(J.l(o, "empId"), x -> J.obj("empId", J.l(o, "empId"), "empName", J.s(o, "empName"),
                        "storeName", Accounts.shopName(s, r.cid, J.l(o, "merchantId")), "count", 0, "amount", 0, "givenAmount", 0,
                        "byType", new JsonObject()));
                J.add(e, "count", 1);
                J.add(e, "amount", J.l(o, "amount"));
                J.add(e, "givenAmount", J.l(o, "givenAmount"));
                J.add(e.getAsJsonObject("byType"), Trade.PAY_NAMES.getOrDefault(J.l(o, "rechargeType"), "其他"), J.l(o, "amount"));
                count++;
                amount += J.l(o, "amount");
                given += J.l(o, "givenAmount");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : byEmp.values()) {
                JsonArray detail = new JsonArray();
                for (Map.Entry<String, com.google.gson.JsonElement> t : e.getAsJsonObject("byType").entrySet()) {
                    detail.add(J.obj("rechargeType", t.getKey(), "amount", t.getValue().getAsLong()));
                }
                e.remove("byType");
                e.add("empRechargeDetail", detail);
                rows.add(e);
            }
            return Q.page(r, rows, J.obj("count", count, "amount", amount, "givenAmount", given));
        });
        s.on("/statistics/summary/productSalesVolume", r -> productSales(s, r, false));
        s.on("/statistics/summary/skuSalesVolume", r -> productSales(s, r, true));

        // ------------------------------------------------------------ performance and commission
        s.on("/system/emp/achievement", r -> {
            Long shop = r.shopFilter();
            String name = r.opt("empName");
            Map<Long, long[]> sums = sumByClerk(s, r, shop, r.opt("startTime"), r.opt("endTime"));
            long totalPrice = 0, totalCount = 0;
            for (long[] v : sums.values()) {
                totalPrice += v[0];
                totalCount += v[1];
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : db.t("emp").all(r.cid)) {
                if (shop != null && J.l(e, "merchantId") != shop) continue;
                if (!Q.like(name, J.s(e, "empName"))) continue;
                long[] v = sums.getOrDefault(J.l(e, "empId"), new long[2]);
                long target = J.l(e, "prepareWorkAmount");
                rows.add(J.obj("empId", J.l(e, "empId"), "empName", J.s(e, "empName"), "storeName", Accounts.shopName(s, r.cid, J.l(e, "merchantId")),
                        "price", v[0], "count", v[1], "prepareWorkAmount", target,
                        "achievementRate", target <= 0 ? "0" : pct(v[0], target), "proportion", totalPrice == 0 ? "0" : pct(v[0], totalPrice)));
            }
            rows.sort(Comparator.comparing((JsonObject o) -> -J.l(o, "price")));
            return Q.page(r, rows, J.obj("price", totalPrice, "count", totalCount));
        });
        s.on("/system/emp/commission", r -> {
            String month = r.opt("date");
            if (month == null) month = J.today().substring(0, 7);
            month = month.length() >= 7 ? month.substring(0, 7) : month;
            String t0 = month + "-01", t1 = month + "-31";
            Long shop = r.shopFilter();
            String name = r.opt("empName");
            Map<Long, long[]> sales = sumByClerk(s, r, null, t0, t1);
            Map<Long, Long> shopSales = new HashMap<>();
            for (JsonObject o : db.t("sale").all(r.cid)) {
                if (J.l(o, "status") == 1 && Q.inTime(J.s(o, "createTime"), t0, t1)) shopSales.merge(J.l(o, "merchantId"), J.l(o, "actualPrice"), Long::sum);
            }
            for (JsonObject o : db.t("ret").all(r.cid)) {
                if (Q.inTime(J.s(o, "createTime"), t0, t1)) shopSales.merge(J.l(o, "merchantId"), -J.l(o, "actualPrice"), Long::sum);
            }
            Map<Long, Long> recharges = new HashMap<>();
            for (JsonObject o : db.t("recharge").all(r.cid)) {
                if (J.l(o, "status") == 1 && Q.inTime(J.s(o, "createTime"), t0, t1)) recharges.merge(J.l(o, "empId"), J.l(o, "amount"), Long::sum);
            }
            List<JsonObject> rows = new ArrayList<>();
            JsonObject obj = J.obj("totalAmount", 0, "totalBasicWage", 0, "totalSaleRateAmount", 0, "totalRechargeRateAmount", 0, "totalWholeRateAmount", 0);
            for (JsonObject e : db.t("emp").all(r.cid)) {
                if (shop != null && J.l(e, "merchantId") != shop) continue;
                if (!Q.like(name, J.s(e, "empName"))) continue;
                long type = Accounts.userType(e);
                long sale = sales.getOrDefault(J.l(e, "empId"), new long[2])[0];
                long rech = recharges.getOrDefault(J.l(e, "empId"), 0L);
                long whole = shopSales.getOrDefault(J.l(e, "merchantId"), 0L);
                long saleRate = rate(s, r.cid, type, 1, sale), rechRate = rate(s, r.cid, type, 2, rech), wholeRate = rate(s, r.cid, type, 3, whole);
                long saleAmt = sale * saleRate / 10000, rechAmt = rech * rechRate / 10000, wholeAmt = whole * wholeRate / 10000;
                long basic = J.l(e, "basicWage");
                long total = basic + saleAmt + rechAmt + wholeAmt;
                rows.add(J.obj("empId", J.l(e, "empId"), "empName", J.s(e, "empName"), "empType", String.valueOf(type),
                        "storeName", Accounts.shopName(s, r.cid, J.l(e, "merchantId")), "basicWage", basic,
                        "saleRate", saleRate, "saleRateAmount", saleAmt, "rechargeRateAmount", rechAmt,
                        "wholeRate", wholeRate, "wholeRateAmount", wholeAmt, "totalAmount", total, "salesType", 1,
                        "saleAmount", sale, "rechargeAmount", rech));
                J.add(obj, "totalAmount", total);
                J.add(obj, "totalBasicWage", basic);
                J.add(obj, "totalSaleRateAmount", saleAmt);
                J.add(obj, "totalRechargeRateAmount", rechAmt);
                J.add(obj, "totalWholeRateAmount", wholeAmt);
            }
            return Q.page(r, rows, obj);
        });
        s.on("/system/emp/commission/conf/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.t("commission").all(r.cid)) out.add(confView(c, r.shop()));
            return out;
        });
        s.on("/system/emp/commission/conf/save", r -> {
            JsonObject c = db.t("commission").insert(r.cid, J.obj("merchantId", r.shop()));
            fillConf(r, c);
            return J.s(c, "confId");
        });
        s.on("/system/emp/commission/conf/update", r -> {
            JsonObject c = db.t("commission").need(r.cid, r.opt("confId"), "提成方案");
            fillConf(r, c);
            return null;
        });

        // ------------------------------------------------------------ expenditure
        s.on("/statistics/expend/expendType", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : db.t("expendType").all(r.cid)) out.add(J.obj("expendAttrId", J.l(t, "expendAttrId"), "attrName", J.s(t, "attrName")));
            return out;
        });
        s.on("/statistics/expend/addExpendType", r -> {
            String name = Accounts.need(r, "attrName", "支出类别");
            if (db.t("expendType").first(r.cid, t -> name.equals(J.s(t, "attrName"))) != null) throw new Server.Fail("该类别已存在");
            return J.s(db.t("expendType").insert(r.cid, J.obj("attrName", name)), "expendAttrId");
        });
        s.on("/statistics/expend/deleteExpendType", r -> {
            JsonObject t = db.t("expendType").need(r.cid, r.opt("expendAttrId"), "支出类别");
            t.addProperty("isDelete", 1);
            return null;
        });
        s.on("/statistics/expend/add", r -> {
            JsonArray details = new JsonArray();
            long sum = 0;
            for (JsonObject d : J.objs(r.arr("expendDetailQueries"))) {
                JsonObject t = db.t("expendType").get(r.cid, J.l(d, "expendAttrId"));
                long amount = J.l(d, "amount");
                sum += amount;
                details.add(J.obj("expendAttrId", J.l(d, "expendAttrId"), "expendAttrName", t == null ? J.s(d, "expendAttrName") : J.s(t, "attrName"),
                        "amount", amount, "remark", J.s(d, "remark")));
            }
            if (details.size() == 0) throw new Server.Fail("请添加支出明细");
            String time = r.opt("expendTime");
            if (time == null) time = J.now();
            else if (time.length() <= 10) time = time + J.now().substring(10);
            JsonObject e = db.t("expend").insert(r.cid, J.obj("merchantId", r.shop(), "empId", r.empId(), "empName", r.empName(),
                    "expendTime", time, "expendType", r.num("expendType", 1), "remark", r.opt("remark"),
                    "totalAmount", sum, "tradeStatus", 0, "details", details, "updateTime", J.now()));
            return J.s(e, "expendOrderNo");
        });
        s.on("/statistics/expend/list", r -> {
            Long shop = r.shopFilter();
            String type = r.filter("expendType"), closing = r.opt("closing");
            List<JsonObject> rows = new ArrayList<>();
            long total = 0;
            for (JsonObject e : Q.newestFirst(db.t("expend").all(r.cid), "expendTime")) {
                if (shop != null && J.l(e, "merchantId") != shop) continue;
                if (!Q.eq(type, e, "expendType")) continue;
                if (closing != null && !closing.isEmpty() && !closing.equals("-1") && !closing.equals(J.s(e, "tradeStatus"))) continue;
                if (!Q.inTime(r, J.s(e, "expendTime"))) continue;
                JsonObject o = J.copy(e);
                o.remove("details");
                o.addProperty("storeName", Accounts.shopName(s, r.cid, J.l(e, "merchantId")));
                o.addProperty("storeId", J.l(e, "merchantId"));
                o.addProperty("isDelete", 0);
                rows.add(o);
                if (J.l(e, "tradeStatus") != 1) total += J.l(e, "totalAmount");
            }
            return Q.page(r, rows, J.obj("totalAmount", total));
        });
        s.on("/statistics/expend/detail", r -> {
            JsonObject e = db.t("expend").need(r.cid, r.opt("expendOrderNo"), "支出单");
            JsonObject o = J.copy(e);
            o.add("busExpendDetailEntitylist", o.remove("details"));
            o.addProperty("storeName", Accounts.shopName(s, r.cid, J.l(e, "merchantId")));
            o.addProperty("isMyShop", J.l(e, "merchantId") == r.shop());
            return o;
        });
        s.on("/statistics/expend/remove", r -> {
            JsonObject e = db.t("expend").need(r.cid, r.opt("expendOrderNo"), "支出单");
            if (J.l(e, "tradeStatus") == 1) throw new Server.Fail("该支出单已作废");
            e.addProperty("tradeStatus", 1);
            e.addProperty("updateTime", J.now());
            return null;
        });
    }

    // ---------------------------------------------------------------- helpers

    private static String pct(long part, long whole) {
        return String.format("%.2f", part * 100.0 / whole);
    }

    private static void putPays(JsonObject o, Map<Long, Long> pays) {
        J.putAll(o, J.obj("xj", pays.getOrDefault(1L, 0L), "sk", pays.getOrDefault(2L, 0L), "wx", pays.getOrDefault(4L, 0L),
                "zfb", pays.getOrDefault(5L, 0L), "ye", pays.getOrDefault(6L, 0L), "sm", pays.getOrDefault(7L, 0L)));
    }

    /** Net sales (amount, pieces) per clerk in a time range, returns deducted. */
    static Map<Long, long[]> sumByClerk(Server s, Server.Req r, Long shop, String t0, String t1) {
        Map<Long, long[]> out = new HashMap<>();
        for (JsonObject o : s.db.t("sale").all(r.cid)) {
            if ((shop != null && J.l(o, "merchantId") != shop) || J.l(o, "status") != 1 || !Q.inTime(J.s(o, "createTime"), t0, t1)) continue;
            long[] v = out.computeIfAbsent(J.l(o, "empId"), x -> new long[2]);
            v[0] += J.l(o, "actualPrice");
            v[1] += J.l(o, "totalCount");
        }
        for (JsonObject o : s.db.t("ret").all(r.cid)) {
            if ((shop != null && J.l(o, "merchantId") != shop) || !Q.inTime(J.s(o, "createTime"), t0, t1)) continue;
            long[] v = out.computeIfAbsent(J.l(o, "empId"), x -> new long[2]);
            v[0] -= J.l(o, "actualPrice");
            v[1] -= J.l(o, "totalCount");
        }
        return out;
    }

    /** The commission rate (1/10000) of the scheme for this staff type and kind whose tier holds the amount. */
    static long rate(Server s, long cid, long empType, long kind, long amount) {
        for (JsonObject c : s.db.t("commission").all(cid)) {
            if (J.l(c, "commissionType") != kind) continue;
            boolean forType = false;
            for (com.google.gson.JsonElement t : J.a(c, "empType")) if (t.getAsLong() == empType) forType = true;
            if (!forType) continue;
            for (JsonObject f : J.objs(J.a(c, "commissionForm"))) {
                long min = J.l(f, "minAmount"), max = J.l(f, "maxAmount");
                if (amount >= min && (max <= 0 || amount <= max)) return J.l(f, "rate");
            }
        }
        return 0;
    }

    private static void fillConf(Server.Req r, JsonObject c) {
        if (r.body.has("empType")) c.add("empType", J.arr(r.list("empType")));
        JsonArray types = new JsonArray();
        for (com.google.gson.JsonElement t : J.a(c, "empType")) types.add(J.toLong(t.getAsString(), 0));
        c.add("empType", types);
        if (r.opt("commissionType") != null) c.addProperty("commissionType", r.num("commissionType", 1));
        if (r.body.has("commissionForm")) {
            JsonArray forms = new JsonArray();
            for (JsonObject f : J.objs(r.arr("commissionForm"))) {
                forms.add(J.obj("minAmount", J.l(f, "minAmount"), "maxAmount", J.l(f, "maxAmount"), "rate", J.l(f, "rate")));
            }
            c.add("commissionForm", forms);
        }
        if (r.str("remake") != null) c.addProperty("remake", r.str("remake"));
        c.addProperty("updateTime", J.now());
    }

    static JsonObject confView(JsonObject c, long shop) {
        String[] kinds = {"", "销售提成", "充值提成", "门店提成"};
        String[] types = {"", "老板", "店长", "导购员", "收银员"};
        StringBuilder rules = new StringBuilder();
        for (JsonObject f : J.objs(J.a(c, "commissionForm"))) {
            if (rules.length() > 0) rules.append("；");
            rules.append(J.yuan(J.l(f, "minAmount"))).append("~").append(J.yuan(J.l(f, "maxAmount")))
                    .append("元 提成").append(String.format("%.2f", J.l(f, "rate") / 100.0)).append("%");
        }
        StringBuilder et = new StringBuilder();
        for (com.google.gson.JsonElement t : J.a(c, "empType")) {
            int i = t.getAsInt();
            if (et.length() > 0) et.append(",");
            et.append(i > 0 && i < types.length ? types[i] : String.valueOf(i));
        }
        int k = (int) J.l(c, "commissionType");
        return J.obj("confId", J.s(c, "confId"), "commissionType", k, "commissionTypeStr", k > 0 && k < kinds.length ? kinds[k] : "",
                "empType", J.a(c, "empType"), "empTypeStr", et.toString(), "commissionForm", J.a(c, "commissionForm"),
                "calculationRules", rules.toString(), "remake", J.s(c, "remake"), "updateTime", J.s(c, "updateTime"),
                "isMyshop", J.l(c, "merchantId") == shop);
    }

    static JsonObject lastSubmit(Server s, long cid, long empId) {
        JsonObject last = null;
        for (JsonObject sub : s.db.t("submit").all(cid)) if (J.l(sub, "empId") == empId) last = sub;
        return last;
    }

    /** The takings of one staff member's shift: sales, returns and recharges they operated between start and end. */
    static JsonObject shift(Server s, Server.Req r, JsonObject emp, String start, String end) {
        long empId = J.l(emp, "empId");
        JsonObject d = J.obj("empName", J.s(emp, "empName"), "storeName", Accounts.shopName(s, r.cid, J.l(emp, "merchantId")),
                "startTime", start, "endTime", end);
        String[] k = {"saleCount", "salePiece", "saleAmount", "refundCount", "refundPiece", "refundAmount", "rechangeCount",
                "rechangePiece", "rechangeAmount"};
        for (String x : k) d.addProperty(x, 0);
        Map<String, JsonObject> empSales = new LinkedHashMap<>(), empReturns = new LinkedHashMap<>(), empRecharges = new LinkedHashMap<>(), empOrders = new LinkedHashMap<>();
        String[] payKeys = {null, "Xj", "Sk", null, "Wx", "Zfb", "Ye", "Sm"};
        for (JsonObject o : s.db.t("sale").all(r.cid)) {
            if (J.l(o, "operatorId") != empId || J.l(o, "status") != 1 || !Q.inTime(J.s(o, "createTime"), start, end)) continue;
            J.add(d, "saleCount", 1);
            J.add(d, "salePiece", J.l(o, "totalCount"));
            J.add(d, "saleAmount", J.l(o, "actualPrice"));
            JsonObject es = empSales.computeIfAbsent(J.s(o, "empName"), x -> J.obj("empName", x, "saleAmount", 0));
            J.add(es, "saleAmount", J.l(o, "actualPrice"));
            JsonObject eo = empOrders.computeIfAbsent(J.s(o, "empName"), x -> zeroOrders(x));
            J.add(eo, "saleCount", 1);
            J.add(eo, "salePiece", J.l(o, "totalCount"));
            for (JsonObject p : J.objs(J.a(o, "payForms"))) {
                int t = (int) J.l(p, "payType");
                String key = t > 0 && t < payKeys.length && payKeys[t] != null ? payKeys[t] : "Sm";
                J.add(d, "sale" + key + "Amount", J.l(p, "payPrice"));
                J.add(es, "sale" + key + "Amount", J.l(p, "payPrice"));
            }
        }
        for (JsonObject o : s.db.t("ret").all(r.cid)) {
            if (J.l(o, "operatorId") != empId || !Q.inTime(J.s(o, "createTime"), start, end)) continue;
            J.add(d, "refundCount", 1);
            J.add(d, "refundPiece", J.l(o, "totalCount"));
            J.add(d, "refundAmount", J.l(o, "actualPrice"));
            JsonObject er = empReturns.computeIfAbsent(J.s(o, "empName"), x -> J.obj("empName", x, "refundAmount", 0));
            J.add(er, "refundAmount", J.l(o, "actualPrice"));
            JsonObject eo = empOrders.computeIfAbsent(J.s(o, "empName"), x -> zeroOrders(x));
            J.add(eo, "refundCount", 1);
            J.add(eo, "refundPiece", J.l(o, "totalCount"));
            for (JsonObject p : J.objs(J.a(o, "payForms"))) {
                int t = (int) J.l(p, "payType");
                String key = t > 0 && t < payKeys.length && payKeys[t] != null ? payKeys[t] : "Sm";
                J.add(d, "refund" + key + "Amount", J.l(p, "payPrice"));
                J.add(er, "refund" + key + "Amount", J.l(p, "payPrice"));
            }
        }
        for (JsonObject o : s.db.t("recharge").all(r.cid)) {
            if (J.l(o, "operatorId") != empId || J.l(o, "status") != 1 || !Q.inTime(J.s(o, "createTime"), start, end)) continue;
            J.add(d, "rechangeCount", 1);
            J.add(d, "rechangePiece", 1);
            J.add(d, "rechangeAmount", J.l(o, "amount"));
            JsonObject ec = empRecharges.computeIfAbsent(J.s(o, "empName"), x -> J.obj("empName", x, "rechangeAmount", 0));
            J.add(ec, "rechangeAmount", J.l(o, "amount"));
            JsonObject eo = empOrders.computeIfAbsent(J.s(o, "empName"), x -> zeroOrders(x));
            J.add(eo, "rechangeCount", 1);
            J.add(eo, "rechangePiece", 1);
            int t = (int) J.l(o, "rechargeType");
            String key = t > 0 && t < payKeys.length && payKeys[t] != null ? payKeys[t] : "Sm";
            J.add(d, "rechange" + key + "Amount", J.l(o, "amount"));
            J.add(ec, "rechange" + key + "Amount", J.l(o, "amount"));
        }
        d.add("empSalesOrders", J.arr(new ArrayList<>(empSales.values())));
        d.add("empReturnOrders", J.arr(new ArrayList<>(empReturns.values())));
        d.add("empRechangeOrders", J.arr(new ArrayList<>(empRecharges.values())));
        d.add("empOrders", J.arr(new ArrayList<>(empOrders.values())));
        d.addProperty("childCount", empOrders.size());
        return d;
    }

    private static JsonObject zeroOrders(String name) {
        return J.obj("empName", name, "saleCount", 0, "salePiece", 0, "refundCount", 0, "refundPiece", 0, "rechangeCount", 0, "rechangePiece", 0);
    }

    /** Net sales per product (or SKU): pieces, amount and profit, returns deducted. */
    static JsonObject productSales(Server s, Server.Req r, boolean perSku) {
        Db db = s.db;
        Long shop = r.shopFilter();
        String provider = r.filter("providerId"), product = r.filter("productId");
        List<String> attrs = new ArrayList<>();
        for (String k : new String[]{"brandId", "categoryId", "seasonId"}) if (r.filter(k) != null) attrs.add(r.filter(k));
        List<String> colours = r.list("colorIds"), sizes = r.list("sizeIds");
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (String table : new String[]{"sale", "ret"}) {
            int sign = table.equals("ret") ? -1 : 1;
            for (JsonObject o : db.t(table).all(r.cid)) {
                if ((shop != null && J.l(o, "merchantId") != shop) || (sign > 0 && J.l(o, "status") != 1) || !Q.inTime(r, J.s(o, "createTime"))) continue;
                for (JsonObject it : J.objs(J.a(o, "items"))) {
                    JsonObject p = db.t("product").rows.get(J.l(it, "productId"));
                    JsonObject k = db.t("sku").rows.get(J.l(it, "skuId"));
                    if (p == null || k == null || !Q.eq(product, it, "productId")) continue;
                    if (provider != null && !provider.equals(J.s(p, "providerId"))) continue;
                    boolean ok = true;
                    for (String a : attrs) if (!Goods.hasAttr(p, a)) ok = false;
                    if (!ok) continue;
                    if (!colours.isEmpty() && !colours.contains(J.s(k, "colourId"))) continue;
                    if (!sizes.isEmpty() && !sizes.contains(J.s(k, "sizeId"))) continue;
                    long key = perSku ? J.l(k, "skuId") : J.l(p, "productId");
                    JsonObject row = rows.computeIfAbsent(key, x -> J.obj("productId", J.l(p, "productId"), "productCode", J.s(p, "productCode"),
                            "productName", J.s(p, "productName"), "img", Goods.img(p), "imgList", Goods.imgs(p),
                            "colorName", perSku ? J.s(k, "colourName") : null, "sizeName", perSku ? J.s(k, "sizeName") : null,
                            "skuId", perSku ? J.l(k, "skuId") : null, "salesCount", 0, "salesAmount", 0, "profit", 0));
                    long amount = J.l(it, "actualAmount", J.l(it, "amount"));
                    J.add(row, "salesCount", sign * J.l(it, "count"));
                    J.add(row, "salesAmount", sign * amount);
                    J.add(row, "profit", sign * (amount - J.l(it, "entryPrice") * J.l(it, "count")));
                }
            }
        }
        List<JsonObject> list = new ArrayList<>(rows.values());
        String order = r.filter("order");
        String[] sort = Q.sortSpec(order);   // {"key":"salesCount"|"salesAmount"|"profit","value":"asc"|"desc"}
        if (sort != null) order = sort[0];
        if ("2".equals(order) || "salesAmount".equals(order)) list.sort(Comparator.comparing((JsonObject o) -> -J.l(o, "salesAmount")));
        else if ("3".equals(order) || "profit".equals(order)) list.sort(Comparator.comparing((JsonObject o) -> -J.l(o, "profit")));
        else list.sort(Comparator.comparing((JsonObject o) -> -J.l(o, "salesCount")));
        if (sort != null && "asc".equalsIgnoreCase(sort[1])) Collections.reverse(list);
        long c = 0, a = 0, pr = 0;
        for (JsonObject o : list) {
            c += J.l(o, "salesCount");
            a += J.l(o, "salesAmount");
            pr += J.l(o, "profit");
        }
        return Q.page(r, list, J.obj("totalSalesCount", c, "totalSalesAmount", a, "totalProfit", pr));
    }
}
