/*
 * Walks one sale through the backend, with each step using ids returned by the step before it. It
 * logs in as user type 1, creates a unit and then a product with one SKU of stock 10, and looks
 * that SKU up through the sales product list. It sells two pieces, reads the sale-line list,
 * returns one piece against the sale's order id, and checks the operating-profit list and its
 * totals.
 */
package com.quarotro.wholesale.server;

import static org.junit.Assert.assertEquals;

import com.quarotro.wholesale.bean.OrderDetialEntity;
import com.quarotro.wholesale.bean.PayAddFormEntity;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SaleDetailFormEntity;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Sales and returns of the backend stand-in read back through the app's WholeSaleServiceApi and
 * beans: the sale-line list and the operating-profit list.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeServerTest extends ServerTestBase {

    @Test
    public void saleLinesAndProfitList_followSaleAndReturn() {
        login(1, "13800000000");
        SelectStockBean sku = new SelectStockBean();
        sku.setColourId("1");
        sku.setSizeId("2");
        // The SKU has no bar code; only colour, size and stock are set.
        sku.setBarCode("");
        sku.setStock("10");
        Map<String, Object> unit = new HashMap<>();
        unit.put("unitName", "件");
        UnitBean u = ok(api.unitAdd(json(unit)).blockingFirst());
        Map<String, Object> p = new HashMap<>();
        p.put("productName", "衬衫");
        p.put("productCode", "S001");
        // Prices are in fen: retail 10000 and entry 4000, the cost per piece that the profit check
        // relies on.
        p.put("retailPrice", 10000);
        p.put("entryPrice", 4000);
        p.put("discountRate", "100");
        p.put("unitId", u.getUnitId());
        p.put("unitName", u.getUnitName());
        p.put("skuForm", Arrays.asList(sku));
        p.put("sign", "add-S001");
        ok(api.prodAdd(json(p)).blockingFirst());
        // The search by product code S001 should return the product just added, so the first
        // record's first SKU is the one created above.
        SaleProductListEntity.RecordsBean record = ok(api.salesProdList(1, 20, "S001", null).blockingFirst()).getRecords().get(0);

        // two pieces at 85% (the app sends line rates on a 10000 scale), the order itself undiscounted
        SaleDetailFormEntity line = new SaleDetailFormEntity();
        line.setSkuId(record.getSkuList().get(0).getSkuId());
        line.setProductId(record.getProductId());
        line.setCount(2);
        // 8500 on the 10000 scale is 85%, and 85% of the 10000 retail price is the line price
        // 8500.
        line.setDiscountRate(8500);
        line.setPriceType(1);
        line.setPrice(8500);
        PayAddFormEntity cash = new PayAddFormEntity();
        cash.setPayType("1");
        // Two pieces at 8500 come to 17000, which matches both the cash paid and shouldPrice
        // below.
        cash.setPayPrice("17000");
        Map<String, Object> sale = new HashMap<>();
        sale.put("detailForms", Arrays.asList(line));
        sale.put("payForms", Arrays.asList(cash));
        sale.put("shouldPrice", 17000L);
        sale.put("discountRate", 10000);
        sale.put("sign", "sale-s");
        ProdSaleBean saved = ok(api.salesSave(json(sale)).blockingFirst());

        // the sale-line list shows rates x100 as percents: they come as fractions
        OrderDetialEntity lines = ok(api.saleDetailList(1, 20, null, null, null, null, null, null, null, null, null, null).blockingFirst());
        // The line rate is sent as 8500 and read back as 0.85; the order rate is sent as 10000 and
        // read back as 1.0.
        assertEquals(0.85, lines.getRecords().get(0).getDiscountRate(), 1e-9);
        assertEquals(1.0, lines.getRecords().get(0).getOrderDiscountRate(), 1e-9);

        // one piece back: the operating-profit list shows the return (orderType 2) and nets it
        ProductInfoListBean.ToPendSkuAttrsBean back = new ProductInfoListBean.ToPendSkuAttrsBean();
        back.setCount("1");
        // The return bean takes the SKU id as text, so the numeric id is concatenated onto "".
        back.setSkuId("" + line.getSkuId());
        // One piece is refunded at the 8500 it sold for, and that amount matches the cash refund
        // and actualPrice.
        back.setTotalReturnPrice(8500);
        PayAddFormEntity refund = new PayAddFormEntity();
        refund.setPayType("1");
        refund.setPayPrice("8500");
        Map<String, Object> ret = new HashMap<>();
        ret.put("detailForms", Arrays.asList(back));
        ret.put("payForms", Arrays.asList(refund));
        ret.put("actualPrice", 8500L);
        // The return refers to the sale through the sale's order id returned by salesSave.
        ret.put("orderNo", saved.getSalesOrderId());
        ret.put("sign", "ret-s");
        ok(api.saleReturnSave(json(ret)).blockingFirst());
        SaleOrderEntity profit = ok(api.profitOrderList(1, 20, null, null, null, null, null).blockingFirst());
        // The list should hold two records, the sale and the return, with the return first.
        assertEquals(2, profit.getRecords().size());
        assertEquals("2", profit.getRecords().get(0).getOrderType());
        // The totals are net of the return: 2 - 1 = 1 piece, and 17000 - 8500 = 8500.
        assertEquals("1", profit.getObj().getTotalCount());
        assertEquals("8500", profit.getObj().getTotalPrice());
        assertEquals("4500", profit.getObj().getProfit());   // 17000 - 8000 cost, less 8500 - 4000 back
    }
}
