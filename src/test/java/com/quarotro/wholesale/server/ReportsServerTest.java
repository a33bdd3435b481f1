/*
 * Checks the Server's stock list, sales statistics and business overview against the exact
 * parameter shapes the screens send. addProduct and sell build the data: each product has one SKU
 * with a chosen stock, and each sale pays the full amount in cash. sort produces the JSON sort
 * object, which the stock list receives wrapped in a list and product sales receive bare.
 */
package com.quarotro.wholesale.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.bean.DataAddZcBean;
import com.quarotro.wholesale.bean.PayAddFormEntity;
import com.quarotro.wholesale.bean.ProdSaleDetialEntity;
import com.quarotro.wholesale.bean.SaleDetailFormEntity;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.bean.StockJsonBean;
import com.quarotro.wholesale.bean.StockListEntity;
import com.quarotro.wholesale.bean.StockSelectBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The backend stand-in's stock list, statistics and performance answers to the parameters the
 * app's screens send: sorts as JSON key/value pairs, the batch clear of the selected goods, the
 * achievement screen's unpadded start date and the overview's expenditure total.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsServerTest extends ServerTestBase {

    /**
     * Logs the boss in before every test so the helpers' requests run as that account.
     */
    @Before
    public void logIn() {
        login(1, "13800000000");
    }

    /** A product with one SKU (均色/均码) holding the given stock; answers its id. */
    private String addProduct(String code, long retail, int stock) {
        SelectStockBean sku = new SelectStockBean();
        sku.setColourId("1");
        sku.setSizeId("2");
        sku.setBarCode("");
        sku.setStock("" + stock);
        Map<String, Object> p = new HashMap<>();
        p.put("productName", "裤" + code);
        p.put("productCode", code);
        p.put("retailPrice", retail);
        p.put("entryPrice", 1000);
        p.put("skuForm", Arrays.asList(sku));
        // The sign is built from the product code, so each product added in a test gets a
        // different one.
        p.put("sign", "add-" + code);
        // The payload of prodAdd is taken as the new product's id.
        return (String) ok(api.prodAdd(json(p)).blockingFirst());
    }

    private void sell(String code, int count, long price) {
        // Takes the first SKU of the first product the code search returns; with the one-SKU
        // products here, that is the product's only SKU.
        int skuId = ok(api.salesProdList(1, 20, code, null).blockingFirst()).getRecords().get(0).getSkuList().get(0).getSkuId();
        SaleDetailFormEntity line = new SaleDetailFormEntity();
        line.setSkuId(skuId);
        line.setCount(count);
        line.setPrice(price);
        PayAddFormEntity cash = new PayAddFormEntity();
        cash.setPayType("1");
        // The single cash payment covers the whole line: for B001, 3 pieces at 3000 pay 9000.
        cash.setPayPrice("" + price * count);
        Map<String, Object> sale = new HashMap<>();
        sale.put("detailForms", Arrays.asList(line));
        sale.put("payForms", Arrays.asList(cash));
        sale.put("shouldPrice", price * count);
        sale.put("sign", "sale-" + code);
        ok(api.salesSave(json(sale)).blockingFirst());
    }

    private static String sort(String key, String value) {
        StockJsonBean s = new StockJsonBean();
        s.setKey(key);
        s.setValue(value);
        // Builds one {key, value} object; the caller decides whether to wrap it in a list.
        return new Gson().toJson(s);
    }

    @Test
    public void stockList_sortsByStock_andClearsOnlyTheSelectedGoods() {
        String few = addProduct("S001", 5000, 3);
        addProduct("S002", 5000, 9);
        // the stock screen's sort toggle: a JSON list of one {key, value}
        String asc = "[" + sort("stockOrder", "asc") + "]";
        StockListEntity up = ok(api.previewList(1, 20, null, null, "", asc, null, "", null).blockingFirst());
        // S001 holds 3 and S002 holds 9, so ascending order leads with 3 and descending with 9.
        assertEquals("3", up.getRecords().get(0).getStockCount());
        String desc = "[" + sort("stockOrder", "desc") + "]";
        StockListEntity down = ok(api.previewList(1, 20, null, null, "", desc, null, "", null).blockingFirst());
        assertEquals("9", down.getRecords().get(0).getStockCount());

        // batch "clear to zero" of the ticked goods only
        StockSelectBean picked = new StockSelectBean();
        picked.setProductId(Long.parseLong(few));
        Map<String, Object> clear = new HashMap<>();
        clear.put("handle", Arrays.asList(picked));
        ok(api.clearingZero(json(clear)).blockingFirst());
        StockListEntity after = ok(api.previewList(1, 20, null, null, "", desc, null, "", null).blockingFirst());
        // Only S001 was picked, so its 3 go to zero and the total falls from 12 to the 9 of S002.
        assertEquals("9", after.getObj().getTotalProductNumber());
    }

    @Test
    public void statistics_followTheScreensDatesAndSorts() {
        addProduct("A001", 10000, 10);
        addProduct("B001", 3000, 10);
        sell("A001", 1, 10000);
        sell("B001", 3, 3000);

        // the achievement screen writes its start date as yyyy-M-d (unpadded), e.g. 2025-3-9
        Calendar from = Calendar.getInstance();
        // Capping the day at 9 keeps it single-digit, so the yyyy-M-d string really differs from a
        // padded date; it also keeps the date no later than today, so both of today's sales fall
        // inside the range.
        from.set(Calendar.DAY_OF_MONTH, Math.min(9, from.get(Calendar.DAY_OF_MONTH)));
        String start = new SimpleDateFormat("yyyy-M-d").format(from.getTime());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Sales total 10000 for one A001 plus 9000 for three B001, hence 19000.
        assertEquals("19000", ok(api.empAchievement(1, 20, start, today, null, null).blockingFirst()).getObj().getPrice());

        // product sales sorted by the column the user taps, as {key, value}
        ProdSaleDetialEntity asc = ok(api.productSalesVolume(1, 20, null, null, null, null, today, today, null,
                sort("salesAmount", "asc"), null).blockingFirst());
        // B001 sold 9000 against A001's 10000, so it leads ascending and A001 leads descending.
        assertEquals("B001", asc.getRecords().get(0).getProductCode());
        ProdSaleDetialEntity desc = ok(api.productSalesVolume(1, 20, null, null, null, null, today, today, null,
                sort("salesAmount", "desc"), null).blockingFirst());
        assertEquals("A001", desc.getRecords().get(0).getProductCode());

        // the overview's expenditure tab leads with the "支出" total
        Map<String, Object> type = new HashMap<>();
        type.put("attrName", "房租");
        ok(api.addExpendType(json(type)).blockingFirst());
        DataAddZcBean rent = new DataAddZcBean();
        // The new expense type is read back from the type list to get its id; the first entry is
        // taken.
        rent.setExpendAttrId(ok(api.expendType().blockingFirst()).get(0).getExpendAttrId());
        rent.setExpendAttrName("房租");
        rent.setAmount(5000);
        Map<String, Object> expend = new HashMap<>();
        expend.put("expendDetailQueries", Arrays.asList(rent));
        expend.put("expendTime", today);
        expend.put("expendType", 1);
        ok(api.expendAdd(json(expend)).blockingFirst());
        BusinessOverviewBean overview = ok(api.summaryQuery(today, today, null, null).blockingFirst());
        assertEquals("支出", overview.getExpenditure().get(0).getExpendType());
        // The one rent entry of 5000 is the whole expenditure total for today.
        assertEquals(5000L, overview.getExpenditure().get(0).getAmount());
    }
}
