package com.quarotro.wholesale.page.returns;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnRightSecondClickListener extends DebouncingOnClickListener {
    final ReturnRightFragment_ViewBinding binding;
    final ReturnRightFragment fragment;

    ReturnRightSecondClickListener(ReturnRightFragment_ViewBinding bind, ReturnRightFragment frag) {
        this.binding = bind;
        this.fragment = frag;
    }

    @Override
    public void doClick(View v) {
        // Clicks arriving before the previous one is handled are dropped by the base class.
        fragment.onClicks(v);
    }
}
