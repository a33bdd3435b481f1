/*
 * Debounced Butter Knife click listener for ReturnProdRightFragment that forwards each accepted
 * click on its bound views to the fragment's onClicks handler.
 */
package com.quarotro.wholesale.page.returns;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnProdClickListener extends DebouncingOnClickListener {
	final ReturnProdRightFragment_ViewBinding binding;
	final ReturnProdRightFragment fragment;

	ReturnProdClickListener(ReturnProdRightFragment_ViewBinding binding, ReturnProdRightFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onClicks(view);
	}
}
