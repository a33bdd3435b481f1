/*
 * Handles a tap on a row of ModifyExpendAttrDialog. It reports the tapped type to the dialog's
 * listener when one is set, then always closes the dialog, so with no listener a tap only
 * dismisses it.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.view.View;

import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ExpendTypeItemClickListener implements BaseItemAdapter.ItemClickListener {
    final ModifyExpendAttrDialog owner;

    ExpendTypeItemClickListener(ModifyExpendAttrDialog plugin) {
        owner = plugin;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (owner.listener != null) {
            ExpendTypeBean bean = owner.expendTypes.get(position);
            owner.listener.onExpendTypeSelected(bean);
        }
        owner.dismiss();
    }
}
