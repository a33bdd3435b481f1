/*
 * Drives AddCommodityActivity and an unattached ProductOverviewFragment under Robolectric, with no
 * backend involved. Each test builds its own activity, changes fields or keypad state, and reads
 * the result back from the same objects. Private lists are reached by reflection through field.
 */
package com.quarotro.wholesale.page.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.dialog.KeyCodeUtil;

import java.lang.reflect.Field;
import java.util.List;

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
        // setup() takes the activity to a resumed, visible state, so the fields' listeners are in
        // place before any text is set. Try-with-resources closes the controller when the test
        // ends.
        try (ActivityController<AddCommodityActivity> add = Robolectric.buildActivity(AddCommodityActivity.class).setup()) {
            AddCommodityActivity form = add.get();
            form.etDiscount.setText("85");
            assertEquals("85", form.etDiscount.getText().toString());
            form.etDiscount.setText("100");
            assertEquals("100", form.etDiscount.getText().toString());
            // 120 is over the limit, and the expected "12" shows that only the last keystroke is
            // dropped; the whole text is not cleared.
            form.etDiscount.setText("120");
            assertEquals("12", form.etDiscount.getText().toString());
            // The expected 12.34 rather than 12.35 shows that the third decimal is cut off, not
            // rounded. The 8.5 below shows that fewer than two decimals are kept as typed.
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
            // A dot on an empty input is expected to answer "0". The keys that follow still build
            // "12.34", so the last key, a third decimal, is ignored.
            assertEquals("0", form.handleKeypadInput(KeyEvent.KEYCODE_NUMPAD_DOT));
            for (int key : new int[]{KeyEvent.KEYCODE_NUMPAD_1, KeyEvent.KEYCODE_NUMPAD_2, KeyEvent.KEYCODE_NUMPAD_DOT,
                    KeyEvent.KEYCODE_NUMPAD_3, KeyEvent.KEYCODE_NUMPAD_4, KeyEvent.KEYCODE_NUMPAD_5}) {
                form.handleKeypadInput(key);
            }
            assertEquals("12.34", form.keypadInput);
            // DEL removes only the last character: 12.34 becomes 12.3.
            form.handleKeypadInput(KeyEvent.KEYCODE_DEL);
            assertEquals("12.3", form.keypadInput);

            form.keypadInput = "";
            form.handleKeypadInput(KeyCodeUtil.KEYCODE_KEYPAD_MINUS);
            form.handleKeypadInput(KeyEvent.KEYCODE_NUMPAD_5);
            // A minus after a digit leaves "-5" as it is, so the minus is not taken once a digit
            // is there.
            form.handleKeypadInput(KeyCodeUtil.KEYCODE_KEYPAD_MINUS);
            assertEquals("-5", form.keypadInput);

            form.keypadInput = "";
            // Ten nines leave eight; the two extra keys are dropped at the eight-character limit.
            for (int i = 0; i < 10; i++) {
                form.handleKeypadInput(KeyEvent.KEYCODE_NUMPAD_9);
            }
            assertEquals("99999999", form.keypadInput);
        }
    }

    @Test
    public void barCodeGrid_numbersOnFromTheGreatestPrefix() throws Exception {
        try (ActivityController<AddCommodityActivity> add = Robolectric.buildActivity(AddCommodityActivity.class).setup()) {
            AddCommodityActivity form = add.get();
            // One colour (id 11) by three sizes (21 to 23) gives a one-row grid. Its third cell,
            // size 23, is the only one without a barcode.
            form.colorAttrs.add(attr(11, "红"));
            for (int size = 21; size <= 23; size++) {
                form.sizeAttrs.add(attr(size, "S" + size));
            }
            // "999AB" and "1000AB" are taken, so the free cell gets "1001AB"
            List<SelectStockBean> barCodes = field(form, "barCodeList");
            barCodes.add(barCode("11", "21", "999AB"));
            barCodes.add(barCode("11", "22", "1000AB"));
            // As text "999" sorts above "1000". Getting 1001 shows that the prefixes are compared
            // as numbers, and the greatest plus one gets the suffix "AB".
            form.buildBarCodeGrid(false, "AB");
            List<StockAttrBean> rows = field(form, "barCodeRows");
            assertEquals("1001AB", rows.get(0).getListRow().get(2).getBarCode());
        }
    }

    @Test
    public void oneSku_stockFieldFeedsIt() {
        try (ActivityController<AddCommodityActivity> add = Robolectric.buildActivity(AddCommodityActivity.class).setup()) {
            AddCommodityActivity form = add.get();
            // The single SKU starts with stock 3. Typing 7 in the stock field is expected to
            // overwrite it, and clearing the field removes the SKU from stockList altogether.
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
            // The fragment is never attached. Its three EditTexts are built on the host activity's
            // context, so updateEditTextEnabled works on those fields alone.
            ProductOverviewFragment list = new ProductOverviewFragment();
            list.etFirstCode = new EditText(host.get());
            list.etSecondCode = new EditText(host.get());
            list.etThirdCode = new EditText(host.get());
            list.updateEditTextEnabled();
            assertEquals(0, list.searchMode);

            // Filling the second field gives mode 2 and leaves only that field enabled.
            list.etSecondCode.setText("-10");
            list.updateEditTextEnabled();
            assertEquals(2, list.searchMode);
            assertFalse(list.etFirstCode.isEnabled());
            assertTrue(list.etSecondCode.isEnabled());
            assertFalse(list.etThirdCode.isEnabled());

            list.etSecondCode.setText("");
            // Once the second field is empty again, the third can take over: 0.9 there gives mode
            // 3 and disables the second.
            list.etThirdCode.setText("0.9");
            list.updateEditTextEnabled();
            assertEquals(3, list.searchMode);
            assertFalse(list.etSecondCode.isEnabled());
        }
    }

    private static AttrItemBean attr(int id, String name) {
        AttrItemBean attr = new AttrItemBean();
        attr.setSpecsAttrId(id);
        attr.setAttrName(name);
        return attr;
    }

    private static SelectStockBean barCode(String colourId, String sizeId, String code) {
        SelectStockBean bean = new SelectStockBean();
        bean.setColourId(colourId);
        bean.setSizeId(sizeId);
        bean.setBarCode(code);
        return bean;
    }

    /**
     * getDeclaredField looks only at the owner's own class, so a field declared in a superclass
     * throws NoSuchFieldException. A wrong T fails with ClassCastException only where the caller
     * assigns the result.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
