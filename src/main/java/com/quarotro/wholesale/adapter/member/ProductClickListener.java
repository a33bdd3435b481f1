/*
 * Forwards a tap on a member row's body to the adapter's action listener as onItemClick, passing
 * the position and record captured at bind time; it does nothing when no listener is set.
 */
package com.quarotro.wholesale.adapter.member;

import android.view.View;

import com.quarotro.wholesale.bean.MemberRecords;

class ProductClickListener implements View.OnClickListener {
    final MemberAdapter adapter;
    final int position;
    final MemberRecords records;

    ProductClickListener(MemberAdapter adapter, int pos, MemberRecords records) {
        this.adapter = adapter;
        this.position = pos;
        this.records = records;
    }

    @Override
    public void onClick(View view) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onItemClick(position, records);
        }
    }
}
