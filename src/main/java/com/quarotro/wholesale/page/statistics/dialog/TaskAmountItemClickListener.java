/*
 * Hides the soft keyboard whenever any staff row is tapped; the row position is ignored and
 * nothing else changes.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class TaskAmountItemClickListener implements BaseItemAdapter.ItemClickListener {
    final TaskAmountDialog owner;

    TaskAmountItemClickListener(TaskAmountDialog plugin) {
        owner = plugin;
    }

    @Override
    public void onItemClick(View view, int position) {
        owner.hideKeyboard();
    }
}
