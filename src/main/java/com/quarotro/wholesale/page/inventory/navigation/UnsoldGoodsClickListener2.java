/*
 * A debounced click adapter that hands the clicked view to UnsoldGoodsSKUFragment.onClicks, so the
 * result depends only on the view that is passed in.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnsoldGoodsClickListener2 extends DebouncingOnClickListener {
   final UnsoldGoodsSKUFragment_ViewBinding b;
   final UnsoldGoodsSKUFragment f;
   UnsoldGoodsClickListener2(UnsoldGoodsSKUFragment_ViewBinding b, UnsoldGoodsSKUFragment f) { this.b = b; this.f = f; }
   @Override public void doClick(View view) { f.onClicks(view); } }
