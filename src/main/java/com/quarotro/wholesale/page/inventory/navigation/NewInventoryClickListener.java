/*
 * A debounced click handler. Each click that passes Butter Knife's debounce is forwarded as the
 * clicked view to the fragment's onClicks.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewInventoryClickListener extends DebouncingOnClickListener {
   final NewInventoryFragment_ViewBinding b;
   final NewInventoryFragment f;
   NewInventoryClickListener(NewInventoryFragment_ViewBinding b, NewInventoryFragment f) { this.b = b; this.f = f; }
   @Override public void doClick(View view) { f.onClicks(view); } }
