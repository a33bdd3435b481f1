/*
 * Passes clicks from the tv_back view, wired by TaskAmountDialog_ViewBinding, to
 * TaskAmountDialog.onClicks, which dismisses the dialog; the debouncing base class drops rapid
 * repeat clicks.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final TaskAmountDialog_ViewBinding binding;
    final TaskAmountDialog dialog;

    BackClickListener(TaskAmountDialog_ViewBinding plugin, TaskAmountDialog callback) {
        binding = plugin;
        dialog = callback;
    }

    @Override
    public void doClick(View view) {
        dialog.onClicks(view);
    }
}
