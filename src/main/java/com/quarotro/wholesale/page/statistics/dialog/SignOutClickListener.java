/*
 * Passes clicks from the iv_sign_out view, wired by NewCategoryDialog_ViewBinding, to
 * NewCategoryDialog.onClicks, which dismisses the dialog; the debouncing base class drops rapid
 * repeat clicks.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignOutClickListener extends DebouncingOnClickListener {
    final NewCategoryDialog_ViewBinding binding;
    final NewCategoryDialog dialog;

    SignOutClickListener(NewCategoryDialog_ViewBinding plugin, NewCategoryDialog callback) {
        binding = plugin;
        dialog = callback;
    }

    @Override
    public void doClick(View view) {
        dialog.onClicks(view);
    }
}
