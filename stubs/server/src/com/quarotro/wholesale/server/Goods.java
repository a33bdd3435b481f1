// Part of the backend stand-in (stubs/server): products, SKUs, attributes, colours and sizes,
// units, suppliers, product look-ups for sale/purchase/return/transfer, labels.
package com.quarotro.wholesale.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Goods {
    private Goods() {
    }

    static void register(Server s) {
        Db db = s.db;

        // ------------------------------------------------------------ attributes (season, brand, category...)
        s.on("/attr/list", r -> {
            long type = r.num("attrType", 0);
            JsonArray out = new JsonArray();
            for (JsonObject a : db.t("attr").all(r.cid)) if (type == 0 || J.l(a, "attrType") == type) out.add(attrView(a));
            return out;
        });
        s.on("/attr/add", r -> {
            long type = r.num("attrType", 0);
            String name = Accounts.need(r, "attrName", "名称");
            if (db.t("attr").first(r.cid, a -> J.l(a, "attrType") == type && name.equals(J.s(a, "attrName"))) != null) {
                throw new Server.Fail("该名称已存在");
            }
            return attrView(db.t("attr").insert(r.cid, J.obj("attrType", type, "attrName", name)));
        });
        s.on("/attr/delete", r -> {
            JsonObject a = db.t("attr").need(r.cid, r.opt("attrId"), "属性");
            long id = J.l(a, "attrId");
            for (JsonObject p : db.t("product").all(r.cid)) {
                for (JsonObject f : J.objs(J.a(p, "attrForms"))) {
                    if (J.l(f, "attrId") == id) throw new Server.Fail("该属性已被商品使用，不能删除");
                }
            }
            a.addProperty("isDelete", 1);
            return null;
        });
        s.on("/warehouse/purchase/detail/getType", r -> {
            String type = r.opt("type");
            JsonArray out = new JsonArray();
            for (JsonObject a : db.t("attr").all(r.cid)) {
                if (type != null && !type.equals(J.s(a, "attrType"))) continue;
                JsonObject o = attrView(a);
                o.addProperty("id", J.l(a, "attrId"));
                o.addProperty("name", J.s(a, "attrName"));
                out.add(o);
            }
            return out;
        });

        // ------------------------------------------------------------ colours (1) and sizes (2)
        s.on("/product/specsAttr/list", r -> specsGroups(s, r.cid, r.num("type", 1), new HashSet<>(), 0));
        s.on("/product/specsAttr/toCheck", r -> {
            Set<Long> ids = new HashSet<>();
            for (String x : r.list("ids")) ids.add(J.toLong(x, -1));
            return specsGroups(s, r.cid, r.num("type", 1), ids, r.num("productId", 0));
        });
        s.on("/product/specsAttr/add", r -> {
            long type = r.num("specsType", 0);
            if (type != 1 && type != 2) type = r.num("attrType", 1);
            long t = type;
            String name = Accounts.need(r, "attrName", "名称");
            if (specs(s, r.cid).stream().anyMatch(x -> J.l(x, "specsType") == t && name.equals(J.s(x, "attrName")))) {
                throw new Server.Fail("该名称已存在");
            }
            JsonObject sp = db.t("specs").insert(r.cid, J.obj("specsType", type, "attrName", name));
            return J.obj("specsAttrId", J.l(sp, "specsAttrId"), "attrName", name, "specsType", type, "attrType", type);
        });
        s.on("/product/specsAttr/del", r -> {
            long id = r.num("specsAttrId", -1);
            JsonObject sp = db.t("specs").rows.get(id);
            if (sp == null || J.l(sp, "cid") != r.cid) throw new Server.Fail("该规格不能删除");
            for (JsonObject k : db.t("sku").all(r.cid)) {
                if (J.l(k, "colourId") == id || J.l(k, "sizeId") == id) throw new Server.Fail("该规格已被商品使用，不能删除");
            }
            sp.addProperty("isDelete", 1);
            return null;
        });
        s.on("/product/specsAttr/getSpecsByProductId", r -> {
            JsonObject p = db.t("product").need(r.cid, r.opt("productId"), "商品");
            JsonArray color = new JsonArray(), size = new JsonArray();
            Set<Long> seenC = new HashSet<>(), seenS = new HashSet<>();
            for (JsonObject k : skus(s, r.cid, J.l(p, "productId"))) {
                if (seenC.add(J.l(k, "colourId"))) color.add(J.obj("specsAttrId", J.l(k, "colourId"), "attrName", J.s(k, "colourName"), "check", false, "canCancel", true));
                if (seenS.add(J.l(k, "sizeId"))) size.add(J.obj("specsAttrId", J.l(k, "sizeId"), "attrName", J.s(k, "sizeName"), "check", false, "canCancel", true));
            }
            return J.obj("color", color, "size", size);
        });

        // ------------------------------------------------------------ units
        s.on("/unit/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : db.t("unit").all(r.cid)) out.add(J.obj("unitId", J.l(u, "unitId"), "unitName", J.s(u, "unitName")));
            return out;
        });
        s.on("/unit/add", r -> {
            String name = Accounts.need(r, "unitName", "单位名称");
            if (db.t("unit").first(r.cid, u -> name.equals(J.s(u, "unitName"))) != null) throw new Server.Fail("该单位已存在");
            JsonObject u = db.t("unit").insert(r.cid, J.obj("unitName", name));
            return J.obj("unitId", J.l(u, "unitId"), "unitName", name);
        });
        s.on("/unit/delete", r -> {
            JsonObject u = db.t("unit").need(r.cid, r.opt("unitId"), "单位");
            if (db.t("product").first(r.cid, p -> J.l(p, "unitId") == J.l(u, "unitId")) != null) {
                throw new Server.Fail("该单位已被商品使用，不能删除");
            }
            u.addProperty("isDelete", 1);
            return null;
        });

        // ------------------------------------------------------------ suppliers
        s.on("/provider/list", r -> {
            String name = r.opt("providerName");
            String state = r.opt("state");   // "" all, "0" 启用, "1" 禁用
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : Q.newestFirst(db.t("provider").all(r.cid), "createTime")) {
                if (!Q.like(name, J.s(p, "providerName"), J.s(p, "mobile"))) continue;
                if (state != null && !state.equals(J.s(p, "state"))) continue;
                rows.add(providerView(s, r.cid, p));
            }
            return Q.page(r, rows, null);
        });
        s.on("/common/provider/search", r -> {
            String name = r.opt("providerName");
            String state = r.opt("state");   // "" all, "0" 启用, "1" 禁用
            JsonArray out = new JsonArray();
            for (JsonObject p : db.t("provider").all(r.cid)) {
                if (!Q.like(name, J.s(p, "providerName"), J.s(p, "mobile"))) continue;
                if (state != null && !state.equals(J.s(p, "state"))) continue;
                out.add(providerView(s, r.cid, p));
            }
            return out;
        });
        s.on("/provider/add", r -> {
            String name = Accounts.need(r, "providerName", "供应商名称");
            if (db.t("provider").first(r.cid, p -> name.equals(J.s(p, "providerName"))) != null) throw new Server.Fail("该供应商已存在");
            JsonObject p = db.t("provider").insert(r.cid, J.obj("providerName", name, "mobile", r.opt("mobile"),
                    "address", r.opt("address"), "remark", r.opt("remark"), "state", 0, "merchantId", r.shop()));  // state 0 启用, 1 禁用
            return J.obj("providerId", J.l(p, "providerId"), "providerName", name);
        });
        s.on("/provider/update", r -> {
            JsonObject p = db.t("provider").need(r.cid, r.opt("providerId"), "供应商");
            for (String k : new String[]{"providerName", "mobile", "address", "remark"}) if (r.str(k) != null) p.addProperty(k, r.str(k));
            if (r.opt("state") != null) p.addProperty("state", r.num("state", 0));
            return null;
        });

        // ------------------------------------------------------------ products
        s.on("/product/add", r -> saveProduct(s, r, null));
        s.on("/product/update", r -> saveProduct(s, r, db.t("product").need(r.cid, r.opt("productId"), "商品")));
        s.on("/product/detail", r -> {
            String id = r.opt("productId") != null ? r.opt("productId") : r.opt("id");
            return productDetail(s, r, db.t("product").need(r.cid, id, "商品"));
        });
        s.on("/product/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            long shop = r.shopOrOwn();
            for (JsonObject p : filterProducts(s, r, shop, "productName")) rows.add(productItem(s, r.cid, p, shop));
            return Q.page(r, rows, null);
        });
        s.on("/product/batchIsDelete", r -> {
            for (JsonObject p : byIds(s, r, "ids")) {
                long id = J.l(p, "productId");
                for (JsonObject k : skus(s, r.cid, id)) {
                    for (JsonObject sh : db.t("shop").all(r.cid)) {
                        if (db.stock(J.l(sh, "merchantId"), J.l(k, "skuId")) != 0) {
                            throw new Server.Fail(J.s(p, "productName") + " 还有库存，不能删除");
                        }
                    }
                }
                p.addProperty("isDelete", 1);
            }
            return null;
        });
        s.on("/product/batchUpdateDiscountRate", r -> {
            long rate = r.num("discountRate", 100);
            if (rate < 0 || rate > 100) throw new Server.Fail("折扣须在0到100之间");
            for (JsonObject p : byIds(s, r, "ids")) p.addProperty("discountRate", rate);
            return null;
        });
        s.on("/product/batchPrice", r -> {
            String set = r.opt("retailPrice"), plus = r.opt("plusReduce"), ride = r.opt("ride");
            for (JsonObject p : byIds(s, r, "ids")) {
                long price = J.l(p, "retailPrice");
                if (set != null) price = J.toLong(set, price);
                if (plus != null) price += J.toLong(plus, 0);
                if (ride != null) {
                    double f = Double.parseDouble(ride);
                    if (f > 10) f = f / 100.0;
                    price = Math.round(price * f);
                }
                if (price < 0) throw new Server.Fail("调整后价格不能小于0");
                p.addProperty("retailPrice", price);
            }
            return null;
        });
        s.on("/product/batchStock", r -> {
            for (JsonObject p : byIds(s, r, "ids")) {
                if (r.opt("stockDown") != null) p.addProperty("stockDown", r.num("stockDown", 0));
                if (r.opt("stockUp") != null) p.addProperty("stockUp", r.num("stockUp", 0));
            }
            return null;
        });
        s.on("/product/batchUpdateItemize", r -> {
            JsonObject a = db.t("attr").need(r.cid, r.opt("attrId"), "属性");
            for (JsonObject p : byIds(s, r, "productIds")) {
                JsonArray forms = new JsonArray();
                for (JsonObject f : J.objs(J.a(p, "attrForms"))) if (J.l(f, "attrType") != J.l(a, "attrType")) forms.add(f);
                forms.add(attrView(a));
                p.add("attrForms", forms);
            }
            return null;
        });
        s.on("/product/batchUpperOrLower", r -> {
            long shop = r.num("sourceMerchantId", r.shop());
            if (shop <= 0) shop = r.shop();
            long onsales = r.num("type", 1) == 1 ? 1 : 0;
            for (JsonObject p : byIds(s, r, "ids")) listing(p, shop).addProperty("onsales", onsales);
            return null;
        });
        s.on("/org/product/importMerchantProduct", r -> {
            long from = r.num("sourceMerchantId", 0);
            int n = 0;
            for (JsonObject p : byIds(s, r, "productIds")) {
                if (from > 0 && !listed(p, from)) continue;
                if (!listed(p, r.shop())) {
                    listing(p, r.shop());
                    n++;
                }
            }
            return n;
        });
        s.on("/product/getConditionV2", r -> conditions(s, r));
        s.on("/common/product/search", r -> {
            String key = r.opt("productNameOrCode");
            Long shop = r.shopFilter();
            String state = r.filter("state");
            JsonArray out = new JsonArray();
            for (JsonObject p : db.t("product").all(r.cid)) {
                if (!Q.like(key, J.s(p, "productName"), J.s(p, "productCode"), J.s(p, "barcode"))) continue;
                if (shop != null && !listed(p, shop)) continue;
                if (state != null && !state.equals(onsales(p, shop == null ? r.shop() : shop) == 1 ? "1" : "2")) continue;
                out.add(J.obj("productId", J.l(p, "productId"), "productCode", J.s(p, "productCode"),
                        "productName", J.s(p, "productName"), "barcode", J.s(p, "barcode")));
            }
            return out;
        });

        // ------------------------------------------------------------ product look-ups for the trade screens
        s.on("/warehouse/purchase/findProduct", r -> {
            String key = r.opt("productCodeOrBar");
            boolean byBarcode = "true".equals(r.opt("barCodeSign")) || "1".equals(r.opt("barCodeSign"));
            long shop = r.shopOrOwn();
            String attr = r.filter("attrId");
            JsonArray out = new JsonArray();
            for (JsonObject p : db.t("product").all(r.cid)) {
                String skuHit = null;
                if (byBarcode) {
                    if (key == null) continue;
                    if (!key.equals(J.s(p, "barcode")) && !key.equals(J.s(p, "productCode"))) {
                        for (JsonObject k : skus(s, r.cid, J.l(p, "productId"))) if (key.equals(J.s(k, "barcodeSingle"))) skuHit = J.s(k, "skuId");
                        if (skuHit == null) continue;
                    }
                } else if (!Q.like(key, J.s(p, "productName"), J.s(p, "productCode"), J.s(p, "barcode"), J.s(p, "onsalesTime"))) {
                    continue;
                }
                if (attr != null && !hasAttr(p, attr)) continue;
                JsonObject o = productInfo(s, r.cid, p, shop, null, r.opt("customerId"));
                if (skuHit != null) {
                    // a scanned SKU barcode: that SKU alone is the target (the screens add it with quantity 1)
                    for (JsonObject k : J.objs(J.a(o, "toPendSkuAttrs"))) if (skuHit.equals(J.s(k, "skuId"))) o.getAsJsonArray("targetSkuList").add(k.deepCopy());
                }
                out.add(o);
            }
            return out;
        });
        s.on("/warehouse/purchase/findProductV2", r -> {
            long shop = r.shopOrOwn();
            JsonArray out = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (String id : r.list("productIds")) {
                if (!seen.add(id)) continue;
                JsonObject p = db.t("product").get(r.cid, id);
                if (p != null && J.l(p, "isDelete") != 1) out.add(productInfo(s, r.cid, p, shop, null, null));
            }
            return out;
        });
        s.on("/warehouse/purchase/findProductPage", r -> {
            // the grids of the purchase and transfer screens: every SKU is a target, with the stock of the shop named
            long shop = r.shopOrOwn();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : filterProducts(s, r, shop, "productCodeOrBar")) {
                rows.add(productInfo(s, r.cid, p, shop, shop, r.opt("customerId")));
            }
            return Q.page(r, rows, null);
        });
        s.on("/sales/product/listV2", r -> {
            long shop = r.shop();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : filterProducts(s, r, shop, "productNameOrCode")) {
                if (onsales(p, shop) != 1) continue;
                rows.add(saleRecord(s, r.cid, p, shop, r.opt("productNameOrCode")));
            }
            return Q.page(r, rows, null);
        });
        s.on("/sales/manyProductList", r -> {
            JsonArray out = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (String id : r.list("productIds")) {
                if (!seen.add(id)) continue;
                JsonObject p = db.t("product").get(r.cid, id);
                if (p != null && J.l(p, "isDelete") != 1) out.add(saleRecord(s, r.cid, p, r.shop(), null));
            }
            return out;
        });

        // ------------------------------------------------------------ labels
        s.on("/product/barcode/list", r -> labels(s, r, false));
        s.on("/product/barcode/single/list", r -> labels(s, r, true));
    }

    // ---------------------------------------------------------------- product store

    static List<JsonObject> specs(Server s, long cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.db.t("specs").rows.values()) {
            long c = J.l(o, "cid");
            if ((c == cid || J.l(o, "isDefault") == 1) && J.l(o, "isDelete") != 1) out.add(o);
        }
        return out;
    }

    static String specsName(Server s, long cid, long id) {
        for (JsonObject o : specs(s, cid)) if (J.l(o, "specsAttrId") == id) return J.s(o, "attrName");
        return null;
    }

    static List<JsonObject> skus(Server s, long cid, long productId) {
        return s.db.t("sku").where(cid, k -> J.l(k, "productId") == productId);
    }

    static long productStock(Server s, long cid, long productId, long shop) {
        long n = 0;
        for (JsonObject k : skus(s, cid, productId)) n += s.db.stock(shop, J.l(k, "skuId"));
        return n;
    }

    /** The product's listing in a shop (created when missing): {"onsales": 1}. */
    static JsonObject listing(JsonObject p, long shop) {
        JsonObject shops = p.has("shops") ? p.getAsJsonObject("shops") : new JsonObject();
        p.add("shops", shops);
        String k = String.valueOf(shop);
        if (!shops.has(k)) shops.add(k, J.obj("onsales", J.l(p, "defaultOnsales", 1)));
        return shops.getAsJsonObject(k);
    }

    static boolean listed(JsonObject p, long shop) {
        return p.has("shops") && p.getAsJsonObject("shops").has(String.valueOf(shop));
    }

    static long onsales(JsonObject p, long shop) {
        if (!listed(p, shop)) return 0;
        return J.l(p.getAsJsonObject("shops").getAsJsonObject(String.valueOf(shop)), "onsales");
    }

    static boolean hasAttr(JsonObject p, String attrId) {
        for (JsonObject f : J.objs(J.a(p, "attrForms"))) if (attrId.equals(J.s(f, "attrId"))) return true;
        return false;
    }

    static String attrName(JsonObject p, long type) {
        for (JsonObject f : J.objs(J.a(p, "attrForms"))) if (J.l(f, "attrType") == type) return J.s(f, "attrName");
        return null;
    }

    static JsonObject attrView(JsonObject a) {
        return J.obj("attrId", J.l(a, "attrId"), "attrName", J.s(a, "attrName"), "attrType", J.l(a, "attrType"));
    }

    static List<JsonObject> byIds(Server s, Server.Req r, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : r.list(key)) {
            JsonObject p = s.db.t("product").get(r.cid, id);
            if (p != null && J.l(p, "isDelete") != 1) out.add(p);
        }
        if (out.isEmpty()) throw new Server.Fail("请选择商品");
        return out;
    }

    /**
     * Products of a shop filtered by the usual list parameters: name/code key, providerId, unitId,
     * state (1 on sale, 2 off sale), attrIds (all must match), productId, merchantId; sorted by order.
     */
    static List<JsonObject> filterProducts(Server s, Server.Req r, long shop, String keyParam) {
        String key = r.opt(keyParam);
        if (key == null && !keyParam.equals("productName")) key = r.opt("productName");
        String code = key;   // a scanned SKU barcode (barcodeSingle) matches exactly
        String provider = r.filter("providerId");
        String unit = r.filter("unitId");
        String state = r.filter("state");
        String productId = r.filter("productId");
        List<String> attrIds = new ArrayList<>();
        for (String a : r.list("attrIds")) if (!a.equals("0")) attrIds.add(a);
        if (r.filter("attrId") != null) attrIds.add(r.filter("attrId"));
        Long filterShop = r.shopFilter();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.db.t("product").all(r.cid)) {
            long inShop = filterShop == null ? shop : filterShop;
            if (!listed(p, inShop)) continue;
            if (!Q.like(key, J.s(p, "productName"), J.s(p, "productCode"), J.s(p, "barcode"))
                    && skus(s, r.cid, J.l(p, "productId")).stream().noneMatch(k -> code.equals(J.s(k, "barcodeSingle")))) continue;
            if (provider != null && !provider.equals(J.s(p, "providerId"))) continue;
            if (unit != null && !unit.equals(J.s(p, "unitId"))) continue;
            if (productId != null && !productId.equals(J.s(p, "productId"))) continue;
            if ("1".equals(state) && onsales(p, inShop) != 1) continue;
            if ("2".equals(state) && onsales(p, inShop) == 1) continue;
            boolean ok = true;
            for (String a : attrIds) if (!hasAttr(p, a)) ok = false;
            if (!ok) continue;
            out.add(p);
        }
        String order = r.filter("order");
        long sh = filterShop == null ? shop : filterShop;
        Comparator<JsonObject> byNew = Comparator.comparing((JsonObject p) -> J.l(p, "productId")).reversed();
        Comparator<JsonObject> c = byNew;
        if ("2".equals(order)) c = byNew.reversed();
        if ("3".equals(order)) c = Comparator.comparing((JsonObject p) -> productStock(s, r.cid, J.l(p, "productId"), sh));
        if ("4".equals(order)) c = Comparator.comparing((JsonObject p) -> -productStock(s, r.cid, J.l(p, "productId"), sh));
        if ("5".equals(order)) c = Comparator.comparing((JsonObject p) -> J.l(p, "retailPrice"));
        if ("6".equals(order)) c = Comparator.comparing((JsonObject p) -> -J.l(p, "retailPrice"));
        out.sort(c);
        return out;
    }

    /** Adds or updates a product with its SKUs; initial SKU stock goes in as a "new product" flow. */
    static Object saveProduct(Server s, Server.Req r, JsonObject p) {
        Db db = s.db;
        boolean isNew = p == null;
        String name = r.opt("productName");
        if (isNew && name == null) throw new Server.Fail("请输入商品名称");
        String code = r.opt("productCode");
        if (isNew && code == null) throw new Server.Fail("请输入款号");
        JsonObject self = p;
        if (code != null && db.t("product").first(r.cid, x -> x != self && code.equals(J.s(x, "productCode"))) != null) {
            throw new Server.Fail("款号 " + code + " 已存在");
        }
        if (isNew) p = J.obj("onsalesTime", J.today(), "discountRate", 100, "merchantId", r.shop());
        if (name != null) p.addProperty("productName", name);
        if (code != null) p.addProperty("productCode", code);
        String barcode = r.opt("barcode");
        if (barcode != null) p.addProperty("barcode", barcode);
        for (String k : new String[]{"discountRate", "entryPrice", "retailPrice", "wholesalePrice", "merchantPrice", "stockDown", "stockUp", "imgIndex", "unitId"}) {
            if (r.opt(k) != null) p.addProperty(k, r.num(k, 0));
        }
        for (String k : new String[]{"onsalesTime", "remark", "unitName"}) if (r.str(k) != null) p.addProperty(k, r.str(k));
        if (!p.has("wholesalePrice")) p.addProperty("wholesalePrice", J.l(p, "retailPrice"));
        if (!p.has("merchantPrice")) p.addProperty("merchantPrice", J.l(p, "retailPrice"));
        if (r.opt("providerId") != null) {
            JsonObject prov = db.t("provider").get(r.cid, r.opt("providerId"));
            p.addProperty("providerId", prov == null ? 0 : J.l(prov, "providerId"));
        }
        if (r.body.has("imgUrl")) {
            JsonArray imgs = new JsonArray();
            for (String u : r.list("imgUrl")) imgs.add(u);
            p.add("imgUrl", imgs);
        }
        if (r.body.has("toAttrForms")) {
            JsonArray forms = new JsonArray();
            for (JsonObject f : J.objs(r.arr("toAttrForms"))) {
                JsonObject a = db.t("attr").get(r.cid, J.l(f, "attrId"));
                if (a != null) forms.add(attrView(a));
            }
            p.add("attrForms", forms);
        }
        long onsalesWanted = r.opt("upper") == null ? -1 : ("true".equals(r.opt("upper")) || "1".equals(r.opt("upper")) ? 1 : 0);
        if (isNew) {
            db.t("product").insert(r.cid, p);
            if (J.s(p, "barcode") == null) {
                String prefix = Accounts.setting(s, r.cid, "bar_code");
                p.addProperty("barcode", (prefix == null ? "" : prefix) + code);
            }
        }
        listing(p, r.shop());
        if (onsalesWanted >= 0) listing(p, r.shop()).addProperty("onsales", onsalesWanted);
        long productId = J.l(p, "productId");
        // SKUs: one per colour x size; stock typed in the form is the shop's stock
        List<JsonObject> forms = J.objs(r.arr("skuForm"));
        if (isNew && forms.isEmpty()) forms.add(J.obj("colourId", 1, "sizeId", 2));
        Set<Long> keep = new HashSet<>();
        int n = skus(s, r.cid, productId).size();
        for (JsonObject f : forms) {
            long colour = J.toLong(J.any(f, "colourId", "colorId"), 1);
            long size = J.toLong(J.any(f, "sizeId"), 2);
            JsonObject k = db.t("sku").first(r.cid, x -> J.l(x, "productId") == productId && J.l(x, "colourId") == colour && J.l(x, "sizeId") == size);
            if (k == null) {
                n++;
                k = db.t("sku").insert(r.cid, J.obj("productId", productId, "colourId", colour, "sizeId", size));
            }
            String cn = specsName(s, r.cid, colour);
            String sn = specsName(s, r.cid, size);
            k.addProperty("colourName", cn != null ? cn : J.any(f, "colorName", "colourName"));
            k.addProperty("sizeName", sn != null ? sn : J.any(f, "sizeName"));
            String bc = J.any(f, "barCode", "barcode", "barcodeSingle");
            if (bc != null) k.addProperty("barcodeSingle", bc);
            if (J.s(k, "barcodeSingle") == null) k.addProperty("barcodeSingle", J.s(p, "barcode") + String.format("%02d", n));
            keep.add(J.l(k, "skuId"));
            String st = J.any(f, "stock");
            if (st != null && !st.trim().isEmpty() && !st.trim().equals("+") && !st.trim().equals("-")) {
                long want = J.toLong(st, 0);
                long have = db.stock(r.shop(), J.l(k, "skuId"));
                if (want != have) {
                    db.moveStock(r.cid, r.shop(), J.l(k, "skuId"), want - have, isNew ? 7 : 12, J.s(p, "productCode"),
                            J.obj("empName", r.empName(), "remark", isNew ? "新增商品" : "修改商品库存"));
                }
            }
        }
        if (!isNew && !forms.isEmpty()) {
            for (JsonObject k : skus(s, r.cid, productId)) {
                if (keep.contains(J.l(k, "skuId"))) continue;
                boolean stocked = false;
                for (JsonObject sh : db.t("shop").all(r.cid)) if (db.stock(J.l(sh, "merchantId"), J.l(k, "skuId")) != 0) stocked = true;
                if (!stocked) k.addProperty("isDelete", 1);
            }
        }
        return isNew ? J.s(p, "productId") : null;
    }

    /**
     * Lines whose SKU or product was deleted, or (with checkPrice) whose product's retail price
     * changed since the app listed it (basicsPrice), are answered with code 409 and the changed
     * goods as msg: [{productId, productName, productCode, skuList: [{skuId, colourName, sizeName}]}].
     */
    static void checkModified(Server s, long cid, List<JsonObject> forms, boolean checkPrice) {
        checkModified(s, cid, forms, checkPrice, Server.CODE_MODIFY_PROD);
    }

    static void checkModified(Server s, long cid, List<JsonObject> forms, boolean checkPrice, String code) {
        Map<Long, JsonObject> changed = new java.util.LinkedHashMap<>();
        for (JsonObject f : forms) {
            long skuId = J.l(f, "skuId");
            JsonObject k = s.db.t("sku").rows.get(skuId);
            long pid = k != null ? J.l(k, "productId") : J.l(f, "productId");
            JsonObject p = s.db.t("product").rows.get(pid);
            boolean gone = k == null || J.l(k, "cid") != cid || J.l(k, "isDelete") == 1 || p == null || J.l(p, "isDelete") == 1;
            boolean repriced = !gone && checkPrice && J.l(f, "basicsPrice") > 0 && J.l(f, "priceType", 1) == 1
                    && J.l(f, "basicsPrice") != J.l(p, "retailPrice");
            if (!gone && !repriced) continue;
            JsonObject m = changed.computeIfAbsent(pid, x -> J.obj("productId", pid,
                    "productName", p != null ? J.s(p, "productName") : J.s(f, "productName"),
                    "productCode", p != null ? J.s(p, "productCode") : J.s(f, "productCode"), "skuList", new JsonArray()));
            m.getAsJsonArray("skuList").add(J.obj("skuId", String.valueOf(skuId), "colourName", k == null ? null : J.s(k, "colourName"),
                    "sizeName", k == null ? null : J.s(k, "sizeName")));
        }
        if (!changed.isEmpty()) {
            throw new Server.Fail(code, J.arr(new ArrayList<>(changed.values())).toString());
        }
    }

    // ---------------------------------------------------------------- views

    static List<String> imgs(JsonObject p) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : J.a(p, "imgUrl")) out.add(e.getAsString());
        return out;
    }

    static String img(JsonObject p) {
        List<String> l = imgs(p);
        if (l.isEmpty()) return null;
        int i = (int) J.l(p, "imgIndex");
        return l.get(i >= 0 && i < l.size() ? i : 0);
    }

    static String providerName(Server s, long cid, JsonObject p) {
        JsonObject prov = s.db.t("provider").get(cid, J.l(p, "providerId"));
        return prov == null ? null : J.s(prov, "providerName");
    }

    static JsonObject providerView(Server s, long cid, JsonObject p) {
        long id = J.l(p, "providerId");
        String last = null;
        long owe = 0;
        for (JsonObject o : s.db.t("purchase").all(cid)) {
            if (J.l(o, "providerId") != id || J.l(o, "waste") == 1) continue;
            String t = J.s(o, "purchaseTime");
            if (last == null || (t != null && t.compareTo(last) > 0)) last = t;
            owe += J.l(o, "shouldPrice") - J.l(o, "actualPrice");
        }
        return J.obj("providerId", id, "id", id, "providerName", J.s(p, "providerName"), "factoryName", J.s(p, "providerName"),
                "mobile", J.s(p, "mobile"), "address", J.s(p, "address"), "remark", J.s(p, "remark"),
                "state", J.l(p, "state", 0), "lastPurchase", last, "balance", owe, "createTime", J.s(p, "createTime"));
    }

    /** ProductItemBean (product list). */
    static JsonObject productItem(Server s, long cid, JsonObject p, long shop) {
        long id = J.l(p, "productId");
        return J.obj("productId", id, "productName", J.s(p, "productName"), "productCode", J.s(p, "productCode"),
                "barcode", J.s(p, "barcode"), "img", img(p), "imgList", imgs(p),
                "entryPrice", J.l(p, "entryPrice"), "retailPrice", J.l(p, "retailPrice"),
                "wholesalePrice", J.l(p, "wholesalePrice"), "discountRate", J.l(p, "discountRate", 100),
                "onsales", onsales(p, shop), "stock", productStock(s, cid, id, shop),
                "categoryName", attrName(p, 4), "brandName", attrName(p, 2), "providerName", providerName(s, cid, p),
                "providerId", J.l(p, "providerId"), "unitName", J.s(p, "unitName"), "onsalesTime", J.s(p, "onsalesTime"),
                "stockUp", J.l(p, "stockUp"), "stockDown", J.l(p, "stockDown"));
    }

    /** ProductDetailEntity (edit screen). */
    static JsonObject productDetail(Server s, Server.Req r, JsonObject p) {
        long id = J.l(p, "productId");
        long shop = r.shop();
        JsonArray colours = new JsonArray(), sizes = new JsonArray(), skuForm = new JsonArray();
        Set<Long> seenC = new HashSet<>(), seenS = new HashSet<>();
        boolean used = false;
        for (JsonObject k : skus(s, r.cid, id)) {
            long stock = s.db.stock(shop, J.l(k, "skuId"));
            boolean stocked = false;
            for (JsonObject sh : s.db.t("shop").all(r.cid)) if (s.db.stock(J.l(sh, "merchantId"), J.l(k, "skuId")) != 0) stocked = true;
            if (seenC.add(J.l(k, "colourId"))) colours.add(J.obj("specsAttrId", J.l(k, "colourId"), "attrName", J.s(k, "colourName"), "attrType", 1, "check", true, "canCancel", !stocked));
            if (seenS.add(J.l(k, "sizeId"))) sizes.add(J.obj("specsAttrId", J.l(k, "sizeId"), "attrName", J.s(k, "sizeName"), "attrType", 2, "check", true, "canCancel", !stocked));
            skuForm.add(J.obj("skuId", J.l(k, "skuId"), "colourId", J.s(k, "colourId"), "colourName", J.s(k, "colourName"),
                    "colorName", J.s(k, "colourName"), "sizeId", J.s(k, "sizeId"), "sizeName", J.s(k, "sizeName"),
                    "barcode", J.s(k, "barcodeSingle"), "barCode", J.s(k, "barcodeSingle"), "stock", String.valueOf(stock)));
        }
        for (JsonObject o : s.db.t("flow").all(r.cid)) if (J.l(o, "productId") == id && J.l(o, "stockFLowId") != 7 && J.l(o, "stockFLowId") != 12) used = true;
        return J.obj("productId", id, "productName", J.s(p, "productName"), "productCode", J.s(p, "productCode"),
                "barcode", J.s(p, "barcode"), "discountRate", J.l(p, "discountRate", 100),
                "nameCodeEdit", !used, "coloursChoice", true, "sizesChoice", true,
                "onsalesTime", J.s(p, "onsalesTime"), "entryPrice", J.l(p, "entryPrice"), "retailPrice", J.l(p, "retailPrice"),
                "wholesalePrice", J.l(p, "wholesalePrice"), "providerId", J.l(p, "providerId"), "providerName", providerName(s, r.cid, p),
                "remark", J.s(p, "remark"), "onsales", onsales(p, shop), "unitName", J.s(p, "unitName"), "unitId", J.l(p, "unitId"),
                "imgIndex", J.l(p, "imgIndex"), "imgUrl", imgs(p), "imgList", imgs(p), "img", img(p),
                "stockUp", J.l(p, "stockUp"), "stockDown", J.l(p, "stockDown"),
                "colours", colours, "sizes", sizes, "attrForm", J.a(p, "attrForms"), "skuForm", skuForm);
    }

    /** Last unit price of the product with this member (sales) or supplier (purchases), fen; -1 when none. */
    static long recentPrice(Server s, long cid, long productId, String customerId) {
        if (customerId == null || customerId.equals("0") || customerId.equals("-1")) return -1;
        String best = null;
        long price = -1;
        for (JsonObject o : s.db.t("purchase").all(cid)) {
            if (!customerId.equals(J.s(o, "providerId")) || J.l(o, "waste") == 1) continue;
            for (JsonObject it : J.objs(J.a(o, "items"))) {
                if (J.l(it, "productId") == productId && (best == null || J.s(o, "createTime").compareTo(best) >= 0)) {
                    best = J.s(o, "createTime");
                    price = J.l(it, "price");
                }
            }
        }
        for (JsonObject o : s.db.t("sale").all(cid)) {
            if (!customerId.equals(J.s(o, "memberId"))) continue;
            for (JsonObject it : J.objs(J.a(o, "items"))) {
                if (J.l(it, "productId") == productId && (best == null || J.s(o, "createTime").compareTo(best) >= 0)) {
                    best = J.s(o, "createTime");
                    price = J.l(it, "price");
                }
            }
        }
        return price;
    }

    /** ProductInfoListBean: the product with its SKUs and the stock of shop (and of target shop). */
    static JsonObject productInfo(Server s, long cid, JsonObject p, long shop, Long target, String customerId) {
        long id = J.l(p, "productId");
        JsonArray skuList = new JsonArray(), targetList = new JsonArray(), colours = new JsonArray(), sizes = new JsonArray();
        Set<Long> seenC = new HashSet<>(), seenS = new HashSet<>();
        long recent = recentPrice(s, cid, id, customerId);
        for (JsonObject k : skus(s, cid, id)) {
            skuList.add(skuInfo(s, p, k, s.db.stock(shop, J.l(k, "skuId"))));
            if (target != null) targetList.add(skuInfo(s, p, k, s.db.stock(target, J.l(k, "skuId"))));
            if (seenC.add(J.l(k, "colourId"))) colours.add(J.obj("attrId", J.s(k, "colourId"), "attrName", J.s(k, "colourName")));
            if (seenS.add(J.l(k, "sizeId"))) sizes.add(J.obj("attrId", J.s(k, "sizeId"), "attrName", J.s(k, "sizeName")));
        }
        return J.obj("productId", J.s(p, "productId"), "productName", J.s(p, "productName"), "productCode", J.s(p, "productCode"),
                "barcode", J.s(p, "barcode"), "img", img(p), "imgList", imgs(p),
                "entryPrice", J.s(p, "entryPrice"), "retailPrice", J.s(p, "retailPrice"),
                "wholesalePrice", J.s(p, "wholesalePrice"), "merchantPrice", J.s(p, "merchantPrice"),
                "defaultPrice", J.s(p, "retailPrice"), "defaultPriceType", "1",
                "recentPrice", recent < 0 ? null : String.valueOf(recent), "discountRate", J.l(p, "discountRate", 100),
                "count", "0", "stock", productStock(s, cid, id, shop), "onsales", onsales(p, shop),
                "toPendSkuAttrs", skuList, "skuList", skuList.deepCopy(), "targetSkuList", targetList,
                "colours", colours, "sizes", sizes, "providerName", providerName(s, cid, p),
                "categoryName", attrName(p, 4));
    }

    /** ToPendSkuAttrsBean as the purchase, transfer and stock-take screens read it: count is the shop's current
     *  stock, stock the quantity the user types (none yet), price the purchase unit price (entry price, fen). */
    static JsonObject skuInfo(Server s, JsonObject p, JsonObject k, long stock) {
        return J.obj("skuId", J.s(k, "skuId"), "productId", J.s(p, "productId"), "productCode", J.s(p, "productCode"),
                "productName", J.s(p, "productName"), "colourId", J.s(k, "colourId"), "colourName", J.s(k, "colourName"),
                "sizeId", J.s(k, "sizeId"), "sizeName", J.s(k, "sizeName"), "barcodeSingle", J.s(k, "barcodeSingle"),
                "count", String.valueOf(stock), "stock", "0", "price", J.s(p, "entryPrice"), "entryPrice", J.s(p, "entryPrice"),
                "skuActualPrice", J.l(p, "retailPrice") * J.l(p, "discountRate", 100) / 100,
                "img", img(p), "imgList", imgs(p), "discountRate", J.l(p, "discountRate", 100));
    }

    /** SaleProductListEntity.RecordsBean (sale screen): rates in 1/10000 (10000 = no discount); targetSkuList holds
     *  the SKUs whose barcode is the searched code. */
    static JsonObject saleRecord(Server s, long cid, JsonObject p, long shop, String code) {
        long id = J.l(p, "productId");
        JsonArray skuList = new JsonArray(), colours = new JsonArray(), sizes = new JsonArray(), targetSkuList = new JsonArray();
        Set<Long> seenC = new HashSet<>(), seenS = new HashSet<>();
        long total = 0;
        for (JsonObject k : skus(s, cid, id)) {
            long st = s.db.stock(shop, J.l(k, "skuId"));
            total += st;
            skuList.add(J.obj("skuId", J.l(k, "skuId"), "colourId", J.l(k, "colourId"), "colourName", J.s(k, "colourName"),
                    "sizeId", J.l(k, "sizeId"), "sizeName", J.s(k, "sizeName"), "barcodeSingle", J.s(k, "barcodeSingle"),
                    "stock", st));
            if (code != null && code.equals(J.s(k, "barcodeSingle"))) targetSkuList.add(skuList.get(skuList.size() - 1).deepCopy());
            if (seenC.add(J.l(k, "colourId"))) colours.add(J.obj("specsAttrId", J.l(k, "colourId"), "attrName", J.s(k, "colourName"), "attrType", 1, "specsType", 1));
            if (seenS.add(J.l(k, "sizeId"))) sizes.add(J.obj("specsAttrId", J.l(k, "sizeId"), "attrName", J.s(k, "sizeName"), "attrType", 2, "specsType", 2));
        }
        long rate = J.l(p, "discountRate", 100) * 100;
        return J.obj("productId", id, "productName", J.s(p, "productName"), "productCode", J.s(p, "productCode"),
                "barcode", J.s(p, "barcode"), "img", img(p), "imgList", imgs(p), "categoryName", attrName(p, 4),
                "targetSkuList", targetSkuList,
                "discountRate", rate, "discountRateOld", rate, "entryPrice", J.l(p, "entryPrice"),
                "merchantPrice", J.l(p, "merchantPrice"), "price", J.l(p, "retailPrice"),
                "recentPrice", 0, "retailPrice", J.l(p, "retailPrice"), "wholesalePrice", J.l(p, "wholesalePrice"),
                "colours", colours, "sizes", sizes, "skuList", skuList, "totalStock", total,
                "priceType", 1, "discountChange", 0);
    }

    static JsonArray specsGroups(Server s, long cid, long type, Set<Long> checked, long productId) {
        Set<Long> stocked = new HashSet<>();
        if (productId > 0) {
            for (JsonObject k : skus(s, cid, productId)) {
                boolean has = false;
                for (JsonObject sh : s.db.t("shop").all(cid)) if (s.db.stock(J.l(sh, "merchantId"), J.l(k, "skuId")) != 0) has = true;
                if (has) stocked.add(type == 1 ? J.l(k, "colourId") : J.l(k, "sizeId"));
            }
        }
        JsonArray children = new JsonArray();
        List<JsonObject> all = specs(s, cid);
        all.sort(Comparator.comparing(o -> J.l(o, "specsAttrId")));
        for (JsonObject o : all) {
            if (J.l(o, "specsType") != type) continue;
            long id = J.l(o, "specsAttrId");
            children.add(J.obj("specsAttrId", id, "attrName", J.s(o, "attrName"), "attrType", type, "specsType", type,
                    "check", checked.contains(id) || stocked.contains(id), "canCancel", !stocked.contains(id)));
        }
        JsonArray out = new JsonArray();
        out.add(J.obj("name", type == 1 ? "颜色" : "尺码", "type", type, "childList", children));
        return out;
    }

    /** Filter groups for product screens: category/brand/season (attrIds), unit, state, shop, sort. */
    static JsonArray conditions(Server s, Server.Req r) {
        JsonObject catalog = J.o(s.settings, "catalog");
        JsonObject typeNames = J.o(catalog, "attrTypes");
        JsonArray out = new JsonArray();
        for (JsonElement t : J.a(catalog, "filterAttrTypes")) {
            long type = t.getAsLong();
            JsonArray vo = new JsonArray();
            vo.add(item(0, "全部"));
            for (JsonObject a : s.db.t("attr").all(r.cid)) if (J.l(a, "attrType") == type) vo.add(item(J.l(a, "attrId"), J.s(a, "attrName")));
            out.add(J.obj("name", J.s(typeNames, String.valueOf(type)), "attrType", type, "voList", vo));
        }
        JsonArray units = new JsonArray();
        units.add(item(0, "全部"));
        for (JsonObject u : s.db.t("unit").all(r.cid)) units.add(item(J.l(u, "unitId"), J.s(u, "unitName")));
        out.add(J.obj("name", "单位", "voList", units));
        JsonArray state = new JsonArray();
        state.add(item(0, "全部"));
        state.add(item(1, "已上架"));
        state.add(item(2, "已下架"));
        out.add(J.obj("name", "状态", "voList", state));
        JsonArray shops = new JsonArray();
        for (JsonObject sh : s.db.t("shop").all(r.cid)) shops.add(item(J.l(sh, "merchantId"), J.s(sh, "storeName")));
        out.add(J.obj("name", "店铺", "voList", shops));
        JsonArray sort = new JsonArray();
        sort.add(item(0, "默认"));
        for (JsonObject o : J.objs(J.a(catalog, "productSortOrders"))) sort.add(item(J.l(o, "attrId"), J.s(o, "attrName")));
        out.add(J.obj("name", "排序", "voList", sort));
        return out;
    }

    private static JsonObject item(long id, String name) {
        return J.obj("attrId", id, "attrName", name, "id", id, "name", name, "codeId", String.valueOf(id), "checked", false);
    }

    /** Barcode labels per product (or per SKU); with purchaseOrderNo, the goods of that purchase with its counts. */
    static JsonObject labels(Server s, Server.Req r, boolean perSku) {
        long shop = r.shop();
        String provider = r.filter("providerId");
        String key = r.opt("productName");
        String orderNo = r.opt("purchaseOrderNo");
        Map<Long, Long> counts = new java.util.LinkedHashMap<>();
        if (orderNo != null) {
            JsonObject po = s.db.t("purchase").first(r.cid, o -> orderNo.equals(J.s(o, "purchaseOrderNo")));
            if (po == null) return Q.page(r, new ArrayList<>(), null);
            for (JsonObject it : J.objs(J.a(po, "items"))) counts.merge(J.l(it, "skuId"), J.l(it, "count"), Long::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : s.db.t("product").all(r.cid)) {
            if (!listed(p, shop)) continue;
            if (provider != null && !provider.equals(J.s(p, "providerId"))) continue;
            if (!Q.like(key, J.s(p, "productName"), J.s(p, "productCode"), J.s(p, "barcode"))) continue;
            List<JsonObject> ks = skus(s, r.cid, J.l(p, "productId"));
            if (orderNo != null) ks.removeIf(k -> !counts.containsKey(J.l(k, "skuId")));
            if (ks.isEmpty()) continue;
            if (perSku) {
                for (JsonObject k : ks) {
                    JsonObject o = label(s, r.cid, p, shop);
                    o.addProperty("barcodeSingle", J.s(k, "barcodeSingle"));
                    o.addProperty("color", J.s(k, "colourName"));
                    o.addProperty("size", J.s(k, "sizeName"));
                    o.addProperty("skuId", J.l(k, "skuId"));
                    o.addProperty("stock", s.db.stock(shop, J.l(k, "skuId")));
                    o.addProperty("printNum", String.valueOf(orderNo != null ? Math.max(1, counts.get(J.l(k, "skuId"))) : 1));
                    rows.add(o);
                }
            } else {
                JsonObject o = label(s, r.cid, p, shop);
                long n = 0;
                for (JsonObject k : ks) n += counts.getOrDefault(J.l(k, "skuId"), 0L);
                o.addProperty("printNum", String.valueOf(orderNo != null ? Math.max(1, n) : 1));
                rows.add(o);
            }
        }
        return Q.page(r, rows, null);
    }

    private static JsonObject label(Server s, long cid, JsonObject p, long shop) {
        long rate = J.l(p, "discountRate", 100);
        return J.obj("productId", J.l(p, "productId"), "productCode", J.s(p, "productCode"), "productName", J.s(p, "productName"),
                "barcode", J.s(p, "barcode"), "barcodeSingle", J.s(p, "barcode"), "retailPrice", J.l(p, "retailPrice"),
                "discountPrice", J.l(p, "retailPrice") * rate / 100, "merchantPrice", J.l(p, "merchantPrice"),
                "wholesalePrice", J.l(p, "wholesalePrice"), "img", img(p), "imgList", imgs(p),
                "stock", productStock(s, cid, J.l(p, "productId"), shop), "printNum", "1",
                "brandName", attrName(p, 2), "component", attrName(p, 5), "qualityGrade", attrName(p, 8),
                "executionStandard", attrName(p, 6), "securityCategory", attrName(p, 7), "washingMode", attrName(p, 9),
                "ground", J.s(s.db.t("shop").get(cid, shop), "storeName"), "dealer", J.s(s.db.t("company").rows.get(cid), "merchantName"));
    }
}
