/*
 * Runs a held sale (挂单) through the sale screen of a Robolectric MainActivity, with two products
 * and a member made first through the app's own API. A cart for the member is held, a walk-in sale
 * is settled, and the held order is picked back from the pend dialog. The checks read
 * SaleLeftFragment's fields directly (selectedProducts, member, pendList, recyclerPendList), and a
 * final call to the server's salePendList confirms the member's order is no longer held. The steps
 * depend on their order: the held row is found by member name through indexOf, which sees nothing
 * until pendList has loaded.
 */
package com.quarotro.wholesale.page.sale;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.addMember;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.addProduct;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.checkout;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.chooseMember;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.dialogView;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.find;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.idle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.item;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openSaleTab;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.pick;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.settle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quarotro.wholesale.PendListBean;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "pend" through the sale tab: the cart is held (挂单), another sale is made,
 * and the held order is picked back (提单): the cart returns as it was and leaves the held list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PendJobTest {

    @Test
    public void holdSale_sellAnother_pickItBack() throws Exception {
        WholeSaleServiceApi api = backend();
        String tag = unique();
        addProduct(api, "HA" + tag, 8000, 6, 6);
        addProduct(api, "HB" + tag, 3000, 6, 6);
        MemberDataBean member = addMember(api, "挂单客" + tag, "13622" + tag);

        try (ActivityController<MainActivity> main = openMain()) {
            SaleNewFragment sale = openSaleTab(main.get());
            SaleRightFragment right = find(sale.getChildFragmentManager(), SaleRightFragment.class);
            SaleLeftFragment left = find(sale.getChildFragmentManager(), SaleLeftFragment.class);

            // the code's own check: an empty cart can't be held
            click(left.tvPendSave);
            // The pend button is tapped before anything is picked, so the check is made on an
            // empty cart.
            assertTrue(lastToast(), showed("请先添加销售商品"));

            // hold: 4 × red of HA for the member
            pick(main.get(), right, "HA" + tag, "红色", 4);
            chooseMember(left, member.getMobile());
            click(left.tvPendSave);
            // Both conditions are waited for because a successful hold also empties the cart; the
            // toast alone would not show that the cart was cleared.
            waitFor("held", () -> showed("挂单成功") && left.selectedProducts.isEmpty(), 10000);
            idle(700);
            // Polled, not asserted, because the held list fills in after the hold answers; indexOf
            // stays -1 while pendList is null.
            waitFor("held list", () -> indexOf(left, member.getMemberName()) >= 0, 10000);

            // another sale: 1 × 均色 of HB, walk-in, cash
            pick(main.get(), right, "HB" + tag, "均色", 1);
            settle(sale, checkout(sale));
            idle(700);
            // The settled walk-in sale leaves the cart empty, so the held cart was not merged into
            // the second sale.
            assertTrue(left.selectedProducts.isEmpty());

            // pick the held one back
            click(left.framPendOrder);
            View dialog = dialogView(main.get());
            // The row is looked up after the dialog opens so it matches the list as the dialog
            // shows it.
            int row = indexOf(left, member.getMemberName());
            click(item(left.recyclerPendList, row, R.id.lin_pend_item));
            click(dialog.findViewById(R.id.beta_confirm_button));
            // Member and lines come back separately, so the wait holds until both are set; one
            // product means the HA line alone, with no trace of the HB sale.
            waitFor("cart back", () -> left.member != null && left.selectedProducts.size() == 1, 10000);
            SaleProductListEntity.RecordsBean back = left.selectedProducts.get(0);
            assertEquals("HA" + tag, back.getProductCode());
            String redCount = null;
            // Only the colour that addProduct named 红色 plus the code matches; HA's other colour is
            // 均色. If nothing matches, redCount stays null and the assertion below fails.
            for (SaleProductListEntity.RecordsBean.SkuListBean sku : back.getSkuList()) {
                if (sku.getColourName().startsWith("红色")) {
                    redCount = sku.getCount();
                }
            }
            assertEquals("4", redCount);
            assertEquals(member.getMemberId(), left.member.getMemberId());
        }
        // Runs after the activity is closed, against the server itself; an empty held list passes,
        // and any held order carrying the member's name fails.
        for (PendListBean held : ok(api.salePendList().blockingFirst())) {
            assertFalse("still held", member.getMemberName().equals(held.getMemberName()));
        }
    }

    /**
     * Answers the first index in pendList whose member name equals memberName, or -1 while
     * pendList is null or has no match; for names [A, 挂单客X] and 挂单客X it answers 1. memberName must
     * not be null, since equals is called on it.
     */
    static int indexOf(SaleLeftFragment left, String memberName) {
        if (left.pendList == null) {
            return -1;
        }
        for (int i = 0; i < left.pendList.size(); i++) {
            if (memberName.equals(left.pendList.get(i).getMemberName())) {
                return i;
            }
        }
        return -1;
    }
}
