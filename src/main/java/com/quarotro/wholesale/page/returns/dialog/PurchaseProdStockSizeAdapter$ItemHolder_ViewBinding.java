/*
 * Connects a PurchaseProdStockSizeAdapter.ItemHolder to its row views. The constructor finds the
 * count and size texts, the add and reduce images and the editable stock field by id, and fails
 * when any is missing or of another type. unbind sets all five fields back to null, and a second
 * unbind throws IllegalStateException because no target is left.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class PurchaseProdStockSizeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PurchaseProdStockSizeAdapter.ItemHolder target;

  public PurchaseProdStockSizeAdapter$ItemHolder_ViewBinding(PurchaseProdStockSizeAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", EditText.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseProdStockSizeAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvSize = null;
    target.ivAdd = null;
    target.tvStock = null;
    target.ivReduce = null;
  }
}
