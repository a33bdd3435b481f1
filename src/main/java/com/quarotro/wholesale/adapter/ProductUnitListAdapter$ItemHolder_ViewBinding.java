/*
 * Looks up R.id.mCbSub in the source view and stores it as a CheckBox in the holder's mCbSub;
 * unbind clears the holder reference and that field, and a second call throws
 * IllegalStateException.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ProductUnitListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ProductUnitListAdapter$ItemHolder target;

  public ProductUnitListAdapter$ItemHolder_ViewBinding(ProductUnitListAdapter$ItemHolder target,
      View source) {
    this.target = target;

    target.mCbSub = Utils.findRequiredViewAsType(source, R.id.mCbSub, "field 'mCbSub'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ProductUnitListAdapter$ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSub = null;
  }
}
