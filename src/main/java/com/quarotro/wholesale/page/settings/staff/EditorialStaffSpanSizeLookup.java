/*
 * Sets column widths in the edit-staff permission grid: child permission rows take one span each,
 * and every other row type fills the whole row of fragment.spanCount spans.
 */
package com.quarotro.wholesale.page.settings.staff;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quarotro.wholesale.R;

class EditorialStaffSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final EditorialStaffFragment fragment;

    EditorialStaffSpanSizeLookup(EditorialStaffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // This comparison relies on the adapter using layout resource ids as its view types.
        if (fragment.jurisdictionAdapter.getItemViewType(position) == R.layout.item_son_jurisdiction) {
            return 1;
        }
        return fragment.spanCount;
    }
}
