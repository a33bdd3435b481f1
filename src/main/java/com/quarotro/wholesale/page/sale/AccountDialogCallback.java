/*
 * Handles taps on the two buttons of an account dialog: cancel only closes it, while confirm
 * closes it, broadcasts a sale-success event through EventBusHelper and then pops the fragment off
 * its parent back stack.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class AccountDialogCallback implements DialogHelper.ViewButtonListener {
    final SaleAccountFragment fragment;

    AccountDialogCallback(SaleAccountFragment saleAccountFragment) {
        this.fragment = saleAccountFragment;
    }

    @Override
    public void onBindView(BindViewHolder viewHolder, View view, TDialog dialog) {
        // Any other view id reaches the default branch and does nothing, so the dialog stays open.
        switch (view.getId()) {
            case R.id.beta_cancel_button:
                dialog.dismiss();
                return;
            case R.id.beta_confirm_button:
                dialog.dismiss();
                KeyValue keyValue = new KeyValue();
                keyValue.setKey("order_sale_is_success");
                keyValue.setValue(true);
                // The event is posted before the back-stack pop is requested, so subscribers hear
                // of the success first.
                EventBusHelper.post(keyValue);
                // The parent fragment manager is only asked for while the fragment still has an
                // activity; otherwise nothing more happens after the post.
                if (this.fragment.getActivity() != null) {
                    this.fragment.getParentFragmentManager().popBackStack();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
