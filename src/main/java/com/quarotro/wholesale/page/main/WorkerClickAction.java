/*
 * Debounced click listener that hands the clicked view to WorkerFragment.onClicks; the binding and
 * fragment references are final and fixed at construction.
 */
package com.quarotro.wholesale.page.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkerClickAction extends DebouncingOnClickListener {

    final WorkerFragment_ViewBinding binding;

    final WorkerFragment fragment;

    WorkerClickAction(WorkerFragment_ViewBinding b, WorkerFragment fragment) {
        this.binding = b;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
