/*
 * Debounced click adapter for StockPdOrderFragment: each click that ButterKnife's
 * DebouncingOnClickListener lets through reaches doClick, which hands the clicked view to the
 * fragment's onClicks.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockPdOrderClickAction extends DebouncingOnClickListener {
    final StockPdOrderFragment_ViewBinding binding; final StockPdOrderFragment fragment;
    StockPdOrderClickAction(StockPdOrderFragment_ViewBinding bindingIn, StockPdOrderFragment fragment){this.binding = bindingIn;this.fragment = fragment;}
        @Override
        public void doClick(View v) {
            fragment.onClicks(v);
        }
    }
