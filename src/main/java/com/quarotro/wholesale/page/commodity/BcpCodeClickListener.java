/*
 * Debounced click handler that passes the clicked view on to the product overview fragment's
 * onClicks. It keeps a reference to the view binding it was created with.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BcpCodeClickListener extends DebouncingOnClickListener {
  final ProductOverviewFragment_ViewBinding viewBinding;

  final ProductOverviewFragment fragment;

  BcpCodeClickListener(ProductOverviewFragment_ViewBinding binding, ProductOverviewFragment fragment) {
    viewBinding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
