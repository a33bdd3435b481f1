/*
 * Runs whole business flows against the in-process Server through the app's own API interface and
 * beans, checking that each request's effect shows up in later reads. Most tests log in first,
 * build products with addProduct (two SKUs, stock 10 and 5) and read stock back with stockOf, so
 * the expected numbers below are traced from those starting stocks. The flows cover login and
 * licence answers, a member sale with a partial return, purchase, shop transfer and stock take,
 * held sales merged into one sale with a shift handover, and registration with an SMS code the
 * server keeps.
 */
package com.quarotro.wholesale.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixdevo.android.retrofit.RxHttpUtils;
import com.quarotro.wholesale.PendListBean;
import com.quarotro.wholesale.bean.AttrItemEntity;
import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.bean.CashierHandoverBean;
import com.quarotro.wholesale.bean.DetailAddFormEntity;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.MemberBalanceDetail;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.bean.MemberPointsDetail;
import com.quarotro.wholesale.bean.PayAddFormEntity;
import com.quarotro.wholesale.bean.PendAddFormEntity;
import com.quarotro.wholesale.bean.PendDetialEntity;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.bean.ProductEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.RechargeOrderBean;
import com.quarotro.wholesale.bean.SaleDataBean;
import com.quarotro.wholesale.bean.SaleDetailFormEntity;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.bean.ServiceNoticeBean;
import com.quarotro.wholesale.bean.StockDetialEntity;
import com.quarotro.wholesale.bean.StockListEntity;
import com.quarotro.wholesale.bean.StockPdAddDataEntity;
import com.quarotro.wholesale.bean.StockYkTableEntity;
import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.bean.WorkBenchBean;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in (stubs/server) started in-process on a free port and driven through the
 * app's own WholeSaleServiceApi, RxHttpUtils and beans: what one request stores, the next one
 * reads back, and stock, balances and totals follow the orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest extends ServerTestBase {

    /** Adds a product with a red and an average-colour SKU (stock 10 and 5) and answers its id. */
    private int addProduct(String code, long retail, long entry) {
        // A new colour spec is added on each call, so the red SKU gets a freshly created colour id
        // next to colour id 1, which is used without being created here.
        Map<String, Object> attr = new HashMap<>();
        attr.put("attrName", "红色");
        attr.put("attrType", 1);
        attr.put("specsType", 1);
        int red = ok(api.specsAttrAdd(json(attr)).blockingFirst()).getSpecsAttrId();
        List<SelectStockBean> skus = new ArrayList<>();
        for (int colour : new int[]{red, 1}) {
            SelectStockBean sku = new SelectStockBean();
            sku.setColourId("" + colour);
            sku.setSizeId("2");
            sku.setBarCode("");
            // The red SKU gets 10 and colour 1 gets 5, which gives the 15 checked below and the
            // base for every stock figure in the tests.
            sku.setStock(colour == red ? "10" : "5");
            skus.add(sku);
        }
        Map<String, Object> unitBody = new HashMap<>();
        // The unit name carries the code, so each product gets its own unit.
        unitBody.put("unitName", "件" + code);
        UnitBean unit = ok(api.unitAdd(json(unitBody)).blockingFirst());
        Map<String, Object> p = new HashMap<>();
        p.put("productName", "T恤" + code);
        p.put("productCode", code);
        p.put("barcode", "20" + code);
        p.put("retailPrice", retail);
        p.put("entryPrice", entry);
        p.put("discountRate", "100");
        p.put("unitId", unit.getUnitId());
        p.put("unitName", unit.getUnitName());
        p.put("skuForm", skus);
        p.put("sign", "add-" + code);
        ok(api.prodAdd(json(p)).blockingFirst());
        Map<String, Object> list = new HashMap<>();
        list.put("currentPage", 1);
        list.put("pageSize", 20);
        // The code is part of the product name, and the search is expected to find exactly that
        // one product.
        list.put("productName", code);
        ProductEntity products = ok(api.prodList(json(list)).blockingFirst());
        assertEquals(1, products.getRecords().size());
        assertEquals(15, products.getRecords().get(0).getStock());
        return products.getRecords().get(0).getProductId();
    }

    /**
     * The stock subtotal arrives as a string and is parsed to a number; null reads the shop the
     * tests work in (31 after the transfer), while the branch id reads the branch (4).
     */
    private long stockOf(int productId, String merchantId) {
        StockDetialEntity d = ok(api.stockDetail("" + productId, null, merchantId).blockingFirst());
        return Long.parseLong(d.getSubtotal());
    }

    @Test
    public void login_tokenAndLicenceChecks() {
        LoginInfoBean boss = login(1, "13800000000");
        assertEquals(1, boss.getUserType());
        assertTrue(boss.getMerchantId() > 0);
        assertEquals(11, boss.getMenuList().size());

        // the subscription check always answers expired, scan-to-pay is not permitted
        ServiceNoticeBean notice = ok(api.userExpire().blockingFirst());
        assertEquals("3", notice.getTermType());
        assertFalse(ok(api.getPayPermission().blockingFirst()));
        // Of the payment registration, only an audit status other than 1 is required.
        assertTrue(ok(api.payRegisterDetial().blockingFirst()).getMerchantDetailVO().getAuditStatus() != 1);

        // the staff account logs in with its own menu permissions
        LoginInfoBean staff = login(3, "13900000000");
        assertEquals(3, staff.getUserType());
        for (LoginMenuBean m : staff.getMenuList()) {
            // Only menu 10 is checked: for the staff account it comes back with isDelete 1.
            if (m.getMenuId() == 10) assertEquals(1, m.getIsDelete());
        }

        // an unknown token answers expired
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("token", "not-a-token");
        // This replaces every header, including the valid token, so any later request in this test
        // would send the bad token too.
        RxHttpUtils.getInstance().config().setHeaders(headers);
        CommonRespBean<WorkBenchBean> expired = RxHttpUtils.createApi(WholeSaleServiceApi.class).workbench().blockingFirst();
        assertTrue(expired.isExpire());
    }

    @Test
    public void sale_lowersStock_memberPays_returnReverses() {
        LoginInfoBean boss = login(1, "13800000000");
        int productId = addProduct("T001", 10000, 4000);

        Map<String, Object> member = new HashMap<>();
        member.put("memberName", "张三");
        member.put("mobile", "13700000000");
        // The member is found again by name because memberSave's answer is not used for the id.
        ok(api.memberSave(json(member)).blockingFirst());
        MemberDataBean m = ok(api.memberSearchs("张三").blockingFirst()).get(0);
        assertEquals(0, m.getMemberLevel());   // the base level, code 0
        Map<String, Object> recharge = new HashMap<>();
        recharge.put("memberId", m.getMemberId());
        // Amounts are in fen: 50000 is the 500 yuan recharge and 5000 the 50 given on top, leaving
        // a balance of 55000.
        recharge.put("amount", 50000);
        recharge.put("givenAmount", 5000);
        recharge.put("rechargeType", 1);
        recharge.put("empId", boss.getEmpId());
        RechargeOrderBean rc = ok(api.memberRecharge(json(recharge)).blockingFirst());
        assertNotNull(rc.getRechargeOrderNo());

        SaleProductListEntity list = ok(api.salesProdList(1, 20, "T001", null).blockingFirst());
        SaleProductListEntity.RecordsBean record = list.getRecords().get(0);
        // The first SKU is the red one with stock 10.
        SaleProductListEntity.RecordsBean.SkuListBean red = record.getSkuList().get(0);
        assertEquals(10, red.getStock());

        SaleDetailFormEntity line = new SaleDetailFormEntity();
        line.setSkuId(red.getSkuId());
        line.setProductId(productId);
        line.setCount(2);
        line.setBasicsPrice(record.getRetailPrice());
        line.setDiscountRate(10000);
        line.setPriceType(1);
        line.setPrice(10000);
        List<PayAddFormEntity> pays = new ArrayList<>();
        PayAddFormEntity cash = new PayAddFormEntity();
        cash.setPayType("1");
        // Cash 5000 plus balance (pay type "6") 15000 make up the 20000 for two pieces at 10000.
        cash.setPayPrice("5000");
        pays.add(cash);
        PayAddFormEntity balance = new PayAddFormEntity();
        balance.setPayType("6");
        balance.setPayPrice("15000");
        pays.add(balance);
        Map<String, Object> sale = new HashMap<>();
        sale.put("detailForms", Arrays.asList(line));
        sale.put("payForms", pays);
        sale.put("memberId", m.getMemberId());
        sale.put("memberName", m.getMemberName());
        sale.put("shouldPrice", 20000L);
        sale.put("actualPrice", 20000L);
        sale.put("empId", boss.getEmpId());
        sale.put("sign", "sale-1");
        ProdSaleBean saved = ok(api.salesSave(json(sale)).blockingFirst());
        // Two red pieces sold leave 13 in total; taking off the 5 of colour 1 gives the red SKU's
        // 8.
        assertEquals(8, stockOf(productId, null) - 5);

        SalesGetOrderEntity detail = ok(api.saleOrderDetial(saved.getSalesOrderId()).blockingFirst());
        assertEquals(20000L, detail.getActualPrice());
        assertEquals("张三", detail.getMemberName());
        ProductInfoListBean.ToPendSkuAttrsBean soldSku = detail.getProductInfoList().get(0).getSkuList().get(0);
        assertEquals("2", soldSku.getCount());
        // The order detail keeps both payments and the 2 pieces of the red SKU.
        assertEquals(2, detail.getPayVOS().size());

        // balance: 500 + 50 given - 150 paid; points: 1 per yuan spent plus 10 per 100 recharged
        MemberDetailBean after = ok(api.memberDetail("" + m.getMemberId()).blockingFirst());
        // 55000 less the 15000 paid from balance is 40000; the 250 points are 200 for the 20000
        // order plus 50 for the 50000 recharge.
        assertEquals(40000L, after.getTotalAmount());
        assertEquals(250L, after.getTotalPoints());

        // return one piece of the sale to the balance
        Map<String, Object> back = new HashMap<>();
        ProductInfoListBean.ToPendSkuAttrsBean r = new ProductInfoListBean.ToPendSkuAttrsBean();
        r.setCount("1");
        r.setSkuId("" + red.getSkuId());
        // One piece at 10000 goes back, all of it to the balance as pay type 6.
        r.setTotalReturnPrice(10000);
        back.put("detailForms", Arrays.asList(r));
        PayAddFormEntity refund = new PayAddFormEntity();
        refund.setPayType("6");
        refund.setPayPrice("10000");
        back.put("payForms", Arrays.asList(refund));
        back.put("shouldPrice", 10000L);
        back.put("actualPrice", 10000L);
        // The return points at the original order by its id, sent as orderNo.
        back.put("orderNo", saved.getSalesOrderId());
        back.put("sign", "ret-1");
        ok(api.saleReturnSave(json(back)).blockingFirst());
        // 13 plus the returned piece is 14, and the balance is 40000 plus 10000.
        assertEquals(14, stockOf(productId, null));
        assertEquals(50000L, ok(api.memberDetail("" + m.getMemberId()).blockingFirst()).getTotalAmount());
        SaleOrderEntity returns = ok(api.returnOrderList(1, 20, null, null, null, null, null, null, null).blockingFirst());
        assertEquals(1, returns.getRecords().size());
        // partly returned (6 部分退), still listed for status 2 as the return screen asks
        SaleOrderEntity paid = ok(api.saleOrderList(null, null, 1, 20, null, null, null, null, null, null, "2", "1", null).blockingFirst());
        // The partly returned sale still comes back first in that list, with status 6.
        assertEquals(6, paid.getRecords().get(0).getStatus());

        // the member's history by the app's operate types: balance 11 消费, points 21 退款
        MemberBalanceDetail spent = ok(api.memberBalanceDetail(1, 20, "" + m.getMemberId(), "11 ", "0").blockingFirst());
        assertEquals(1, spent.getRecords().size());
        // Only the 15000 taken from the balance counts as consumption, not the cash part.
        assertEquals(15000, spent.getObj().getAddupConsumeAmount());
        MemberPointsDetail takenBack = ok(api.memberPointsDetail(1, 20, "" + m.getMemberId(), "21 ", "0").blockingFirst());
        // The returned 10000 fen, 100 yuan, takes back 100 points.
        assertEquals(-100, takenBack.getRecords().get(0).getPoints());

        WorkBenchBean today = ok(api.workbench().blockingFirst());
        // Today's figures are net of the return: 20000 sold less 10000 returned, and 2 pieces less
        // 1.
        assertEquals(10000L, today.getSaleAmount());
        assertEquals(1L, today.getSalePiece());
    }

    @Test
    public void purchase_transfer_stockTake() {
        LoginInfoBean boss = login(1, "13800000000");
        int productId = addProduct("P001", 20000, 8000);
        StockDetialEntity detail = ok(api.stockDetail("" + productId, null, null).blockingFirst());
        // The first SKU of the stock detail is the red one, which the purchase, transfer and count
        // below all use.
        String skuId = detail.getSkuListVOS().get(0).getSkuId();

        DetailAddFormEntity in = new DetailAddFormEntity();
        in.setCount("20");
        in.setPrice("7800");
        in.setSkuId(skuId);
        in.setProductId("" + productId);
        PayAddFormEntity pay = new PayAddFormEntity();
        pay.setPayType("1");
        // 20 pieces at 7800 is 156000, paid in one cash payment.
        pay.setPayPrice("156000");
        PendAddFormEntity head = new PendAddFormEntity();
        head.setShouldPrice("156000");
        head.setActualPrice("156000");
        head.setEmpId(boss.getEmpId());
        Map<String, Object> purchase = new HashMap<>();
        purchase.put("detailAddForm", Arrays.asList(in));
        purchase.put("payAddForm", Arrays.asList(pay));
        purchase.put("pendAddForm", head);
        purchase.put("sign", "po-1");
        ok(api.purchaseSave(json(purchase)).blockingFirst());
        // 15 plus the 20 purchased.
        assertEquals(35, stockOf(productId, null));
        StockListEntity stock = ok(api.previewList(1, 20, null, null, null, null, null, null, null).blockingFirst());
        assertEquals("35", stock.getObj().getTotalProductNumber());

        // a second shop, and goods sent to it (配货) and received there
        Map<String, Object> shop = new HashMap<>();
        shop.put("storeName", "分店");
        shop.put("contactPhone", "13600000000");
        // The branch is created with storeSave, whose answer is its merchant id.
        String branch = ok(api.storeSave(json(shop)).blockingFirst());
        DetailAddFormEntity out = new DetailAddFormEntity();
        out.setCount("4");
        out.setEntryPrice("8000");
        out.setSkuId(skuId);
        out.setProductId("" + productId);
        Map<String, Object> dispatch = new HashMap<>();
        dispatch.put("detailForms", Arrays.asList(out));
        dispatch.put("dispatchType", 1);
        // The branch id returned by storeSave is the target.
        dispatch.put("targetMerchantId", branch);
        dispatch.put("sign", "d-1");
        ok(api.dispatchAdd(json(dispatch)).blockingFirst());
        // a line whose SKU is gone: 410 with the changed goods, which the transfer screen lists
        DetailAddFormEntity gone = new DetailAddFormEntity();
        gone.setCount("1");
        gone.setSkuId("999999");
        gone.setProductId("" + productId);
        dispatch.put("detailForms", Arrays.asList(out, gone));
        // The same body is resent with the extra line and a new sign, d-2.
        dispatch.put("sign", "d-2");
        // Not passed through ok, since this response is expected to fail with the changed-goods
        // answer; its message must name the product code and the missing SKU id.
        CommonRespBean<?> changed = api.dispatchAdd(json(dispatch)).blockingFirst();
        assertTrue(changed.getCode(), changed.isModifyProdDis());
        assertTrue(changed.getMsg(), changed.getMsg().contains("P001") && changed.getMsg().contains("999999"));
        // The first dispatch in the list is the one accepted; the rejected one moved no stock, as
        // the 31 below shows: 35 less only 4.
        String no = ok(api.dispatchList(1, 1, 20, null, null, null, null, null, null, null).blockingFirst())
                .getRecords().get(0).getDispatchOrderNo();
        Map<String, Object> accept = new HashMap<>();
        accept.put("dispatchOrderNo", no);
        accept.put("tradeStatus", 1);
        // The branch takes the transfer in by its order number with tradeStatus 1; both shops'
        // stocks are checked only after that.
        ok(api.transferOrderProcess(json(accept)).blockingFirst());
        assertEquals(31, stockOf(productId, null));
        assertEquals(4, stockOf(productId, branch));

        // count 26 where 26 is expected -> no loss; then 20 -> loss of 6
        StockPdAddDataEntity.ProductSkuFormsBean counted = new StockPdAddDataEntity.ProductSkuFormsBean();
        counted.setProductId("" + productId);
        StockPdAddDataEntity.ProductSkuFormsBean.SkuFormsBean sku = new StockPdAddDataEntity.ProductSkuFormsBean.SkuFormsBean();
        sku.setSkuId(skuId);
        // The red SKU stands at 10 + 20 purchased - 4 sent = 26 before the count; counting 20
        // gives a difference of -6.
        sku.setBeforeStock("26");
        sku.setAfterStock("20");
        sku.setDiffStock("-6");
        counted.setSkuForms(Arrays.asList(sku));
        Map<String, Object> check = new HashMap<>();
        check.put("productSkuForms", Arrays.asList(counted));
        check.put("checkEmpId", boss.getEmpId());
        check.put("sign", "pd-1");
        ok(api.stockPdSaveNew(json(check)).blockingFirst());
        // The count is saved first and pdHandle called after it; stock is read only then, dropping
        // 31 by the 6 short to 25.
        ok(api.pdHandle().blockingFirst());
        assertEquals(25, stockOf(productId, null));
        StockYkTableEntity loss = ok(api.profitLossList(1, 20, null, null, boss.getMerchantId()).blockingFirst());
        // The profit and loss list for the boss's shop totals the -6 difference of this one count.
        assertEquals("-6", loss.getObj().getTotalDiffStock());
    }

    @Test
    public void heldSales_handover_statistics() {
        LoginInfoBean boss = login(1, "13800000000");
        int productId = addProduct("H001", 10000, 3000);
        int skuId = ok(api.salesProdList(1, 20, "H001", null).blockingFirst()).getRecords().get(0).getSkuList().get(0).getSkuId();
        // Two held sales of 1 and 2 pieces of the same SKU, at 10000 each.
        for (int n = 1; n <= 2; n++) {
            SaleDetailFormEntity line = new SaleDetailFormEntity();
            line.setSkuId(skuId);
            line.setProductId(productId);
            line.setCount(n);
            line.setPrice(10000);
            Map<String, Object> pend = new HashMap<>();
            pend.put("detailForms", Arrays.asList(line));
            pend.put("shouldPrice", 10000L * n);
            // Held sales are saved without payments or sign.
            ok(api.salePendSave(json(pend)).blockingFirst());
        }
        List<PendListBean> held = ok(api.salePendList().blockingFirst());
        assertEquals(2, held.size());
        // Picking both merges them into one line of 3 pieces and removes them from the held list.
        PendDetialEntity picked = ok(api.salePickOrder(Arrays.asList(held.get(0).getPendOrderNo(), held.get(1).getPendOrderNo())).blockingFirst());
        assertEquals(3, picked.getProductList().get(0).getSkuList().get(0).getCount());
        assertEquals(0, ok(api.salePendList().blockingFirst()).size());

        SaleDetailFormEntity line = new SaleDetailFormEntity();
        line.setSkuId(skuId);
        line.setProductId(productId);
        // The line carries no price; the order's 30000 is given by shouldPrice and the cash
        // payment.
        line.setCount(3);
        line.setDiscountRate(10000);
        line.setPriceType(1);
        PayAddFormEntity cash = new PayAddFormEntity();
        cash.setPayType("1");
        cash.setPayPrice("30000");
        Map<String, Object> sale = new HashMap<>();
        sale.put("detailForms", Arrays.asList(line));
        sale.put("payForms", Arrays.asList(cash));
        sale.put("shouldPrice", 30000L);
        sale.put("sign", "sale-h");
        ok(api.salesSave(json(sale)).blockingFirst());

        // The handover summary for device "dev-1" and the boss shows the 30000 sale, all of it
        // cash.
        SaleDataBean shift = ok(api.submitDetial("dev-1", "" + boss.getEmpId()).blockingFirst());
        assertEquals(30000L, shift.getSaleAmount());
        assertEquals(30000L, shift.getSaleXjAmount());
        shift.setSubmitAmount(30000);
        // Submits 30000 with a reserve of 10000; the next summary for the same device and employee
        // reports that 10000 as reserveBeforeAmount.
        shift.setReserveAmount(10000);
        ok(api.submitSave(json(shift)).blockingFirst());
        CashierHandoverBean handovers = ok(api.summarySubmit(1, 20, null, null, null, null).blockingFirst());
        assertEquals(1, handovers.getRecords().size());
        assertEquals(10000L, ok(api.submitDetial("dev-1", "" + boss.getEmpId()).blockingFirst()).getReserveBeforeAmount());

        BusinessOverviewBean overview = ok(api.summaryQuery(null, null, null, null).blockingFirst());
        assertEquals(30000L, overview.getSaleStatisticsDAO().getPrice());
        // Profit is 30000 less three pieces at the 3000 entry price, 21000.
        assertEquals(21000L, overview.getSaleStatisticsDAO().getProfitMargin());
    }

    @Test
    public void register_readsSmsCodeFromTheServer() {
        // The number is not yet registered, so isMobile answers false; the raw data is cast
        // because ok is not used here.
        assertFalse((Boolean) api.isMobile("13500000000").blockingFirst().getData());
        assertTrue(ok(api.sendVerify("13500000000").blockingFirst()));
        Map<String, Object> reg = new HashMap<>();
        reg.put("merchantName", "新商户");
        reg.put("contactName", "赵");
        reg.put("contactMobile", "13500000000");
        reg.put("password", Md5Utils.md5Hex("123456"));
        // The server keeps each sent code in smsCodes by mobile; the test reads it there and sends
        // it as a number.
        reg.put("code", Integer.parseInt(server.smsCodes.get("13500000000")));
        ok(api.register(json(reg)).blockingFirst());
        LoginInfoBean info = login(1, "13500000000");
        // The new account logs in to a store named after the merchant name it registered with.
        assertEquals("新商户", info.getStoreName());
        Map<String, Object> attr = new HashMap<>();
        attr.put("attrType", 2);
        attr.put("attrName", "品牌");
        // Adding an attribute works for the newly registered merchant too.
        AttrItemEntity a = ok(api.attrAdd(json(attr)).blockingFirst());
        assertTrue(a.getAttrId() > 0);
    }
}
