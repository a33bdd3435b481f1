/*
 * Looks up the two views of a right-filter row by id through ButterKnife's Utils and stores them
 * in the holder; unbind clears those fields again.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class StockPdSelectRightAdapter$ItemHolder_ViewBinding implements Unbinder {
  private StockPdSelectRightAdapter.ItemHolder target;

  public StockPdSelectRightAdapter$ItemHolder_ViewBinding(StockPdSelectRightAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the inflated layout lacks the id or
    // holds a view of another type there.
    target.tv_stock_type_name = Utils.findRequiredViewAsType(source, R.id.tv_stock_type_name, "field 'tv_stock_type_name'", TextView.class);
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StockPdSelectRightAdapter.ItemHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_stock_type_name = null;
    target.linProductItem = null;
  }
}
