/*
 * Looks up the tv_type_name, view_bottom and lin_product_item views under a product-type row and
 * stores them in the holder's fields; unbind nulls those fields and drops the holder, so a second
 * unbind is refused.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ProdTypeListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ProdTypeListAdapter.ItemHolder holder;

  public ProdTypeListAdapter$ItemHolder_ViewBinding(ProdTypeListAdapter.ItemHolder holder,
      View source) {
    this.holder = holder;

    // Each required lookup throws if the id is absent from the row layout, so a layout without
    // these ids fails when the holder is created rather than later on bind.
    holder.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    holder.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    holder.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProdTypeListAdapter.ItemHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvTypeName = null;
    holder.viewBottom = null;
    holder.linProductItem = null;
  }
}
