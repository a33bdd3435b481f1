/*
 * Sends each click to the fragment's onClicks handler. The ButterKnife DebouncingOnClickListener
 * base calls doClick only after its debounce check passes.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentClickListener extends DebouncingOnClickListener {

    final BillPrintSettingFragment_ViewBinding binding;
    final BillPrintSettingFragment fragment;

    FragmentClickListener(BillPrintSettingFragment_ViewBinding binding, BillPrintSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is passed through so that onClicks can tell which control fired.
        fragment.onClicks(v);
    }
}
