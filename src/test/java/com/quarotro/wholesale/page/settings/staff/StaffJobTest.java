/*
 * Logs in as the boss, adds a salesperson in staff management, and removes the 会员 and 供应商 menus
 * from that person's permissions. Then it logs in as the new person and checks which main menus
 * are visible. The work passes from the staff list to the add form, back to the list, then to the
 * employee info screen and its editor, where rows of jurisdictions are unchecked. father finds the
 * parent row of a menu by name. The second login only proves something if the permission save has
 * finished, which is why the first session waits for the editor to close.
 */
package com.quarotro.wholesale.page.settings.staff;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.BOSS;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.PASSWORD;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.idle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.row;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.mustLogin;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.JurisdictionBean;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.settings.StaffManagementFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "set-staff": the boss adds a salesperson in settings → 员工管理 (an empty form
 * is refused with the code's own message), opens the new member's permissions, takes away the
 * member and supplier menus and saves; the new member then logs in and sees only the menus left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class StaffJobTest {

    @Test
    public void addStaffWithPermissionsWhoSeesOnlyThem() throws Exception {
        // The mobile is made from the unique tag, and the name reuses the mobile's digits from the
        // eighth character on, so both are distinct in each run.
        String mobile = "13510" + unique().substring(1);
        String name = "钱" + mobile.substring(7);

        try (ActivityController<MainActivity> c = mustLogin(BOSS, PASSWORD, true)) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_setting));
            click(main.findViewById(R.id.rb_staff_management));
            StaffManagementFragment management = shown(main, StaffManagementFragment.class);
            RecyclerView staffList = management.getView().findViewById(R.id.rv_staff_list);
            // The staff list must have an adapter with rows before the add button is used.
            waitFor("staff listed", () -> staffList.getAdapter() != null && staffList.getAdapter().getItemCount() > 0, 10000);

            // add: the empty form is refused, then the filled one is saved
            Thread.sleep(600);  // BaseFragment.isFastDoubleClick
            click(management.getView().findViewById(R.id.iv_add_staff));
            AddStaffFragment add = shown(main, AddStaffFragment.class);
            click(add.tvPreservation);
            // The empty form is refused first for its missing mobile, with the hint string from
            // resources.
            assertTrue(lastToast(), showed(main.getString(R.string.hint_input_mobile)));
            add.etMobile.setText(mobile);
            add.etPassword.setText("333333");
            add.etName.setText(name);
            click(add.tvPost);
            // The post comes from a popup, and tv_sales_clerk gives the empType of 3 that is
            // checked below.
            click(add.postPopup.getContentView().findViewById(R.id.tv_sales_clerk));
            click(add.tvPreservation);
            waitFor("new staff listed", () -> row(staffList, R.id.tv_name, name) >= 0, 10000);
            StaffBean added = null;
            // The first 100 staff are scanned on the server, and the last record whose name
            // matches is kept.
            for (StaffBean b : ok(backend().staffList(1, 100, "").blockingFirst()).getRecords()) {
                if (name.equals(b.getEmpName())) {
                    added = b;
                }
            }
            assertEquals(3, added.getEmpType());
            assertEquals(mobile, added.getMobile());

            // select the new member, open the editor, take away 会员 and 供应商
            click(staffList.findViewHolderForAdapterPosition(row(staffList, R.id.tv_name, name)).itemView.findViewById(R.id.cl_staff));
            EmployeeInformationFragment info = shown(main, EmployeeInformationFragment.class);
            waitFor("member shown", () -> name.equals(info.etName.getText().toString()), 5000);
            click(info.ivEmployeeEditor);
            EditorialStaffFragment edit = shown(main, EditorialStaffFragment.class);
            assertEquals(name, edit.etName.getText().toString());
            for (String menu : new String[]{"会员", "供应商"}) {
                // Only a parent row, one where isFather is true, is matched, so clicking it
                // affects the whole menu rather than one entry.
                int position = father(edit.jurisdictions, menu);
                // The row is scrolled into view and the list is left idle so that a view holder
                // exists for that position before the click.
                edit.rvJurisdiction.scrollToPosition(position);
                idle(300);
                click(edit.rvJurisdiction.findViewHolderForAdapterPosition(position).itemView);
                assertTrue(!edit.jurisdictions.get(position).isChecked());
            }
            click(edit.tvPreservation);
            // Any of three signs counts as saved: the fragment manager destroyed, the editor's
            // view gone, or the editor no longer added.
            waitFor("saved", () -> main.getSupportFragmentManager().isDestroyed()
                    || edit.getView() == null || !edit.isAdded(), 10000);
        }

        // The new salesperson logs in with the password given on the add form.
        try (ActivityController<MainActivity> c = mustLogin(mobile, "333333", false)) {
            MainActivity main = c.get();
            assertEquals(View.VISIBLE, main.findViewById(R.id.ll_sale).getVisibility());
            // With 会员 and 供应商 taken away, their menus are GONE, while the sale menu stays visible.
            assertEquals(View.GONE, main.findViewById(R.id.lin_member).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.ll_supply).getVisibility());
        }
    }

    /**
     * Returns the first parent row with this menu name, and fails the test when there is none, so
     * a renamed menu is not skipped silently.
     */
    static int father(List<JurisdictionBean> rows, String name) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isFather() && name.equals(rows.get(i).getFather().getName())) {
                return i;
            }
        }
        throw new AssertionError("no menu " + name);
    }
}
