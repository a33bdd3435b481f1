/*
 * Relays clicks that survive ButterKnife's debounce to WorkerFragment.onClicks with the clicked
 * view; both held references are final and assigned once at construction.
 */
package com.quarotro.wholesale.page.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkerTapAction extends DebouncingOnClickListener {

    final WorkerFragment_ViewBinding binding;

    final WorkerFragment fragment;

    WorkerTapAction(WorkerFragment_ViewBinding b, WorkerFragment fragment) {
        this.binding = b;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
