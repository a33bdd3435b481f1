/*
 * Binds the name text and the container of a SearchMemberListAdapter.ItemHolder to views found in
 * its row. unbind clears both fields and the target, so the holder no longer keeps the views, and
 * calling unbind twice throws.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class SearchMemberListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SearchMemberListAdapter.ItemHolder target;

  public SearchMemberListAdapter$ItemHolder_ViewBinding(SearchMemberListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    // lin_product_item must be a LinearLayout in the inflated layout, otherwise the lookup throws.
    target.lin_product_item = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'lin_product_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchMemberListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.lin_product_item = null;
  }
}
