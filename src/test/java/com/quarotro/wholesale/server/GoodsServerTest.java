/*
 * Exercises the Server's supplier and product endpoints through the app's API interface, with each
 * test logged in as the boss account by logIn. The supplier test adds two suppliers, disables one
 * and reads them back through the state filter and the picker search. The product test builds a
 * unit, a category and two products with addProduct, then checks the category filter and a lookup
 * by scanned SKU barcode.
 */
package com.quarotro.wholesale.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.quarotro.wholesale.bean.AttrItemEntity;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.bean.ProductEntity;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Products and suppliers on the backend stand-in, driven through the app's WholeSaleServiceApi
 * with the bodies the product, label, sale and supplier screens build.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsServerTest extends ServerTestBase {

    /**
     * The boss's merchant id as a string, passed to the supplier list calls that take one.
     */
    private String merchantId;

    @Before
    public void logIn() {
        merchantId = "" + login(1, "13800000000").getMerchantId();
    }

    /**
     * Each product gets a single SKU with colour "1", size "2", no barcode and stock 3, at retail
     * 1000; unitId and toAttrForms are put in the body only when given, so the other product has
     * no such keys at all.
     */
    private void addProduct(String name, String code, Object unitId, String attrForms) {
        SelectStockBean sku = new SelectStockBean();
        sku.setColourId("1");
        sku.setSizeId("2");
        sku.setBarCode("");
        sku.setStock("3");
        Map<String, Object> p = new HashMap<>();
        p.put("productName", name);
        p.put("productCode", code);
        p.put("retailPrice", 1000);
        if (unitId != null) p.put("unitId", unitId);
        if (attrForms != null) p.put("toAttrForms", attrForms);
        p.put("skuForm", Collections.singletonList(sku));
        ok(api.prodAdd(json(p)).blockingFirst());
    }

    /** Supplier screen: state "" all, "0" enabled, "1" disabled; the pickers ask for "0". */
    @Test
    public void suppliers_stateFilterKeepsEnabledAndDisabledApart() {
        for (String name : new String[]{"甲厂", "乙厂"}) {
            Map<String, Object> add = new HashMap<>();
            add.put("providerName", name);
            ok(api.providerdAdd(json(add)).blockingFirst());
        }
        // The first record of the name filter "乙厂" is taken to be the second supplier, which is
        // then disabled with state "1".
        FactoryBean second = ok(api.providerList(1, 20, "乙厂", "").blockingFirst()).getRecords().get(0);
        Map<String, Object> edit = new HashMap<>();
        edit.put("providerName", "乙厂");
        edit.put("providerId", second.getProviderId());
        edit.put("state", "1");
        ok(api.providerUpdate(json(edit)).blockingFirst());

        // With the two suppliers, "" answers both, "0" only 甲厂 and "1" only 乙厂, whose state reads
        // back as the number 1.
        assertEquals(2, ok(api.providerList(1, 20, "", "", merchantId).blockingFirst()).getRecords().size());
        List<FactoryBean> enabled = ok(api.providerList(1, 20, "", "0", merchantId).blockingFirst()).getRecords();
        assertEquals(1, enabled.size());
        assertEquals("甲厂", enabled.get(0).getProviderName());
        List<FactoryBean> disabled = ok(api.providerList(1, 20, "", "1", merchantId).blockingFirst()).getRecords();
        assertEquals(1, disabled.size());
        assertEquals(1, disabled.get(0).getState());
        List<SupplierBean> picker = ok(api.providerSearch("", "0").blockingFirst());
        assertEquals(1, picker.size());
        assertEquals("甲厂", picker.get(0).getProviderName());
    }

    /** A category filter lists only goods of that category; a scanned SKU label finds its SKU at the till. */
    @Test
    public void products_categoryFilterAndSkuBarcodeScan() {
        Map<String, Object> unitBody = new HashMap<>();
        unitBody.put("unitName", "件");
        UnitBean unit = ok(api.unitAdd(json(unitBody)).blockingFirst());
        Map<String, Object> attrBody = new HashMap<>();
        attrBody.put("attrType", 4);
        attrBody.put("attrName", "裤子");
        AttrItemEntity category = ok(api.attrAdd(json(attrBody)).blockingFirst());
        // Unit and category ids are asserted equal so that T恤, given the unit with that id, would
        // also appear if the category filter matched unitId instead of the category.
        assertEquals("same id in two tables", unit.getUnitId(), category.getAttrId());
        NormalAttrBean form = new NormalAttrBean();
        form.setAttrId(category.getAttrId());
        form.setAttrType(4);
        form.setAttrName("裤子");
        List<NormalAttrBean> forms = new ArrayList<>();
        forms.add(form);
        addProduct("T恤", "A1", unit.getUnitId(), null);
        // The category goes in as a JSON string inside the JSON body, a list of one
        // NormalAttrBean.
        addProduct("长裤", "B1", null, new Gson().toJson(forms));

        Map<String, Object> list = new HashMap<>();
        list.put("currentPage", 1);
        list.put("pageSize", 20);
        // attrIds is sent as a string even for one id.
        list.put("attrIds", "" + category.getAttrId());
        ProductEntity pants = ok(api.prodList(json(list)).blockingFirst());
        assertEquals(1, pants.getRecords().size());
        assertEquals("长裤", pants.getRecords().get(0).getProductName());

        BarCodeSkuEntity labels = ok(api.skuBarcodeList(null, 1, 20, "A1", null).blockingFirst());
        assertEquals(1, labels.getRecords().size());
        // The label's per-SKU barcode is what the till scan searches for.
        String skuCode = labels.getRecords().get(0).getBarcodeSingle();
        List<SaleProductListEntity.RecordsBean> scanned = ok(api.salesProdList(1, 20, skuCode, "").blockingFirst()).getRecords();
        assertEquals(1, scanned.size());
        assertEquals("T恤", scanned.get(0).getProductName());
        // The scan narrows targetSkuList to the single SKU whose barcode was scanned.
        assertEquals(1, scanned.get(0).getTargetSkuList().size());
        assertEquals(skuCode, scanned.get(0).getTargetSkuList().get(0).getBarcodeSingle());
    }
}
