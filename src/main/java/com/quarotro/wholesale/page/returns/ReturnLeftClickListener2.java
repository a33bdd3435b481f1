/*
 * Another debounced listener for the left return screen; like the first it sends clicks to
 * onClicks, which tells them apart only by the view passed in.
 */
package com.quarotro.wholesale.page.returns;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnLeftClickListener2 extends DebouncingOnClickListener {
	final ReturnLeftFragment_ViewBinding binding;
	final ReturnLeftFragment fragment;

	ReturnLeftClickListener2(ReturnLeftFragment_ViewBinding binding, ReturnLeftFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onClicks(view);
	}
}
