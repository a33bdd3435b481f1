/*
 * Unit-tests ProdPurchcseFragment's entry rules without showing a screen: fragments are built bare
 * and their fields set directly. handleKeyInput keeps the typed text between calls, so each key
 * sees the text left by the keys before it. Cell filling and the row plus and minus go through
 * fillStock and SkuSelectionListener over a hand-built colour × size grid. mergeProduct is checked
 * against a preset purchaseList. The text views the row buttons write count and amount into are
 * assigned before those buttons are used.
 */
package com.quarotro.wholesale.page.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.KeyEvent;
import android.widget.TextView;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockAttrBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules the purchase entry rests on: the entry dialog's key input, how entered quantities fill
 * the colour × size cells, and how a product entered again merges into the order's lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseRulesTest {

    /**
     * Returns the whole input text after the key, not just that key's effect.
     */
    private static String key(ProdPurchcseFragment f, int keyCode) {
        return f.handleKeyInput(keyCode);
    }

    @Test
    public void keyInput_twoDecimalsSixCharactersMinusOnlyFirst() {
        // A fresh fragment starts with empty input, so the first dot has nothing to follow and is
        // ignored.
        ProdPurchcseFragment f = new ProdPurchcseFragment();
        assertEquals("", key(f, KeyEvent.KEYCODE_NUMPAD_DOT));      // no leading dot
        assertEquals("-", key(f, KeyEvent.KEYCODE_MINUS));
        assertEquals("-", key(f, KeyEvent.KEYCODE_MINUS));          // minus only as the first character
        assertEquals("-1", key(f, KeyEvent.KEYCODE_NUMPAD_1));
        assertEquals("-12", key(f, KeyEvent.KEYCODE_NUMPAD_2));
        assertEquals("-12.", key(f, KeyEvent.KEYCODE_NUMPAD_DOT));
        assertEquals("-12.3", key(f, KeyEvent.KEYCODE_NUMPAD_3));
        assertEquals("-12.34", key(f, KeyEvent.KEYCODE_NUMPAD_4));
        // "-12.34" already has six characters, so the 5 is dropped.
        assertEquals("-12.34", key(f, KeyEvent.KEYCODE_NUMPAD_5));   // six characters at most
        assertEquals("-12.3", key(f, KeyEvent.KEYCODE_DEL));        // delete still works at the cap
        assertEquals("-12.3", key(f, KeyEvent.KEYCODE_NUMPAD_DOT));  // one dot only
    }

    @Test
    public void fill_checkedCellsOnly_orEveryCellWithFillAll() {
        ProdPurchcseFragment f = new ProdPurchcseFragment();
        // grid(2, 3) gives two rows of three unchecked cells, each with stock "" as the check on
        // cell (0,0) shows.
        f.stockAttrList = grid(2, 3);
        f.stockAttrList.get(1).getListRow().get(2).setCheck(true);
        // Only cell (1,2) is checked, so only it becomes 4.
        f.fillStock(null, null, "4");
        assertEquals("4", f.stockAttrList.get(1).getListRow().get(2).getStock());
        assertEquals("", f.stockAttrList.get(0).getListRow().get(0).getStock());

        // fillAll ignores the check flags: all six cells, including the one holding 4, become 2.
        f.fillAll = true;
        f.fillStock(null, null, "2");
        for (StockAttrBean row : f.stockAttrList) {
            for (AttrItemBean cell : row.getListRow()) {
                assertEquals("2", cell.getStock());
            }
        }
    }

    @Test
    public void cellTap_selectsOneCellAndStartsFromItsQuantity_rowPlusMinusStopsAtZero() {
        ProdPurchcseFragment f = new ProdPurchcseFragment();
        f.stockAttrList = grid(2, 2);
        f.stockAttrList.get(0).getListRow().get(1).setStock("7");
        // The listener works on the same list object, so its changes show in f.stockAttrList.
        SkuSelectionListener cells = new SkuSelectionListener(f, f.stockAttrList);
        // The row buttons write the count and amount into these views, so they must exist first.
        f.tvGoodNum = new TextView(RuntimeEnvironment.getApplication());
        f.tvSizeNum = new TextView(RuntimeEnvironment.getApplication());

        // Tapping cell (0,1) turns on editing, checks the cell and seeds the input with its 7, so
        // the next key appends to make 75.
        cells.onChildItemClick(0, 1);
        assertTrue(f.isEditingStock);
        assertTrue(f.stockAttrList.get(0).getListRow().get(1).isCheck());
        assertEquals("7", f.inputText);
        assertEquals("75", key(f, KeyEvent.KEYCODE_NUMPAD_5));

        // without negative stock-in a row's minus stops at 0; plus adds one to every cell of the row
        f.allowNegativeStock = false;
        // Row 0's minus takes cell (0,1) from 7 to 6, so the typed 75 has not been written into
        // the cell.
        cells.onStockDeduced(0, 0);
        assertEquals("6", f.stockAttrList.get(0).getListRow().get(1).getStock());
        // Row 1's plus takes its empty cells to 1; its minus then brings them back to 0. With
        // allowNegativeStock off they go no lower.
        cells.onStockAdded(1, 0);
        assertEquals("1", f.stockAttrList.get(1).getListRow().get(0).getStock());
        cells.onStockDeduced(1, 0);
        assertEquals("0", f.stockAttrList.get(1).getListRow().get(0).getStock());
        // The total of 6 is cell (0,1) alone, so every other cell ends at 0, including the empty
        // (0,0) after row 0's minus.
        assertEquals("数量：6", f.tvGoodNum.getText().toString());
    }

    @Test
    public void rowPlus_amountKeepsTheUnitPriceCents() {
        ProdPurchcseFragment f = new ProdPurchcseFragment();
        f.stockAttrList = grid(1, 2);
        f.unitPrice = "12.50";
        SkuSelectionListener cells = new SkuSelectionListener(f, f.stockAttrList);
        f.tvGoodNum = new TextView(RuntimeEnvironment.getApplication());
        f.tvSizeNum = new TextView(RuntimeEnvironment.getApplication());

        // Plus puts 1 into each of the row's two cells, so the count is 2 and the amount comes
        // from unitPrice.
        cells.onStockAdded(0, 0);
        assertEquals("数量：2", f.tvGoodNum.getText().toString());
        // 2 × 12.50, not 2 × 12
        assertEquals(25.0, Double.parseDouble(f.tvSizeNum.getText().toString().substring("金额：".length())), 0);
    }

    @Test
    public void sameProductAgain_mergesPerSkuAndSign_andMovesToTop() {
        ProdPurchcseFragment f = new ProdPurchcseFragment();
        // The order starts as product 1 (SKU 11 × 3) followed by product 2 (SKU 21 × 1).
        f.purchaseList.add(product("1", sku("11", "3")));
        f.purchaseList.add(product("2", sku("21", "1")));

        // The same product and SKU with a positive quantity adds to the existing line, 1 + 2 = 3,
        // and makes no new product line.
        f.mergeProduct(product("2", sku("21", "2")));
        assertEquals(2, f.purchaseList.size());
        ProductInfoListBean second = f.purchaseList.get(0);
        assertEquals("2", second.getProductId());              // swapped to the top
        assertEquals("3", second.getToPendSkuAttrs().get(0).getStock());

        // a return (negative quantity) of the same SKU stays a line of its own
        f.mergeProduct(product("2", sku("21", "-1")));
        // Product 2 now holds SKU 21 twice, once at 3 and once at −1: the two are not summed.
        assertEquals(2, f.purchaseList.get(0).getToPendSkuAttrs().size());

        ProductInfoListBean third = product("3", sku("31", "5"));
        // A product not yet listed goes in at the top as the very object passed, which makes three
        // lines.
        f.mergeProduct(third);
        assertSame(third, f.purchaseList.get(0));
        assertEquals(3, f.purchaseList.size());
    }

    /**
     * Builds one row per colour, each holding one fresh cell per size; nothing is set on a row
     * except its cell list.
     */
    private static List<StockAttrBean> grid(int colours, int sizes) {
        List<StockAttrBean> rows = new ArrayList<>();
        for (int c = 0; c < colours; c++) {
            StockAttrBean row = new StockAttrBean();
            List<AttrItemBean> cells = new ArrayList<>();
            for (int s = 0; s < sizes; s++) {
                cells.add(new AttrItemBean());
            }
            row.setListRow(cells);
            rows.add(row);
        }
        return rows;
    }

    /**
     * A product with the given id and exactly one SKU.
     */
    private static ProductInfoListBean product(String id, ProductInfoListBean.ToPendSkuAttrsBean sku) {
        ProductInfoListBean p = new ProductInfoListBean();
        p.setProductId(id);
        List<ProductInfoListBean.ToPendSkuAttrsBean> skus = new ArrayList<>();
        skus.add(sku);
        p.setToPendSkuAttrs(skus);
        return p;
    }

    private static ProductInfoListBean.ToPendSkuAttrsBean sku(String skuId, String stock) {
        ProductInfoListBean.ToPendSkuAttrsBean k = new ProductInfoListBean.ToPendSkuAttrsBean();
        k.setSkuId(skuId);
        k.setStock(stock);
        // Every test SKU has the same price, so only id and quantity differ between them.
        k.setPrice("100");
        return k;
    }
}
