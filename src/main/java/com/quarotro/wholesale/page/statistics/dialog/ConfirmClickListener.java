/*
 * Passes clicks from the tv_confirm view, wired by TaskAmountDialog_ViewBinding, to
 * TaskAmountDialog.onClicks, which checks every staff row and submits wages and task amounts
 * together.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
    final TaskAmountDialog_ViewBinding binding;
    final TaskAmountDialog dialog;

    ConfirmClickListener(TaskAmountDialog_ViewBinding plugin, TaskAmountDialog callback) {
        binding = plugin;
        dialog = callback;
    }

    @Override
    public void doClick(View view) {
        dialog.onClicks(view);
    }
}
