// Part of the backend stand-in (stubs/server): stock views, stock flow, stock warnings, stock
// take (check orders, profit and loss, uncounted goods) and stock transfer between shops.
package com.quarotro.wholesale.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Stock {
    private Stock() {
    }

    static void register(Server s) {
        Db db = s.db;

        // ------------------------------------------------------------ stock views
        s.on("/stock/preview/listV2", r -> {
            long shop = r.shopOrOwn();
            String pid = r.opt("productId");
            List<JsonObject> rows = new ArrayList<>();
            long pieces = 0, cost = 0;
            for (JsonObject p : Goods.filterProducts(s, r, shop, "productNameOrCode")) {
                if (pid != null && !pid.equals(J.s(p, "productId")) && !Q.like(pid, J.s(p, "productName"), J.s(p, "productCode"), J.s(p, "barcode"))) continue;
                long n = Goods.productStock(s, r.cid, J.l(p, "productId"), shop);
                long c = n * J.l(p, "entryPrice");
                pieces += n;
                cost += c;
                rows.add(J.obj("productId", J.s(p, "productId"), "productCode", J.s(p, "productCode"), "productName", J.s(p, "productName"),
                        "img", Goods.img(p), "imgList", Goods.imgs(p), "stockCount", String.valueOf(n), "stockCost", String.valueOf(c),
                        "retailPrice", J.l(p, "retailPrice"), "entryPrice", J.l(p, "entryPrice"), "onsales", Goods.onsales(p, shop),
                        "earlyWarning", warning(s, r.cid, p, shop) != 0));
            }
            String[] sort = Q.sortSpec(r.opt("order"));   // [{"key":"stockOrder"|"maxStock","value":"asc"|"desc"}]
            if (sort != null) rows.sort(Comparator.comparing((JsonObject o) -> J.l(o, "stockCount") * ("asc".equalsIgnoreCase(sort[1]) ? 1 : -1)));
            return Q.page(r, rows, J.obj("totalProductCode", String.valueOf(rows.size()), "totalProductNumber", String.valueOf(pieces),
                    "totalStockCost", String.valueOf(cost)));
        });
        s.on("/stock/preview/detail", r -> {
            long shop = r.shopOrOwn();
            JsonObject p = db.t("product").need(r.cid, r.opt("productId"), "商品");
            boolean filterZero = "1".equals(r.opt("filterZero")) || "true".equals(r.opt("filterZero"));
            JsonArray skus = new JsonArray();
            long total = 0;
            for (JsonObject k : Goods.skus(s, r.cid, J.l(p, "productId"))) {
                long n = db.stock(shop, J.l(k, "skuId"));
                total += n;
                if (filterZero && n == 0) continue;
                skus.add(J.obj("skuId", J.s(k, "skuId"), "colourId", J.s(k, "colourId"), "colourName", J.s(k, "colourName"),
                        "sizeId", J.s(k, "sizeId"), "sizeName", J.s(k, "sizeName"), "count", String.valueOf(n), "stock", String.valueOf(n),
                        "barcodeSingle", J.s(k, "barcodeSingle"), "edit", false,
                        "stockUp", limit(k, p, "stockUp"), "stockDown", limit(k, p, "stockDown")));
            }
            return J.obj("productId", J.s(p, "productId"), "productCode", J.s(p, "productCode"), "productName", J.s(p, "productName"),
                    "img", Goods.img(p), "imgList", Goods.imgs(p), "onsales", Goods.onsales(p, shop),
                    "subtotal", String.valueOf(total), "stockCost", String.valueOf(total * J.l(p, "entryPrice")),
                    "skuListVOS", skus);
        });
        s.on("/stock/preview/updateStock", r -> {
            long shop = r.shopOrOwn();
            List<JsonObject> lines = r.bodyEl.isJsonArray() ? J.objs(r.bodyEl.getAsJsonArray()) : J.objs(r.arr("skuForms"));
            if (lines.isEmpty() && r.opt("skuId") != null) lines = List.of(r.body);
            for (JsonObject l : lines) {
                JsonObject k = db.t("sku").need(r.cid, J.s(l, "skuId"), "商品规格");
                long want = J.l(l, "stock", J.l(l, "count"));
                long diff = want - db.stock(shop, J.l(k, "skuId"));
                if (diff != 0) db.moveStock(r.cid, shop, J.l(k, "skuId"), diff, 12, "", J.obj("empName", r.empName(), "remark", "调整库存"));
            }
            return null;
        });
        s.on("/stock/flow/getStockFlowType", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : J.objs(J.a(J.o(s.settings, "catalog"), "stockFlowTypes"))) {
                out.add(J.obj("stockFLowId", J.l(t, "stockFLowId"), "stockFLowName", J.s(t, "stockFLowName")));
            }
            return out;
        });
        s.on("/stock/flow/list", r -> flowList(s, r));
        s.on("/stock/preview/earlyWarningList", r -> {
            long shop = r.shopOrOwn();
            String type = r.filter("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.t("product").all(r.cid)) {
                if (!Goods.listed(p, shop)) continue;
                int w = warning(s, r.cid, p, shop);
                if (w == 0 || (type != null && !type.equals(String.valueOf(w)))) continue;
                JsonArray skus = new JsonArray();
                for (JsonObject k : Goods.skus(s, r.cid, J.l(p, "productId"))) {
                    skus.add(J.obj("skuId", J.l(k, "skuId"), "colourName", J.s(k, "colourName"), "sizeName", J.s(k, "sizeName"),
                            "stock", String.valueOf(db.stock(shop, J.l(k, "skuId"))),
                            "stockUp", limit(k, p, "stockUp"), "stockDown", limit(k, p, "stockDown")));
                }
                rows.add(J.obj("productId", J.l(p, "productId"), "productCode", J.s(p, "productCode"), "productName", J.s(p, "productName"),
                        "img", Goods.img(p), "imgList", Goods.imgs(p), "warningType", w,
                        "stock", Goods.productStock(s, r.cid, J.l(p, "productId"), shop), "skuList", skus));
            }
            return Q.page(r, rows, J.obj("productCount", rows.size()));
        });

        // ------------------------------------------------------------ stock take
        s.on("/stock/check/saveV2", r -> J.s(saveCheck(s, r, false), "stockCheckFlowId"));
        s.on("/stock/check/saveOrUpdate", r -> J.s(saveCheck(s, r, true), "stockCheckFlowId"));
        s.on("/stock/check/handle", r -> {
            int n = 0;
            for (JsonObject c : db.t("check").where(r.cid, c -> J.l(c, "merchantId") == r.shop() && "0".equals(J.s(c, "checkStatus")))) {
                process(s, r, c);
                n++;
            }
            if (n == 0) throw new Server.Fail("当前没有未处理的盘点单");
            return n;
        });
        s.on("/stock/check/remove", r -> {
            JsonObject c = db.t("check").need(r.cid, r.opt("stockCheckFlowId"), "盘点单");
            if (!"0".equals(J.s(c, "checkStatus"))) throw new Server.Fail("已处理的盘点单不能作废");
            c.addProperty("checkStatus", "2");
            return null;
        });
        s.on("/stock/check/clearingZero", r -> {
            long shop = r.shop();
            Set<Long> counted = new HashSet<>();
            String flowId = r.opt("stockCheckFlowId");
            JsonObject pending = flowId == null ? null : db.t("check").get(r.cid, flowId);
            if (pending != null) for (JsonObject it : J.objs(J.a(pending, "items"))) counted.add(J.l(it, "skuId"));
            Set<String> only = new HashSet<>(r.list("productIds"));
            only.addAll(r.list("ids"));
            for (JsonObject h : J.objs(r.arr("handle"))) only.add(J.s(h, "productId"));   // the stock list's selection
            JsonArray items = new JsonArray();
            for (JsonObject k : db.t("sku").all(r.cid)) {
                if (counted.contains(J.l(k, "skuId"))) continue;
                if (!only.isEmpty() && !only.contains(J.s(k, "productId"))) continue;
                long n = db.stock(shop, J.l(k, "skuId"));
                if (n == 0) continue;
                items.add(J.obj("productId", J.l(k, "productId"), "skuId", J.l(k, "skuId"), "beforeStock", n, "afterStock", 0, "diffStock", -n));
            }
            if (items.size() == 0) throw new Server.Fail("没有需要清零的库存");
            JsonObject c = newCheck(s, r, items, "未盘点商品库存清零");
            process(s, r, c);
            return J.s(c, "stockCheckFlowId");
        });
        s.on("/stock/check/export", r -> {
            String no = r.opt("checkOrderNo");
            JsonObject c = no == null ? null : db.t("check").first(r.cid, x -> no.equals(J.s(x, "checkOrderNo")) || no.equals(J.s(x, "stockCheckFlowNo")) || no.equals(J.s(x, "stockCheckFlowId")));
            if (c == null) throw new Server.Fail("盘点单不存在");
            StringBuilder csv = new StringBuilder("款号,名称,颜色,尺码,盘点前,盘点后,盈亏\n");
            for (JsonObject it : J.objs(J.a(c, "items"))) {
                JsonObject p = db.t("product").rows.get(J.l(it, "productId"));
                JsonObject k = db.t("sku").rows.get(J.l(it, "skuId"));
                csv.append(J.s(p, "productCode")).append(',').append(J.s(p, "productName")).append(',')
                        .append(J.s(k, "colourName")).append(',').append(J.s(k, "sizeName")).append(',')
                        .append(J.l(it, "beforeStock")).append(',').append(J.l(it, "afterStock")).append(',').append(J.l(it, "diffStock")).append('\n');
            }
            return s.storeUpload(J.s(c, "stockCheckFlowNo") + ".csv", csv.toString().getBytes(StandardCharsets.UTF_8));
        });
        s.on("/stock/invoice/list", r -> {
            String no = r.opt("checkFlowNo"), status = r.opt("checkStatus");
            Long shop = r.shopFilter();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Q.newestFirst(db.t("check").all(r.cid), "createTime")) {
                if (shop != null && J.l(c, "merchantId") != shop) continue;
                if (status != null && !status.isEmpty() && !status.equals("-1") && !status.equals(J.s(c, "checkStatus"))) continue;
                if (!Q.like(no, J.s(c, "stockCheckFlowNo"), J.s(c, "checkOrderNo"))) continue;
                if (!Q.inTime(r, J.s(c, "createTime"))) continue;
                rows.add(checkView(s, r, c));
            }
            return Q.page(r, rows, J.obj("total", String.valueOf(rows.size())));
        });
        s.on("/stock/invoice/detail", r -> {
            String id = r.opt("stockCheckFlowId");
            JsonObject c = id == null ? null : db.t("check").first(r.cid, x -> id.equals(J.s(x, "stockCheckFlowId")) || id.equals(J.s(x, "stockCheckFlowNo")));
            if (c == null) throw new Server.Fail("盘点单不存在");
            JsonObject v = checkView(s, r, c);
            Map<Long, JsonObject> byProduct = new LinkedHashMap<>();
            for (JsonObject it : J.objs(J.a(c, "items"))) {
                JsonObject p = db.t("product").rows.get(J.l(it, "productId"));
                JsonObject k = db.t("sku").rows.get(J.l(it, "skuId"));
                if (p == null || k == null) continue;
                JsonObject prod = byProduct.computeIfAbsent(J.l(p, "productId"), x -> J.obj("productId", J.s(p, "productId"),
                        "productName", J.s(p, "productName"), "productCode", J.s(p, "productCode"), "img", Goods.img(p),
                        "imgList", Goods.imgs(p), "skuForms", new JsonArray()));
                prod.getAsJsonArray("skuForms").add(J.obj("skuId", J.s(k, "skuId"), "colourId", J.s(k, "colourId"),
                        "colourName", J.s(k, "colourName"), "sizeId", J.s(k, "sizeId"), "sizeName", J.s(k, "sizeName"),
                        "beforeStock", String.valueOf(J.l(it, "beforeStock")), "afterStock", String.valueOf(J.l(it, "afterStock")),
                        "diffStock", String.valueOf(J.l(it, "diffStock"))));
            }
            v.add("detailProductVOS", J.arr(new ArrayList<>(byProduct.values())));
            v.addProperty("remark", J.s(c, "remark"));
            v.addProperty("stockCheckEmpId", J.l(c, "checkEmpId"));
            v.addProperty("isThisStore", J.l(c, "merchantId") == r.shop() ? 1 : 0);
            return v;
        });
        s.on("/stock/profitLoss/list", r -> {
            Long shop = r.shopFilter();
            List<JsonObject> rows = new ArrayList<>();
            long before = 0, after = 0, diff = 0;
            for (JsonObject c : Q.newestFirst(db.t("check").all(r.cid), "checkOrderTime")) {
                if (!"1".equals(J.s(c, "checkStatus"))) continue;
                if (shop != null && J.l(c, "merchantId") != shop) continue;
                if (!Q.inTime(r, J.s(c, "checkOrderTime"))) continue;
                before += J.l(c, "totalBeforeStock");
                after += J.l(c, "totalAfterStock");
                diff += J.l(c, "totalDiffStock");
                rows.add(J.obj("checkOrderId", J.s(c, "stockCheckFlowId"), "checkOrderNo", J.s(c, "checkOrderNo"),
                        "checkOrderTime", J.s(c, "checkOrderTime"), "beforeStock", J.s(c, "totalBeforeStock"),
                        "afterStock", J.s(c, "totalAfterStock"), "diffStock", J.s(c, "totalDiffStock"),
                        "diffAmount", J.l(c, "diffAmount"), "storeName", Accounts.shopName(s, r.cid, J.l(c, "merchantId"))));
            }
            return Q.page(r, rows, J.obj("totalOrderNo", String.valueOf(rows.size()), "totalBeforeStock", String.valueOf(before),
                    "totalAfterStock", String.valueOf(after), "totalDiffStock", String.valueOf(diff)));
        });
        s.on("/stock/profitLoss/detail", r -> {
            JsonObject c = db.t("check").need(r.cid, r.opt("checkOrderId"), "盘点单");
            String key = r.opt("productNameOrCode");
            boolean onlyDiff = "1".equals(r.opt("showDiff")) || "true".equals(r.opt("showDiff"));
            List<JsonObject> rows = new ArrayList<>();
            long before = 0, after = 0, diff = 0;
            for (JsonObject it : J.objs(J.a(c, "items"))) {
                JsonObject p = db.t("product").rows.get(J.l(it, "productId"));
                JsonObject k = db.t("sku").rows.get(J.l(it, "skuId"));
                if (p == null || k == null) continue;
                if (!Q.like(key, J.s(p, "productName"), J.s(p, "productCode"))) continue;
                if (onlyDiff && J.l(it, "diffStock") == 0) continue;
                before += J.l(it, "beforeStock");
                after += J.l(it, "afterStock");
                diff += J.l(it, "diffStock");
                rows.add(J.obj("productId", J.l(p, "productId"), "productCode", J.s(p, "productCode"), "productName", J.s(p, "productName"),
                        "img", Goods.img(p), "imgList", Goods.imgs(p), "colourName", J.s(k, "colourName"), "sizeName", J.s(k, "sizeName"),
                        "beforeStock", String.valueOf(J.l(it, "beforeStock")), "afterStock", String.valueOf(J.l(it, "afterStock")),
                        "diffStock", String.valueOf(J.l(it, "diffStock")), "entryPrice", J.l(p, "entryPrice"),
                        "diffAmount", J.l(it, "diffStock") * J.l(p, "entryPrice")));
            }
            return Q.page(r, rows, J.obj("checkFlowNo", J.s(c, "stockCheckFlowNo"), "checkOrderNo", J.s(c, "checkOrderNo"),
                    "totalBeforeStock", String.valueOf(before), "totalAfterStock", String.valueOf(after), "totalDiffStock", String.valueOf(diff)));
        });
        s.on("/stock/not/list", r -> notCounted(s, r, false));
        s.on("/stock/not/skuList", r -> notCounted(s, r, true));

        // ------------------------------------------------------------ transfer between shops
        s.on("/stock/dispatch/save", r -> {
            String sign = r.bodySign();
            if (sign != null) {
                JsonObject dup = db.t("dispatch").first(r.cid, o -> sign.equals(J.s(o, "sign")) && J.l(o, "createEmpId") == r.empId());
                if (dup != null) return J.s(dup, "dispatchOrderNo");
            }
            long type = r.num("dispatchType", 2);
            JsonObject target = db.t("shop").need(r.cid, r.opt("targetMerchantId"), "目标门店");
            if (J.l(target, "merchantId") == r.shop()) throw new Server.Fail("不能与本店调拨");
            JsonArray items = new JsonArray();
            long count = 0, amount = 0;
            Goods.checkModified(s, r.cid, J.objs(r.arr("detailForms")), false, Server.CODE_MODIFY_PROD_DIS);
            for (JsonObject f : J.objs(r.arr("detailForms"))) {
                long n = J.l(f, "count");
                if (n <= 0) continue;
                JsonObject k = db.t("sku").need(r.cid, J.s(f, "skuId"), "商品规格");
                JsonObject p = db.t("product").need(r.cid, J.s(k, "productId"), "商品");
                long price = J.any(f, "entryPrice", "price") == null ? J.l(p, "entryPrice") : J.toLong(J.any(f, "entryPrice", "price"), 0);
                count += n;
                amount += price * n;
                items.add(J.obj("skuId", J.l(k, "skuId"), "productId", J.l(p, "productId"), "count", n, "price", price, "remark", J.s(f, "remark")));
            }
            if (items.size() == 0) throw new Server.Fail("请先选择商品");
            long source = type == 1 ? r.shop() : J.l(target, "merchantId");
            if ("0".equals(Accounts.setting(s, r.cid, "negative_stock_out"))) checkStock(s, r.cid, source, items);
            JsonObject emp = r.filter("empId") == null ? r.user : db.t("emp").get(r.cid, r.opt("empId"));
            if (emp == null) emp = r.user;
            String time = r.opt("dispatchTime");
            JsonObject d = db.t("dispatch").insert(r.cid, J.obj("dispatchOrderNo", db.no(type == 1 ? "PH" : "DH"), "dispatchType", type,
                    "merchantId", r.shop(), "targetMerchantId", J.l(target, "merchantId"), "sign", sign,
                    "createEmpId", r.empId(), "createEmpName", r.empName(), "empId", J.l(emp, "empId"), "empName", J.s(emp, "empName"),
                    "dispatchTime", time == null ? J.today() : time, "remark", r.opt("remark"), "tradeStatus", 0,
                    "dispatchCount", count, "dispatchTotalPrice", amount, "items", items));
            return J.s(d, "dispatchOrderNo");
        });
        s.on("/stock/dispatch/dispatchProcess", r -> {
            String no = Accounts.need(r, "dispatchOrderNo", "单号");
            JsonObject d = db.t("dispatch").first(r.cid, o -> no.equals(J.s(o, "dispatchOrderNo")));
            if (d == null) throw new Server.Fail("调拨单不存在");
            if (J.l(d, "tradeStatus") != 0) throw new Server.Fail("该单据已处理");
            long status = r.num("tradeStatus", -1);
            if (status == 3) {
                if (J.l(d, "merchantId") != r.shop() && !r.isBoss()) throw new Server.Fail("只有发起门店可以作废");
            } else if (status == 1 || status == 2) {
                if (J.l(d, "targetMerchantId") != r.shop() && !r.isBoss()) throw new Server.Fail("只有目标门店可以处理");
            } else {
                throw new Server.Fail("状态不正确");
            }
            if (status == 1) {
                boolean pick = J.l(d, "dispatchType") == 1;
                long source = pick ? J.l(d, "merchantId") : J.l(d, "targetMerchantId");
                long dest = pick ? J.l(d, "targetMerchantId") : J.l(d, "merchantId");
                if ("0".equals(Accounts.setting(s, r.cid, "negative_stock_out"))) checkStock(s, r.cid, source, J.a(d, "items"));
                for (JsonObject it : J.objs(J.a(d, "items"))) {
                    JsonObject extra = J.obj("empName", r.empName(), "orderId", J.l(d, "dispatchId"));
                    db.moveStock(r.cid, source, J.l(it, "skuId"), -J.l(it, "count"), pick ? 11 : 9, no, extra);
                    db.moveStock(r.cid, dest, J.l(it, "skuId"), J.l(it, "count"), pick ? 10 : 8, no, extra);
                    Goods.listing(db.t("product").rows.get(J.l(it, "productId")), dest);
                }
            }
            d.addProperty("tradeStatus", status);
            d.addProperty("targetEmpName", r.empName());
            d.addProperty("targetEmpId", r.empId());
            d.addProperty("receiveTime", J.now());
            return null;
        });
        s.on("/stock/dispatch/list", r -> {
            long type = r.num("dispatchType", 0);
            String status = r.opt("tradeStatus"), no = r.opt("dispatchOrderNo"), key = r.opt("productNameOrCode");
            String from = r.filter("merchantId"), to = r.filter("targetMerchantId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : Q.newestFirst(db.t("dispatch").all(r.cid), "createTime")) {
                if (type > 0 && J.l(d, "dispatchType") != type) continue;
                if (J.l(d, "merchantId") != r.shop() && J.l(d, "targetMerchantId") != r.shop() && !r.isBoss()) continue;
                if (from != null && !from.equals(J.s(d, "merchantId"))) continue;
                if (to != null && !to.equals(J.s(d, "targetMerchantId"))) continue;
                if (status != null && !status.isEmpty() && !status.equals("-1") && !status.equals(J.s(d, "tradeStatus"))) continue;
                if (!Q.like(no, J.s(d, "dispatchOrderNo"))) continue;
                if (key != null && !hasProduct(s, r.cid, d, key)) continue;
                if (!Q.inTime(r, J.s(d, "dispatchTime"))) continue;
                rows.add(dispatchView(s, r, d));
            }
            return Q.page(r, rows, null);
        });
        s.on("/stock/dispatch/getCondition", r -> {
            long type = r.num("dispatchType", 2);
            JsonArray fromShops = new JsonArray(), toShops = new JsonArray();
            fromShops.add(J.obj("id", 0, "name", "全部"));
            toShops.add(J.obj("id", 0, "name", "全部"));
            for (JsonObject sh : db.t("shop").all(r.cid)) {
                fromShops.add(J.obj("id", J.l(sh, "merchantId"), "name", J.s(sh, "storeName")));
                toShops.add(J.obj("id", J.l(sh, "merchantId"), "name", J.s(sh, "storeName")));
            }
            JsonArray out = new JsonArray();
            out.add(J.obj("name", type == 1 ? "配出店" : "申请店", "conditionVOS", fromShops));
            out.add(J.obj("name", type == 1 ? "接收店" : "调出店", "conditionVOS", toShops));
            return out;
        });
        s.on("/stock/dispatch/detail", r -> {
            String no = r.opt("dispatchOrderNo");
            JsonObject d = no == null ? null : db.t("dispatch").first(r.cid, o -> no.equals(J.s(o, "dispatchOrderNo")));
            if (d == null) throw new Server.Fail("调拨单不存在");
            JsonObject v = dispatchView(s, r, d);
            Map<Long, JsonObject> byProduct = new LinkedHashMap<>();
            for (JsonObject it : J.objs(J.a(d, "items"))) {
                JsonObject p = db.t("product").rows.get(J.l(it, "productId"));
                JsonObject k = db.t("sku").rows.get(J.l(it, "skuId"));
                if (p == null || k == null) continue;
                JsonObject prod = byProduct.computeIfAbsent(J.l(p, "productId"), x -> J.obj("productId", J.l(p, "productId"),
                        "productCode", J.s(p, "productCode"), "productName", J.s(p, "productName"), "img", Goods.img(p),
                        "imgList", Goods.imgs(p), "dispatchSKUDetailVOS", new JsonArray()));
                prod.getAsJsonArray("dispatchSKUDetailVOS").add(J.obj("skuId", J.l(k, "skuId"), "color", J.s(k, "colourName"),
                        "size", J.s(k, "sizeName"), "count", J.l(it, "count"), "price", J.l(it, "price"),
                        "subtotal", J.l(it, "price") * J.l(it, "count"), "remark", J.s(it, "remark")));
            }
            J.putAll(v, J.obj("createEmpName", J.s(d, "createEmpName"), "createTime", J.s(d, "createTime"),
                    "empName", J.s(d, "empName"), "targetEmpName", J.s(d, "targetEmpName"), "receiveTime", J.s(d, "receiveTime"),
                    "remark", J.s(d, "remark"), "merchantId", J.l(d, "merchantId"), "targetMerchantId", J.l(d, "targetMerchantId"),
                    "merchantName", J.s(v, "storeName"), "targetMerchantName", J.s(v, "targetStoreName"),
                    "dispatchDetailVOS", J.arr(new ArrayList<>(byProduct.values()))));
            return v;
        });
    }

    // ---------------------------------------------------------------- helpers

    /**
     * 0 normal, 1 above the upper limit (overstock), 2 below the lower limit (short): the product's
     * stock against its own limits, then each SKU's stock against the limits set on that SKU.
     */
    static int warning(Server s, long cid, JsonObject p, long shop) {
        int w = warning(J.l(p, "stockUp"), J.l(p, "stockDown"), Goods.productStock(s, cid, J.l(p, "productId"), shop));
        for (JsonObject k : Goods.skus(s, cid, J.l(p, "productId"))) {
            if (w != 0) break;
            if (k.has("stockUp") || k.has("stockDown")) w = warning(J.l(k, "stockUp"), J.l(k, "stockDown"), s.db.stock(shop, J.l(k, "skuId")));
        }
        return w;
    }

    private static int warning(long up, long down, long n) {
        if (up > 0 && n > up) return 1;
        if (down > 0 && n < down) return 2;
        return 0;
    }

    /** A SKU's warning limit as the screens read it: its own, else the product's; "null" when cleared. */
    static String limit(JsonObject k, JsonObject p, String key) {
        if (!k.has(key)) return String.valueOf(J.l(p, key));
        return k.get(key).isJsonNull() ? "null" : String.valueOf(J.l(k, key));
    }

    private static void checkStock(Server s, long cid, long shop, JsonArray items) {
        Map<Long, Long> need = new HashMap<>();
        for (JsonObject it : J.objs(items)) need.merge(J.l(it, "skuId"), J.l(it, "count"), Long::sum);
        for (Map.Entry<Long, Long> e : need.entrySet()) {
            if (s.db.stock(shop, e.getKey()) < e.getValue()) throw new Server.Fail("调出门店库存不足");
        }
    }

    private static boolean hasProduct(Server s, long cid, JsonObject order, String key) {
        for (JsonObject it : J.objs(J.a(order, "items"))) {
            JsonObject p = s.db.t("product").rows.get(J.l(it, "productId"));
            if (p != null && Q.like(key, J.s(p, "productName"), J.s(p, "productCode"))) return true;
        }
        return false;
    }

    static JsonObject dispatchView(Server s, Server.Req r, JsonObject d) {
        return J.obj("dispatchId", J.l(d, "dispatchId"), "dispatchOrderNo", J.s(d, "dispatchOrderNo"), "dispatchType", J.l(d, "dispatchType"),
                "dispatchTime", J.s(d, "dispatchTime"), "dispatchCount", J.l(d, "dispatchCount"), "dispatchTotalPrice", J.l(d, "dispatchTotalPrice"),
                "storeName", Accounts.shopName(s, r.cid, J.l(d, "merchantId")), "targetStoreName", Accounts.shopName(s, r.cid, J.l(d, "targetMerchantId")),
                "tradeStatus", J.l(d, "tradeStatus"), "myOrder", J.l(d, "merchantId") == r.shop(), "empName", J.s(d, "empName"));
    }

    static JsonObject flowList(Server s, Server.Req r) {
        Db db = s.db;
        Long shop = r.shopFilter();
        long own = r.shop();
        String type = r.filter("stockFLowId"), cond = r.filter("conditionId"), provider = r.filter("providerId");
        String member = r.filter("memberId"), product = r.filter("productId"), no = r.opt("purOrSalesNo");
        String size = r.opt("size"), colour = r.opt("colour");
        if (type == null) type = cond;
        Map<Long, String> typeNames = new HashMap<>(), typeKeys = new HashMap<>();
        for (JsonObject t : J.objs(J.a(J.o(s.settings, "catalog"), "stockFlowTypes"))) {
            typeNames.put(J.l(t, "stockFLowId"), J.s(t, "stockFLowName"));
            typeKeys.put(J.l(t, "stockFLowId"), J.s(t, "key"));
        }
        List<JsonObject> rows = new ArrayList<>();
        Map<String, Long> sums = new HashMap<>();
        long in = 0, out = 0;
        for (JsonObject f : Q.newestFirst(db.t("flow").all(r.cid), "updateTime")) {
            long m = J.l(f, "merchantId");
            if (shop != null ? m != shop : m != own) continue;
            if (type != null && !type.equals(J.s(f, "stockFLowId"))) continue;
            if (!Q.eq(provider, f, "providerId") || !Q.eq(member, f, "memberId") || !Q.eq(product, f, "productId")) continue;
            if (!Q.like(no, J.s(f, "salesNo"))) continue;
            if (!Q.inTime(r, J.s(f, "updateTime"))) continue;
            JsonObject p = db.t("product").rows.get(J.l(f, "productId"));
            JsonObject k = db.t("sku").rows.get(J.l(f, "skuId"));
            if (p == null || k == null) continue;
            if (size != null && !size.equals(J.s(k, "sizeId")) && !size.equals(J.s(k, "sizeName"))) continue;
            if (colour != null && !colour.equals(J.s(k, "colourId")) && !colour.equals(J.s(k, "colourName"))) continue;
            long n = J.l(f, "salesCount");
            if (n > 0) in += n;
            else out += -n;
            sums.merge(typeKeys.getOrDefault(J.l(f, "stockFLowId"), "adjust"), n, Long::sum);
            rows.add(J.obj("stockFlowId", J.l(f, "flowId"), "salesNo", J.s(f, "salesNo"), "salesType", typeNames.get(J.l(f, "stockFLowId")),
                    "stockFLowId", J.l(f, "stockFLowId"), "updateTime", J.s(f, "updateTime"), "productId", J.l(p, "productId"),
                    "productCode", J.s(p, "productCode"), "productName", J.s(p, "productName"), "img", Goods.img(p), "imgList", Goods.imgs(p),
                    "colourName", J.s(k, "colourName"), "sizeName", J.s(k, "sizeName"), "salesCount", String.valueOf(n),
                    "afterStock", J.l(f, "afterStock"), "empName", J.s(f, "empName"), "remark", J.s(f, "remark")));
        }
        long current = 0;
        long sh = shop == null ? own : shop;
        for (JsonObject k : db.t("sku").all(r.cid)) {
            if (product != null && !product.equals(J.s(k, "productId"))) continue;
            current += db.stock(sh, J.l(k, "skuId"));
        }
        JsonObject obj = J.obj("total", String.valueOf(rows.size()), "bottomTotal", String.valueOf(current),
                "grandTotalSum", String.valueOf(in), "grandTotalLess", String.valueOf(out));
        for (String k : typeKeys.values()) obj.addProperty(k, String.valueOf(Math.abs(sums.getOrDefault(k, 0L))));
        return Q.page(r, rows, obj);
    }

    // ---------------------------------------------------------------- stock take

    private static JsonObject newCheck(Server s, Server.Req r, JsonArray items, String remark) {
        JsonObject emp = r.filter("checkEmpId") == null ? r.user : s.db.t("emp").get(r.cid, r.opt("checkEmpId"));
        if (emp == null) emp = r.user;
        JsonObject c = s.db.t("check").insert(r.cid, J.obj("stockCheckFlowNo", s.db.no("PD"), "merchantId", r.shop(),
                "checkEmpId", J.l(emp, "empId"), "stockCheckEmpName", J.s(emp, "empName"), "remark", remark,
                "checkStatus", "0", "items", items, "stockCheckTime", J.now()));
        totals(c);
        return c;
    }

    private static void totals(JsonObject c) {
        long b = 0, a = 0, d = 0;
        for (JsonObject it : J.objs(J.a(c, "items"))) {
            b += J.l(it, "beforeStock");
            a += J.l(it, "afterStock");
            d += J.l(it, "diffStock");
        }
        c.addProperty("totalBeforeStock", b);
        c.addProperty("totalAfterStock", a);
        c.addProperty("totalDiffStock", d);
    }

    /** Saves a count (new, or the draft named by stockCheckFlowId); with process, applies it at once. */
    static JsonObject saveCheck(Server s, Server.Req r, boolean process) {
        Db db = s.db;
        String sign = r.bodySign();
        if (sign != null) {
            JsonObject dup = db.t("check").first(r.cid, c -> sign.equals(J.s(c, "sign")) && J.l(c, "merchantId") == r.shop());
            if (dup != null && r.opt("stockCheckFlowId") == null) return dup;
        }
        long shop = r.shop();
        Map<Long, JsonObject> lines = new LinkedHashMap<>();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject pf : J.objs(r.arr("productSkuForms"))) {
            List<JsonObject> skuForms = J.objs(J.a(pf, "skuForms"));
            if (skuForms.isEmpty() && pf.has("skuId")) skuForms = List.of(pf);
            for (JsonObject f : skuForms) {
                JsonObject x = J.copy(f);
                if (!x.has("productId")) x.add("productId", pf.get("productId"));
                all.add(x);
            }
        }
        Goods.checkModified(s, r.cid, all, false);
        for (JsonObject pf : J.objs(r.arr("productSkuForms"))) {
            List<JsonObject> skuForms = J.objs(J.a(pf, "skuForms"));
            if (skuForms.isEmpty() && pf.has("skuId")) skuForms = List.of(pf);
            for (JsonObject f : skuForms) {
                JsonObject k = db.t("sku").get(r.cid, J.s(f, "skuId"));
                if (k == null) continue;
                long before = db.stock(shop, J.l(k, "skuId"));
                String afterText = J.any(f, "afterStock", "stock", "count");
                if (afterText == null) continue;
                long after = J.toLong(afterText, before);
                // The stock detail screen sends the SKU's own warning limits ("" clears one).
                for (String[] m : new String[][]{{"lowerStock", "stockDown"}, {"upperStock", "stockUp"}}) {
                    if (!f.has(m[0])) continue;
                    long v = J.toLong(J.s(f, m[0]), -1);
                    k.add(m[1], J.el(v < 0 ? null : v));
                }
                lines.put(J.l(k, "skuId"), J.obj("productId", J.l(k, "productId"), "skuId", J.l(k, "skuId"),
                        "beforeStock", before, "afterStock", after, "diffStock", after - before));
            }
        }
        if (lines.isEmpty()) throw new Server.Fail("请先录入盘点商品");
        JsonObject c;
        String flowId = r.opt("stockCheckFlowId");
        if (flowId != null) {
            c = db.t("check").need(r.cid, flowId, "盘点单");
            if (!"0".equals(J.s(c, "checkStatus"))) throw new Server.Fail("该盘点单已处理");
            c.add("items", J.arr(new ArrayList<>(lines.values())));
            if (r.str("remark") != null) c.addProperty("remark", r.str("remark"));
            if (r.filter("checkEmpId") != null) {
                JsonObject emp = db.t("emp").get(r.cid, r.opt("checkEmpId"));
                if (emp != null) {
                    c.addProperty("checkEmpId", J.l(emp, "empId"));
                    c.addProperty("stockCheckEmpName", J.s(emp, "empName"));
                }
            }
            c.addProperty("stockCheckTime", J.now());
            totals(c);
        } else {
            c = newCheck(s, r, J.arr(new ArrayList<>(lines.values())), r.opt("remark"));
            c.addProperty("sign", sign);
        }
        if (process) process(s, r, c);
        return c;
    }

    /** Applies a count: stock becomes the counted figure, the difference is booked as surplus or loss. */
    static void process(Server s, Server.Req r, JsonObject c) {
        long shop = J.l(c, "merchantId");
        c.addProperty("checkOrderNo", s.db.no("YK"));
        long amount = 0;
        for (JsonObject it : J.objs(J.a(c, "items"))) {
            long now = s.db.stock(shop, J.l(it, "skuId"));
            long diff = J.l(it, "afterStock") - now;
            it.addProperty("beforeStock", now);
            it.addProperty("diffStock", diff);
            JsonObject p = s.db.t("product").rows.get(J.l(it, "productId"));
            amount += diff * J.l(p, "entryPrice");
            if (diff != 0) {
                s.db.moveStock(r.cid, shop, J.l(it, "skuId"), diff, diff > 0 ? 5 : 6, J.s(c, "checkOrderNo"),
                        J.obj("empName", r.empName(), "orderId", J.l(c, "stockCheckFlowId")));
            }
        }
        totals(c);
        c.addProperty("diffAmount", amount);
        c.addProperty("checkStatus", "1");
        c.addProperty("confirmEmpName", r.empName());
        c.addProperty("checkOrderTime", J.now());
    }

    static JsonObject checkView(Server s, Server.Req r, JsonObject c) {
        return J.obj("stockCheckFlowId", J.s(c, "stockCheckFlowId"), "checkFlowId", J.s(c, "stockCheckFlowId"),
                "stockCheckFlowNo", J.s(c, "stockCheckFlowNo"), "checkFlowNo", J.s(c, "stockCheckFlowNo"),
                "stockCheckNumber", J.s(c, "stockCheckFlowNo"), "checkOrderNo", J.s(c, "checkOrderNo"),
                "checkOrderTime", J.s(c, "checkOrderTime"), "confirmEmpName", J.s(c, "confirmEmpName"),
                "stockCheckEmpName", J.s(c, "stockCheckEmpName"), "stockCheckTime", J.s(c, "stockCheckTime"),
                "beforeStock", J.l(c, "totalBeforeStock"), "afterStock", J.l(c, "totalAfterStock"), "diffStock", J.l(c, "totalDiffStock"),
                "storeName", Accounts.shopName(s, r.cid, J.l(c, "merchantId")), "checkStatus", J.s(c, "checkStatus", "0"),
                "createTime", J.s(c, "createTime"));
    }

    /** Goods (or SKUs) of the shop with no processed count in the time range. */
    static JsonObject notCounted(Server s, Server.Req r, boolean perSku) {
        Db db = s.db;
        long shop = r.shopOrOwn();
        String cat = r.filter("productCategoryId"), key = r.opt("productNameOrCode");
        Set<Long> counted = new HashSet<>();
        for (JsonObject c : db.t("check").all(r.cid)) {
            if (!"1".equals(J.s(c, "checkStatus")) || J.l(c, "merchantId") != shop) continue;
            if (!Q.inTime(r, J.s(c, "checkOrderTime"))) continue;
            for (JsonObject it : J.objs(J.a(c, "items"))) counted.add(perSku ? J.l(it, "skuId") : J.l(it, "productId"));
        }
        List<JsonObject> rows = new ArrayList<>();
        long pieces = 0, cost = 0;
        for (JsonObject p : db.t("product").all(r.cid)) {
            if (!Goods.listed(p, shop)) continue;
            if (cat != null && !Goods.hasAttr(p, cat)) continue;
            if (!Q.like(key, J.s(p, "productName"), J.s(p, "productCode"))) continue;
            if (perSku) {
                for (JsonObject k : Goods.skus(s, r.cid, J.l(p, "productId"))) {
                    if (counted.contains(J.l(k, "skuId"))) continue;
                    long n = db.stock(shop, J.l(k, "skuId"));
                    pieces += n;
                    cost += n * J.l(p, "entryPrice");
                    rows.add(J.obj("productId", J.s(p, "productId"), "productCode", J.s(p, "productCode"), "productName", J.s(p, "productName"),
                            "img", Goods.img(p), "imgList", Goods.imgs(p), "skuId", J.s(k, "skuId"), "colourName", J.s(k, "colourName"),
                            "sizeName", J.s(k, "sizeName"), "stock", String.valueOf(n)));
                }
            } else {
                if (counted.contains(J.l(p, "productId"))) continue;
                long n = Goods.productStock(s, r.cid, J.l(p, "productId"), shop);
                pieces += n;
                cost += n * J.l(p, "entryPrice");
                rows.add(J.obj("productId", J.s(p, "productId"), "productCode", J.s(p, "productCode"), "productName", J.s(p, "productName"),
                        "img", Goods.img(p), "imgList", Goods.imgs(p), "stock", String.valueOf(n)));
            }
        }
        return Q.page(r, rows, J.obj("totalCount", String.valueOf(rows.size()), "totalNumber", String.valueOf(pieces), "cost", cost));
    }
}
