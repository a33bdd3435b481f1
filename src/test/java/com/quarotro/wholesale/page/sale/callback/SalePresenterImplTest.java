/*
 * Drives SalePresenterImpl against the server at TestBaseApplication.serverUrl(). A
 * RecordingScreen collects each callback as {code, status, bundle}. setUp configures the shared
 * RxHttpUtils client before the presenter is built, so every request carries the JSON headers and
 * the token. await idles the Robolectric main looper until a result with the wanted code arrives,
 * then removes it from the list. Each test creates its own products and members through
 * SaleTestSupport, named with a tag from unique(), and reads answers out of the bundle by
 * SalePresenterImpl's keys.
 */
package com.quarotro.wholesale.page.sale.callback;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.addMember;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.addProduct;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.token;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.ixdevo.android.retrofit.RxHttpUtils;
import com.quarotro.wholesale.PendListBean;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.bean.PayRegisterDetialBean;
import com.quarotro.wholesale.bean.PendDetialEntity;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.bean.SaleDetailFormEntity;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.presenter.RecordingScreen;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules the sale, held-sale and recharge screens rest on: each SalePresenter method asks its
 * endpoint (their names don't tell which, see SalePresenter) and answers under the result code the
 * screens read; scan-to-pay stays not permitted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class SalePresenterImplTest {

    private Context context;
    private RecordingScreen screen;
    /**
     * Built over screen, so whatever the presenter reports lands in screen.results, where await
     * looks for it.
     */
    private SalePresenterImpl presenter;
    /**
     * Calls the server directly for fixtures and for checks the presenter doesn't expose, such as
     * the stock read after a sale.
     */
    private WholeSaleServiceApi api;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        // The token header is what lets the sale endpoints answer, and it has to be set before any
        // presenter call.
        headers.put("token", token());
        // RxHttpUtils is a process-wide singleton, so this configuration is what the presenter's
        // requests pick up. It runs again before every test, replacing the previous headers.
        RxHttpUtils.getInstance().init(RuntimeEnvironment.getApplication()).config()
                .setBaseUrl(TestBaseApplication.serverUrl()).setHeaders(headers);
        api = backend();
        screen = new RecordingScreen();
        presenter = new SalePresenterImpl(screen);
    }

    /** Runs the main looper until the screen has a result for code; answers {status, bundle}. */
    private Object[] await(int code) throws InterruptedException {
        // Ten-second deadline; if no result with the code arrives by then, the AssertionError
        // names the code.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // In Robolectric's paused looper mode, work posted to the main looper only runs when
            // the looper is idled, so each pass idles it before scanning the results.
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] r : screen.results) {
                if ((int) r[0] == code) {
                    // Removing the entry inside the loop is safe only because the method returns
                    // right after. Removal also means the second pick in heldSale waits for its
                    // own code 138 rather than re-reading the first one.
                    screen.results.remove(r);
                    return new Object[]{r[1], r[2]};
                }
            }
            // Sleeping 20 ms lets the network threads progress, which gives about 500 passes
            // before the deadline.
            Thread.sleep(20);
        }
        throw new AssertionError("no result " + code);
    }

    private Bundle awaitOk(int code) throws InterruptedException {
        Object[] r = await(code);
        // Status 0 means success; the refusals these tests expect come back as -1 and are read
        // with await instead.
        assertEquals("status of " + code, 0, r[0]);
        return (Bundle) r[1];
    }

    @Test
    public void heldSale_isSavedListedAndPickedBackOnce() throws Exception {
        String tag = unique();
        SaleProductListEntity.RecordsBean product = addProduct(api, "PA" + tag, 6000, 5, 5);
        MemberDataBean member = addMember(api, "挂单规则" + tag, "13644" + tag);
        SaleDetailFormEntity line = new SaleDetailFormEntity();
        line.setProductId(product.getProductId());
        line.setSkuId(product.getSkuList().get(0).getSkuId());
        line.setCount(3);
        line.setPrice(product.getRetailPrice());
        Map<String, Object> held = new HashMap<>();
        held.put("detailForms", Arrays.asList(line));
        held.put("shouldPrice", 18000L);
        held.put("memberId", member.getMemberId());
        held.put("memberName", member.getMemberName());
        held.put("sign", "pend-" + tag);

        // Stores the held sale and expects code 137. The next call lists held sales and expects
        // code 136.
        presenter.queryReceiveStatus(context, held);       // /sales/pend/save
        awaitOk(137);
        presenter.requestSubmitDetail(context);            // /sales/pend/list
        // Matching on member name finds this run's order, because the name carries the tag; if
        // several orders match, the last one wins. pendNo stays -1 when nothing matches, which the
        // assert rejects.
        int pendNo = -1;
        for (PendListBean p : (List<PendListBean>) ((CommonRespBean) awaitOk(136).getSerializable(SalePresenterImpl.KEY_DATA)).getData()) {
            if (member.getMemberName().equals(p.getMemberName())) {
                pendNo = p.getPendOrderNo();
            }
        }
        assertNotEquals(-1, pendNo);

        // Picking the order returns its detail under 138, carrying the saved member, product and
        // count 3.
        presenter.requestPickOrder(context, Arrays.asList(pendNo));   // /sales/pend/pickOrder
        PendDetialEntity picked = (PendDetialEntity) awaitOk(138).getSerializable(SalePresenterImpl.KEY_DATA);
        assertEquals(member.getMemberId(), picked.getMemberId());
        assertEquals(product.getProductId(), picked.getProductList().get(0).getProductId());
        assertEquals(3, picked.getProductList().get(0).getSkuList().get(0).getCount());

        presenter.requestPickOrder(context, Arrays.asList(pendNo));   // picked orders are gone
        // A second pick of the same number must fail with status -1, so await is used instead of
        // awaitOk.
        assertEquals(-1, await(138)[0]);
    }

    @Test
    public void memberSearchAndDetail_areDeliveredAs201And206() throws Exception {
        String tag = unique();
        MemberDataBean member = addMember(api, "会员规则" + tag, "13655" + tag);

        // The search result comes back under code 201 and key TAG, not KEY_DATA. Its first hit
        // must be the member just added, found by its mobile.
        presenter.requestMemberDetail(context, member.getMobile());              // /common/member/search
        List<MemberDataBean> found = (List<MemberDataBean>) ((CommonRespBean) awaitOk(201).getSerializable(SalePresenterImpl.TAG)).getData();
        assertEquals(member.getMemberId(), found.get(0).getMemberId());

        // The member id is passed as a string; the detail arrives under 206, also keyed by TAG.
        presenter.requestSubmitDetailById(context, "" + member.getMemberId());   // /member/detail
        MemberDetailBean detail = (MemberDetailBean) awaitOk(206).getSerializable(SalePresenterImpl.TAG);
        assertEquals(member.getMobile(), detail.getMobile());
    }

    @Test
    public void scanToPay_staysNotPermitted() throws Exception {
        presenter.requestPayRegisterDetail(context);       // /merchant/getPayPermission
        // The default of true makes a missing key fail the assert, so the answer must carry an
        // explicit false.
        assertFalse(awaitOk(239).getBoolean(SalePresenterImpl.KEY_DATA, true));

        presenter.requestPendList(context);                // /payRegister/detail
        PayRegisterDetialBean register = (PayRegisterDetialBean) awaitOk(235).getSerializable(SalePresenterImpl.KEY_DATA);
        assertNotNull(register);
        // An audit status other than 1 is what keeps the register from allowing scan payments.
        assertNotEquals(1, register.getMerchantDetailVO().getAuditStatus());

        Map<String, Object> scanPay = new HashMap<>();
        scanPay.put("rechargeOrderNo", "CZ0");
        scanPay.put("authCode", "134567890123456789");
        // The recharge order number and auth code are fixed values. The call must be refused under
        // code 238 with status -1 and a "msg" entry in the bundle.
        presenter.saveSubmit(context, scanPay);            // /member/rechargePay
        Object[] refused = await(238);
        assertEquals(-1, refused[0]);
        assertTrue(((Bundle) refused[1]).containsKey("msg"));
    }

    @Test
    public void sale_isSavedAs212() throws Exception {
        String tag = unique();
        SaleProductListEntity.RecordsBean product = addProduct(api, "PS" + tag, 5000, 4, 4);
        // Searches page 1 with a page size of 20 by the tagged name; the product list arrives
        // under 150 and KEY_PRODUCT_LIST.
        presenter.requestProductSearch(context, 1, 20, "PS" + tag, "");   // /sales/product/listV2
        SaleProductListEntity list = (SaleProductListEntity) awaitOk(150).getSerializable(SalePresenterImpl.KEY_PRODUCT_LIST);
        assertEquals(product.getProductId(), list.getRecords().get(0).getProductId());

        SaleDetailFormEntity line = new SaleDetailFormEntity();
        line.setProductId(product.getProductId());
        line.setSkuId(product.getSkuList().get(0).getSkuId());
        line.setCount(2);
        line.setPrice(5000);
        line.setPriceType(1);
        line.setDiscountRate(10000);
        Map<String, Object> pay = new HashMap<>();
        pay.put("payType", "1");
        pay.put("payPrice", "10000");
        Map<String, Object> sale = new HashMap<>();
        sale.put("detailForms", Arrays.asList(line));
        sale.put("payForms", Arrays.asList(pay));
        // shouldPrice and actualPrice, and payPrice above, all equal 2 × 5000, the line's count
        // times its price.
        sale.put("shouldPrice", 10000L);
        sale.put("actualPrice", 10000L);
        sale.put("sign", "sale-" + tag);
        presenter.saveSale(context, sale);                 // /sales/save
        // A successful save under code 212 must carry an order id.
        ProdSaleBean saved = (ProdSaleBean) awaitOk(212).getSerializable(SalePresenterImpl.KEY_DATA);
        assertNotNull(saved.getSalesOrderId());
        // Reads the stock straight from the server (null as the last argument, where the
        // presenter's search passed ""). The sale's count of 2 taken off 4 must leave 2.
        assertEquals(4 - 2, api.salesProdList(1, 20, "PS" + tag, null).blockingFirst().getData()
                .getRecords().get(0).getSkuList().get(0).getStock());
    }
}
