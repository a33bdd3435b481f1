/*
 * Shows each supplier dialog on a bare FragmentActivity with a listener that captures the map the
 * dialog would send, then checks that map's keys and values. Neither test needs a backend, because
 * the map is read directly from the listener.
 */
package com.quarotro.wholesale.page.supply.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.FactoryBean;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The supplier forms' rules: the name is trimmed and blank optional fields are left out (the
 * empty-name message is checked in SupplierJobTest); in the details the 启用 box is the state,
 * checked "0" and unchecked "1", sent with the supplier's id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupplierFormRulesTest {

    /** Clicks and lets the main looper run: ButterKnife's click debounce re-arms on the next frame. */
    private static void click(View view) {
        // Runs the pending main-looper work, so the next click on the same view is accepted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addForm_trimsName_leavesOutBlankFields() {
        // A plain FragmentActivity is enough to host the dialog, and no main screen or login is
        // involved.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AddSupplierDialog dialog = AddSupplierDialog.newInstance();
        // A one-slot array lets the lambda store the sent map so the test can read it afterwards.
        Map<String, Object>[] sent = new Map[1];
        dialog.setListener(map -> sent[0] = map);
        dialog.show(activity.getSupportFragmentManager(), "add");
        // Idling lets the dialog show and create its view before getView() is used.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) dialog.getView().findViewById(R.id.et_name)).setText(" 新厂 ");
        ((EditText) dialog.getView().findViewById(R.id.et_address)).setText("一号路");
        click(dialog.getView().findViewById(R.id.iv_supplier_hook));
        // The spaces around the name are trimmed before sending, and the address is passed through
        // unchanged.
        assertEquals("新厂", sent[0].get("providerName"));
        assertEquals("一号路", sent[0].get("address"));
        // Mobile and remark were left blank, so their keys are missing from the map, not sent as
        // empty strings.
        assertFalse(sent[0].containsKey("mobile"));
        assertFalse(sent[0].containsKey("remark"));
    }

    @Test
    public void detailsForm_stateFollowsTheBox() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Supplier built from JSON with id "8" and state 0, the active state.
        FactoryBean supplier = new Gson().fromJson("{\"providerId\":\"8\",\"providerName\":\"老厂\",\"state\":0}", FactoryBean.class);
        SupplierDetailsDialog dialog = SupplierDetailsDialog.newInstance();
        Map<String, Object>[] sent = new Map[1];
        dialog.setListener(map -> sent[0] = map);
        // The supplier is set before show() so the form is filled from it once the view is built.
        dialog.setSupplier(supplier);
        dialog.show(activity.getSupportFragmentManager(), "details");
        shadowOf(Looper.getMainLooper()).idle();

        CheckBox state = dialog.getView().findViewById(R.id.cb_state);
        // State 0 shows the box checked.
        assertEquals(true, state.isChecked());
        state.setChecked(false);
        click(dialog.getView().findViewById(R.id.iv_supplier_hook));
        // The id and name of the given supplier go out unchanged along with the new state.
        assertEquals("8", sent[0].get("providerId"));
        assertEquals("老厂", sent[0].get("providerName"));
        // Unchecking the box turns the state into the string "1".
        assertEquals("1", sent[0].get("state"));
    }
}
