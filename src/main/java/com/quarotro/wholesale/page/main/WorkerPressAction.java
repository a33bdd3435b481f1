/*
 * Passes each click let through by ButterKnife's debouncing to WorkerFragment.onClicks, unchanged;
 * its binding and fragment references are final and never reassigned.
 */
package com.quarotro.wholesale.page.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkerPressAction extends DebouncingOnClickListener {

    final WorkerFragment_ViewBinding binding;

    final WorkerFragment fragment;

    WorkerPressAction(WorkerFragment_ViewBinding b, WorkerFragment fragment) {
        this.binding = b;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
