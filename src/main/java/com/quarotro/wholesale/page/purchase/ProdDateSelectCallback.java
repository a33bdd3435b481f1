package com.quarotro.wholesale.page.purchase;

import com.dou361.dialogui.d.o;

class ProdDateSelectCallback extends o {
    final ProdPurchcseFragment fragment;
    ProdDateSelectCallback(ProdPurchcseFragment fragment) { this.fragment = fragment; }

        /**
         * Only updates the shown date; no reload is started here.
         */
        @Override
        public void a(int which, String date) {
            fragment.tvDate.setText(date);
        }


}
