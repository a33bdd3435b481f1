/*
 * Makes the tapped attribute the only checked entry in the attribute dialog's list, then redraws
 * the whole list.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class AttrItemClickListener implements BaseItemAdapter.ItemClickListener {
    final CommodityAttrsDialog dialog;

    AttrItemClickListener(CommodityAttrsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The counter tracks each bean's index, so only the bean at position is checked; an
        // out-of-range position clears every check.
        int i = 0;
        for (NormalAttrBean attrBean : dialog.attrList) {
            if (i == position)
                attrBean.setCheck(true);
            else
                attrBean.setCheck(false);
            i++;
        }

        dialog.adapter.notifyDataSetChanged();
    }
}
