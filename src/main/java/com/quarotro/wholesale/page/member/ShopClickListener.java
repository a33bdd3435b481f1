/*
 * The view binding installs this on the shop row (lin_shop); taps that pass ButterKnife's debounce
 * go to the fragment's onClicks with that layout as the view.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopClickListener extends DebouncingOnClickListener {
  final MemberManagementFragment_ViewBinding binding;
  final MemberManagementFragment fragment;

  ShopClickListener(MemberManagementFragment_ViewBinding binding, MemberManagementFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
