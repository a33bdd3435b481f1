/*
 * Toggles one permission row in the edit-staff permission list, keeps the parent and child rows in
 * step through the fragment, records the change in menuMap under the row's empMenuId, and redraws
 * the list.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.view.View;

import com.quarotro.wholesale.bean.JurisdictionBean;
import com.quarotro.wholesale.bean.MenuBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class EditorialStaffItemClickListener implements BaseItemAdapter.ItemClickListener {
    final EditorialStaffFragment fragment;

    EditorialStaffItemClickListener(EditorialStaffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        JurisdictionBean jurisdictionBean = fragment.jurisdictions.get(position);
        boolean checked = !jurisdictionBean.isChecked();
        // The stored code is inverted: a row that becomes checked records 0 and one that becomes
        // unchecked records 1. For example, tapping an unchecked row sets checked to true and puts
        // 0 in menuMap.
        int checkedNum = checked ? 0 : 1;
        jurisdictionBean.setChecked(checked);

        long empMenuId;
        if (jurisdictionBean.isFather()) {
            JurisdictionBean.Father father = jurisdictionBean.getFather();
            empMenuId = father.getEmpMenuId();
            // A parent row passes its own menuId so the fragment can update its children, while a
            // child row passes its parentId so the fragment can update its parent.
            fragment.setChildChecked(father.getMenuId(), checked);
        } else {
            MenuBean.Perms perms = jurisdictionBean.getPerms();
            empMenuId = perms.getEmpMenuId();
            fragment.setFatherChecked(perms.getParentId(), checked);
        }
        fragment.menuMap.put(empMenuId, checkedNum);

        // A full refresh is needed because the cascade can change rows other than the one tapped.
        fragment.jurisdictionAdapter.notifyDataSetChanged();
    }
}
