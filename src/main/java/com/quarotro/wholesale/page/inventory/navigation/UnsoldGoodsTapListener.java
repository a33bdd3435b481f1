/*
 * Relays each debounced tap to the fragment's onClicks, passing the clicked view unchanged for
 * that method to act on.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnsoldGoodsTapListener extends DebouncingOnClickListener {
   final UnsoldGoodsSKUFragment_ViewBinding b;
   final UnsoldGoodsSKUFragment f;
   UnsoldGoodsTapListener(UnsoldGoodsSKUFragment_ViewBinding b, UnsoldGoodsSKUFragment f) { this.b = b; this.f = f; }
   @Override public void doClick(View view) { f.onClicks(view); } }
