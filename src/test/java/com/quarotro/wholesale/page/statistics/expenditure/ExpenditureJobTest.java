/*
 * Records an expense through the new-expenditure form and then confirms it on the server. The form
 * is first saved empty to check the refusal, two categories are created in the category dialog,
 * and fill() gives each of the first two rows a category and an amount by clicking through the
 * category popup. index() ties the UI to the form's attrList: both the wait for a new category and
 * the choice in the popup use its position there. After the form closes, today's expense list is
 * read from the backend and searched for a total of 2000 hundredths, the 20.00 entered.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.find;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.idle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.item;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.ExpendListBean;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.statistics.ExpenditureSummaryFragment;
import com.quarotro.wholesale.page.statistics.dialog.NewCategoryDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "expenditure": statistics → 支出汇总 → 新增支出. Saving an empty form is refused
 * with the code's own message; two categories are added in the category dialog, two rows get a
 * category and an amount (12.5 and 7.5, total 20.0), the expense is saved and the summary lists it
 * with its total.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ExpenditureJobTest {

    @Test
    public void recordAnExpenseWithTwoCategoryRows() throws Exception {
        // One tag makes both category names unique, so index() matches only the categories this
        // run creates.
        String tag = unique();
        String water = "水电" + tag;
        String other = "杂费" + tag;
        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_data));
            click(main.findViewById(R.id.rb_expenditure_summary));
            ExpenditureSummaryFragment summary = shown(main, ExpenditureSummaryFragment.class);
            click(summary.getView().findViewById(R.id.tv_new_expenditure));
            NewExpenditureFragment form = shown(main, NewExpenditureFragment.class);
            click(form.tvPreservation);
            // With no rows filled in, saving is refused by a toast before any request.
            assertTrue(lastToast(), showed("请先录入支出信息"));

            // two new categories
            click(form.tvNewCategory);
            // The dialog is a child fragment of the form and its view is built after it is added,
            // so both are waited for.
            waitFor("category dialog", () -> find(form.getChildFragmentManager(), NewCategoryDialog.class) != null
                    && find(form.getChildFragmentManager(), NewCategoryDialog.class).getView() != null, 5000);
            View dialog = find(form.getChildFragmentManager(), NewCategoryDialog.class).getView();
            for (String name : new String[]{water, other}) {
                ((EditText) dialog.findViewById(R.id.et_category)).setText(name);
                click(dialog.findViewById(R.id.iv_add_rectangle));
                // Each new name reaches the form's attrList only after the add completes, so it is
                // waited for before the next name is typed into the same field.
                waitFor("category " + name, () -> index(form, name) >= 0, 10000);
            }
            // Closes the dialog so the row clicks in fill() reach the form beneath it.
            click(dialog.findViewById(R.id.iv_sign_out));

            // Rows 0 and 1 are used directly, so the form must already show at least two rows.
            fill(form, 0, water, "12.5");
            fill(form, 1, other, "7.5");
            // The form sums the row amounts itself: 12.5 + 7.5 gives 20.0.
            assertEquals("20.0", form.tvTotalAmount.getText().toString());
            click(form.tvPreservation);
            // A successful save removes the form, which marks that the request finished.
            waitFor("saved and back", () -> !form.isAdded(), 10000);
        }

        // Today's date in yyyy-MM-dd form is used as both start and end of the query.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        ExpendListBean list = ok(backend().expendList(1, 50, today, today, null, null, null).blockingFirst());
        boolean listed = false;
        for (ExpendListBean.RecordsBean r : list.getRecords()) {
            // The total is compared in hundredths, so 2000 is 20.00; any one matching record sets
            // listed.
            listed |= r.getTotalAmount() == 2000;
        }
        assertTrue("expense of 20.00 not listed", listed);
    }

    /** Picks the category for the row from its popup and types the amount into the row. */
    static void fill(NewExpenditureFragment form, int row, String category, String amount) throws InterruptedException {
        click(item(form.recyclerView, row, R.id.tv_expend));
        // The form keeps two popup windows for the category choice and shows one of them;
        // whichever is showing is used, and the assert below fails if neither is.
        PopupWindow popup = form.attrPopup.isShowing() ? form.attrPopup : form.attrPopupAbove;
        assertTrue("no category popup", popup.isShowing());
        RecyclerView choices = popup.getContentView().findViewById(R.id.recyclerView);
        // The position clicked is the category's index in attrList, so the popup's list must
        // follow that order.
        int choice = index(form, category);
        waitFor("category row", () -> choices.findViewHolderForAdapterPosition(choice) != null, 5000);
        click(choices.findViewHolderForAdapterPosition(choice).itemView);
        // The choice is checked on the form's query entry for that row, not only on the row's
        // label.
        assertEquals(category, form.queries.get(row).getExpendAttrName());
        EditText money = (EditText) item(form.recyclerView, row, R.id.et_amount);
        // As with the category field, focus and an idle pass come before the text so the row's
        // input is active when the amount arrives.
        money.requestFocus();
        idle(100);
        money.setText(amount);
        idle(100);
    }

    /**
     * Linear search of the form's categories by name; returns -1 when absent, the value the waits
     * poll on.
     */
    static int index(NewExpenditureFragment form, String name) {
        for (int i = 0; i < form.attrList.size(); i++) {
            if (name.equals(form.attrList.get(i).getAttrName())) {
                return i;
            }
        }
        return -1;
    }
}
