// Part of the backend stand-in (stubs/server): accounts, login, SMS codes, licence checks,
// settings tree, shops, staff and permissions, printers, uploads.
package com.quarotro.wholesale.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Accounts {
    private Accounts() {
    }

    static final Random RND = new Random();

    static void register(Server s) {
        Db db = s.db;

        // ------------------------------------------------------------ login and accounts
        s.open("/login", r -> login(s, r));
        s.open("/merchant/register", r -> {
            String mobile = need(r, "contactMobile", "手机号");
            checkCode(s, mobile, r.opt("code"));
            if (db.t("emp").firstAny(e -> mobile.equals(J.s(e, "userName")) || mobile.equals(J.s(e, "mobile"))) != null) {
                throw new Server.Fail("该手机号已注册");
            }
            JsonObject merchant = J.obj("merchantName", need(r, "merchantName", "商户名称"),
                    "contactName", r.opt("contactName"), "contactMobile", mobile,
                    "provinceId", r.opt("provinceId"), "provinceName", r.opt("provinceName"),
                    "cityId", r.opt("cityId"), "cityName", r.opt("cityName"),
                    "countyId", r.opt("countyId"), "countyName", r.opt("countyName"), "address", r.opt("address"));
            JsonObject shop = J.obj("storeName", r.opt("merchantName"), "contactPhone", mobile, "address", r.opt("address"));
            JsonObject boss = J.obj("userType", 1, "userName", mobile, "mobile", mobile,
                    "empName", r.opt("contactName") == null ? mobile : r.opt("contactName"));
            boss.addProperty("passwordMd5", md5OrKeep(need(r, "password", "密码")));
            JsonObject company = createCompany(s, merchant, List.of(shop), List.of(boss));
            s.smsCodes.remove(mobile);
            return J.s(company, "cid");
        });
        s.open("/merchant/isMobile", r -> {
            String mobile = r.opt("mobile");
            return mobile != null && db.t("emp").firstAny(e -> mobile.equals(J.s(e, "userName")) || mobile.equals(J.s(e, "mobile"))) != null;
        });
        Server.Handler sms = r -> {
            String mobile = r.opt("mobile");
            if (mobile == null || mobile.length() < 6) throw new Server.Fail("手机号格式不正确");
            // six digits without a leading zero: the register screen sends the code as a number
            String code = String.valueOf(100000 + RND.nextInt(900000));
            s.smsCodes.put(mobile, code);
            s.log("[SMS] verification code for " + mobile + ": " + code + " (not sent; read it here)");
            return true;
        };
        s.open("/merchant/sendCodeManMachineVerify", sms);
        s.open("/merchant/sendCode", sms);
        s.open("/merchant/sendVerify", sms);
        s.open("/getPassword", r -> {
            String mobile = need(r, "mobile", "手机号");
            checkCode(s, mobile, r.opt("checkCode"));
            JsonObject emp = db.t("emp").firstAny(e -> mobile.equals(J.s(e, "userName")) || mobile.equals(J.s(e, "mobile")));
            if (emp == null) throw new Server.Fail("该手机号未注册");
            emp.addProperty("passwordMd5", md5OrKeep(need(r, "password", "密码")));
            s.smsCodes.remove(mobile);
            return null;
        });
        s.on("/updatePassword", r -> {
            String old = r.opt("oldPassWord");
            if (old == null || !old.equalsIgnoreCase(J.s(r.user, "passwordMd5"))) throw new Server.Fail("原密码不正确");
            r.user.addProperty("passwordMd5", md5OrKeep(need(r, "newPassWord", "新密码")));
            return null;
        });
        s.on("/userData", r -> {
            JsonObject u = r.user;
            String id = r.filter("userId");
            if (id != null && db.t("emp").get(r.cid, id) != null) u = db.t("emp").get(r.cid, id);
            return J.obj("empName", J.s(u, "empName"), "mobile", J.s(u, "mobile"),
                    "storeName", shopName(s, r.cid, J.l(u, "merchantId")), "userType", userType(u),
                    "userName", J.s(u, "userName"), "merchantId", J.l(u, "merchantId"));
        });

        // ------------------------------------------------------------ licence and paid features
        // The subscription check always answers that the service has expired (termType 3).
        s.on("/userExpire", r -> {
            JsonObject svc = J.o(J.o(s.settings, "catalog"), "service");
            JsonObject company = db.t("company").rows.get(r.cid);
            String due = J.s(company, "serviceDueDate");
            String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
            if (due == null || due.compareTo(yesterday) > 0) due = yesterday;
            return J.obj("termType", "3", "dueDate", due, "wx", J.s(svc, "wx"), "hotline", J.s(svc, "hotline"));
        });
        // Scan-to-pay is a paid feature that is not opened here.
        s.on("/merchant/getPayPermission", r -> false);
        s.on("/payRegister/detail", r -> J.obj("merchantDetailVO", J.obj("auditStatus", 0,
                "auditStatusStr", "未开通", "merchantId", r.shop())));

        // ------------------------------------------------------------ app info
        s.open("/app/getLastestVersion", r -> {
            JsonObject app = J.copy(J.o(J.o(s.settings, "catalog"), "app"));
            app.addProperty("appType", r.opt("appType"));
            return app;
        });
        s.open("/app/getQR", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : J.objs(J.a(J.o(s.settings, "catalog"), "downloads"))) {
                String p = J.s(d, "updatePath", "");
                out.add(J.obj("appType", J.l(d, "appType"), "updatePath", p.startsWith("/") ? s.url() + p : p));
            }
            return out;
        });
        s.open("/common/area/query", r -> {
            String parent = r.opt("parentAreaCode");
            JsonArray out = new JsonArray();
            for (JsonObject a : J.objs(J.a(J.o(s.settings, "catalog"), "areas"))) {
                String p = J.s(a, "parentAreaCode", "");
                if (parent == null ? p.isEmpty() : parent.equals(p)) {
                    JsonObject o = J.copy(a);
                    for (JsonObject b : J.objs(J.a(J.o(s.settings, "catalog"), "areas"))) {
                        if (J.s(a, "code").equals(J.s(b, "code"))) continue;
                        if (p.equals(J.s(b, "code"))) o.addProperty("parentAreaName", J.s(b, "name"));
                    }
                    out.add(o);
                }
            }
            return out;
        });
        s.on("/pay/type/list", r -> {
            List<JsonObject> types = J.objs(db.t("company").rows.get(r.cid).getAsJsonArray("payTypes"));
            types.sort(java.util.Comparator.comparingLong(t -> J.l(t, "orderNum")));
            return J.arr(types);
        });
        s.on("/pay/type/reSortPayType", r -> {
            JsonObject company = db.t("company").rows.get(r.cid);
            JsonArray types = company.getAsJsonArray("payTypes");
            JsonArray order = r.bodyEl.isJsonArray() ? r.bodyEl.getAsJsonArray() : r.arr("payTypes");
            int n = 1;
            for (JsonObject o : J.objs(order)) {
                for (JsonObject t : J.objs(types)) {
                    if (J.l(t, "payTypeId") == J.l(o, "payTypeId")) t.addProperty("orderNum", J.l(o, "orderNum", n));
                }
                n++;
            }
            return null;
        });

        // ------------------------------------------------------------ settings tree
        s.on("/system/settings/list", r -> settingsTree(s, r.cid));
        s.on("/system/settings/check", r -> {
            JsonObject node = db.t("setting").need(r.cid, r.opt("settingsId"), "设置项");
            if ("1".equals(r.opt("isDelete"))) {
                if ("member_level".equals(J.s(node, "code"))) {
                    String code = J.s(node, "value", "").split(",")[0];
                    if (!db.t("member").where(r.cid, m -> code.equals(J.s(m, "memberLevel"))).isEmpty()) {
                        throw new Server.Fail("该等级下还有会员，不能删除");
                    }
                }
                node.addProperty("isDelete", 1);
                return null;
            }
            if (r.str("value") != null) node.addProperty("value", r.str("value"));
            if (r.opt("name") != null) node.addProperty("name", r.opt("name"));
            return null;
        });
        s.on("/system/settings/addChild", r -> {
            String parentKey = need(r, "parentId", "上级设置");
            JsonObject parent = db.t("setting").first(r.cid, n -> parentKey.equals(J.s(n, "templateId")) || parentKey.equals(J.s(n, "settingsId")));
            if (parent == null) throw new Server.Fail("上级设置不存在");
            String childCode = J.s(parent, "childCode");
            if (childCode == null) {
                JsonObject sib = db.t("setting").first(r.cid, n -> J.l(n, "parent") == J.l(parent, "settingsId"));
                childCode = sib == null ? "child" : J.s(sib, "code");
            }
            JsonObject n = db.t("setting").insert(r.cid, J.obj("code", childCode, "name", need(r, "name", "名称"),
                    "value", r.str("value"), "valueType", r.opt("valueType"), "parent", J.l(parent, "settingsId")));
            n.addProperty("templateId", J.s(n, "settingsId"));
            return J.s(n, "settingsId");
        });
        s.on("/system/settings/getOrgMerchantSettings", r -> {
            String code = r.opt("code");
            JsonObject n = code == null ? null : db.t("setting").first(r.cid, x -> code.equals(J.s(x, "code")));
            if (n == null) return null;
            return leaf(n);
        });

        // ------------------------------------------------------------ shops
        s.on("/system/store/list", r -> {
            String mobile = r.opt("mobile");
            String enabled = r.opt("enabled");
            Long only = r.shopFilter();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sh : db.t("shop").all(r.cid)) {
                if (!Q.like(mobile, J.s(sh, "contactPhone"), J.s(sh, "storeName"))) continue;
                if (enabled != null && !enabled.equals(J.s(sh, "enabled"))) continue;
                if (only != null && J.l(sh, "merchantId") != only) continue;
                JsonObject o = shopView(s, sh);
                o.addProperty("contactMobile", J.s(sh, "contactPhone"));
                rows.add(o);
            }
            return Q.page(r, rows, null);
        });
        s.on("/system/store/detail", r -> {
            JsonObject sh = db.t("shop").get(r.cid, r.shopOrOwn());
            if (sh == null) throw new Server.Fail("门店不存在");
            return shopView(s, sh);
        });
        s.on("/system/store/storeList", r -> {
            JsonArray out = new JsonArray();
            String company = J.s(db.t("company").rows.get(r.cid), "merchantName");
            if (!"false".equals(r.opt("returnAll"))) {
                out.add(J.obj("merchantId", 0, "storeName", "全部门店", "merchantName", company, "state", 0));
            }
            for (JsonObject sh : db.t("shop").all(r.cid)) {
                out.add(J.obj("merchantId", J.l(sh, "merchantId"), "storeName", J.s(sh, "storeName"),
                        "merchantName", company, "state", J.l(sh, "enabled", 1) == 1 ? 0 : 1,
                        "shopName", J.s(sh, "storeName")));
            }
            return out;
        });
        s.on("/system/store/save", r -> {
            if (!r.isBoss()) throw new Server.Fail("只有老板可以新建门店");
            String name = need(r, "storeName", "门店名称");
            if (db.t("shop").first(r.cid, x -> name.equals(J.s(x, "storeName"))) != null) throw new Server.Fail("门店名称已存在");
            JsonObject sh = db.t("shop").insert(r.cid, J.obj("storeName", name, "contactPhone", r.opt("contactPhone"),
                    "address", r.opt("address"), "warnDesc", r.opt("warnDesc"), "logoPic", r.opt("logoPic"),
                    "wxQrCode", r.opt("wxQrCode"), "storeType", r.num("storeType", 2), "enabled", 1));
            sh.addProperty("storeId", J.l(sh, "merchantId"));
            return J.s(sh, "merchantId");
        });
        s.on("/system/store/update", r -> {
            String id = r.filter("merchantId") != null ? r.filter("merchantId") : r.filter("storeId");
            JsonObject sh = db.t("shop").need(r.cid, id == null ? String.valueOf(r.shop()) : id, "门店");
            for (String k : new String[]{"storeName", "contactPhone", "address", "warnDesc", "logoPic", "wxQrCode", "storeType", "enabled", "remarks"}) {
                if (r.str(k) != null) sh.add(k, J.el(r.str(k)));
            }
            if (r.opt("merchantName") != null && r.isBoss()) db.t("company").rows.get(r.cid).addProperty("merchantName", r.opt("merchantName"));
            return null;
        });
        s.on("/system/store/updateMerchantQrCode", r -> {
            JsonObject sh = db.t("shop").get(r.cid, r.shop());
            sh.addProperty("wxQrCode", r.opt("wxQrCode"));
            return null;
        });

        // ------------------------------------------------------------ staff
        s.on("/system/emp/list", r -> {
            String type = r.opt("type");
            Long shop = r.shopFilter();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : db.t("emp").all(r.cid)) {
                if (shop != null && J.l(e, "merchantId") != shop) continue;
                if ("1".equals(type) && J.l(e, "enable", 1) != 1) continue;
                if ("2".equals(type) && J.l(e, "enable", 1) != 0) continue;
                rows.add(staffView(s, e));
            }
            return Q.page(r, rows, null);
        });
        s.on("/system/emp/search", r -> {
            String name = r.opt("empName");
            Long shop = r.shopFilter();
            JsonArray out = new JsonArray();
            for (JsonObject e : db.t("emp").all(r.cid)) {
                if (J.l(e, "enable", 1) != 1) continue;
                if (shop != null && J.l(e, "merchantId") != shop) continue;
                if (!Q.like(name, J.s(e, "empName"), J.s(e, "mobile"))) continue;
                JsonObject o = staffView(s, e);
                o.addProperty("id", J.l(e, "empId"));
                o.addProperty("name", J.s(e, "empName"));
                o.remove("menuList");
                out.add(o);
            }
            return out;
        });
        s.on("/system/emp/detail", r -> {
            JsonObject e = db.t("emp").need(r.cid, r.opt("empId"), "员工");
            JsonObject o = staffView(s, e);
            o.addProperty("id", J.l(e, "empId"));
            o.addProperty("name", J.s(e, "empName"));
            return o;
        });
        s.on("/system/emp/save", r -> {
            String mobile = need(r, "mobile", "手机号");
            if (db.t("emp").firstAny(e -> mobile.equals(J.s(e, "userName")) || mobile.equals(J.s(e, "mobile"))) != null) {
                throw new Server.Fail("该手机号已被使用");
            }
            long shop = r.num("merchantId", r.shop());
            if (db.t("shop").get(r.cid, shop) == null) shop = r.shop();
            JsonObject e = J.obj("userType", 3, "empType", r.num("empType", 3), "userName", mobile, "mobile", mobile,
                    "empName", need(r, "empName", "员工姓名"), "merchantId", shop, "enable", r.num("enable", 1));
            e.addProperty("passwordMd5", md5OrKeep(need(r, "password", "密码")));
            db.t("emp").insert(r.cid, e);
            e.add("menus", menus(s, J.l(e, "empId"), new JsonArray(), new JsonArray()));
            return J.s(e, "empId");
        });
        s.on("/system/emp/update", r -> {
            JsonObject e = db.t("emp").need(r.cid, r.opt("empId"), "员工");
            String mobile = r.opt("mobile");
            if (mobile != null && !mobile.equals(J.s(e, "mobile"))) {
                if (db.t("emp").firstAny(x -> x != e && (mobile.equals(J.s(x, "userName")) || mobile.equals(J.s(x, "mobile")))) != null) {
                    throw new Server.Fail("该手机号已被使用");
                }
                e.addProperty("mobile", mobile);
                e.addProperty("userName", mobile);
            }
            if (r.opt("empName") != null) e.addProperty("empName", r.opt("empName"));
            if (r.opt("empType") != null && J.l(e, "userType") != 1) e.addProperty("empType", r.num("empType", 3));
            if (r.opt("enable") != null && J.l(e, "userType") != 1) e.addProperty("enable", r.num("enable", 1));
            if (r.opt("password") != null) e.addProperty("passwordMd5", md5OrKeep(r.opt("password")));
            JsonObject menuMap = J.o(r.body, "menuMap");
            for (Map.Entry<String, JsonElement> m : menuMap.entrySet()) {
                long id = J.toLong(m.getKey(), -1);
                int isDelete = m.getValue().getAsInt();
                for (JsonObject menu : J.objs(J.a(e, "menus"))) {
                    if (J.l(menu, "empMenuId") == id) menu.addProperty("isDelete", isDelete);
                    for (JsonObject p : J.objs(J.a(menu, "perms"))) {
                        if (J.l(p, "empMenuId") == id) p.addProperty("isDelete", isDelete);
                    }
                }
            }
            if (J.l(e, "enable", 1) == 0) s.tokens.values().removeIf(v -> v == J.l(e, "empId"));
            return null;
        });
        s.on("/system/emp/update/mission", r -> {
            for (JsonObject f : J.objs(r.arr("merchantMissionForms"))) {
                JsonObject e = db.t("emp").get(r.cid, J.l(f, "empId"));
                if (e == null) continue;
                if (f.has("basicWage")) e.addProperty("basicWage", J.l(f, "basicWage"));
                if (f.has("prepareWorkAmount")) e.addProperty("prepareWorkAmount", J.l(f, "prepareWorkAmount"));
            }
            return null;
        });

        // ------------------------------------------------------------ printing
        s.on("/print/bind", r -> {
            String sn = need(r, "sn", "打印机编号");
            long type = r.num("type", 1);
            JsonObject p = db.t("printer").first(r.cid, x -> J.l(x, "merchantId") == r.shop());
            if (type == 0) {
                if (p != null) p.addProperty("isDelete", 1);
                return null;
            }
            if (p == null) p = db.t("printer").insert(r.cid, J.obj("merchantId", r.shop()));
            p.addProperty("printerSn", sn);
            p.addProperty("printerName", "云打印机 " + sn);
            p.addProperty("type", type);
            return null;
        });
        s.on("/print/queryPrinterStatus", r -> {
            JsonObject p = db.t("printer").first(r.cid, x -> J.l(x, "merchantId") == r.shop());
            if (p == null) return null;
            JsonObject sh = db.t("shop").get(r.cid, r.shop());
            long beat = J.l(sh, "heartbeatAt");
            return J.obj("printerName", J.s(p, "printerName"), "printerSn", J.s(p, "printerSn"),
                    "status", System.currentTimeMillis() - beat < 120000 ? 1 : 0, "type", J.l(p, "type"));
        });
        s.on("/cloud-print/heartbeat", r -> {
            JsonObject sh = db.t("shop").get(r.cid, r.shopOrOwn());
            if (sh != null) {
                sh.addProperty("heartbeatAt", System.currentTimeMillis());
                sh.addProperty("deviceToken", r.opt("deviceToken"));
            }
            return null;
        });
        s.on("/cloud-print/v2/pushPrintMsg", r -> {
            JsonObject job = db.t("printer").insert(r.cid, J.obj("merchantId", r.shopOrOwn(), "job", true,
                    "data", r.opt("data"), "type", r.num("type", 0), "isDelete", 1));
            return J.s(job, "printerId");
        });
        Server.Handler printed = r -> {
            for (String id : r.list("salesOrderId")) {
                JsonObject sale = db.t("sale").get(r.cid, id);
                if (sale != null) J.add(sale, "print", 1);
                JsonObject ret = db.t("ret").get(r.cid, id);
                if (sale == null && ret != null) J.add(ret, "print", 1);
            }
            return null;
        };
        s.on("/print/printTicket", printed);
        s.on("/sales/print", printed);

        // ------------------------------------------------------------ uploads
        s.open("/common/upload", r -> {
            List<String> urls = upload(s, r);
            if (urls.isEmpty()) throw new Server.Fail("没有收到文件");
            return urls.get(0);
        });
        s.open("/common/uploadPics", r -> {
            List<String> urls = upload(s, r);
            if (urls.isEmpty()) throw new Server.Fail("没有收到文件");
            return urls;
        });
        s.open("/client/log/uploadLogFiles", r -> upload(s, r));
    }

    private static List<String> upload(Server s, Server.Req r) throws Exception {
        List<String> urls = new ArrayList<>();
        for (Object[] p : r.parts) {
            String url = s.storeUpload((String) p[1], (byte[]) p[2]);
            s.db.t("upload").insert(r.cid, J.obj("field", p[0], "fileName", p[1], "url", url, "empId", r.empId()));
            urls.add(url);
        }
        return urls;
    }

    // ---------------------------------------------------------------- login

    static Object login(Server s, Server.Req r) {
        String name = need(r, "userName", "账号");
        String pwd = need(r, "password", "密码");
        long type = r.num("userType", 1);
        JsonObject emp = s.db.t("emp").firstAny(e -> name.equals(J.s(e, "userName")) || name.equals(J.s(e, "mobile")));
        if (emp == null || !(pwd.equalsIgnoreCase(J.s(emp, "passwordMd5")) || md5(pwd).equalsIgnoreCase(J.s(emp, "passwordMd5")))) {
            throw new Server.Fail("账号或密码错误");
        }
        boolean boss = J.l(emp, "userType") == 1;
        if (type == 1 && !boss) throw new Server.Fail("该账号不是老板账号，请选择员工登录");
        if (type != 1 && boss) throw new Server.Fail("该账号是老板账号，请选择老板登录");
        if (J.l(emp, "enable", 1) != 1) throw new Server.Fail("该账号已停用");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, J.l(emp, "empId"));
        long cid = J.l(emp, "cid");
        JsonObject shop = s.db.t("shop").get(cid, J.l(emp, "merchantId"));
        JsonObject company = s.db.t("company").rows.get(cid);
        JsonArray menuList = new JsonArray();
        for (JsonObject m : J.objs(J.a(emp, "menus"))) {
            JsonObject perms = new JsonObject();
            for (JsonObject p : J.objs(J.a(m, "perms"))) perms.addProperty(J.s(p, "menuCode"), J.l(p, "isDelete"));
            menuList.add(J.obj("menuId", J.l(m, "menuId"), "menuName", J.s(m, "menuName"), "menuCode", J.s(m, "menuCode"),
                    "isDelete", J.l(m, "isDelete"), "isCommon", 0, "menuType", 1, "orderNum", J.l(m, "menuId"),
                    "parentId", 0, "icon", "", "perms", perms));
        }
        JsonObject storeInfo = shopView(s, shop);
        storeInfo.addProperty("multiStoreFlag", J.l(company, "multiStoreFlag", s.db.t("shop").all(cid).size() > 1 ? 1 : 0));
        return J.obj("userId", J.l(emp, "empId"), "userName", J.s(emp, "userName"), "mobile", J.s(emp, "mobile"),
                "userType", userType(emp), "merchantId", J.l(emp, "merchantId"), "empId", J.l(emp, "empId"),
                "token", token, "empName", J.s(emp, "empName"), "storeName", J.s(shop, "storeName"),
                "merchantName", J.s(company, "merchantName"), "menuList", menuList, "classVOS", new JsonArray(),
                "storeInfo", storeInfo);
    }

    /** 1 boss, 2 shop manager, 3 sales clerk, 4 cashier. */
    static long userType(JsonObject emp) {
        return J.l(emp, "userType") == 1 ? 1 : J.l(emp, "empType", 3);
    }

    static JsonObject shopView(Server s, JsonObject sh) {
        JsonObject company = s.db.t("company").rows.get(J.l(sh, "cid"));
        return J.obj("merchantId", J.l(sh, "merchantId"), "storeId", J.l(sh, "merchantId"),
                "storeName", J.s(sh, "storeName"), "merchantName", J.s(company, "merchantName"),
                "contactPhone", J.s(sh, "contactPhone"), "address", J.s(sh, "address"),
                "warnDesc", J.s(sh, "warnDesc"), "logoPic", J.s(sh, "logoPic"), "wxQrCode", J.s(sh, "wxQrCode"),
                "storeType", J.l(sh, "storeType", 1), "enabled", J.l(sh, "enabled", 1), "isDelete", 0,
                "merchantType", J.l(sh, "storeType", 1), "defaultPriceType", 1, "remarks", J.s(sh, "remarks"),
                "createTime", J.s(sh, "createTime"),
                "cardForm", J.obj("bankCardNo", "", "bankName", "", "holder", "", "storeCardId", 0));
    }

    static String shopName(Server s, long cid, long merchantId) {
        JsonObject sh = s.db.t("shop").get(cid, merchantId);
        return sh == null ? "" : J.s(sh, "storeName");
    }

    /** StaffBean / EmployeeBean / StaffItemBean fields, with the editable menu tree. */
    static JsonObject staffView(Server s, JsonObject e) {
        JsonArray menuList = new JsonArray();
        for (JsonObject m : J.objs(J.a(e, "menus"))) {
            JsonArray perms = new JsonArray();
            for (JsonObject p : J.objs(J.a(m, "perms"))) {
                perms.add(J.obj("empMenuId", J.l(p, "empMenuId"), "menuId", J.l(p, "empMenuId"), "parentId", J.l(m, "menuId"),
                        "menuCode", J.s(p, "menuCode"), "menuName", J.s(p, "menuName"), "description", J.s(p, "menuName"),
                        "isDelete", J.l(p, "isDelete"), "isCommon", 0, "menuType", 2, "orderNum", 0, "icon", "", "url", ""));
            }
            menuList.add(J.obj("empMenuId", J.l(m, "empMenuId"), "menuId", J.l(m, "menuId"), "menuName", J.s(m, "menuName"),
                    "menuCode", J.s(m, "menuCode"), "isDelete", J.l(m, "isDelete"), "isCommon", 0, "menuType", 1,
                    "orderNum", J.l(m, "menuId"), "parentId", 0, "icon", "", "perms", perms));
        }
        return J.obj("empId", J.l(e, "empId"), "empName", J.s(e, "empName"), "userName", J.s(e, "userName"),
                "mobile", J.s(e, "mobile"), "empType", userType(e), "enable", J.l(e, "enable", 1),
                "basicWage", J.l(e, "basicWage"), "prepareWorkAmount", J.l(e, "prepareWorkAmount"),
                "merchantId", J.l(e, "merchantId"), "storeName", shopName(s, J.l(e, "cid"), J.l(e, "merchantId")),
                "createTime", J.s(e, "createTime"), "menuList", menuList);
    }

    /** The menu tree of an account from the catalog, with the denied menus and permissions switched off (isDelete 1). */
    static JsonArray menus(Server s, long empId, JsonArray deniedMenus, JsonArray deniedPerms) {
        List<String> dm = new ArrayList<>();
        for (JsonElement x : deniedMenus) dm.add(x.getAsString());
        List<String> dp = new ArrayList<>();
        for (JsonElement x : deniedPerms) dp.add(x.getAsString());
        JsonArray out = new JsonArray();
        for (JsonObject m : J.objs(J.a(J.o(s.settings, "catalog"), "menus"))) {
            JsonArray perms = new JsonArray();
            for (JsonElement p : J.a(m, "perms")) {
                JsonArray pa = p.getAsJsonArray();
                String code = pa.get(0).getAsString();
                perms.add(J.obj("empMenuId", empId * 1000 + out.size() * 50 + perms.size() + 1,
                        "menuCode", code, "menuName", pa.get(1).getAsString(), "isDelete", dp.contains(code) ? 1 : 0));
            }
            out.add(J.obj("empMenuId", empId * 1000 + out.size() * 50, "menuId", J.l(m, "menuId"),
                    "menuName", J.s(m, "menuName"), "menuCode", J.s(m, "menuCode"),
                    "isDelete", dm.contains(J.s(m, "menuId")) ? 1 : 0, "perms", perms));
        }
        return out;
    }

    // ---------------------------------------------------------------- company setup

    /** Seeds the store from the settings file: the merchant, its shops and accounts. */
    static void seed(Server s) {
        JsonObject m = J.o(s.settings, "merchant");
        List<JsonObject> shops = J.objs(J.a(m, "shops"));
        List<JsonObject> accounts = new ArrayList<>();
        for (JsonObject a : J.objs(J.a(m, "accounts"))) {
            JsonObject acc = J.copy(a);
            acc.addProperty("passwordMd5", md5(J.s(a, "password", "")));
            acc.remove("password");
            accounts.add(acc);
        }
        createCompany(s, m, shops, accounts);
    }

    static JsonObject createCompany(Server s, JsonObject merchant, List<JsonObject> shops, List<JsonObject> accounts) {
        Db db = s.db;
        JsonObject catalog = J.o(s.settings, "catalog");
        long cid = db.t("company").next;
        JsonObject company = J.copy(merchant);
        company.remove("shops");
        company.remove("accounts");
        company.add("payTypes", J.copy(J.obj("x", J.a(catalog, "payTypes"))).getAsJsonArray("x"));
        db.t("company").insert(cid, company);
        Map<String, Long> shopIds = new java.util.HashMap<>();
        long first = 0;
        for (JsonObject sh : shops) {
            JsonObject rec = J.copy(sh);
            rec.remove("key");
            rec.addProperty("enabled", 1);
            rec.addProperty("storeType", first == 0 ? 1 : 2);
            db.t("shop").insert(cid, rec);
            rec.addProperty("storeId", J.l(rec, "merchantId"));
            shopIds.put(J.s(sh, "key", J.s(rec, "merchantId")), J.l(rec, "merchantId"));
            if (first == 0) first = J.l(rec, "merchantId");
        }
        for (JsonObject a : accounts) {
            JsonObject e = J.copy(a);
            Long shop = shopIds.get(J.s(a, "shop", ""));
            e.addProperty("merchantId", shop == null ? first : shop);
            e.remove("shop");
            if (J.l(e, "userType") == 1) e.addProperty("empType", 1);
            if (!e.has("enable")) e.addProperty("enable", 1);
            if (!e.has("mobile")) e.addProperty("mobile", J.s(e, "userName"));
            e.remove("deniedMenus");
            e.remove("deniedPerms");
            db.t("emp").insert(cid, e);
            e.add("menus", menus(s, J.l(e, "empId"), J.a(a, "deniedMenus"), J.a(a, "deniedPerms")));
        }
        // the app's default colour (均色, id 1) and size (均码, id 2) are shared by every merchant
        if (db.t("specs").rows.isEmpty()) {
            for (JsonObject sp : J.objs(J.a(catalog, "defaultSpecs"))) {
                db.t("specs").insert(0, J.obj("specsType", J.l(sp, "specsType"), "attrName", J.s(sp, "attrName"), "isDefault", 1));
            }
        }
        seedSettings(s, cid);
        return company;
    }

    private static void seedSettings(Server s, long cid) {
        JsonObject tpl = J.o(J.o(s.settings, "catalog"), "settings");
        for (Map.Entry<String, JsonElement> e : tpl.entrySet()) {
            JsonObject t = e.getValue().getAsJsonObject();
            JsonObject node = s.db.t("setting").insert(cid, J.obj("code", e.getKey(), "name", J.s(t, "name"),
                    "value", J.s(t, "value"), "group", J.b(t, "group"), "childCode", J.s(t, "childCode"), "parent", 0));
            node.addProperty("templateId", J.s(node, "settingsId"));
            if (J.b(t, "group")) {
                for (Map.Entry<String, JsonElement> c : J.o(t, "children").entrySet()) {
                    JsonObject ct = c.getValue().getAsJsonObject();
                    JsonObject n = s.db.t("setting").insert(cid, J.obj("code", c.getKey(), "name", J.s(ct, "name"),
                            "value", J.s(ct, "value"), "parent", J.l(node, "settingsId")));
                    n.addProperty("templateId", J.s(n, "settingsId"));
                }
            } else {
                for (JsonObject ct : J.objs(J.a(t, "children"))) {
                    JsonObject n = s.db.t("setting").insert(cid, J.obj("code", J.s(ct, "code"), "name", J.s(ct, "name"),
                            "value", J.s(ct, "value"), "parent", J.l(node, "settingsId")));
                    n.addProperty("templateId", J.s(n, "settingsId"));
                }
            }
        }
    }

    static JsonObject leaf(JsonObject n) {
        return J.obj("name", J.s(n, "name"), "code", J.s(n, "code"), "value", J.s(n, "value", ""),
                "templateId", J.s(n, "templateId"), "parentId", J.s(n, "parent"), "settingsId", J.s(n, "settingsId"));
    }

    /** SettingEntity: top-level codes; groups map child codes to leaves, others list their children. */
    static JsonObject settingsTree(Server s, long cid) {
        JsonObject out = new JsonObject();
        for (JsonObject n : s.db.t("setting").where(cid, x -> J.l(x, "parent") == 0)) {
            List<JsonObject> kids = s.db.t("setting").where(cid, x -> J.l(x, "parent") == J.l(n, "settingsId"));
            if (J.b(n, "group")) {
                JsonObject g = new JsonObject();
                for (JsonObject k : kids) g.add(J.s(k, "code"), leaf(k));
                out.add(J.s(n, "code"), g);
            } else {
                JsonArray children = new JsonArray();
                for (JsonObject k : kids) children.add(leaf(k));
                out.add(J.s(n, "code"), J.obj("name", J.s(n, "name"), "value", J.s(n, "value", ""),
                        "settingsId", J.s(n, "settingsId"), "templateId", J.s(n, "templateId"), "childSettings", children));
            }
        }
        return out;
    }

    /** A setting value by code (first match), e.g. "consumption_gift". */
    static String setting(Server s, long cid, String code) {
        JsonObject n = s.db.t("setting").first(cid, x -> code.equals(J.s(x, "code")));
        return n == null ? null : J.s(n, "value");
    }

    // ---------------------------------------------------------------- helpers

    static String need(Server.Req r, String k, String what) {
        String v = r.opt(k);
        if (v == null) throw new Server.Fail("请输入" + what);
        return v;
    }

    private static void checkCode(Server s, String mobile, String code) {
        String sent = s.smsCodes.get(mobile);
        if (sent == null) throw new Server.Fail("请先获取验证码");
        if (code == null || J.toLong(code, -1) != J.toLong(sent, -2)) throw new Server.Fail("验证码不正确");
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app sends passwords as MD5 hex; a plain password (from a caller that does not hash) is hashed here. */
    static String md5OrKeep(String p) {
        return p.matches("[0-9a-fA-F]{32}") ? p.toLowerCase() : md5(p);
    }
}
