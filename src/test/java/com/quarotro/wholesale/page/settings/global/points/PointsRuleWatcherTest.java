/*
 * Attaches each of the six points-rule watchers to its own plain EditText on a
 * MemberPointsFragment that never builds a view, and types the same four inputs into each field.
 * The fragment only holds the fields that the watchers are constructed with. "007" ends as "7",
 * because the watcher drops one leading 0 each time the text changes. A lone "0" is kept because
 * no digit follows it, and "100" is left alone because its zeros are not leading.
 */
package com.quarotro.wholesale.page.settings.global.points;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.quarotro.wholesale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The numbers of the points rules are saved as typed ("base,gift"); the six watchers keep them
 * plain whole numbers by dropping a leading 0 before a digit.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsRuleWatcherTest {

    @Test
    public void leadingZeroBeforeADigitIsDropped() {
        MemberPointsFragment f = new MemberPointsFragment();
        f.etConsumption = field();
        f.etConsumptionGive = field();
        f.etRecharge = field();
        f.etRechargeGive = field();
        f.etDeduction = field();
        f.etUpperLimit = field();
        f.etConsumption.addTextChangedListener(new ConsumptionWatcher(f));
        f.etConsumptionGive.addTextChangedListener(new ConsumptionGiveWatcher(f));
        f.etRecharge.addTextChangedListener(new RechargeWatcher(f));
        f.etRechargeGive.addTextChangedListener(new RechargeGiveWatcher(f));
        f.etDeduction.addTextChangedListener(new DeductionWatcher(f));
        f.etUpperLimit.addTextChangedListener(new UpperLimitWatcher(f));

        for (EditText et : new EditText[]{f.etConsumption, f.etConsumptionGive, f.etRecharge,
                f.etRechargeGive, f.etDeduction, f.etUpperLimit}) {
            assertEquals("5", typed(et, "05"));
            assertEquals("7", typed(et, "007"));
            assertEquals("0", typed(et, "0"));
            assertEquals("100", typed(et, "100"));
        }
    }

    private static EditText field() {
        return new EditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    private static String typed(EditText et, String text) {
        et.setText(text);
        return et.getText().toString();
    }
}
