/*
 * Sends every debounced click straight to WorkerFragment.onClicks with the same view; the binding
 * and fragment it holds are final, set only in the constructor.
 */
package com.quarotro.wholesale.page.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkerSelectAction extends DebouncingOnClickListener {

    final WorkerFragment_ViewBinding binding;

    final WorkerFragment fragment;

    WorkerSelectAction(WorkerFragment_ViewBinding b, WorkerFragment fragment) {
        this.binding = b;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
