/*
 * Forwards a bound purchase detail view's clicks to the fragment's onClicks, which chooses by
 * view. Quick repeat clicks are dropped by the ButterKnife base, and the held binding is not used
 * here.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseDetailClickListener5 extends DebouncingOnClickListener {
    final PurchaseDetialListFragment_ViewBinding binding;
    final PurchaseDetialListFragment fragment;
    PurchaseDetailClickListener5(PurchaseDetialListFragment_ViewBinding binding, PurchaseDetialListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

        @Override
        public void doClick(View view) {
            fragment.onClicks(view);
        }


}
