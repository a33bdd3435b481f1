/*
 * Connects a ProdTypePopListAdapter.ItemHolder to its inflated row. The constructor looks up the
 * text view and the row container by id and writes them into the holder's fields, and unbind sets
 * them back to null.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ProdTypePopListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ProdTypePopListAdapter.ItemHolder target;

  @UiThread
  public ProdTypePopListAdapter$ItemHolder_ViewBinding(ProdTypePopListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.tv_poup_item = Utils.findRequiredViewAsType(source, R.id.tv_poup_item, "field 'tv_poup_item'", TextView.class);
    target.lin_product_item = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'lin_product_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdTypePopListAdapter.ItemHolder target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_poup_item = null;
    target.lin_product_item = null;
  }
}
