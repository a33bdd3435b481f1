package com.quarotro.wholesale.page.settings.global.level;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The level discount is in 折 (10 = no discount) with at most one decimal: the add and edit
 * screens' watchers drop what goes beyond that, so the saved level value stays "code,9.5,growth".
 */
@RunWith(RobolectricTestRunner.class)
public class LevelDiscountWatcherTest {

    @Test
    public void discountStaysAtMostTenWithOneDecimal() {
        AddLevelFragment add = new AddLevelFragment();
        add.etDiscount = field();
        add.etDiscount.addTextChangedListener(new AddLevelDiscountWatcher(add));
        ModifyLevelFragment modify = new ModifyLevelFragment();
        modify.etDiscount = field();
        modify.etDiscount.addTextChangedListener(new ModifyLevelDiscountWatcher(modify));

        for (ClearEditText et : new ClearEditText[]{add.etDiscount, modify.etDiscount}) {
            assertEquals("9.5", typed(et, "9.5"));
            assertEquals("10", typed(et, "10"));
            assertEquals("1", typed(et, "12"));      // above 10: the last digit goes
            assertEquals("8.8", typed(et, "8.85"));  // a second decimal goes
            assertEquals("", typed(et, "."));
            et.setText("9.5");
            et.getText().insert(0, "1");             // "19.5" is above 10: the typed 1 goes
            assertEquals("9.5", et.getText().toString());
        }
    }

    private static ClearEditText field() {
        return new ClearEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    private static String typed(ClearEditText et, String text) {
        et.setText(text);
        return et.getText().toString();
    }
}
