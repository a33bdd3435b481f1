/*
 * Reacts when the staff area of a list row is tapped. It pops the editor and add fragments off the
 * child back stack when they are present, marks the row selected in the adapter, stores the
 * selected staff, and publishes it through the view model.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import androidx.annotation.NonNull;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.page.settings.staff.AddStaffFragment;
import com.quarotro.wholesale.page.settings.staff.EditorialStaffFragment;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class StaffItemClickListener implements BaseItemAdapter.ChildClickListener {
    final StaffManagementFragment fragment;

    StaffItemClickListener(StaffManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(@NonNull BaseItemAdapter adapter, @NonNull View view, int position) {
        int id = view.getId();
        // Taps on other child views of the row are ignored.
        if (id == R.id.cl_staff) {
            EditorialStaffFragment editorialFragment = (EditorialStaffFragment) fragment.childFragmentManager.findFragmentByTag("EditorialStaffFragment");
            if (editorialFragment != null) {
                // Each fragment that is found costs one popBackStack(), so two are queued when
                // both fragments are open. The pops run asynchronously.
                fragment.childFragmentManager.popBackStack();
            }
            AddStaffFragment addFragment = (AddStaffFragment) fragment.childFragmentManager.findFragmentByTag("AddStaffFragment");
            if (addFragment != null) {
                fragment.childFragmentManager.popBackStack();
            }
            // 选中项更新
            fragment.adapter.selectPosition(position);
            // position indexes straight into staffList, so the adapter's data and staffList must
            // hold the same order.
            fragment.selectedStaff = fragment.staffList.get(position);
            fragment.viewModel.setStaff(fragment.selectedStaff);
        }
    }
}
