/*
 * Select-all checkbox for the product code list of PrintLabelFragment. It copies the checkbox
 * state onto every entry in prodRecords and then refreshes the whole adapter so each row redraws.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.CompoundButton;

class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PrintLabelFragment fragment;

    SelectAllCheckListener(PrintLabelFragment printLabelFragment) {
        this.fragment = printLabelFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Does nothing until both the records and the adapter exist.
        if (this.fragment.prodRecords == null || this.fragment.prodCodeAdapter == null) {
            return;
        }
        for (int i = 0; i < this.fragment.prodRecords.size(); i++) {
            this.fragment.prodRecords.get(i).setCheck(isChecked);
        }
        this.fragment.prodCodeAdapter.notifyDataSetChanged();
    }
}
