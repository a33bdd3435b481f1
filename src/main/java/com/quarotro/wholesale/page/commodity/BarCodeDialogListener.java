/*
 * Binds the bar code dialog on the product details screen. It stores the dialog's list and input
 * field on the activity, where the bar code buttons and the confirm listener reach them. It then
 * prefills the input and attaches the two generator buttons, which get this object so they can
 * reach the activity.
 */
package com.quarotro.wholesale.page.commodity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.widget.BetterRecyclerView;
import com.timmy.tdialog.base.BindViewHolder;

class BarCodeDialogListener implements DialogHelper.ButtonListener {
    final CommodityDetailsActivity activity;

    BarCodeDialogListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBind(BindViewHolder holder) {
        // These assignments replace the activity's references each time the dialog is bound, so
        // the later steps and listeners use this dialog's views.
        this.activity.barCodeRecyclerView = (BetterRecyclerView) holder.getView(R.id.list_bar_code);
        this.activity.etInput = (EditText) holder.getView(R.id.edt_prod_bar_code);
        // The input is prefilled only when the screen already has a bar code; otherwise it keeps
        // its layout content.
        if (!TextUtils.isEmpty(this.activity.etBarCode.getText())) {
            this.activity.etInput.setText(this.activity.etBarCode.getText());
        }
        holder.getView(R.id.tv_make_bar_code).setOnClickListener(new MakeBarCodeClickListener(this));
        holder.getView(R.id.tv_make_signbar_code).setOnClickListener(new MakeSignBarCodeClickListener(this));
        // Called with true here, while the sign-code button passes false after it has built the
        // stock attributes.
        this.activity.refreshBarCodeList(true);
    }

    @Override
    public void onDismiss() {
    }
}
