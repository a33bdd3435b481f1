/*
 * Drives the supplier tab of the main screen through one job and checks each step both in the
 * fragment's own supplierList and on the server through the service API. Two suppliers are added
 * in the add dialog, and the first one is then edited and switched off in the details dialog.
 * After that the list is queried first by name and then by state. Every step waits for the list or
 * the server to catch up before the next step reads from it, so the steps must run in this order.
 */
package com.quarotro.wholesale.page.supply;

import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.assertToast;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.backend;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.click;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.clickRow;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.find;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.idle;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.openMain;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.openTab;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.supplier;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.unique;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.supply.dialog.AddSupplierDialog;
import com.quarotro.wholesale.page.supply.dialog.SupplierDetailsDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "suppliers" through the supplier tab: two suppliers added in the add dialog
 * (after the dialog's own empty-name check), one edited and disabled in the details dialog, then
 * the list filtered by name and by state. The server's suppliers must follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class SupplierJobTest {

    @Test
    public void addTwoEditAndDisableOne_listFiltersByNameAndState() throws Exception {
        // The same API handle is used for every server-side check, each of which looks a supplier
        // up by its name.
        WholeSaleServiceApi api = backend();
        // The tag makes the names and mobiles unique to this run, so name lookups and the name
        // filter can only match suppliers created here, for example "甲厂"+tag and mobile
        // "13900"+tag.
        String tag = unique();
        String first = "甲厂" + tag, second = "乙厂" + tag;
        try (ActivityController<MainActivity> main = openMain()) {
            // Switches to the supply tab through its radio button; the returned fragment's fields
            // are read directly from here on.
            SupplierFragment screen = openTab(main.get(), R.id.rb_supply, SupplierFragment.class);

            // the add dialog's own check: a supplier needs a name
            View add = openDialog(screen, screen.tvNewSupplier, AddSupplierDialog.class);
            // The name is still empty, so this tap must be refused with the dialog's notice
            // instead of being sent.
            click(add.findViewById(R.id.iv_supplier_hook));
            assertToast(screen.getString(R.string.notice_supply_name));

            ((EditText) add.findViewById(R.id.et_name)).setText(first);
            ((EditText) add.findViewById(R.id.et_mobile)).setText("13900" + tag);
            // This time the tap saves the supplier; only name and mobile are filled, and the
            // optional address stays blank.
            click(add.findViewById(R.id.iv_supplier_hook));
            // names() rebuilds its list on every poll, so the condition sees the list once it has
            // been reloaded after the save.
            waitFor("first listed", () -> names(screen).contains(first), 10000);
            // The add dialog is opened again for the second supplier; openDialog's pause keeps
            // this tap from being dropped as a double click.
            add = openDialog(screen, screen.tvNewSupplier, AddSupplierDialog.class);
            ((EditText) add.findViewById(R.id.et_name)).setText(second);
            ((EditText) add.findViewById(R.id.et_address)).setText("二号路");
            click(add.findViewById(R.id.iv_supplier_hook));
            waitFor("second listed", () -> names(screen).contains(second), 10000);
            // The address typed in the dialog must reach the server, and a new supplier starts in
            // state 0, the value the details box shows as checked.
            assertEquals("二号路", supplier(api, second).getAddress());
            assertEquals(0, supplier(api, second).getState());

            // edit the first in its details: a new mobile, and switched off
            clickRow(screen.rvSupplier, names(screen).indexOf(first), 0);
            idle(300);
            // The details dialog is a child of the supplier fragment, so it is looked up in that
            // fragment's child manager.
            SupplierDetailsDialog dialog = find(screen.getChildFragmentManager(), SupplierDetailsDialog.class);
            assertNotNull("no details dialog", dialog);
            View details = dialog.getView();
            // The name shown in the details confirms that the tapped row was the first supplier's.
            assertEquals(first, ((EditText) details.findViewById(R.id.et_name)).getText().toString());
            ((EditText) details.findViewById(R.id.et_mobile)).setText("13700" + tag);
            ((CheckBox) details.findViewById(R.id.cb_state)).setChecked(false);
            click(details.findViewById(R.id.iv_supplier_hook));
            // The server is polled until the first supplier's state turns to 1; the new mobile is
            // checked only after that.
            waitFor("first disabled on the server", () -> supplier(api, first).getState() == 1, 10000);
            assertEquals("13700" + tag, supplier(api, first).getMobile());

            // filter by name: only the second
            screen.etFactory.setText(second);
            // Lets the text change settle; together with the pause below, this makes sure the
            // query tap is not dropped as a double click.
            idle(700);
            Thread.sleep(600); // BaseFragment.isFastDoubleClick
            click(screen.tvQuery);
            // Exactly one row must remain, so the second supplier alone matches the tagged name.
            waitFor("name filter", () -> names(screen).size() == 1 && names(screen).contains(second), 10000);

            // filter by state 禁用 with no name: the first is listed, the second is not
            screen.etFactory.setText("");
            idle(700);
            // Opens the state menu, and the next tap picks the stopped state.
            click(screen.tvState);
            click(screen.tvStateStop);
            Thread.sleep(600);
            click(screen.tvQuery);
            // The first supplier, now stopped, must appear and the second, still active, must not.
            waitFor("state filter", () -> names(screen).contains(first) && !names(screen).contains(second), 10000);
            // Every row must have state 1, so the list has really been filtered by state; each
            // failure message names the offending supplier.
            for (FactoryBean b : screen.supplierList) {
                assertEquals(b.getProviderName(), 1, b.getState());
            }
        }
    }

    /** Taps the button and answers the content of the dialog fragment of class cls that opens. */
    private static View openDialog(SupplierFragment screen, View button, Class<? extends DialogFragment> cls) throws InterruptedException {
        // Without this pause the tap could be taken as a fast double click and ignored, and then
        // no dialog would open.
        Thread.sleep(600); // BaseFragment.isFastDoubleClick
        click(button);
        // Gives the dialog time to be added and to build its view before it is looked up.
        idle(300);
        DialogFragment dialog = find(screen.getChildFragmentManager(), cls);
        assertNotNull("no " + cls.getSimpleName(), dialog);
        return dialog.getView();
    }

    /**
     * Provider names in list order, so an index in the result is also the row position in the
     * RecyclerView.
     */
    private static List<String> names(SupplierFragment screen) {
        List<String> out = new ArrayList<>();
        for (FactoryBean b : screen.supplierList) {
            out.add(b.getProviderName());
        }
        return out;
    }
}
