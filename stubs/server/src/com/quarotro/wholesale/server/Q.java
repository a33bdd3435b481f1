// Part of the backend stand-in (stubs/server): list filtering, sorting and paging shared by the endpoints.
package com.quarotro.wholesale.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class Q {
    private Q() {
    }

    /** The page envelope the app's list beans share: currentPage, pageSize, totalPages, totalRecords, records, obj. */
    static JsonObject page(Server.Req r, List<JsonObject> rows, JsonObject obj) {
        return page(r.page(), r.pageSize(), rows, obj);
    }

    static JsonObject page(int page, int size, List<JsonObject> rows, JsonObject obj) {
        int total = rows.size();
        int from = Math.min((page - 1) * size, total);
        int to = Math.min(from + size, total);
        JsonObject o = J.obj("currentPage", page, "pageSize", size,
                "totalPages", (total + size - 1) / size, "totalRecords", total,
                "records", J.arr(new ArrayList<>(rows.subList(from, to))));
        o.add("obj", obj == null ? new JsonObject() : obj);
        return o;
    }

    /** Newest first by a time field (then by insertion order, newest first). */
    static List<JsonObject> newestFirst(List<JsonObject> rows, String timeKey) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort(Comparator.comparing((JsonObject o) -> J.s(o, timeKey, "")).reversed());
        return out;
    }

    /** The sort the app sends as JSON, {"key", "value": "asc"|"desc"} or a list of one: {key, value}; null for a plain code. */
    static String[] sortSpec(String order) {
        JsonElement e = J.parse(order);
        if (e.isJsonArray() && e.getAsJsonArray().size() > 0) e = e.getAsJsonArray().get(0);
        return e.isJsonObject() ? new String[]{J.s(e.getAsJsonObject(), "key"), J.s(e.getAsJsonObject(), "value", "desc")} : null;
    }

    /** True when time ("yyyy-MM-dd[ HH:mm:ss]") lies in [start, end]; a date-only end covers the whole day. */
    static boolean inTime(String time, String start, String end) {
        if (start != null) start = day(start);
        if (end != null) end = day(end);
        if (time == null) return (start == null || start.trim().isEmpty()) && (end == null || end.trim().isEmpty());
        if (start != null && !start.trim().isEmpty()) {
            String s = start.trim();
            if (s.length() == 7) s = s + "-01";
            if (time.compareTo(s) < 0) return false;
        }
        if (end != null && !end.trim().isEmpty()) {
            String e = end.trim();
            if (e.length() == 7) e = e + "-31";
            if (e.length() <= 10) e = e + " 23:59:59";
            if (time.compareTo(e) > 0) return false;
        }
        return true;
    }

    /** A date as the app sends it ("yyyy/MM/dd", "yyyy.MM.dd", "yyyy-M-d") in the stored form "yyyy-MM-dd". */
    private static String day(String t) {
        return t.replace('/', '-').replace('.', '-').replaceAll("^(\\d{4})-(\\d)\\b", "$1-0$2").replaceAll("^(\\d{4}-\\d{2})-(\\d)\\b", "$1-0$2");
    }

    /** Time filter from the request's startTime/endTime. */
    static boolean inTime(Server.Req r, String time) {
        return inTime(time, r.opt("startTime"), r.opt("endTime"));
    }

    /** Case-insensitive "contains" on any of the given texts; a null key matches everything. */
    static boolean like(String key, String... texts) {
        if (key == null || key.isEmpty()) return true;
        String k = key.toLowerCase();
        for (String t : texts) if (t != null && t.toLowerCase().contains(k)) return true;
        return false;
    }

    static boolean eq(String filter, Object value) {
        return filter == null || filter.equals(String.valueOf(value));
    }

    static boolean eq(String filter, JsonObject o, String k) {
        return filter == null || filter.equals(J.s(o, k));
    }
}
