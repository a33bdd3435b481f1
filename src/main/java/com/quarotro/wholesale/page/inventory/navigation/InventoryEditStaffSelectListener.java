/*
 * Applies a staff member picked from the search list. It resets the search state, stores the
 * employee id, puts the name in the clerk field, removes pending what-1 handler messages and
 * closes the popup.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.StaffItemBean;

class InventoryEditStaffSelectListener implements SearchStaffListAdapter.OnStaffClickListener {
   final InventoryEditFragment f;
   InventoryEditStaffSelectListener(InventoryEditFragment f) { this.f = f; }
   @Override public void onStaffSelected(StaffItemBean s) {
       f.resetSearchState(); f.checkEmpId = s.getEmpId(); f.etClerk.setText(s.getEmpName()); f.handler.removeMessages(1);
       // The popup may not have been created, hence the null check.
       if (f.searchPopup != null) f.searchPopup.dismiss();
   }
}
