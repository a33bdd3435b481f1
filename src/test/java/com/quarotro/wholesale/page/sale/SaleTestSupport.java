package com.quarotro.wholesale.page.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.login.StartTestSupport;
import com.quarotro.wholesale.page.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared steps of the sale, held-sale and recharge screen tests: data made on the backend stand-in
 * through the app's own WholeSaleServiceApi (a client of its own, so the app's RxHttpUtils setup is
 * left alone); the log-in through the login screen and the waits that let the main looper run come
 * from StartTestSupport.
 */
public final class SaleTestSupport extends StartTestSupport {

    private SaleTestSupport() {
    }

    /** A fresh login token of the boss on the backend stand-in. */
    public static String token() {
        return token(BOSS, PASSWORD, 1);
    }

    /**
     * Adds a product in size 均码 with two colours, "红色"+code (stock redStock) and 均色 (stock
     * otherStock), and answers it as the sale screen lists it.
     */
    public static SaleProductListEntity.RecordsBean addProduct(WholeSaleServiceApi api, String code, long retail, int redStock, int otherStock) {
        Map<String, Object> attr = new HashMap<>();
        attr.put("attrName", "红色" + code);
        attr.put("attrType", 1);
        attr.put("specsType", 1);
        int red = ok(api.specsAttrAdd(json(attr)).blockingFirst()).getSpecsAttrId();
        List<SelectStockBean> skus = new ArrayList<>();
        for (int colour : new int[]{red, 1}) {
            SelectStockBean sku = new SelectStockBean();
            sku.setColourId("" + colour);
            sku.setSizeId("2");
            sku.setBarCode("");
            sku.setStock("" + (colour == red ? redStock : otherStock));
            skus.add(sku);
        }
        Map<String, Object> unitBody = new HashMap<>();
        unitBody.put("unitName", "件" + code);
        UnitBean unit = ok(api.unitAdd(json(unitBody)).blockingFirst());
        Map<String, Object> p = new HashMap<>();
        p.put("productName", "T恤" + code);
        p.put("productCode", code);
        p.put("barcode", "20" + code);
        p.put("retailPrice", retail);
        p.put("entryPrice", retail / 2);
        p.put("discountRate", "100");
        p.put("unitId", unit.getUnitId());
        p.put("unitName", unit.getUnitName());
        p.put("skuForm", skus);
        p.put("sign", "add-" + code);
        ok(api.prodAdd(json(p)).blockingFirst());
        return product(api, code);
    }

    public static SaleProductListEntity.RecordsBean product(WholeSaleServiceApi api, String code) {
        SaleProductListEntity list = ok(api.salesProdList(1, 20, code, null).blockingFirst());
        assertEquals(1, list.getRecords().size());
        return list.getRecords().get(0);
    }

    /** Stock of the product's SKU in the colour whose name starts with colourName. */
    public static int stock(WholeSaleServiceApi api, String code, String colourName) {
        for (SaleProductListEntity.RecordsBean.SkuListBean sku : product(api, code).getSkuList()) {
            if (sku.getColourName() != null && sku.getColourName().startsWith(colourName)) {
                return sku.getStock();
            }
        }
        throw new AssertionError("no colour " + colourName + " in " + code);
    }

    public static MemberDataBean addMember(WholeSaleServiceApi api, String name, String mobile) {
        Map<String, Object> member = new HashMap<>();
        member.put("memberName", name);
        member.put("mobile", mobile);
        ok(api.memberSave(json(member)).blockingFirst());
        return ok(api.memberSearchs(mobile).blockingFirst()).get(0);
    }

    /** Switches the main screen to the sale tab (MainFragment tab 1) and answers its fragment. */
    public static SaleNewFragment openSaleTab(MainActivity main) throws InterruptedException {
        click(main.findViewById(R.id.rb_sale));
        SaleNewFragment sale = find(main.getSupportFragmentManager(), SaleNewFragment.class);
        assertNotNull("no sale screen", sale);
        SaleRightFragment right = find(sale.getChildFragmentManager(), SaleRightFragment.class);
        waitFor("sale screen ready", () -> right.clickCan && right.adapter != null, 10000);
        return sale;
    }

    /** Types the code into the product search and waits until the list shows only that product. */
    public static void search(SaleRightFragment right, String code) throws InterruptedException {
        right.edtProdSearch.setText(code);
        waitFor("search " + code, () -> right.filterProductList.size() == 1
                && code.equals(right.filterProductList.get(0).getProductCode()), 10000);
        idle(300);
    }

    /**
     * Searches the product, taps it, and in the colour × size dialog types count (one digit) into
     * the 均码 cell of the colour whose name starts with colourName, then confirms.
     */
    public static void pick(FragmentActivity activity, SaleRightFragment right, String code, String colourName, int digit) throws InterruptedException {
        search(right, code);
        SaleProductListEntity.RecordsBean record = right.filterProductList.get(0);
        int row = -1;
        List<AttrItemBean> colours = record.getColours();
        for (int i = 0; i < colours.size(); i++) {
            if (colours.get(i).getAttrName().startsWith(colourName)) {
                row = i;
            }
        }
        assertTrue("colour " + colourName, row >= 0);
        Thread.sleep(600); // BaseFragment.isFastDoubleClick
        click(item(right.recyclerProdList, 0, R.id.lin_product_item));
        View dialog = dialogView(activity);
        RecyclerView rows = dialog.findViewById(R.id.list_sale_sku);
        final int r = row;
        waitFor("colour rows", () -> rows.findViewHolderForAdapterPosition(r) != null, 5000);
        RecyclerView cells = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.recycler_view);
        waitFor("size cells", () -> cells.findViewHolderForAdapterPosition(0) != null, 5000);
        click(cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_prod_size));
        assertEquals(row, right.beginNumber);
        click(dialog.findViewById(KEYS[digit]));
        click(dialog.findViewById(R.id.beta_confirm_button));
    }

    /** Types the member's mobile into the left pane's member search and taps the member found. */
    public static void chooseMember(SaleLeftFragment left, String mobile) throws InterruptedException {
        left.edtMemberSearch.setText(mobile);
        idle(700);
        waitFor("member found", () -> left.memberList != null && left.memberList.size() > 0
                && left.recyclerSearchMember != null && left.recyclerSearchMember.getAdapter() != null, 10000);
        waitFor("member row", () -> left.recyclerSearchMember.findViewHolderForAdapterPosition(0) != null, 5000);
        click(item(left.recyclerSearchMember, 0, R.id.lin_product_item));
        idle(700);
    }

    /** Taps 收款 on the right pane and answers the account screen that opens in its place. */
    public static SaleAccountFragment checkout(SaleNewFragment sale) throws InterruptedException {
        SaleRightFragment right = find(sale.getChildFragmentManager(), SaleRightFragment.class);
        Thread.sleep(600); // BaseFragment.isFastDoubleClick
        click(right.tvSaleSave);
        SaleAccountFragment account = find(sale.getChildFragmentManager(), SaleAccountFragment.class);
        assertNotNull("no account screen; last toast: " + lastToast(), account);
        waitFor("clerks loaded", () -> account.employees != null && account.employees.size() > 0, 10000);
        idle(300);
        return account;
    }

    /** Focuses an amount field of the account screen and types the digits on its keypad. */
    public static void typeOnKeypad(SaleAccountFragment account, EditText field, String digits) throws InterruptedException {
        field.requestFocus();
        idle(100);
        for (char c : digits.toCharArray()) {
            click(account.getView().findViewById(KEYS[c - '0']));
        }
    }

    /** Taps 结算 and waits until the sale is saved and the account screen has closed. */
    public static void settle(SaleNewFragment sale, SaleAccountFragment account) throws InterruptedException {
        Thread.sleep(600); // BaseFragment.isFastDoubleClick
        click(account.tvAccount);
        waitFor("sale saved", () -> find(sale.getChildFragmentManager(), SaleAccountFragment.class) == null, 15000);
        assertTrue(lastToast(), showed("收款成功"));
    }

    /** Clicks, then lets the main looper run (ButterKnife's click debounce re-arms on the next frame). */
    public static void click(View view) throws InterruptedException {
        tap(view);
    }
}
