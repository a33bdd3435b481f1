/*
 * Checks that the amount watchers write what is typed into the row beans the finance adapters
 * edit. Each test builds an adapter over an empty list, a bean and a ClearEditText, and wires a
 * watcher to all three. It then drives the field with setText, which fires the watcher at once, so
 * the bean can be asserted on the next line. The watchers may also rewrite the field itself, by
 * dropping a leading zero or capping a rate, so the field's text is checked next to the bean where
 * that happens.
 */
package com.quarotro.wholesale.adapter.finance;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.CommissionForm;
import com.quarotro.wholesale.bean.ExpendDetailQueries;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.widget.ClearEditText;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules of the amount inputs behind the expenditure, commission and task jobs: what a typed
 * text becomes in the row it edits (yuan kept as typed, rates in 1/100 %, task amounts in fen), and
 * how a leading zero, a lone "." or an empty field are handled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class AmountInputRulesTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void expenseAmountsAreKeptAsTypedAndReported() {
        ExpendAdapter adapter = new ExpendAdapter(R.layout.item_expend_detail_queries, new ArrayList<>());
        // A one-element array lets the lambda count calls. After the first accepted text the
        // listener has fired exactly once.
        int[] changes = {0};
        adapter.setOnAmountChangedListener(() -> changes[0]++);
        ExpendDetailQueries row = new ExpendDetailQueries();
        ClearEditText field = new ClearEditText(context);
        field.addTextChangedListener(new ExpendAmountWatcher(adapter, row, field));

        field.setText("12.5");
        assertEquals(12.5, row.getAmount(), 0);
        assertEquals(1, changes[0]);
        // The watcher rewrites the field to "5", and the row then holds 5 yuan.
        field.setText("05");               // the leading zero goes
        assertEquals("5", field.getText().toString());
        assertEquals(5.0, row.getAmount(), 0);
        field.setText("");                 // an emptied field is "not entered" again
        assertEquals(-1, row.getAmount(), 0);
    }

    @Test
    public void commissionRatesAreKeptInHundredthsOfAPercentUpTo100() {
        CommissionFormAdapter adapter = new CommissionFormAdapter(R.layout.item_add_commission_setting, new ArrayList<>());
        CommissionForm form = new CommissionForm();
        ClearEditText field = new ClearEditText(context);
        field.addTextChangedListener(new CommissionRateWatcher(adapter, form, field));

        field.setText("5");
        // A rate of 5 % is stored as 500, that is the percent times 100 in an int.
        assertEquals(500, form.getRate());
        field.setText("12.5");
        assertEquals(1250, form.getRate());
        field.setText("0.29");             // 0.29 * 100 falls just below 29 as a double
        // The result is 29, not the 28 that a plain cast of the drifting product would give, so
        // the watcher must round rather than cut off the fraction.
        assertEquals(29, form.getRate());
        // 150 % is above the cap. The watcher rewrites the field to "100" and stores 100 × 100 =
        // 10000.
        field.setText("150");
        assertEquals("100", field.getText().toString());
        assertEquals(10000, form.getRate());
        field.setText("");
        // An emptied rate field goes back to -1, the same "not entered" value the expense row
        // uses.
        assertEquals(-1, form.getRate());
    }

    @Test
    public void monthlyTasksAreKeptInFen() {
        StaffWageAdapter adapter = new StaffWageAdapter(R.layout.item_task_amount, new ArrayList<>());
        StaffBean staff = new StaffBean();
        ClearEditText field = new ClearEditText(context);
        field.addTextChangedListener(new PrepareWorkAmountTextWatcher(adapter, staff, field));

        field.setText("1000");
        // Task amounts are typed in yuan and stored in fen: 1000 yuan becomes 100000, and 3.5 yuan
        // becomes 350.
        assertEquals(100000, staff.getPrepareWorkAmount());
        field.setText("3.5");
        assertEquals(350, staff.getPrepareWorkAmount());
        field.setText("1.15");             // 1.15 * 100 falls just below 115 as a double
        assertEquals(115, staff.getPrepareWorkAmount());
        ClearEditText wage = new ClearEditText(context);
        // The basic wage has its own watcher on a second field but follows the same yuan-to-fen
        // rule, so the drift-prone 1.15 must again give 115.
        wage.addTextChangedListener(new BasicWageTextWatcher(adapter, staff, wage));
        wage.setText("1.15");
        assertEquals(115, staff.getBasicWage());
        // "08" loses its leading zero and is read as 8 yuan, which is 800 fen.
        field.setText("08");
        assertEquals(800, staff.getPrepareWorkAmount());
        field.setText("");
        // An emptied task field stores 0, unlike the -1 that the expense and commission rows use.
        assertEquals(0, staff.getPrepareWorkAmount());
    }
}
