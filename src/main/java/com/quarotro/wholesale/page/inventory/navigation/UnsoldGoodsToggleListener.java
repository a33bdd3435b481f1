/*
 * Sends each debounced click to the fragment's onClicks. No toggle state is kept here; the click
 * is only forwarded.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnsoldGoodsToggleListener extends DebouncingOnClickListener {
   final UnsoldGoodsSKUFragment_ViewBinding b;
   final UnsoldGoodsSKUFragment f;
   UnsoldGoodsToggleListener(UnsoldGoodsSKUFragment_ViewBinding b, UnsoldGoodsSKUFragment f) { this.b = b; this.f = f; }
   @Override public void doClick(View view) { f.onClicks(view); } }
