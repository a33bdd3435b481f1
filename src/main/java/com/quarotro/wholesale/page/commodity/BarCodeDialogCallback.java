/*
 * Fills the bar-code dialog when it is bound. It stores the dialog's list and input views on the
 * activity, copies in the form's bar code, attaches the two generate buttons and refreshes the
 * list. The button listeners read the activity fields set here.
 */
package com.quarotro.wholesale.page.commodity;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;

class BarCodeDialogCallback implements DialogHelper.ButtonListener {
    final AddCommodityActivity activity;

    BarCodeDialogCallback(AddCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBind(BindViewHolder viewHolder) {
        // These activity fields must be set before the listeners and the refresh below run,
        // because all of them read the fields.
        activity.barCodeRecycler = viewHolder.getView(R.id.list_bar_code);
        activity.stockInput = viewHolder.getView(R.id.edt_prod_bar_code);
        // The input is prefilled only when the form's bar-code field has text; otherwise it keeps
        // its layout default.
        if (!TextUtils.isEmpty(activity.etBarCode.getText()))
            activity.stockInput.setText(activity.etBarCode.getText());

        viewHolder.getView(R.id.tv_make_bar_code).setOnClickListener(new GenerateBarCodeListener(this));

        viewHolder.getView(R.id.tv_make_signbar_code).setOnClickListener(new SignBarCodeListener(this));

        // The refresh runs last, after both views are stored.
        activity.refreshBarCodeList(true);
    }

    @Override
    public void onDismiss() {

    }
}
