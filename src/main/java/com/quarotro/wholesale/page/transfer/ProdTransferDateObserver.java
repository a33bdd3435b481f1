/*
 * Observes a String LiveData and copies each emitted date into the fragment's tvDate as its label
 * text, so the date control always shows the latest value.
 */
package com.quarotro.wholesale.page.transfer;

import androidx.lifecycle.Observer;

class ProdTransferDateObserver implements Observer<String> {
    final ProdTransferFragment fragment;

    ProdTransferDateObserver(ProdTransferFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String date) {
        fragment.tvDate.setText(date);
    }
}
