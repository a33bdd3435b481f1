// Part of the backend stand-in (stubs/server): the in-memory store.
package com.quarotro.wholesale.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Every entity is a table of JsonObject records with a numeric id. Records carry "cid", the
 * merchant company they belong to; shops ("merchantId") and staff belong to a company.
 * Stock is kept per shop and SKU. All access goes through the server's single lock.
 */
final class Db {
    final Map<String, Table> tables = new HashMap<>();
    /** "merchantId:skuId" -> pieces in stock. */
    final Map<String, Long> stock = new HashMap<>();
    /** daily sequence per order-number prefix */
    private final Map<String, Integer> seq = new HashMap<>();
    private String seqDay = "";

    final class Table {
        final String name;
        final String idKey;
        final LinkedHashMap<Long, JsonObject> rows = new LinkedHashMap<>();
        long next = 1;

        Table(String name, String idKey) {
            this.name = name;
            this.idKey = idKey;
        }

        /** Stores the record, giving it the next id (kept if already set) and its company. */
        JsonObject insert(long cid, JsonObject rec) {
            long id = J.l(rec, idKey, 0);
            if (id <= 0) id = next;
            next = Math.max(next, id + 1);
            rec.addProperty(idKey, id);
            rec.addProperty("cid", cid);
            if (!rec.has("createTime")) rec.addProperty("createTime", J.now());
            rows.put(id, rec);
            return rec;
        }

        JsonObject get(long cid, long id) {
            JsonObject o = rows.get(id);
            return o != null && J.l(o, "cid") == cid ? o : null;
        }

        JsonObject get(long cid, String id) {
            return get(cid, J.toLong(id, -1));
        }

        JsonObject need(long cid, String id, String what) {
            JsonObject o = get(cid, id);
            if (o == null || J.l(o, "isDelete") == 1) throw new Server.Fail(what + "不存在");
            return o;
        }

        /** Live (not deleted) records of the company, oldest first. */
        List<JsonObject> all(long cid) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows.values()) {
                if (J.l(o, "cid") == cid && J.l(o, "isDelete") != 1) out.add(o);
            }
            return out;
        }

        List<JsonObject> where(long cid, Predicate<JsonObject> p) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : all(cid)) if (p.test(o)) out.add(o);
            return out;
        }

        JsonObject first(long cid, Predicate<JsonObject> p) {
            for (JsonObject o : all(cid)) if (p.test(o)) return o;
            return null;
        }

        /** Across all companies (logins, tokens). */
        JsonObject firstAny(Predicate<JsonObject> p) {
            for (JsonObject o : rows.values()) if (J.l(o, "isDelete") != 1 && p.test(o)) return o;
            return null;
        }

        void remove(long id) {
            rows.remove(id);
        }
    }

    Table t(String name) {
        Table t = tables.get(name);
        if (t == null) throw new IllegalStateException("no table " + name);
        return t;
    }

    Db() {
        String[][] defs = {
                {"company", "cid"}, {"shop", "merchantId"}, {"emp", "empId"}, {"attr", "attrId"},
                {"specs", "specsAttrId"}, {"unit", "unitId"}, {"provider", "providerId"},
                {"product", "productId"}, {"sku", "skuId"}, {"flow", "flowId"}, {"member", "memberId"},
                {"memberLog", "logId"}, {"sale", "salesOrderId"}, {"ret", "salesReturnOrderId"},
                {"pend", "pendOrderNo"}, {"purchase", "purchaseOrderId"}, {"dispatch", "dispatchId"},
                {"check", "stockCheckFlowId"}, {"expendType", "expendAttrId"}, {"expend", "expendOrderNo"},
                {"commission", "confId"}, {"submit", "submitId"}, {"recharge", "rechargeOrderId"},
                {"setting", "settingsId"}, {"printer", "printerId"}, {"upload", "fileId"}, {"area", "areaId"},
        };
        for (String[] d : defs) tables.put(d[0], new Table(d[0], d[1]));
    }

    // ---------------------------------------------------------------- stock

    long stock(long merchantId, long skuId) {
        Long v = stock.get(merchantId + ":" + skuId);
        return v == null ? 0 : v;
    }

    /** Moves stock and records the flow line; returns the stock after the move. */
    long moveStock(long cid, long merchantId, long skuId, long delta, int flowType, String orderNo,
                   JsonObject extra) {
        long after = stock(merchantId, skuId) + delta;
        stock.put(merchantId + ":" + skuId, after);
        JsonObject sku = t("sku").get(cid, skuId);
        JsonObject f = J.obj("merchantId", merchantId, "skuId", skuId,
                "productId", sku == null ? 0 : J.l(sku, "productId"), "stockFLowId", flowType,
                "salesNo", orderNo, "salesCount", delta, "afterStock", after, "updateTime", J.now());
        if (extra != null) J.putAll(f, extra);
        t("flow").insert(cid, f);
        return after;
    }

    // ---------------------------------------------------------------- numbering

    /** Order number: prefix + yyyyMMdd + 4-digit daily sequence, e.g. XS202501020001. */
    synchronized String no(String prefix) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (!day.equals(seqDay)) {
            seq.clear();
            seqDay = day;
        }
        int n = seq.merge(prefix, 1, Integer::sum);
        return prefix + day + String.format("%04d", n);
    }
}
