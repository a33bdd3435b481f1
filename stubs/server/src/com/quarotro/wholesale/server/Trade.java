// Part of the backend stand-in (stubs/server): sales, held (pending) sales, returns, payment
// status and purchase orders. A sale lowers the shop's stock and a purchase raises it; a return
// puts the goods back and refunds.
package com.quarotro.wholesale.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Trade {
    private Trade() {
    }

    /** Pay type codes: 1 cash, 2 card, 4 WeChat, 5 Alipay, 6 member balance, 7 scan. */
    static final Map<Long, String> PAY_NAMES = new LinkedHashMap<>();

    static {
        PAY_NAMES.put(1L, "现金");
        PAY_NAMES.put(2L, "刷卡");
        PAY_NAMES.put(4L, "微信");
        PAY_NAMES.put(5L, "支付宝");
        PAY_NAMES.put(6L, "余额");
        PAY_NAMES.put(7L, "扫码");
    }

    static void register(Server s) {
        Db db = s.db;

        // ------------------------------------------------------------ sales
        s.on("/sales/save", r -> saveSale(s, r));
        s.on("/sales/salesPay", r -> {
            JsonObject sale = findSale(s, r, J.any(r.body, "salesOrderId", "salesOrderNo"));
            if (J.l(sale, "status") == 1) {
                return J.obj("salesOrderId", J.l(sale, "salesOrderId"), "salesOrderNo", J.s(sale, "salesOrderNo"), "status", 2);
            }
            throw new Server.Fail("扫码支付未开通");
        });
        s.on("/receive/queryStatus", r -> {
            String no = r.opt("orderNo");
            JsonObject sale = no == null ? null : db.t("sale").first(r.cid, o -> no.equals(J.s(o, "salesOrderNo")) || no.equals(J.s(o, "salesOrderId")));
            if (sale != null) return J.obj("orderNo", no, "status", J.l(sale, "status") == 1 ? 2 : J.l(sale, "status") == 2 ? 8 : 0);
            JsonObject rc = no == null ? null : db.t("recharge").first(r.cid, o -> no.equals(J.s(o, "rechargeOrderNo")) || no.equals(J.s(o, "rechargeOrderId")));
            if (rc != null) return J.obj("orderNo", no, "status", J.l(rc, "status") == 1 ? 2 : 0);
            throw new Server.Fail("订单不存在");
        });
        s.on("/sales/closeOrder", r -> {
            JsonObject sale = findSale(s, r, r.opt("orderId"));
            if (J.l(sale, "status") != 0) throw new Server.Fail("该订单已支付，不能关闭");
            sale.addProperty("status", 2);
            for (JsonObject it : J.objs(J.a(sale, "items"))) {
                db.moveStock(r.cid, J.l(sale, "merchantId"), J.l(it, "skuId"), J.l(it, "count"), 4, J.s(sale, "salesOrderNo"),
                        J.obj("empName", r.empName(), "remark", "关闭订单", "memberId", J.l(sale, "memberId")));
            }
            return null;
        });
        s.on("/sales/invoice/list", r -> {
            String created0 = r.opt("createStartTime"), created1 = r.opt("createEndTime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : saleFilter(s, r)) {
                if (!Q.inTime(J.s(o, "createTime"), created0, created1)) continue;
                rows.add(saleView(s, r, o));
            }
            return Q.page(r, rows, saleSums(s, r.cid, rows));
        });
        s.on("/sales/invoice/listProfit", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : saleFilter(s, r)) rows.add(saleView(s, r, o));
            // returns too (orderType "2", opened as return details), amounts and pieces negative so the totals net them
            for (JsonObject o : returnFilter(s, r)) {
                JsonObject v = returnView(s, r, o);
                for (String k : new String[]{"shouldPrice", "actualPrice", "totalPrice", "totalCount"}) v.addProperty(k, -J.l(v, k));
                rows.add(v);
            }
            rows = Q.newestFirst(rows, "createTime");
            return Q.page(r, rows, saleSums(s, r.cid, rows));
        });
        s.on("/sales/invoice/detail", r -> saleDetail(s, r, findSale(s, r, r.opt("salesOrderId"))));
        s.on("/sales/invoice/detailList", r -> lineList(s, r, false));

        // ------------------------------------------------------------ held sales
        s.on("/sales/pend/save", r -> {
            List<JsonObject> forms = J.objs(r.arr("detailForms"));
            if (forms.isEmpty()) throw new Server.Fail("请先选择商品");
            long count = 0;
            for (JsonObject f : forms) count += J.l(f, "count");
            JsonObject member = r.filter("memberId") == null ? null : db.t("member").get(r.cid, r.opt("memberId"));
            JsonObject pend = db.t("pend").insert(r.cid, J.obj("merchantId", r.shop(), "empId", r.empId(), "empName", r.empName(),
                    "memberId", member == null ? -99 : J.l(member, "memberId"), "memberName", member == null ? r.opt("memberName") : J.s(member, "memberName"),
                    "price", r.num("shouldPrice", 0), "count", count, "remark", r.opt("remark"), "updateTime", J.now(),
                    "detailForms", J.arr(forms)));
            return J.s(pend, "pendOrderNo");
        });
        s.on("/sales/pend/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : Q.newestFirst(db.t("pend").where(r.cid, x -> J.l(x, "merchantId") == r.shop()), "updateTime")) {
                out.add(J.obj("pendOrderNo", J.l(p, "pendOrderNo"), "count", J.l(p, "count"), "price", J.l(p, "price"),
                        "empName", J.s(p, "empName"), "memberName", J.s(p, "memberName"), "remark", J.s(p, "remark"),
                        "updateTime", J.s(p, "updateTime")));
            }
            return out;
        });
        s.on("/sales/pend/detail", r -> pendDetail(s, r.cid, List.of(db.t("pend").need(r.cid, r.opt("pendOrderNo"), "挂单"))));
        s.on("/sales/pend/pickOrder", r -> {
            List<JsonObject> pends = new ArrayList<>();
            for (String no : r.list("pendOrderNos")) {
                JsonObject p = db.t("pend").get(r.cid, no);
                if (p != null && J.l(p, "isDelete") != 1) pends.add(p);
            }
            if (pends.isEmpty()) throw new Server.Fail("挂单不存在或已提取");
            JsonObject out = pendDetail(s, r.cid, pends);
            for (JsonObject p : pends) p.addProperty("isDelete", 1);
            return out;
        });

        // ------------------------------------------------------------ returns
        s.on("/sales/return/save", r -> saveReturn(s, r));
        s.on("/sales/return/productReturn", r -> saveReturn(s, r));
        s.on("/sales/return/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : returnFilter(s, r)) rows.add(returnView(s, r, o));
            return Q.page(r, rows, saleSums(s, r.cid, rows));
        });
        s.on("/sales/return/detail", r -> {
            String id = r.opt("salesReturnOrderId");
            JsonObject ret = id == null ? null : db.t("ret").first(r.cid, o -> id.equals(J.s(o, "salesReturnOrderId")) || id.equals(J.s(o, "salesReturnNo")));
            if (ret == null) throw new Server.Fail("退货单不存在");
            return returnDetail(s, r, ret);
        });
        s.on("/sales/return/detailList", r -> lineList(s, r, true));

        // ------------------------------------------------------------ purchases
        s.on("/warehouse/purchase/save", r -> savePurchase(s, r));
        s.on("/warehouse/purchase/invoice/list", r -> {
            // closing: "0" (成交) valid orders, "1" (已作废) voided ones; purchaseId: the order number typed in 单号
            String provider = r.filter("providerId"), no = r.opt("purchaseId"), emp = r.filter("storeEmpId"), pay = r.filter("payType");
            boolean voided = "1".equals(r.opt("closing"));
            Long shop = r.shopFilter();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Q.newestFirst(db.t("purchase").all(r.cid), "createTime")) {
                if (shop != null && J.l(o, "merchantId") != shop) continue;
                if (!Q.eq(provider, o, "providerId") || !Q.eq(emp, o, "empId")) continue;
                if (!Q.like(no, J.s(o, "purchaseOrderNo"))) continue;
                if (pay != null && !hasPay(o, pay)) continue;
                if ((J.l(o, "waste") == 1) != voided) continue;
                if (!Q.inTime(r, J.s(o, "purchaseTime"))) continue;
                rows.add(purchaseView(s, r, o));
            }
            JsonObject obj = new JsonObject();
            long count = 0, should = 0, actual = 0;
            Map<Long, Long> pays = new HashMap<>();
            for (JsonObject o : rows) {
                count += J.l(o, "count");
                should += J.l(o, "price");
                actual += J.l(o, "actualPrice");
                for (JsonObject p : J.objs(J.a(o, "payVOS"))) pays.merge(J.l(p, "payType"), J.l(p, "payPrice"), Long::sum);
            }
            J.putAll(obj, J.obj("total", rows.size(), "totalCount", count, "totalPrice", should, "actualPrice", actual,
                    "cash", pays.getOrDefault(1L, 0L), "swipe", pays.getOrDefault(2L, 0L), "weiXin", pays.getOrDefault(4L, 0L),
                    "aliPay", pays.getOrDefault(5L, 0L), "moneyTransfer", pays.getOrDefault(3L, 0L),
                    "junctionOwe", should - actual, "flatOwe", should - actual, "junctionRemaining", 0, "flatRemaining", 0));
            return Q.page(r, rows, obj);
        });
        s.on("/warehouse/purchase/invoice/detail", r -> {
            String id = r.opt("purchaseOrderId");
            JsonObject o = id == null ? null : db.t("purchase").first(r.cid, x -> id.equals(J.s(x, "purchaseOrderId")) || id.equals(J.s(x, "purchaseOrderNo")));
            if (o == null) throw new Server.Fail("入库单不存在");
            return purchaseDetail(s, r, o);
        });
        s.on("/warehouse/purchase/invoice/detailList", r -> {
            String provider = r.filter("providerId"), no = r.opt("orderNo"), emp = r.filter("storeEmpId");
            String attr = r.filter("attrId"), product = r.filter("productId");
            boolean onlyReturns = "1".equals(r.opt("ltZero"));
            boolean voided = "1".equals(r.opt("closing"));
            Long shop = r.shopFilter();
            List<JsonObject> rows = new ArrayList<>();
            java.util.Set<String> orders = new java.util.HashSet<>();
            for (JsonObject o : Q.newestFirst(db.t("purchase").all(r.cid), "createTime")) {
                if (shop != null && J.l(o, "merchantId") != shop) continue;
                if ((J.l(o, "waste") == 1) != voided) continue;
                if (!Q.eq(provider, o, "providerId") || !Q.eq(emp, o, "empId")) continue;
                if (!Q.like(no, J.s(o, "purchaseOrderNo"))) continue;
                if (!Q.inTime(r, J.s(o, "purchaseTime"))) continue;
                for (JsonObject it : J.objs(J.a(o, "items"))) {
                    if (onlyReturns && J.l(it, "count") >= 0) continue;
                    JsonObject p = db.t("product").get(r.cid, J.l(it, "productId"));
                    if (p == null || !Q.eq(product, it, "productId")) continue;
                    if (attr != null && !Goods.hasAttr(p, attr)) continue;
                    JsonObject k = db.t("sku").get(r.cid, J.l(it, "skuId"));
                    orders.add(J.s(o, "purchaseOrderNo"));
                    rows.add(J.obj("purchaseOrderId", J.l(o, "purchaseOrderId"), "purchaseOrderNo", J.s(o, "purchaseOrderNo"),
                            "purchaseTime", J.s(o, "purchaseTime"), "providerName", J.s(o, "providerName"),
                            "empName", J.s(o, "empName"), "storeName", Accounts.shopName(s, r.cid, J.l(o, "merchantId")),
                            "productId", J.l(it, "productId"), "productCode", J.s(p, "productCode"), "productName", J.s(p, "productName"),
                            "colorName", J.s(k, "colourName"), "sizeName", J.s(k, "sizeName"), "img", Goods.img(p), "imgList", Goods.imgs(p),
                            "count", J.l(it, "count"), "price", J.l(it, "price"), "discountPrice", J.l(it, "price") * J.l(it, "count"),
                            "remark", J.s(it, "remark")));
                }
            }
            long pieces = 0, amount = 0;
            for (JsonObject x : rows) {
                pieces += J.l(x, "count");
                amount += J.l(x, "discountPrice");
            }
            return Q.page(r, rows, J.obj("orderCount", orders.size(), "count", pieces, "totalPrice", amount));
        });
        s.on("/warehouse/purchase/invoice/remove", r -> {
            String id = r.opt("pendOrderId") != null ? r.opt("pendOrderId") : r.opt("purchaseOrderId");
            JsonObject o = db.t("purchase").need(r.cid, id, "入库单");
            if (J.l(o, "waste") == 1) throw new Server.Fail("该入库单已作废");
            for (JsonObject it : J.objs(J.a(o, "items"))) {
                db.moveStock(r.cid, J.l(o, "merchantId"), J.l(it, "skuId"), -J.l(it, "count"), J.l(it, "count") >= 0 ? 2 : 1,
                        J.s(o, "purchaseOrderNo"), J.obj("empName", r.empName(), "providerId", J.l(o, "providerId"), "remark", "删除入库单"));
            }
            // voided (已作废): kept and listed under closing "1", its stock taken back
            o.addProperty("waste", 1);
            return null;
        });
    }

    // ================================================================ sales

    static JsonObject findSale(Server s, Server.Req r, String idOrNo) {
        JsonObject o = idOrNo == null ? null : s.db.t("sale").first(r.cid, x -> idOrNo.equals(J.s(x, "salesOrderId")) || idOrNo.equals(J.s(x, "salesOrderNo")));
        if (o == null) throw new Server.Fail("订单不存在");
        return o;
    }

    static boolean hasPay(JsonObject o, String payType) {
        for (JsonObject p : J.objs(J.a(o, "payForms"))) if (payType.equals(J.s(p, "payType"))) return true;
        return false;
    }

    static long paid(JsonObject o, long payType) {
        long n = 0;
        for (JsonObject p : J.objs(J.a(o, "payForms"))) if (J.l(p, "payType") == payType) n += J.l(p, "payPrice");
        return n;
    }

    static JsonArray payForms(Server.Req r, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject p : J.objs(r.arr(key))) {
            long price = J.l(p, "payPrice");
            long type = J.l(p, "payType");
            if (type <= 0) continue;
            out.add(J.obj("payType", type, "payPrice", price, "payName", PAY_NAMES.get(type)));
        }
        return out;
    }

    static String payStr(JsonObject o) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject p : J.objs(J.a(o, "payForms"))) {
            if (sb.length() > 0) sb.append(",");
            sb.append(PAY_NAMES.getOrDefault(J.l(p, "payType"), "其他")).append(":").append(J.yuan(J.l(p, "payPrice")));
        }
        return sb.toString();
    }

    static Object saveSale(Server s, Server.Req r) {
        Db db = s.db;
        String sign = r.bodySign();
        if (sign != null) {
            JsonObject dup = db.t("sale").first(r.cid, o -> sign.equals(J.s(o, "sign")) && J.l(o, "empId0") == r.empId());
            if (dup != null) return saleResult(dup);
        }
        List<JsonObject> forms = J.objs(r.arr("detailForms"));
        if (forms.isEmpty()) throw new Server.Fail("请先选择商品");
        JsonArray pays = payForms(r, "payForms");
        for (JsonObject p : J.objs(pays)) if (J.l(p, "payType") == 7 && J.l(p, "payPrice") > 0) throw new Server.Fail("扫码支付未开通");
        long shop = r.shop();
        boolean allowNegative = !"0".equals(Accounts.setting(s, r.cid, "negative_stock_out"));
        JsonObject member = r.filter("memberId") == null ? null : db.t("member").need(r.cid, r.opt("memberId"), "会员");
        Goods.checkModified(s, r.cid, forms, true);
        // lines
        JsonArray items = new JsonArray();
        long total = 0, count = 0;
        Map<Long, Long> need = new HashMap<>();
        for (JsonObject f : forms) {
            long n = J.l(f, "count");
            if (n <= 0) continue;
            JsonObject k = db.t("sku").need(r.cid, J.s(f, "skuId"), "商品规格");
            JsonObject p = db.t("product").need(r.cid, J.s(k, "productId"), "商品");
            // the line's own value: the unit price the app sends (fen) times the count, else the
            // retail price at the line's discount rate (10000 = no discount)
            long retail = J.l(p, "retailPrice");
            long amount = J.l(f, "price") > 0 ? J.l(f, "price") * n
                    : Math.round(retail * n * J.l(f, "discountRate", 10000) / 10000.0);
            long price = Math.round((double) amount / n);
            need.merge(J.l(k, "skuId"), n, Long::sum);
            total += amount;
            count += n;
            items.add(J.obj("skuId", J.l(k, "skuId"), "productId", J.l(p, "productId"), "count", n, "price", price,
                    "basicsPrice", retail, "amount", amount,
                    "discountRate", J.l(f, "discountRate"), "priceType", J.l(f, "priceType", 1), "discountChange", J.l(f, "discountChange"),
                    "entryPrice", J.l(p, "entryPrice"), "remark", J.s(f, "remark"), "returnCount", 0));
        }
        if (count == 0) throw new Server.Fail("请输入销售数量");
        if (!allowNegative) {
            for (Map.Entry<Long, Long> e : need.entrySet()) {
                if (db.stock(shop, e.getKey()) < e.getValue()) throw new Server.Fail("库存不足，请重新选择");
            }
        }
        long should = r.opt("shouldPrice") == null ? total : r.num("shouldPrice", total);
        long paidTotal = 0;
        for (JsonObject p : J.objs(pays)) paidTotal += J.l(p, "payPrice");
        long balancePay = 0;
        for (JsonObject p : J.objs(pays)) if (J.l(p, "payType") == 6) balancePay += J.l(p, "payPrice");
        if (paidTotal < should) throw new Server.Fail("实收金额不足");
        long deductPoints = r.num("deductPoints", 0);
        if (member == null && (balancePay > 0 || deductPoints > 0)) throw new Server.Fail("余额和积分只能用于会员");
        if (member != null) {
            if (balancePay > J.l(member, "totalAmount")) throw new Server.Fail("会员余额不足");
            if (deductPoints > J.l(member, "totalPoints")) throw new Server.Fail("会员积分不足");
        }
        // apportion the order total (after whole-order discount, points, coupon, rounding) over the lines
        long left = should;
        List<JsonObject> its = J.objs(items);
        for (int i = 0; i < its.size(); i++) {
            JsonObject it = its.get(i);
            long actual = i == its.size() - 1 ? left : (total == 0 ? 0 : J.l(it, "amount") * should / total);
            left -= actual;
            it.addProperty("actualAmount", actual);
            it.addProperty("skuActualPrice", J.l(it, "count") == 0 ? 0 : actual / J.l(it, "count"));
        }
        long cost = 0;
        for (JsonObject it : its) cost += J.l(it, "entryPrice") * J.l(it, "count");
        JsonObject clerk = r.filter("empId") == null ? null : db.t("emp").get(r.cid, r.opt("empId"));
        if (clerk == null) clerk = r.user;
        JsonObject sale = J.obj("salesOrderNo", db.no("XS"), "merchantId", shop, "sign", sign, "empId0", r.empId(),
                "operatorId", r.empId(), "operationName", r.empName(),
                "empId", J.l(clerk, "empId"), "empName", J.s(clerk, "empName"), "empType", J.l(clerk, "empType"),
                "deviceId", r.opt("deviceId"), "salesTime", r.opt("date") == null ? J.now() : J.now(),
                "memberId", member == null ? 0 : J.l(member, "memberId"), "memberName", member == null ? null : J.s(member, "memberName"),
                "totalPrice", total, "totalOrderPrice", r.num("totalOrderPrice", total), "shouldPrice", should, "actualPrice", should,
                "receivedPrice", paidTotal, "balancePrice", paidTotal - should, "totalCount", count,
                "discountRate", r.num("discountRate", 10000), "deductPoints", deductPoints, "deductPrice", r.num("deductPrice", 0),
                "cardVoucherPrice", r.num("cardVoucherPrice", 0), "priceOrderRemnantType", r.num("priceOrderRemnantType", 0),
                "priceOrderType", r.num("priceOrderType", 0), "remark", r.opt("remark"),
                "cost", cost, "profit", should - cost, "status", 1, "print", 0, "payForms", pays, "items", items);
        // cash paid over the amount is change, not income: book the pay forms at the order amount
        long over = paidTotal - should;
        for (JsonObject p : J.objs(pays)) {
            if (over <= 0) break;
            if (J.l(p, "payType") == 1) {
                long cut = Math.min(over, J.l(p, "payPrice"));
                p.addProperty("payPrice", J.l(p, "payPrice") - cut);
                over -= cut;
            }
        }
        db.t("sale").insert(r.cid, sale);
        for (JsonObject it : its) {
            db.moveStock(r.cid, shop, J.l(it, "skuId"), -J.l(it, "count"), 3, J.s(sale, "salesOrderNo"),
                    J.obj("empName", J.s(sale, "empName"), "memberId", J.l(sale, "memberId"), "orderId", J.l(sale, "salesOrderId")));
        }
        if (member != null) Members.applySale(s, r, member, sale, balancePay, deductPoints);
        return saleResult(sale);
    }

    static JsonObject saleResult(JsonObject sale) {
        return J.obj("salesOrderId", J.s(sale, "salesOrderId"), "salesOrderNo", J.s(sale, "salesOrderNo"),
                "createTime", J.s(sale, "createTime"), "status", J.l(sale, "status") == 1 ? 2 : 0);
    }

    /** The sale's status as the app numbers it: 0 unpaid, 2 paid, 4 cancelled (stored as 0, 1, 2), 6 partly / 8 wholly returned. */
    static long appStatus(JsonObject sale) {
        long st = J.l(sale, "status"), n = 0, back = 0;
        for (JsonObject it : J.objs(J.a(sale, "items"))) {
            n += J.l(it, "count");
            back += J.l(it, "returnCount");
        }
        return st == 2 ? 4 : st != 1 ? 0 : back == 0 ? 2 : back < n ? 6 : 8;
    }

    /** The status filter; "2" (paid) also lists partly returned sales, which the return screen asks for. */
    static boolean statusIs(String status, JsonObject sale) {
        long st = appStatus(sale);
        return status == null || status.equals("-1") || status.equals(String.valueOf(st)) || (status.equals("2") && st == 6);
    }

    /** Sales filtered by the common list parameters. */
    static List<JsonObject> saleFilter(Server s, Server.Req r) {
        String member = r.filter("memberId"), no = r.opt("salesOrderNo"), pay = r.filter("payType"), emp = r.filter("storeEmpId");
        String status = r.opt("status");
        Long shop = r.shopFilter();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Q.newestFirst(s.db.t("sale").all(r.cid), "createTime")) {
            if (shop != null && J.l(o, "merchantId") != shop) continue;
            if (!Q.eq(member, o, "memberId") || !Q.eq(emp, o, "empId")) continue;
            if (!statusIs(status, o)) continue;
            if (!Q.like(no, J.s(o, "salesOrderNo"), J.s(o, "memberName"))) continue;
            if (pay != null && !hasPay(o, pay)) continue;
            if (!Q.inTime(r, J.s(o, "createTime"))) continue;
            out.add(o);
        }
        return out;
    }

    /** Returns filtered by the common list parameters. */
    static List<JsonObject> returnFilter(Server s, Server.Req r) {
        String member = r.filter("memberId"), no = r.opt("salesOrderNo"), pay = r.filter("payType"), emp = r.filter("storeEmpId");
        Long shop = r.shopFilter();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Q.newestFirst(s.db.t("ret").all(r.cid), "createTime")) {
            if (shop != null && J.l(o, "merchantId") != shop) continue;
            if (!Q.eq(member, o, "memberId") || !Q.eq(emp, o, "empId")) continue;
            if (!Q.like(no, J.s(o, "salesReturnNo"), J.s(o, "salesOrderNo"), J.s(o, "memberName"))) continue;
            if (pay != null && !hasPay(o, pay)) continue;
            if (!Q.inTime(r, J.s(o, "createTime"))) continue;
            out.add(o);
        }
        return out;
    }

    static JsonObject saleView(Server s, Server.Req r, JsonObject o) {
        long returned = 0;
        for (JsonObject it : J.objs(J.a(o, "items"))) returned += J.l(it, "returnCount");
        JsonArray pays = new JsonArray();
        for (JsonObject p : J.objs(J.a(o, "payForms"))) pays.add(J.obj("payType", J.l(p, "payType"), "payPrice", J.l(p, "payPrice")));
        return J.obj("salesOrderId", J.l(o, "salesOrderId"), "salesOrderNo", J.s(o, "salesOrderNo"), "orderNo", J.s(o, "salesOrderNo"),
                "memberId", J.l(o, "memberId"), "memberName", J.s(o, "memberName"),
                "empId", J.l(o, "empId"), "empName", J.s(o, "empName"), "storeEmpName", J.s(o, "empName"),
                "operationName", J.s(o, "operationName"), "storeName", Accounts.shopName(s, r.cid, J.l(o, "merchantId")),
                "merchantId", J.l(o, "merchantId"), "salesTime", J.s(o, "createTime"), "createTime", J.s(o, "createTime"),
                "operationTime", J.s(o, "createTime"), "shouldPrice", J.l(o, "shouldPrice"), "actualPrice", J.l(o, "actualPrice"),
                "balancePrice", J.l(o, "balancePrice"), "totalPrice", J.l(o, "totalPrice"), "totalCount", J.l(o, "totalCount"),
                "returnCount", returned, "deduction", J.l(o, "deductPrice"), "flatPrice", 0, "settle", "1",
                "profit", J.l(o, "profit"), "print", J.l(o, "print"), "remark", J.s(o, "remark"),
                "status", appStatus(o), "tradeStatus", appStatus(o), "orderType", "1",
                "isMyOrder", J.l(o, "merchantId") == r.shop(), "myOrder", J.l(o, "merchantId") == r.shop(),
                "payStr", payStr(o), "payList", pays, "payVOS", pays);
    }

    /** Totals of a list of sale/return views (SaleOrderEntity.ObjBean, MemberOrdersBean.Obj). */
    static JsonObject saleSums(Server s, long cid, List<JsonObject> rows) {
        Map<Long, Long> pays = new HashMap<>();
        long should = 0, actual = 0, count = 0, profit = 0, deduction = 0;
        for (JsonObject o : rows) {
            should += J.l(o, "shouldPrice");
            actual += J.l(o, "actualPrice");
            count += J.l(o, "totalCount");
            profit += J.l(o, "profit");
            deduction += J.l(o, "deduction");
            for (JsonObject p : J.objs(J.a(o, "payList"))) pays.merge(J.l(p, "payType"), J.l(p, "payPrice"), Long::sum);
        }
        long xj = pays.getOrDefault(1L, 0L), sk = pays.getOrDefault(2L, 0L), wx = pays.getOrDefault(4L, 0L);
        long zfb = pays.getOrDefault(5L, 0L), ye = pays.getOrDefault(6L, 0L), sm = pays.getOrDefault(7L, 0L);
        return J.obj("listCount", rows.size(), "total", rows.size(), "totalCount", count, "totalPrice", should,
                "actualPrice", actual, "profit", profit, "deduction", deduction,
                "cash", xj, "swipe", sk, "weiXin", wx, "aliPay", zfb, "moneyTransfer", 0, "flatOwe", 0, "flatRemaining", 0,
                "junctionOwe", 0, "junctionRemaining", 0,
                "xjTotal", xj, "skTotal", sk, "wxTotal", wx, "zfbTotal", zfb, "yeTotal", ye, "smTotal", sm);
    }

    /** The order lines grouped by product as ProductInfoListBean, each SKU with sold and returned counts. */
    static JsonArray productInfoList(Server s, long cid, JsonObject order, boolean isReturn) {
        Map<Long, JsonObject> byProduct = new LinkedHashMap<>();
        for (JsonObject it : J.objs(J.a(order, "items"))) {
            JsonObject p = s.db.t("product").rows.get(J.l(it, "productId"));
            JsonObject k = s.db.t("sku").rows.get(J.l(it, "skuId"));
            if (p == null || k == null) continue;
            JsonObject prod = byProduct.computeIfAbsent(J.l(p, "productId"), x -> J.obj("productId", J.s(p, "productId"),
                    "productName", J.s(p, "productName"), "productCode", J.s(p, "productCode"), "img", Goods.img(p),
                    "imgList", Goods.imgs(p), "retailPrice", J.s(p, "retailPrice"), "entryPrice", J.s(p, "entryPrice"),
                    "count", "0", "toPendSkuAttrs", new JsonArray(), "skuList", new JsonArray()));
            long n = J.l(it, "count");
            prod.addProperty("count", String.valueOf(J.l(prod, "count") + n));
            long actualUnit = J.l(it, "skuActualPrice", J.l(it, "price"));
            JsonObject sku = J.obj("skuId", J.s(k, "skuId"), "productId", J.s(p, "productId"), "productCode", J.s(p, "productCode"),
                    "productName", J.s(p, "productName"), "colourId", J.s(k, "colourId"), "colourName", J.s(k, "colourName"),
                    "sizeId", J.s(k, "sizeId"), "sizeName", J.s(k, "sizeName"), "img", Goods.img(p), "imgList", Goods.imgs(p),
                    "count", String.valueOf(n), "stock", String.valueOf(n), "price", String.valueOf(J.l(it, "price")),
                    "entryPrice", String.valueOf(J.l(it, "entryPrice")),
                    "discountRate", J.l(it, "discountRate"), "discountPrice", J.l(it, "amount"), "totalPrice", J.l(it, "amount"),
                    "skuActualPrice", actualUnit, "skuDiscountPrice", J.l(it, "amount"), "skuDeductPrice", J.l(it, "amount") - J.l(it, "actualAmount", J.l(it, "amount")),
                    "returnCount", J.l(it, "returnCount"), "backCount", String.valueOf(J.l(it, "returnCount")),
                    "hasReturnCount", isReturn ? n : 0, "totalReturnPrice", isReturn ? J.l(it, "actualAmount") : 0,
                    "profit", J.l(it, "actualAmount", J.l(it, "amount")) - J.l(it, "entryPrice") * n, "remark", J.s(it, "remark", ""));
            prod.getAsJsonArray("toPendSkuAttrs").add(sku);
            prod.getAsJsonArray("skuList").add(sku.deepCopy());
        }
        return J.arr(new ArrayList<>(byProduct.values()));
    }

    /** SalesGetOrderEntity for a sale. */
    static JsonObject saleDetail(Server s, Server.Req r, JsonObject o) {
        JsonObject member = s.db.t("member").get(r.cid, J.l(o, "memberId"));
        JsonObject v = saleView(s, r, o);
        long discount = J.l(o, "totalPrice") - J.l(o, "shouldPrice");
        J.putAll(v, J.obj("saleOrderId", J.s(o, "salesOrderId"), "saleOrderNo", J.s(o, "salesOrderNo"),
                "count", J.l(o, "totalCount"), "discountRate", J.l(o, "discountRate"), "deductPrice", J.l(o, "deductPrice"),
                "discountPrice", discount, "cardVoucherPrice", J.l(o, "cardVoucherPrice"),
                "points", J.l(o, "points"), "afterTotalPoints", J.l(o, "afterTotalPoints"), "afterTotalAmount", J.l(o, "afterTotalAmount"),
                "mobile", member == null ? null : J.s(member, "mobile"),
                "levelName", member == null ? null : Members.levelName(s, r.cid, J.s(member, "memberLevel")),
                "formula", formula(o), "productInfoList", productInfoList(s, r.cid, o, false)));
        return v;
    }

    static String formula(JsonObject o) {
        long total = J.l(o, "totalPrice"), should = J.l(o, "shouldPrice");
        StringBuilder sb = new StringBuilder("商品合计" + J.yuan(total));
        if (J.l(o, "deductPrice") > 0) sb.append(" - 积分抵扣").append(J.yuan(J.l(o, "deductPrice")));
        if (J.l(o, "cardVoucherPrice") > 0) sb.append(" - 优惠券").append(J.yuan(J.l(o, "cardVoucherPrice")));
        long other = total - should - J.l(o, "deductPrice") - J.l(o, "cardVoucherPrice");
        if (other != 0) sb.append(other > 0 ? " - 折扣/抹零" : " + 调整").append(J.yuan(Math.abs(other)));
        return sb.append(" = ").append(J.yuan(should)).toString();
    }

    /** Sale or return lines with the invoice detail filters (OrderDetialEntity). */
    static JsonObject lineList(Server s, Server.Req r, boolean returns) {
        String member = r.filter("memberId"), no = r.opt("salesOrderNo"), emp = r.filter("storeEmpId");
        String attr = r.filter("attrId"), product = r.filter("productId"), provider = r.filter("providerId");
        String status = r.opt("status");
        Long shop = r.shopFilter();
        List<JsonObject> rows = new ArrayList<>();
        java.util.Set<String> orders = new java.util.HashSet<>(), codes = new java.util.HashSet<>();
        long pieces = 0, total = 0, actual = 0, deduct = 0, voucher = 0, returnedAmount = 0, discount = 0;
        for (JsonObject o : Q.newestFirst(s.db.t(returns ? "ret" : "sale").all(r.cid), "createTime")) {
            if (shop != null && J.l(o, "merchantId") != shop) continue;
            if (!Q.eq(member, o, "memberId") || !Q.eq(emp, o, "empId")) continue;
            if (!returns && !statusIs(status, o)) continue;
            String orderNo = J.s(o, returns ? "salesReturnNo" : "salesOrderNo");
            if (!Q.like(no, orderNo, J.s(o, "memberName"), J.s(o, "salesOrderNo"))) continue;
            if (!Q.inTime(r, J.s(o, "createTime"))) continue;
            for (JsonObject it : J.objs(J.a(o, "items"))) {
                JsonObject p = s.db.t("product").get(r.cid, J.l(it, "productId"));
                JsonObject k = s.db.t("sku").get(r.cid, J.l(it, "skuId"));
                if (p == null || k == null || !Q.eq(product, it, "productId")) continue;
                if (attr != null && !Goods.hasAttr(p, attr)) continue;
                if (provider != null && !provider.equals(J.s(p, "providerId"))) continue;
                long n = J.l(it, "count");
                long amount = J.l(it, "amount");
                long act = J.l(it, "actualAmount", amount);
                orders.add(orderNo);
                codes.add(J.s(p, "productCode"));
                pieces += n;
                total += amount;
                actual += act;
                returnedAmount += returns ? act : J.l(it, "returnCount") * J.l(it, "skuActualPrice");
                discount += J.l(it, "basicsPrice", J.l(it, "price")) * n - amount;
                // rates as fractions (8500 -> 0.85): the lists show them x100 with "%"
                rows.add(J.obj("salesOrderId", J.l(o, returns ? "salesReturnOrderId" : "salesOrderId"), "salesOrderNo", orderNo,
                        "salesTime", J.s(o, "createTime"), "memberName", J.s(o, "memberName"), "empName", J.s(o, "empName"),
                        "storeName", Accounts.shopName(s, r.cid, J.l(o, "merchantId")), "providerName", Goods.providerName(s, r.cid, p),
                        "productId", J.l(p, "productId"), "productCode", J.s(p, "productCode"), "productName", J.s(p, "productName"),
                        "colorName", J.s(k, "colourName"), "sizeName", J.s(k, "sizeName"), "img", Goods.img(p), "imgList", Goods.imgs(p),
                        "count", n, "returnCount", J.l(it, "returnCount"), "price", J.l(it, "basicsPrice", J.l(it, "price")),
                        "discountRate", J.l(it, "discountRate", 10000) / 10000.0, "discountPrice", amount, "totalPrice", amount,
                        "orderDiscountRate", J.l(o, "discountRate", 10000) / 10000.0, "orderSkuDiscountPrice", amount,
                        "orderItemDeductPrice", amount - act, "orderItemCardVoucherPrice", 0, "skuActualPrice", act));
            }
            // a return's lines are already net of its share of the sale's points deduction and coupon
            if (!returns) {
                deduct += J.l(o, "deductPrice");
                voucher += J.l(o, "cardVoucherPrice");
            }
        }
        JsonObject obj = J.obj("orderCount", orders.size(), "codeCount", codes.size(), "count", pieces,
                "totalDiscountPrice", discount, "totalSkuPrice", total, "totalDeductPrice", deduct, "totalActualPrice", actual,
                "totalOrderDiscountPrice", total - actual - deduct - voucher, "totalCardVoucherPrice", voucher,
                "totalReturnPrice", returnedAmount);
        return Q.page(r, rows, obj);
    }

    // ================================================================ held sales

    static JsonObject pendDetail(Server s, long cid, List<JsonObject> pends) {
        Map<Long, JsonObject> byProduct = new LinkedHashMap<>();
        long memberId = -99;
        String memberName = null;
        for (JsonObject p : pends) {
            if (J.l(p, "memberId") > 0) {
                memberId = J.l(p, "memberId");
                memberName = J.s(p, "memberName");
            }
            for (JsonObject f : J.objs(J.a(p, "detailForms"))) {
                long pid = J.l(f, "productId");
                JsonObject pr = s.db.t("product").rows.get(pid);
                JsonObject prod = byProduct.computeIfAbsent(pid, x -> J.obj("productId", pid,
                        "productCode", pr == null ? J.s(f, "productCode") : J.s(pr, "productCode"),
                        "productName", pr == null ? J.s(f, "productName") : J.s(pr, "productName"),
                        "discountChange", J.l(f, "discountChange"), "skuList", new JsonArray()));
                JsonObject existing = null;
                for (JsonObject k : J.objs(prod.getAsJsonArray("skuList"))) if (J.l(k, "skuId") == J.l(f, "skuId")) existing = k;
                if (existing != null) {
                    J.add(existing, "count", J.l(f, "count"));
                } else {
                    prod.getAsJsonArray("skuList").add(J.obj("skuId", J.l(f, "skuId"), "count", J.l(f, "count"),
                            "discountRate", J.l(f, "discountRate"), "price", J.l(f, "price")));
                }
            }
        }
        return J.obj("memberId", memberId, "memberName", memberName, "pendOrderNo", J.l(pends.get(0), "pendOrderNo"),
                "remark", J.s(pends.get(0), "remark"), "productList", J.arr(new ArrayList<>(byProduct.values())));
    }

    // ================================================================ returns

    /**
     * A return with the original order (orderNo = its id/number) or without one; lines give
     * skuId and count (and price or totalReturnPrice). Stock comes back, the order's returned
     * counts go up, a balance refund goes back to the member.
     */
    static Object saveReturn(Server s, Server.Req r) {
        Db db = s.db;
        String sign = r.bodySign();
        if (sign != null) {
            JsonObject dup = db.t("ret").first(r.cid, o -> sign.equals(J.s(o, "sign")) && J.l(o, "empId0") == r.empId());
            if (dup != null) return returnResult(dup);
        }
        List<JsonObject> forms = J.objs(r.arr("detailForms"));
        if (forms.isEmpty()) throw new Server.Fail("请先录入退货数据");
        String orderKey = r.opt("orderNo");
        JsonObject sale = orderKey == null ? null : db.t("sale").first(r.cid, o -> orderKey.equals(J.s(o, "salesOrderId")) || orderKey.equals(J.s(o, "salesOrderNo")));
        if (orderKey != null && sale == null) throw new Server.Fail("原销售单不存在");
        if (sale != null && J.l(sale, "status") != 1) throw new Server.Fail("原销售单未完成，不能退货");
        long shop = sale != null ? J.l(sale, "merchantId") : r.shop();
        JsonArray items = new JsonArray();
        // listed: the pieces at their sale lines' amounts, before the order's discount, points and coupon
        long count = 0, amount = 0, listed = 0;
        for (JsonObject f : forms) {
            long n = J.l(f, "count");
            if (n <= 0) continue;
            JsonObject k = db.t("sku").need(r.cid, J.s(f, "skuId"), "商品规格");
            JsonObject p = db.t("product").need(r.cid, J.s(k, "productId"), "商品");
            long lineAmount;
            JsonObject saleLine = null;
            if (sale != null) {
                for (JsonObject it : J.objs(J.a(sale, "items"))) {
                    if (J.l(it, "skuId") == J.l(k, "skuId") && J.l(it, "count") - J.l(it, "returnCount") > 0) {
                        saleLine = it;
                        break;
                    }
                }
                if (saleLine == null) throw new Server.Fail(J.s(p, "productName") + " 不在原单中或已全部退货");
                if (n > J.l(saleLine, "count") - J.l(saleLine, "returnCount")) throw new Server.Fail(J.s(p, "productName") + " 退货数量超过可退数量");
                lineAmount = J.l(f, "totalReturnPrice") > 0 ? J.l(f, "totalReturnPrice") : J.l(saleLine, "skuActualPrice") * n;
            } else {
                lineAmount = J.l(f, "totalReturnPrice") > 0 ? J.l(f, "totalReturnPrice") : J.l(f, "price") * n;
            }
            count += n;
            amount += lineAmount;
            listed += saleLine == null ? lineAmount : J.l(saleLine, "amount") * n / J.l(saleLine, "count");
            items.add(J.obj("skuId", J.l(k, "skuId"), "productId", J.l(p, "productId"), "count", n,
                    "price", n == 0 ? 0 : lineAmount / n, "basicsPrice", J.l(p, "retailPrice"), "amount", lineAmount, "actualAmount", lineAmount,
                    "discountRate", J.l(saleLine == null ? f : saleLine, "discountRate"),
                    "skuActualPrice", n == 0 ? 0 : lineAmount / n, "entryPrice", J.l(p, "entryPrice"),
                    "saleLine", saleLine == null ? null : J.s(saleLine, "skuId")));
        }
        if (count == 0) throw new Server.Fail("请输入退货数量");
        JsonArray pays = payForms(r, "payForms");
        long refund = 0;
        for (JsonObject p : J.objs(pays)) refund += J.l(p, "payPrice");
        if (J.objs(pays).isEmpty()) {
            refund = r.num("actualPrice", amount);
            pays.add(J.obj("payType", 1, "payPrice", refund, "payName", PAY_NAMES.get(1L)));
        }
        String memberKey = sale != null && J.l(sale, "memberId") > 0 ? J.s(sale, "memberId") : r.filter("memberId");
        JsonObject member = memberKey == null ? null : db.t("member").get(r.cid, memberKey);
        long balanceRefund = 0;
        for (JsonObject p : J.objs(pays)) if (J.l(p, "payType") == 6) balanceRefund += J.l(p, "payPrice");
        if (balanceRefund > 0 && member == null) throw new Server.Fail("非会员不能退回余额");
        JsonObject clerk = r.filter("empId") == null ? null : db.t("emp").get(r.cid, r.opt("empId"));
        if (clerk == null) clerk = r.user;
        long cost = 0;
        for (JsonObject it : J.objs(items)) cost += J.l(it, "entryPrice") * J.l(it, "count");
        // the sale's whole-order rate, and its points deduction and coupon in the share of the pieces returned
        long saleTotal = sale == null ? 0 : J.l(sale, "totalPrice");
        JsonObject ret = J.obj("salesReturnNo", db.no("TH"), "merchantId", shop, "sign", sign, "empId0", r.empId(),
                "operatorId", r.empId(), "operationName", r.empName(),
                "empId", J.l(clerk, "empId"), "empName", J.s(clerk, "empName"), "deviceId", r.opt("deviceId"),
                "salesOrderId", sale == null ? 0 : J.l(sale, "salesOrderId"), "salesOrderNo", sale == null ? null : J.s(sale, "salesOrderNo"),
                "memberId", member == null ? 0 : J.l(member, "memberId"), "memberName", member == null ? r.opt("memberName") : J.s(member, "memberName"),
                "totalPrice", amount, "shouldPrice", r.num("shouldPrice", amount), "actualPrice", refund, "totalCount", count,
                "discountRate", sale == null ? 10000 : J.l(sale, "discountRate"), "discountPrice", listed - amount,
                "deductPrice", saleTotal == 0 ? 0 : J.l(sale, "deductPrice") * listed / saleTotal,
                "cardVoucherPrice", saleTotal == 0 ? 0 : J.l(sale, "cardVoucherPrice") * listed / saleTotal,
                "cost", cost, "profit", -(refund - cost), "payForms", pays, "items", items, "print", 0, "status", 1,
                "remark", r.opt("remark"));
        db.t("ret").insert(r.cid, ret);
        for (JsonObject it : J.objs(items)) {
            db.moveStock(r.cid, shop, J.l(it, "skuId"), J.l(it, "count"), 4, J.s(ret, "salesReturnNo"),
                    J.obj("empName", J.s(ret, "empName"), "memberId", J.l(ret, "memberId"), "orderId", J.l(ret, "salesReturnOrderId")));
            if (sale != null) {
                long left = J.l(it, "count");
                for (JsonObject line : J.objs(J.a(sale, "items"))) {
                    if (left <= 0 || J.l(line, "skuId") != J.l(it, "skuId")) continue;
                    long can = Math.min(left, J.l(line, "count") - J.l(line, "returnCount"));
                    J.add(line, "returnCount", can);
                    left -= can;
                }
            }
        }
        if (member != null) Members.applyReturn(s, r, member, ret, balanceRefund);
        return returnResult(ret);
    }

    static JsonObject returnResult(JsonObject ret) {
        return J.obj("salesOrderId", J.s(ret, "salesReturnOrderId"), "salesOrderNo", J.s(ret, "salesReturnNo"),
                "salesReturnOrderId", J.s(ret, "salesReturnOrderId"), "salesReturnNo", J.s(ret, "salesReturnNo"),
                "originalSalesOrderId", J.s(ret, "salesOrderId"), "createTime", J.s(ret, "createTime"));
    }

    static JsonObject returnView(Server s, Server.Req r, JsonObject o) {
        JsonArray pays = new JsonArray();
        for (JsonObject p : J.objs(J.a(o, "payForms"))) pays.add(J.obj("payType", J.l(p, "payType"), "payPrice", J.l(p, "payPrice")));
        return J.obj("salesOrderId", J.l(o, "salesReturnOrderId"), "salesReturnOrderId", J.l(o, "salesReturnOrderId"),
                "salesOrderNo", J.s(o, "salesReturnNo"), "salesReturnNo", J.s(o, "salesReturnNo"), "orderNo", J.s(o, "salesOrderNo"),
                "memberId", J.l(o, "memberId"), "memberName", J.s(o, "memberName"), "empName", J.s(o, "empName"),
                "storeEmpName", J.s(o, "empName"), "operationName", J.s(o, "operationName"),
                "storeName", Accounts.shopName(s, r.cid, J.l(o, "merchantId")), "merchantId", J.l(o, "merchantId"),
                "salesTime", J.s(o, "createTime"), "createTime", J.s(o, "createTime"), "operationTime", J.s(o, "createTime"),
                "shouldPrice", J.l(o, "shouldPrice"), "actualPrice", J.l(o, "actualPrice"), "totalPrice", J.l(o, "totalPrice"),
                "totalCount", J.l(o, "totalCount"), "profit", J.l(o, "profit"), "print", J.l(o, "print"), "remark", J.s(o, "remark"),
                "status", 1, "tradeStatus", 1, "orderType", "2", "balancePrice", 0, "deduction", 0,
                "isMyOrder", J.l(o, "merchantId") == r.shop(), "myOrder", J.l(o, "merchantId") == r.shop(),
                "payStr", payStr(o), "payList", pays, "payVOS", pays);
    }

    static JsonObject returnDetail(Server s, Server.Req r, JsonObject o) {
        JsonObject member = s.db.t("member").get(r.cid, J.l(o, "memberId"));
        JsonObject v = returnView(s, r, o);
        J.putAll(v, J.obj("saleOrderId", J.s(o, "salesReturnOrderId"), "saleOrderNo", J.s(o, "salesReturnNo"),
                "originalSalesOrderNo", J.s(o, "salesOrderNo"), "count", J.l(o, "totalCount"),
                "discountRate", J.l(o, "discountRate"), "deductPrice", J.l(o, "deductPrice"),
                "discountPrice", J.l(o, "discountPrice"), "cardVoucherPrice", J.l(o, "cardVoucherPrice"),
                "points", J.l(o, "points"), "afterTotalPoints", J.l(o, "afterTotalPoints"), "afterTotalAmount", J.l(o, "afterTotalAmount"),
                "mobile", member == null ? null : J.s(member, "mobile"),
                "levelName", member == null ? null : Members.levelName(s, r.cid, J.s(member, "memberLevel")),
                "formula", "", "productInfoList", productInfoList(s, r.cid, o, true)));
        return v;
    }

    // ================================================================ purchases

    /** Goods in (count > 0) or back to the supplier (count < 0); stock follows each line. */
    static Object savePurchase(Server s, Server.Req r) {
        Db db = s.db;
        String sign = r.bodySign();
        if (sign != null) {
            JsonObject dup = db.t("purchase").first(r.cid, o -> sign.equals(J.s(o, "sign")) && J.l(o, "operatorId") == r.empId());
            if (dup != null) return J.s(dup, "purchaseOrderNo");
        }
        JsonObject head = J.o(r.body, "pendAddForm");
        List<JsonObject> forms = J.objs(r.arr("detailAddForm"));
        if (forms.isEmpty()) throw new Server.Fail("请先选择商品");
        long shop = r.shop();
        boolean allowNegative = !"0".equals(Accounts.setting(s, r.cid, "negative_stock_in"));
        JsonArray items = new JsonArray();
        long count = 0, amount = 0;
        for (JsonObject f : forms) {
            long n = J.l(f, "count");
            if (n == 0) continue;
            JsonObject k = db.t("sku").need(r.cid, J.s(f, "skuId"), "商品规格");
            JsonObject p = db.t("product").need(r.cid, J.s(k, "productId"), "商品");
            long price = J.l(f, "price", J.l(f, "entryPrice", J.l(p, "entryPrice")));
            if (n < 0 && !allowNegative && db.stock(shop, J.l(k, "skuId")) + n < 0) throw new Server.Fail(J.s(p, "productName") + " 库存不足，不能退货");
            count += n;
            amount += price * n;
            items.add(J.obj("skuId", J.l(k, "skuId"), "productId", J.l(p, "productId"), "count", n, "price", price, "remark", J.s(f, "remark")));
        }
        if (J.objs(items).isEmpty()) throw new Server.Fail("请输入入库数量");
        JsonObject provider = J.s(head, "providerId") == null ? null : db.t("provider").get(r.cid, J.s(head, "providerId"));
        JsonArray pays = payForms(r, "payAddForm");
        long paidTotal = 0;
        for (JsonObject p : J.objs(pays)) paidTotal += J.l(p, "payPrice");
        long should = J.l(head, "shouldPrice", amount);
        long actual = head.has("actualPrice") ? J.l(head, "actualPrice") : paidTotal;
        JsonObject emp = J.s(head, "empId") == null ? null : db.t("emp").get(r.cid, J.s(head, "empId"));
        if (emp == null) emp = r.user;
        String time = J.s(head, "purchaseTime");
        if (time == null || time.isEmpty()) time = J.now();
        else if (time.length() <= 10) time = time + J.now().substring(10);
        JsonObject po = J.obj("purchaseOrderNo", db.no("RK"), "merchantId", shop, "sign", sign,
                "operatorId", r.empId(), "operationName", r.empName(), "empId", J.l(emp, "empId"), "empName", J.s(emp, "empName"),
                "providerId", provider == null ? 0 : J.l(provider, "providerId"), "providerName", provider == null ? J.s(head, "providerName") : J.s(provider, "providerName"),
                "purchaseTime", time, "remark", J.s(head, "remark"), "shouldPrice", should, "actualPrice", actual,
                "totalPrice", amount, "totalCount", count, "payForms", pays, "items", items, "print", 0);
        db.t("purchase").insert(r.cid, po);
        for (JsonObject it : J.objs(items)) {
            JsonObject p = db.t("product").get(r.cid, J.l(it, "productId"));
            Goods.listing(p, shop);
            db.moveStock(r.cid, shop, J.l(it, "skuId"), J.l(it, "count"), J.l(it, "count") > 0 ? 1 : 2, J.s(po, "purchaseOrderNo"),
                    J.obj("empName", J.s(po, "empName"), "providerId", J.l(po, "providerId"), "orderId", J.l(po, "purchaseOrderId")));
        }
        return J.s(po, "purchaseOrderNo");
    }

    static JsonObject purchaseView(Server s, Server.Req r, JsonObject o) {
        JsonArray pays = new JsonArray();
        for (JsonObject p : J.objs(J.a(o, "payForms"))) pays.add(J.obj("payType", J.l(p, "payType"), "payPrice", J.l(p, "payPrice")));
        long owe = J.l(o, "shouldPrice") - J.l(o, "actualPrice");
        return J.obj("purchaseOrderId", J.l(o, "purchaseOrderId"), "purchaseOrderNo", J.s(o, "purchaseOrderNo"),
                "merchantId", J.l(o, "merchantId"), "storeName", Accounts.shopName(s, r.cid, J.l(o, "merchantId")),
                "providerId", J.l(o, "providerId"), "providerName", J.s(o, "providerName"),
                "storeEmpName", J.s(o, "empName"), "empName", J.s(o, "empName"), "operationName", J.s(o, "operationName"),
                "dayTime", J.s(o, "purchaseTime"), "operationTime", J.s(o, "createTime"), "purchaseTime", J.s(o, "purchaseTime"),
                "count", J.l(o, "totalCount"), "price", J.l(o, "shouldPrice"), "actualPrice", J.l(o, "actualPrice"),
                "balancePrice", owe, "flatPrice", 0, "waste", String.valueOf(J.l(o, "waste")), "settle", owe <= 0 ? "1" : "0",
                "print", String.valueOf(J.l(o, "print")), "remark", J.s(o, "remark"), "payVOS", pays);
    }

    static JsonObject purchaseDetail(Server s, Server.Req r, JsonObject o) {
        JsonArray pays = new JsonArray();
        for (JsonObject p : J.objs(J.a(o, "payForms"))) pays.add(J.obj("payType", J.s(p, "payType"), "payPrice", J.s(p, "payPrice")));
        Map<Long, JsonObject> byProduct = new LinkedHashMap<>();
        for (JsonObject it : J.objs(J.a(o, "items"))) {
            JsonObject p = s.db.t("product").rows.get(J.l(it, "productId"));
            JsonObject k = s.db.t("sku").rows.get(J.l(it, "skuId"));
            if (p == null || k == null) continue;
            JsonObject prod = byProduct.computeIfAbsent(J.l(p, "productId"), x -> J.obj("productId", J.s(p, "productId"),
                    "productName", J.s(p, "productName"), "productCode", J.s(p, "productCode"), "img", Goods.img(p),
                    "imgList", Goods.imgs(p), "retailPrice", J.s(p, "retailPrice"), "entryPrice", J.s(it, "price"),
                    "count", "0", "toPendSkuAttrs", new JsonArray(), "skuList", new JsonArray()));
            prod.addProperty("count", String.valueOf(J.l(prod, "count") + J.l(it, "count")));
            JsonObject sku = J.obj("skuId", J.s(k, "skuId"), "productId", J.s(p, "productId"), "colourId", J.s(k, "colourId"),
                    "colourName", J.s(k, "colourName"), "sizeId", J.s(k, "sizeId"), "sizeName", J.s(k, "sizeName"),
                    "count", J.s(it, "count"), "stock", J.s(it, "count"), "price", J.s(it, "price"), "entryPrice", J.s(it, "price"),
                    "xiaoji", String.valueOf(J.l(it, "price") * J.l(it, "count")), "totalPrice", J.l(it, "price") * J.l(it, "count"),
                    "remark", J.s(it, "remark", ""), "productCode", J.s(p, "productCode"), "productName", J.s(p, "productName"));
            prod.getAsJsonArray("toPendSkuAttrs").add(sku);
            prod.getAsJsonArray("skuList").add(sku.deepCopy());
        }
        JsonObject detailVO = J.obj("actualPrice", J.s(o, "actualPrice"), "shouldPrice", J.s(o, "shouldPrice"),
                "balancePrice", String.valueOf(J.l(o, "shouldPrice") - J.l(o, "actualPrice")), "createDate", J.s(o, "createTime"),
                "empName", J.s(o, "empName"), "flatAccountPrice", "0", "pendOrderNo", J.s(o, "purchaseOrderNo"),
                "providerId", J.s(o, "providerId"), "providerName", J.s(o, "providerName"), "providerPrice", J.s(o, "actualPrice"),
                "purchaseTime", J.s(o, "purchaseTime"), "remark", J.s(o, "remark"));
        return J.obj("detailVO", detailVO, "detailPayVOS", pays, "detailExtVO", new JsonArray(), "flatAccountVOS", new JsonArray(),
                "productInfoList", J.arr(new ArrayList<>(byProduct.values())), "recordsBean", purchaseView(s, r, o));
    }
}
