/*
 * Logs in as the boss of a multi-shop merchant, opens shop management, and adds a shop after first
 * checking that an empty form is refused. The new shop must appear in ShopListFragment.records
 * with its mobile and address and enabled set to 1. Typing its mobile into the list's filter must
 * then leave it as the only record. indexOf finds a record by store name.
 */
package com.quarotro.wholesale.page.settings.shop;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.BOSS;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.PASSWORD;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.mustLogin;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.StoreListBean;
import com.quarotro.wholesale.page.main.MainActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "set-shops" for a multi-shop merchant (settings.json's multiStoreFlag): settings → 门店管理 lists the
 * shops, a new one is added with its address, contact and receipt note (a missing name is refused
 * with the code's own message), and the list's mobile filter finds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ShopsJobTest {

    @Test
    public void addAShopAndFindItByItsMobile() throws Exception {
        String tag = unique();

        String name = "新店" + tag;
        String phone = "13710" + tag;
        try (ActivityController<MainActivity> c = mustLogin(BOSS, PASSWORD, true)) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_setting));
            click(main.findViewById(R.id.rb_store_management));
            ShopListFragment list = shown(main, ShopListFragment.class);
            // The list must hold at least one shop before the add, and the add button must be
            // visible for this account.
            waitFor("shops listed", () -> list.records.size() >= 1, 10000);
            assertEquals(View.VISIBLE, list.tvAddShop.getVisibility());

            click(list.tvAddShop);
            AddShopFragment add = shown(main, AddShopFragment.class);
            // Saving the empty form checks the code's own message for a missing shop name.
            click(add.getView().findViewById(R.id.tv_preservation));
            assertTrue(lastToast(), showed("请输入店铺名称"));
            add.etShopName.setText(name);
            add.etMobile.setText(phone);
            add.etAddress.setText("示例市新路" + tag + "号");
            add.etTips.setText("欢迎光临" + name);
            click(add.getView().findViewById(R.id.tv_preservation));
            // Waiting on both the toast and the list makes sure that the list has refreshed after
            // the save.
            waitFor("shop added", () -> showed("新增成功") && indexOf(list, name) >= 0, 10000);
            StoreListBean.Records added = list.records.get(indexOf(list, name));
            assertEquals(phone, added.getContactMobile());
            assertEquals("示例市新路" + tag + "号", added.getAddress());
            // A shop added this way is stored as enabled, with the value 1.
            assertEquals(1, added.getEnabled());

            list.etPhone.setText(phone);
            // The mobile is unique to this run, so filtering by it must leave exactly one record,
            // which is the new shop.
            waitFor("filtered by mobile", () -> list.records.size() == 1 && indexOf(list, name) == 0, 10000);
        }
    }

    /**
     * Returns the position of the first record with this store name, or -1 when there is none.
     */
    static int indexOf(ShopListFragment list, String name) {
        for (int i = 0; i < list.records.size(); i++) {
            if (name.equals(list.records.get(i).getStoreName())) {
                return i;
            }
        }
        return -1;
    }
}
