/*
 * Writes the date string chosen in the date picker into the fragment's date text view, ignoring
 * the numeric first argument.
 */
package com.quarotro.wholesale.page.transfer;

class ProdTransferDateCallback extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final ProdTransferFragment fragment;

    ProdTransferDateCallback(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int i, String str) {
        this.fragment.tvDate.setText(str);
    }
}
