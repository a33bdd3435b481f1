/*
 * Butter Knife click listener that passes clicks on its bound views of the return order detail
 * screen to the fragment's onClicks; the base class drops repeated clicks before doClick runs.
 */
package com.quarotro.wholesale.page.returns;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnDetailClickListener1 extends DebouncingOnClickListener {
	final ReturnOrderDetialFragment_ViewBinding binding;
	final ReturnOrderDetialFragment fragment;

	ReturnDetailClickListener1(ReturnOrderDetialFragment_ViewBinding binding, ReturnOrderDetialFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onClicks(view);
	}
}
