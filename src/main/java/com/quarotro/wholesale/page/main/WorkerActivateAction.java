/*
 * Forwards each click that passes ButterKnife's debounce to WorkerFragment.onClicks with the
 * clicked view; both references are final and set once in the constructor.
 */
package com.quarotro.wholesale.page.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkerActivateAction extends DebouncingOnClickListener {

    final WorkerFragment_ViewBinding binding;

    final WorkerFragment fragment;

    WorkerActivateAction(WorkerFragment_ViewBinding b, WorkerFragment fragment) {
        this.binding = b;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
