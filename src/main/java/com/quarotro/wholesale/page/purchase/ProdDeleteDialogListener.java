package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper.ViewButtonListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.List;

class ProdDeleteDialogListener implements ViewButtonListener {
    final ProdPurchcseFragment fragment;
    final List items;
    ProdDeleteDialogListener(ProdPurchcseFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

        /**
         * Cancel hides the keyboard, but only when the dialog's window exists, and then closes.
         * Confirm closes this dialog and removes the listed SKUs from the order.
         */
        @Override
        public void onBindView(BindViewHolder dialogViewHolder, View view, TDialog dialog) {
            switch (view.getId()) {
                case R.id.beta_cancel_button:
                    if (dialog.getDialog() != null) {
                        fragment.hideKeyboard(dialog.getDialog());
                    }
                    dialog.dismiss();
                    break;
                case R.id.beta_confirm_button:
                    dialog.dismiss();
                    fragment.removeModifiedSkus(items);
                    break;
            }
        }


}
