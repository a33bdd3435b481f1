/*
 * Passes debounced clicks on the register page's select-address view to
 * UserRegisterFragment.onClicks, which routes by view id; the binding is stored next to the
 * fragment.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAddressClickListener extends DebouncingOnClickListener {
  final UserRegisterFragment_ViewBinding binding;

  final UserRegisterFragment fragment;

  SelectAddressClickListener(UserRegisterFragment_ViewBinding viewBinder, UserRegisterFragment fragment_) {
    binding=viewBinder;
    fragment=fragment_;
    
  }

  @Override
  public void doClick(View view) {
     fragment.onClicks(view); 
  }
}
