/*
 * Forwards a click on a view bound to DocumentDetailsFragment to that fragment's onClicks, which
 * then branches on the view id. ButterKnife's DebouncingOnClickListener runs doClick only for
 * clicks it does not filter out as rapid repeats.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DocumentDetailsClickListener extends DebouncingOnClickListener {
    final DocumentDetailsFragment_ViewBinding binding;
    final DocumentDetailsFragment fragment;

    DocumentDetailsClickListener(DocumentDetailsFragment_ViewBinding binding, DocumentDetailsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
