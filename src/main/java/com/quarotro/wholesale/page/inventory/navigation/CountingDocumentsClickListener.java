/*
 * Routes each click to the fragment's onClicks through ButterKnife's DebouncingOnClickListener.
 * That listener ignores later clicks until the main thread re-enables it, so a quick double tap is
 * handled once.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CountingDocumentsClickListener extends DebouncingOnClickListener {
    final CountingDocumentsFragment_ViewBinding binding;
    final CountingDocumentsFragment fragment;
    CountingDocumentsClickListener(CountingDocumentsFragment_ViewBinding binding, CountingDocumentsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
