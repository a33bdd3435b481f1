package com.quarotro.wholesale.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ixdevo.android.retrofit.RxHttpUtils;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.bean.StoreListBean;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Staff and shop settings on the backend stand-in, driven through the app's WholeSaleServiceApi
 * with the bodies the staff and shop screens build.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsServerTest {

    private Server server;
    private WholeSaleServiceApi api;

    @Before
    public void setUp() {
        server = Server.start(0);
        RxHttpUtils.getInstance().init(RuntimeEnvironment.getApplication()).config()
                .setBaseUrl(server.url()).setHeaders(new HashMap<>());
        api = RxHttpUtils.createApi(WholeSaleServiceApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }

    private static <T> T ok(CommonRespBean<T> resp) {
        assertTrue("server said " + resp.getCode() + " " + resp.getMsg(), resp.isSucceed());
        return resp.getData();
    }

    private static StaffBean named(List<StaffBean> rows, String name) {
        for (StaffBean b : rows) {
            if (name.equals(b.getEmpName())) {
                return b;
            }
        }
        return null;
    }

    @Test
    public void staffListShowsTheBoss_editKeepsTheShop_shopListFollowsMerchantId() {
        Map<String, Object> body = new HashMap<>();
        body.put("userType", 1);
        body.put("userName", "13800000000");
        body.put("password", Md5Utils.md5Hex("123456"));
        LoginInfoBean boss = ok(api.login(json(body)).blockingFirst());
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("token", boss.getToken());
        RxHttpUtils.getInstance().config().setHeaders(headers);
        api = RxHttpUtils.createApi(WholeSaleServiceApi.class);
        String own = "" + boss.getMerchantId();

        Map<String, Object> shop = new HashMap<>();
        shop.put("storeName", "分店");
        shop.put("contactPhone", "13600000000");
        String branch = ok(api.storeSave(json(shop)).blockingFirst());

        // the staff screen lists the boss (老板, who edits his own record there)
        StaffBean me = named(ok(api.staffList(1, 20, "", own).blockingFirst()).getRecords(), "王老板");
        assertNotNull(me);
        assertEquals(1, me.getEmpType());

        // a clerk of the branch, edited by the boss (EditorialStaffFragment sends the boss's shop)
        Map<String, Object> staff = new HashMap<>();
        staff.put("mobile", "13611112222");
        staff.put("merchantId", branch);
        staff.put("password", Md5Utils.md5Hex("123456"));
        staff.put("empName", "赵店员");
        staff.put("empType", 3);
        staff.put("enable", 1);
        String empId = "" + ok(api.addStaff(json(staff)).blockingFirst());
        Map<String, Object> edit = new HashMap<>();
        edit.put("mobile", "13611112222");
        edit.put("merchantId", boss.getMerchantId());
        edit.put("empId", Integer.parseInt(empId));
        edit.put("empName", "赵营业员");
        edit.put("empType", 3);
        edit.put("enable", 1);
        ok(api.updateStaff(json(edit)).blockingFirst());
        StaffBean clerk = named(ok(api.staffList(1, 20, "", branch).blockingFirst()).getRecords(), "赵营业员");
        assertNotNull(clerk);
        assertEquals("分店", clerk.getStoreName());

        // the shop list narrows to the shop sent (a staff without the cross-shop permission)
        assertEquals(2, ok(api.storeList(1, 10, "", "", "0").blockingFirst()).getRecords().size());
        List<StoreListBean.Records> mine = ok(api.storeList(1, 10, "", "", own).blockingFirst()).getRecords();
        assertEquals(1, mine.size());
        assertEquals(boss.getMerchantId(), mine.get(0).getMerchantId());
    }
}
