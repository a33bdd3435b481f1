/*
 * Binds the discount dialog's views for SaleLeftFragment. onBind stores the discount and
 * sale-price edit fields on the fragment, where DiscountDialogClickListener and
 * DiscountTextWatcher read them, and then attaches the watcher. onDismiss does nothing.
 */
package com.quarotro.wholesale.page.sale;

import android.text.InputFilter;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DecimalDigitsFilter;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.widget.ClearEditText;
import com.timmy.tdialog.base.BindViewHolder;

class DiscountDialogBinder implements DialogHelper.ButtonListener {
    final SaleLeftFragment fragment;

    DiscountDialogBinder(SaleLeftFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onBind(BindViewHolder viewHolder) {
        //根据viewHolder 进行相关操作
        fragment.edtDiscount = (ClearEditText) viewHolder.bindView.findViewById(R.id.et_discout);
        fragment.edtSalePrice = (ClearEditText) viewHolder.bindView.findViewById(R.id.et_discout_price);
        // Both fields get a DecimalDigitsFilter with argument 2, and setFilters replaces any
        // filters already on a field.
        fragment.edtDiscount.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        fragment.edtSalePrice.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});

        // The one-element array works as a mutable box, so the watcher can clear a flag created by
        // this bind call.
        final boolean[] firstInput = {true};
        final boolean[] isKeep = {true};
        fragment.edtDiscount.addTextChangedListener(new DiscountTextWatcher(this, firstInput));
    }

    @Override
    public void onDismiss() {
    }
}
