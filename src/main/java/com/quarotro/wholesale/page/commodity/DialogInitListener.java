/*
 * Hooks the batch discount dialog's input when it is bound: the discount field is stored on the
 * fragment and a text watcher is attached; dismissing does nothing.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.EditText;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;

class DialogInitListener implements DialogHelper.ButtonListener {
    final BatchDiscountClickListener host;
    DialogInitListener(BatchDiscountClickListener host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onBind(BindViewHolder holder) {
        // The field lives on the fragment, so etFourthCode is only set once this bind has run.
        host.owner.fragment.etFourthCode = (EditText) holder.bindView.findViewById(R.id.et_prod_discout);
        host.owner.fragment.etFourthCode.addTextChangedListener(new DiscountTextWatcher(this));
    }
}
