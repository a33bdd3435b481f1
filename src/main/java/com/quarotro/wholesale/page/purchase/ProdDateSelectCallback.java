/*
 * Writes the date picked in the date dialog straight into the fragment's date view; the which
 * argument is not read.
 */
package com.quarotro.wholesale.page.purchase;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;

class ProdDateSelectCallback extends DialogUIDateTimeSaveListener {
    final ProdPurchcseFragment fragment;
    ProdDateSelectCallback(ProdPurchcseFragment fragment) { this.fragment = fragment; }

        @Override
        public void onSaveSelectedDate(int which, String date) {
            fragment.tvDate.setText(date);
        }


}
