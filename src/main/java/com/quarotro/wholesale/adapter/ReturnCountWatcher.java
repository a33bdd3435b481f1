/*
 * Turns text typed in a return quantity field into the stored return count of the product at a
 * fixed position. It caps the count at max, then tells the adapter's listener which position
 * changed.
 */
package com.quarotro.wholesale.adapter;

import android.text.Editable;
import android.text.TextWatcher;

class ReturnCountWatcher implements TextWatcher {
    final ReturnOrderDetialListAdapter owner;
    final int max;
    final ReturnOrderDetialListAdapter.ItemHolder holder;
    final int position;

    ReturnCountWatcher(ReturnOrderDetialListAdapter owner, int max, ReturnOrderDetialListAdapter.ItemHolder holder, int position) {
        this.owner = owner;
        this.max = max;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, or a lone sign or point, is an entry still being typed, so the stored count
        // stays as it was.
        if (s.length() <= 0 || s.toString().equals("-") || s.toString().equals(".") || s.toString().equals("+")) {
            return;
        }
        int num = 0;
        // Text that does not parse as a whole number, such as "3.", is skipped as well.
        try {
            num = Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        // Only the upper bound is applied: with max 5 and text "12", the field is rewritten to "5"
        // and 5 is stored.
        if (num > max) {
            num = max;
            holder.tvCodeNum.setText(num + "");
        }
        owner.products.get(position).setHasReturnCount(num);
        if (owner.listener != null) {
            owner.listener.onQuantityChanged(position);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
