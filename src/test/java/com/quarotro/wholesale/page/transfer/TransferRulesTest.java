package com.quarotro.wholesale.page.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.dialog.KeyCodeUtil;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rules of the transfer entry screen that the job rests on: the quantity keypad of the entry dialog
 * and how a picked product is merged into the order (same SKU adds up, signs are kept apart, the
 * last picked product goes to the top).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class TransferRulesTest {

    @Test
    public void keypadBuildsAtMostSixCharactersWithTwoDecimalsAndALeadingMinus() {
        ProdTransferFragment screen = new ProdTransferFragment();
        assertEquals("", screen.keyInput(KeyEvent.KEYCODE_NUMPAD_DOT));
        screen.keyInput(KeyEvent.KEYCODE_NUMPAD_1);
        assertEquals("12", screen.keyInput(KeyEvent.KEYCODE_NUMPAD_2));
        screen.keyInput(KeyEvent.KEYCODE_NUMPAD_DOT);
        screen.keyInput(KeyEvent.KEYCODE_NUMPAD_DOT);
        screen.keyInput(KeyEvent.KEYCODE_NUMPAD_5);
        screen.keyInput(KeyEvent.KEYCODE_NUMPAD_0);
        assertEquals("12.50", screen.keyInput(KeyEvent.KEYCODE_NUMPAD_7));
        assertEquals("12.5", screen.keyInput(KeyEvent.KEYCODE_DEL));

        screen.keyBuffer = "";
        for (int key = KeyEvent.KEYCODE_NUMPAD_1; key <= KeyEvent.KEYCODE_NUMPAD_7; key++) {
            screen.keyInput(key);
        }
        assertEquals("123456", screen.keyBuffer);
        assertEquals("123456", screen.keyInput(KeyCodeUtil.KEYCODE_KEYPAD_MINUS));

        screen.keyBuffer = "";
        screen.keyInput(KeyCodeUtil.KEYCODE_KEYPAD_MINUS);
        screen.keyInput(KeyCodeUtil.KEYCODE_KEYPAD_MINUS);
        assertEquals("-3", screen.keyInput(KeyEvent.KEYCODE_NUMPAD_3));
    }

    @Test
    public void pickedProductsMergeBySkuKeepSignsApartAndMoveToTheTop() {
        ProdTransferFragment screen = new ProdTransferFragment();
        screen.mergeTargetSku(product("1", "11", "1"));
        screen.mergeTargetSku(product("2", "21", "4"));
        assertEquals("2", screen.selectedProds.get(0).getProductId());

        // the same SKU again: quantities add up, and the product comes back to the top
        screen.mergeTargetSku(product("1", "11", "2"));
        assertEquals("1", screen.selectedProds.get(0).getProductId());
        assertEquals(2, screen.selectedProds.size());
        List<ProductInfoListBean.ToPendSkuAttrsBean> skus = screen.selectedProds.get(0).getToPendSkuAttrs();
        assertEquals(1, skus.size());
        assertEquals("3", skus.get(0).getStock());

        // a negative quantity of that SKU stays on a row of its own
        screen.mergeTargetSku(product("1", "11", "-1"));
        assertEquals(2, skus.size());
        assertEquals("3", skus.get(0).getStock());
        assertEquals("-1", skus.get(1).getStock());

        // a product first added holds its picked SKUs as the order's SKUs
        ProductInfoListBean third = product("3", "31", "5");
        screen.mergeTargetSku(third);
        assertSame(third.getTargetSkuList(), screen.selectedProds.get(0).getToPendSkuAttrs());
    }

    @Test
    public void dialogAmountKeepsTheFenOfTheEntryPrice() {
        ProdTransferFragment screen = new ProdTransferFragment();
        Context context = RuntimeEnvironment.getApplication();
        AttrItemBean cell = new AttrItemBean();
        cell.setCheck(true);
        List<AttrItemBean> cells = new ArrayList<>();
        cells.add(cell);
        StockAttrBean colour = new StockAttrBean();
        colour.setListRow(cells);
        screen.stockAttrs.add(colour);
        screen.skuParentAdapter = new PurchaseSkuParentListAdapter(context, screen.stockAttrs, false, false);
        screen.unitPrice = "12.50"; // an entry price of 1250 fen
        TextView quantity = new TextView(context);
        TextView amount = new TextView(context);

        screen.applyStock(quantity, amount, "2");
        assertEquals("数量：2", quantity.getText().toString());
        assertEquals("金额：25.0", amount.getText().toString());
    }

    /** A product with one SKU picked in the quantity stock (target list, as the product grid sends it). */
    private static ProductInfoListBean product(String productId, String skuId, String stock) {
        ProductInfoListBean bean = new ProductInfoListBean();
        bean.setProductId(productId);
        bean.setProductCode("P" + productId);
        ProductInfoListBean.ToPendSkuAttrsBean sku = new ProductInfoListBean.ToPendSkuAttrsBean();
        sku.setSkuId(skuId);
        sku.setStock(stock);
        List<ProductInfoListBean.ToPendSkuAttrsBean> target = new ArrayList<>();
        target.add(sku);
        bean.setTargetSkuList(target);
        bean.setToPendSkuAttrs(new ArrayList<>());
        return bean;
    }
}
