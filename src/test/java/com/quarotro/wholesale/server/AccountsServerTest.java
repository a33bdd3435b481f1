package com.quarotro.wholesale.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.bean.StoreListBean;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Staff and shop settings on the backend stand-in, driven through the app's WholeSaleServiceApi
 * with the bodies the staff and shop screens build.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsServerTest extends ServerTestBase {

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
        LoginInfoBean boss = login(1, "13800000000");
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
