/*
 * Dismisses the TDialog when the view handed to onBindView has the cancel button's id; a view with
 * any other id leaves the dialog open.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class DialogCancelClickListener implements DialogHelper.ViewButtonListener {
    final ProdSaleListFragment fragment;

    /**
     * <br>Description: 构造方法
     * @param frag ProdSaleListFragment
     */
    DialogCancelClickListener(ProdSaleListFragment frag) {
        // The fragment is kept only as a reference.
        this.fragment = frag;
    }

    @Override
    public void onBindView(BindViewHolder dialogViewHolder, View v, TDialog tDialog) {
        if (v.getId() == R.id.beta_cancel_button) {
            tDialog.dismiss();
        }
    }
}
