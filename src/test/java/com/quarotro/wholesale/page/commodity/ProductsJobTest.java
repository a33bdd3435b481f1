/*
 * Runs one end-to-end scenario. Products are made through the API, then the product tab's list is
 * searched, filtered, edited and batch-changed through its views. After each step the list and the
 * server are polled until they show the expected state. The helpers search, pickFilter and batch
 * start and end on the list screen, so the steps can follow one another.
 */
package com.quarotro.wholesale.page.commodity;

import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.addProduct;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.attr;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.clickRow;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.codes;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.openCommodity;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.openMain;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.overview;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.product;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.started;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.addSupplier;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.backend;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.click;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.dialogView;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.idle;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.unique;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.ProdScreenListBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.http.WholeSaleServiceApi;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "products" and the edit part of "product-edit": the product list
 * finds a product by name and by code (search popup), filters by category (filter drawer) and by
 * supplier (supplier popup); a product's details open and its price is changed; batch actions take
 * a product off the shelf, put it back and delete another. The server's products must follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ProductsJobTest {

    @Test
    public void searchFilterEditAndBatch_serverFollows() throws Exception {
        WholeSaleServiceApi api = backend();
        // The unique tag is part of every code and name, so each search and filter can expect
        // exactly the products made here, whatever else the server holds.
        String tag = unique();
        String coat = "PA" + tag, pants = "PB" + tag, category = "外套类" + tag, supplier = "服装厂" + tag;
        FactoryBean factory = addSupplier(api, supplier);
        // Only the coat has the supplier and this category; the pants have another category and no
        // supplier. Each filter below must therefore leave the coat alone. Prices are in
        // hundredths, so 10000 is 100.00.
        addProduct(api, coat, "外套" + tag, 10000, factory.getProviderId(), Collections.singletonList(attr(api, 4, category)));
        addProduct(api, pants, "长裤" + tag, 8000, null, Collections.singletonList(attr(api, 4, "裤类" + tag)));

        try (ActivityController<? extends FragmentActivity> main = openMain()) {
            CommodityFragment screen = openCommodity(main.get());
            ProductOverviewFragment list = overview(screen);
            // The list fills asynchronously after the tab opens, so both products are polled for
            // before any search.
            waitFor("list loaded", () -> codes(list).contains(coat) && codes(list).contains(pants), 10000);

            // by name and by code: typed text opens the search popup, its pick filters the list
            search(list, "外套" + tag, coat);
            assertEquals(Collections.singletonList(coat), codes(list));
            // The list then shows only the pants, so a new search replaces the last one rather
            // than narrowing it.
            search(list, pants, pants);
            assertEquals(Collections.singletonList(pants), codes(list));
            list.etProduct.setText("");
            waitFor("search cleared", () -> codes(list).contains(coat) && codes(list).contains(pants), 10000);

            // by category, in the filter drawer
            click(list.tvSelect);
            // tvSelect belongs to the list fragment, but the drawer's options and its query and
            // clear buttons belong to the parent CommodityFragment.
            pickFilter(screen, category);
            click(screen.tvQuery);
            waitFor("category filter", () -> codes(list).equals(Collections.singletonList(coat)), 10000);
            click(screen.tvEliminate);
            waitFor("filters cleared", () -> codes(list).contains(pants), 10000);

            // by supplier, from the supplier popup
            list.etFactory.setText(supplier);
            waitFor("supplier popup", () -> list.factoryPopup != null && list.factoryPopup.isShowing(), 10000);
            // With id 0, clickRow taps the whole supplier row.
            clickRow((RecyclerView) list.factoryPopup.getContentView().findViewById(R.id.recyclerView), supplier, 0);
            waitFor("supplier filter", () -> codes(list).equals(Collections.singletonList(coat)), 10000);
            list.etFactory.setText("");
            waitFor("supplier cleared", () -> codes(list).contains(pants), 10000);

            // details: the price of the coat is changed
            clickRow(list.productList, coat, 0);
            // The row tap starts CommodityDetailsActivity from the main activity. started builds
            // it from that intent, and the inner try closes it before the list is checked.
            try (ActivityController<CommodityDetailsActivity> details = started(main.get(), CommodityDetailsActivity.class)) {
                CommodityDetailsActivity form = details.get();
                waitFor("details loaded", () -> coat.equals(form.etProductCode.getText().toString()), 10000);
                // The server is expected to store 120.50 as 12050.
                form.etRetailPrice.setText("120.50");
                Thread.sleep(600); // BaseActivity.isFastDoubleClick
                click(form.tvPreservation);
                // product is called with no state filter, so the match does not depend on the
                // shelf state.
                waitFor("price saved", () -> product(api, coat, null).getRetailPrice() == 12050, 10000);
            }
            waitFor("list refreshed", () -> list.productItems.stream()
                    .anyMatch(b -> coat.equals(b.getProductCode()) && b.getRetailPrice() == 12050), 10000);
            idle(500);

            // batch: off the shelf, back on the shelf (listed under 已下架), delete
            batch(list, coat, R.id.tv_bcp_upsale);
            // tv_bcp_upsale is expected to set onsales to 0. The coat then leaves the default
            // list, so that list shows only products on sale.
            waitFor("off the shelf", () -> product(api, coat, null).getOnsales() == 0, 10000);
            waitFor("no longer listed as on sale", () -> !codes(list).contains(coat), 10000);
            click(list.tvSelect);
            // The off-shelf coat is found only through the 已下架 option, and it is put back from
            // there with tv_bcp_onsale.
            pickFilter(screen, "已下架");
            click(screen.tvQuery);
            waitFor("listed as off the shelf", () -> codes(list).contains(coat), 10000);
            batch(list, coat, R.id.tv_bcp_onsale);
            waitFor("on the shelf", () -> product(api, coat, null).getOnsales() == 1, 10000);
            click(screen.tvEliminate);
            waitFor("filters cleared", () -> codes(list).contains(pants), 10000);
            // The pants are deleted only after the filters are cleared, because they reappear only
            // then.
            batch(list, pants, R.id.tv_bcp_delete);
            // product answers null when no listed record has the code, which is how the deletion
            // is detected.
            waitFor("deleted", () -> product(api, pants, null) == null, 10000);
            waitFor("gone from the list", () -> !codes(list).contains(pants), 10000);
            assertTrue(codes(list).contains(coat));
            assertNull(product(api, pants, null));
        }
    }

    /** Types text in the search field and picks the product with code from the popup. */
    private static void search(ProductOverviewFragment list, String text, String code) throws InterruptedException {
        // Typing opens productPopup. idle runs pending main-looper work so that the popup is set
        // before it is read.
        list.etProduct.setText(text);
        idle(700);
        PopupWindow popup = list.productPopup;
        waitFor("suggestion " + code, () -> popup.isShowing() && list.productSearchList.stream().anyMatch(p -> code.equals(p.getProductCode())), 10000);
        clickRow((RecyclerView) popup.getContentView().findViewById(R.id.recyclerView), code, 0);
        waitFor("list searched for " + code, () -> codes(list).equals(Collections.singletonList(code)), 10000);
    }

    /** Ticks the option in the open filter drawer, expanding its group when it is folded. */
    private static void pickFilter(CommodityFragment screen, String option) throws InterruptedException {
        idle(500);
        // screenItems is one flat list where each group title (isChild false) comes before its
        // options. title keeps the latest title's index, so on a match it is the option's group.
        int index = -1, title = -1;
        for (int i = 0; i < screen.screenItems.size(); i++) {
            ProdScreenListBean b = screen.screenItems.get(i);
            if (!b.isChild()) {
                title = i;
            } else if (option.equals(b.getFliterItemBean().getAttrName())) {
                index = i;
                // An option at position 6 or later is not shown while its group is folded. When
                // the adapter does not report the group's name as selected, the title row's square
                // icon is tapped to unfold it.
                if (b.getPosition() >= 6 && !screen.adapter.isSelected(b.getName())) {
                    screen.screenList.scrollToPosition(title);
                    idle(200);
                    click(screen.screenList.findViewHolderForAdapterPosition(title).itemView.findViewById(R.id.iv_square));
                }
                break;
            }
        }
        // index stays -1 when no option has that name.
        assertTrue("no filter " + option, index >= 0);
        int at = index;
        screen.screenList.scrollToPosition(at);
        // After scrolling, the row's view holder may not be bound yet, so it is polled for before
        // the tap.
        waitFor("filter row " + option, () -> screen.screenList.findViewHolderForAdapterPosition(at) != null, 5000);
        click(screen.screenList.findViewHolderForAdapterPosition(at).itemView);
        assertTrue(screen.screenItems.get(at).isChecked());
    }

    /** Ticks the product's row, opens the batch menu, taps action and confirms. */
    private static void batch(ProductOverviewFragment list, String code, int action) throws InterruptedException {
        // The check box is tapped rather than the row, because a tap on the row opens the details
        // screen.
        clickRow(list.productList, code, R.id.check_box_bcp);
        Thread.sleep(600); // ButterKnife's debounce and BaseFragment.isFastDoubleClick
        click(list.tvBcp);
        // The menu item is looked up in the static DialogHelper.popup, which must be the menu that
        // tvBcp just opened.
        View item = DialogHelper.popup.findViewById(action);
        click(item);
        // The action is then confirmed in the dialog shown on the list's activity.
        click(dialogView(list.getActivity()).findViewById(R.id.beta_confirm_button));
        idle(500);
    }
}
