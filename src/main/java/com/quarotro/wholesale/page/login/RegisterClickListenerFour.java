/*
 * ButterKnife's debouncing base drops clicks that come too soon after the previous one. Each
 * accepted click passes its view to the fragment's onClicks.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListenerFour extends DebouncingOnClickListener {
    final UserRegisterFragment_ViewBinding binding; final UserRegisterFragment fragment;
    RegisterClickListenerFour(UserRegisterFragment_ViewBinding binding, UserRegisterFragment fragment) { this.binding = binding; this.fragment = fragment; }
    @Override public void doClick(View view) { fragment.onClicks(view); }
}
