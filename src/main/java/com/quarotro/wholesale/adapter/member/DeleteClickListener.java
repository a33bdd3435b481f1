/*
 * Forwards a tap on a member row's delete control to the adapter's action listener, passing the
 * position and record captured when the row was bound; nothing happens if no listener is set.
 */
package com.quarotro.wholesale.adapter.member;

import android.view.View;

import com.quarotro.wholesale.bean.MemberRecords;

class DeleteClickListener implements View.OnClickListener {
    final MemberAdapter adapter;
    final int position;
    final MemberRecords records;

    DeleteClickListener(MemberAdapter adapter, int pos, MemberRecords records) {
        this.adapter = adapter;
        this.position = pos;
        this.records = records;
    }

    @Override
    public void onClick(View view) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onDelete(position, records);
        }
    }
}
