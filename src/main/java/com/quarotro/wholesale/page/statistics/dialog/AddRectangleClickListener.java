/*
 * Passes clicks from the iv_add_rectangle view, wired by NewCategoryDialog_ViewBinding, to
 * NewCategoryDialog.onClicks, which sends the typed category name; the debouncing base class drops
 * rapid repeat clicks.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddRectangleClickListener extends DebouncingOnClickListener {
    final NewCategoryDialog_ViewBinding binding;
    final NewCategoryDialog dialog;

    AddRectangleClickListener(NewCategoryDialog_ViewBinding plugin, NewCategoryDialog callback) {
        binding = plugin;
        dialog = callback;
    }

    @Override
    public void doClick(View view) {
        dialog.onClicks(view);
    }
}
