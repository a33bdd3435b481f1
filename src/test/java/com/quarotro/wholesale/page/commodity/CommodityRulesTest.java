package com.quarotro.wholesale.page.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.dialog.KeyCodeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Rules the product screens rest on: the discount is a percentage of at most 100, prices keep two
 * decimals, the initial-stock keypad takes at most eight characters with two decimals and a
 * leading minus, the one stock field feeds the one SKU, and a batch price change uses exactly one
 * of its three ways.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class CommodityRulesTest {

    @Test
    public void discountAtMost100_pricesTwoDecimals() {
        try (ActivityController<AddCommodityActivity> add = Robolectric.buildActivity(AddCommodityActivity.class).setup()) {
            AddCommodityActivity form = add.get();
            form.etDiscount.setText("85");
            assertEquals("85", form.etDiscount.getText().toString());
            form.etDiscount.setText("100");
            assertEquals("100", form.etDiscount.getText().toString());
            form.etDiscount.setText("120");
            assertEquals("12", form.etDiscount.getText().toString());
            form.etRetailPrice.setText("12.345");
            assertEquals("12.34", form.etRetailPrice.getText().toString());
            form.etEntryPrice.setText("8.5");
            assertEquals("8.5", form.etEntryPrice.getText().toString());
        }
    }

    @Test
    public void stockKeypad_eightCharactersTwoDecimalsLeadingMinus() {
        try (ActivityController<AddCommodityActivity> add = Robolectric.buildActivity(AddCommodityActivity.class).setup()) {
            AddCommodityActivity form = add.get();
            assertEquals("0", form.handleKeypadInput(KeyEvent.KEYCODE_NUMPAD_DOT));
            for (int key : new int[]{KeyEvent.KEYCODE_NUMPAD_1, KeyEvent.KEYCODE_NUMPAD_2, KeyEvent.KEYCODE_NUMPAD_DOT,
                    KeyEvent.KEYCODE_NUMPAD_3, KeyEvent.KEYCODE_NUMPAD_4, KeyEvent.KEYCODE_NUMPAD_5}) {
                form.handleKeypadInput(key);
            }
            assertEquals("12.34", form.keypadInput);
            form.handleKeypadInput(KeyEvent.KEYCODE_DEL);
            assertEquals("12.3", form.keypadInput);

            form.keypadInput = "";
            form.handleKeypadInput(KeyCodeUtil.KEYCODE_KEYPAD_MINUS);
            form.handleKeypadInput(KeyEvent.KEYCODE_NUMPAD_5);
            form.handleKeypadInput(KeyCodeUtil.KEYCODE_KEYPAD_MINUS);
            assertEquals("-5", form.keypadInput);

            form.keypadInput = "";
            for (int i = 0; i < 10; i++) {
                form.handleKeypadInput(KeyEvent.KEYCODE_NUMPAD_9);
            }
            assertEquals("99999999", form.keypadInput);
        }
    }

    @Test
    public void oneSku_stockFieldFeedsIt() {
        try (ActivityController<AddCommodityActivity> add = Robolectric.buildActivity(AddCommodityActivity.class).setup()) {
            AddCommodityActivity form = add.get();
            SelectStockBean sku = new SelectStockBean();
            sku.setColourId("1");
            sku.setSizeId("2");
            sku.setStock("3");
            form.stockList.add(sku);
            form.etStock.setText("7");
            assertEquals("7", form.stockList.get(0).getStock());
            form.etStock.setText("");
            assertTrue(form.stockList.isEmpty());
        }
    }

    @Test
    public void batchPrice_oneWayAtATime() {
        try (ActivityController<AddCommodityActivity> host = Robolectric.buildActivity(AddCommodityActivity.class).setup()) {
            ProductOverviewFragment list = new ProductOverviewFragment();
            list.etFirstCode = new EditText(host.get());
            list.etSecondCode = new EditText(host.get());
            list.etThirdCode = new EditText(host.get());
            list.updateEditTextEnabled();
            assertEquals(0, list.searchMode);

            list.etSecondCode.setText("-10");
            list.updateEditTextEnabled();
            assertEquals(2, list.searchMode);
            assertFalse(list.etFirstCode.isEnabled());
            assertTrue(list.etSecondCode.isEnabled());
            assertFalse(list.etThirdCode.isEnabled());

            list.etSecondCode.setText("");
            list.etThirdCode.setText("0.9");
            list.updateEditTextEnabled();
            assertEquals(3, list.searchMode);
            assertFalse(list.etSecondCode.isEnabled());
        }
    }
}
