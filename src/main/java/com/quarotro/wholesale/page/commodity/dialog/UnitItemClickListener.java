/*
 * Makes the tapped unit the only checked entry in the unit dialog's list, then redraws the whole
 * list.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class UnitItemClickListener implements BaseItemAdapter.ItemClickListener {
    final UnitDialog dialog;

    UnitItemClickListener(UnitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The counter mirrors each bean's index, so only the bean at position is checked; a
        // position past the end leaves none checked.
        int i = 0;
        for (UnitBean attrBean : dialog.unitList) {
            if (i == position)
                attrBean.setCheck(true);
            else
                attrBean.setCheck(false);
            i++;
        }

        dialog.adapter.notifyDataSetChanged();
    }
}
