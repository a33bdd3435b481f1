/*
 * Handles the buttons of the batch discount dialog. Confirm checks that a discount was typed and,
 * if one was, replaces this dialog with a notice dialog asking for final confirmation. Cancel only
 * hides the keyboard and closes the dialog. The fragment is reached through owner.owner, that is
 * this listener's click listener and then its popup callback.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class BatchDiscountDialogListener implements DialogHelper.ViewButtonListener {
    final BatchDiscountClickListener owner;

    BatchDiscountDialogListener(BatchDiscountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBindView(BindViewHolder holder, View v, TDialog dialog) {
        switch (v.getId()) {
            case R.id.beta_confirm_button:
                // The keyboard is hidden before the input check, so it also closes when the
                // empty-input toast is shown.
                this.owner.owner.fragment.hideKeyboard(dialog.getDialog());
                String discount = this.owner.owner.fragment.etFourthCode.getText().toString();
                // When the discount is empty the method returns without dismissing, so the user
                // can type a value and confirm again.
                if (TextUtils.isEmpty(discount)) {
                    this.owner.owner.fragment.showCustomToast(this.owner.owner.fragment.getString(R.string.hint_input_discount));
                    return;
                } else {
                    dialog.dismiss();
                    // The discount goes on as typed, because this method only checks that it is
                    // not empty.
                    DialogHelper.showNoticeDialog(this.owner.owner.fragment.getActivity(), this.owner.owner.fragment.getString(R.string.suce_input_discount), new DiscountConfirmClickListener(this, discount));
                    return;
                }
            case R.id.beta_cancel_button:
                this.owner.owner.fragment.hideKeyboard(dialog.getDialog());
                dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
