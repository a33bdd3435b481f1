/*
 * Handles the buttons of the add-commodity confirm dialog: cancel only closes the dialog, while
 * confirm closes it and then has the activity refresh its stock text. Any other view id matches no
 * case and does nothing.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class AddCommodityConfirmListener implements DialogHelper.ViewButtonListener{

    final AddCommodityActivity activity;

    AddCommodityConfirmListener(AddCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindView(BindViewHolder holder, View v, TDialog dialog) {
        switch (v.getId()){
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // Dismissing first means the stock text is updated after the dialog is gone.
                activity.updateStockText();
                break;
        }
    }
}
