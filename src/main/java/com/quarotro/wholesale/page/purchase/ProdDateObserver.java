/*
 * Copies each new date string from the observed data into the fragment's date view, unchanged.
 */
package com.quarotro.wholesale.page.purchase;

import androidx.lifecycle.Observer;

class ProdDateObserver implements Observer<String> {
    final ProdPurchcseFragment fragment;
    ProdDateObserver(ProdPurchcseFragment fragment) { this.fragment = fragment; }

        @Override
        public void onChanged(String s) {
            fragment.tvDate.setText(s);
        }


}
