/*
 * Forwards a second bound worker view's clicks to the same fragment onClicks, which tells the
 * views apart; the debouncing base drops rapid repeat clicks first.
 */
package com.quarotro.wholesale.page.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkerClickListenerTwo extends DebouncingOnClickListener {

    final WorkerFragment_ViewBinding binding;
    final WorkerFragment fragment;

    WorkerClickListenerTwo(WorkerFragment_ViewBinding binding,WorkerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
   }
}
