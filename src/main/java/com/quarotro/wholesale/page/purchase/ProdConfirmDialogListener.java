package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper.ViewButtonListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class ProdConfirmDialogListener implements ViewButtonListener {
    final ProdPurchcseFragment fragment;
    ProdConfirmDialogListener(ProdPurchcseFragment fragment) { this.fragment = fragment; }

        /**
         * Cancel only closes the dialog. Confirm closes it and then clears the order page. Views
         * with other ids are ignored.
         */
        @Override
        public void onBindView(BindViewHolder dialogViewHolder, View view, TDialog dialog) {
            switch (view.getId()) {
                case R.id.beta_cancel_button:

                    dialog.dismiss();

                    break;
                case R.id.beta_confirm_button:

                    dialog.dismiss();
                    fragment.clearAll();
                    break;
            }
        }


}
