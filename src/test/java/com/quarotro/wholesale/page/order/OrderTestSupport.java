package com.quarotro.wholesale.page.order;

import static org.junit.Assert.assertEquals;

import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.login.StartTestSupport;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared steps of the order and return screen tests: goods and sales made on the backend stand-in
 * through the app's own WholeSaleServiceApi (a client of its own); the boss's log-in through the
 * login screen, clicks and waits that let the main looper run come from StartTestSupport.
 */
public final class OrderTestSupport extends StartTestSupport {

    private OrderTestSupport() {
    }

    /** Adds a product with one SKU (均色 均码, the given stock) and answers that SKU's id. */
    public static int addProduct(WholeSaleServiceApi api, String code, long retail, int stock) {
        SelectStockBean sku = new SelectStockBean();
        sku.setColourId("1");
        sku.setSizeId("2");
        sku.setBarCode("");
        sku.setStock("" + stock);
        Map<String, Object> p = new HashMap<>();
        p.put("productName", "衬衫" + code);
        p.put("productCode", code);
        p.put("barcode", "30" + code);
        p.put("retailPrice", retail);
        p.put("entryPrice", retail / 2);
        p.put("discountRate", "100");
        p.put("skuForm", Collections.singletonList(sku));
        p.put("sign", "add-" + code);
        ok(api.prodAdd(json(p)).blockingFirst());
        return sku(api, code).getSkuId();
    }

    private static SaleProductListEntity.RecordsBean.SkuListBean sku(WholeSaleServiceApi api, String code) {
        SaleProductListEntity list = ok(api.salesProdList(1, 20, code, null).blockingFirst());
        assertEquals(1, list.getRecords().size());
        return list.getRecords().get(0).getSkuList().get(0);
    }

    /** The shop's stock of the product's only SKU. */
    public static int stock(WholeSaleServiceApi api, String code) {
        return sku(api, code).getStock();
    }

    /** Sells count pieces of the SKU at the retail price, the whole order for paid (cash), in fen. */
    public static ProdSaleBean sell(WholeSaleServiceApi api, int skuId, int count, long paid) {
        return sell(api, null, skuId, count, paid);
    }

    /** The same, with the clerk empId when not null. */
    public static ProdSaleBean sell(WholeSaleServiceApi api, String empId, int skuId, int count, long paid) {
        return sell(api, empId, skuId, count, paid, 10000);
    }

    /** The same, the line at its discount rate (10000 = none, 9500 = 95%). */
    public static ProdSaleBean sell(WholeSaleServiceApi api, String empId, int skuId, int count, long paid, long rate) {
        Map<String, Object> line = new HashMap<>();
        line.put("skuId", skuId);
        line.put("count", count);
        line.put("priceType", 1);
        line.put("discountRate", rate);
        Map<String, Object> cash = new HashMap<>();
        cash.put("payType", "1");
        cash.put("payPrice", "" + paid);
        Map<String, Object> sale = new HashMap<>();
        sale.put("detailForms", Collections.singletonList(line));
        sale.put("payForms", Collections.singletonList(cash));
        sale.put("shouldPrice", paid);
        sale.put("actualPrice", paid);
        if (empId != null) {
            sale.put("empId", empId);
        }
        sale.put("sign", "sale-" + skuId + "-" + unique());
        return ok(api.salesSave(json(sale)).blockingFirst());
    }

    /** Returns count pieces of the sale's SKU for refund fen in cash, as the refund page sends it. */
    public static void returnPieces(WholeSaleServiceApi api, ProdSaleBean sale, int skuId, int count, long refund) {
        Map<String, Object> line = new HashMap<>();
        line.put("skuId", "" + skuId);
        line.put("count", "" + count);
        line.put("totalReturnPrice", refund);
        Map<String, Object> cash = new HashMap<>();
        cash.put("payType", "1");
        cash.put("payPrice", "" + refund);
        Map<String, Object> back = new HashMap<>();
        back.put("detailForms", Collections.singletonList(line));
        back.put("payForms", Collections.singletonList(cash));
        back.put("shouldPrice", refund);
        back.put("actualPrice", refund);
        back.put("orderNo", sale.getSalesOrderId());
        back.put("sign", "ret-" + sale.getSalesOrderId() + "-" + unique());
        ok(api.saleReturnSave(json(back)).blockingFirst());
    }

    /** The rows the return order list (order tab) shows. */
    public static List<SaleOrderEntity.RecordsBean> rows(ReturnOrderListFragment list) {
        return list.records;
    }

    /** Today's return orders of the sale, newest first. */
    public static List<SaleOrderEntity.RecordsBean> returnsOf(WholeSaleServiceApi api, String saleNo) {
        return ok(api.returnOrderList(1, 20, null, saleNo, null, null, null, null, null).blockingFirst()).getRecords();
    }

    /** Position of the order numbered no in a list of order rows, or -1. */
    public static int indexOf(List<SaleOrderEntity.RecordsBean> rows, String no) {
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (no.equals(rows.get(i).getSalesOrderNo()) || no.equals(rows.get(i).getOrderNo())) {
                return i;
            }
        }
        return -1;
    }

    /** The last toast, for failure messages. */
    public static String toasts() {
        return "last toast: " + lastToast();
    }
}
