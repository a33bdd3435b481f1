/*
 * Connects a PurchaseProdStockColorAdapter.ItemHolder to its row views. The constructor finds the
 * attribute text and the stock count text by id, and unbind sets both fields back to null. A
 * second unbind throws because the target is already cleared.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class PurchaseProdStockColorAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PurchaseProdStockColorAdapter.ItemHolder target;

  public PurchaseProdStockColorAdapter$ItemHolder_ViewBinding(PurchaseProdStockColorAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tvItemAttrs = Utils.findRequiredViewAsType(source, R.id.tv_item_attrs, "field 'tvItemAttrs'", TextView.class);
    target.tvColorStock = Utils.findRequiredViewAsType(source, R.id.tv_color_stock, "field 'tvColorStock'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseProdStockColorAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemAttrs = null;
    target.tvColorStock = null;
  }
}
