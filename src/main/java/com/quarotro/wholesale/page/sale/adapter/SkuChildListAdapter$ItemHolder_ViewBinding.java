/*
 * Connects a SkuChildListAdapter.ItemHolder to the five views of its row: the title text, the
 * stock text, the check box, the stock input container and the row container. Each field is
 * resolved under the given source view and must exist with the stated type, otherwise construction
 * throws. unbind nulls the fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class SkuChildListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SkuChildListAdapter.ItemHolder target;

  public SkuChildListAdapter$ItemHolder_ViewBinding(SkuChildListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is missing or has the
    // wrong type.
    target.tvProdSizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_prod_size_title, "field 'tvProdSizeTitle'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.checkProdSize = Utils.findRequiredViewAsType(source, R.id.check_prod_size, "field 'checkProdSize'", CheckBox.class);
    target.linInputStock = Utils.findRequiredViewAsType(source, R.id.lin_input_stock, "field 'linInputStock'", LinearLayout.class);
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SkuChildListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdSizeTitle = null;
    target.tvStock = null;
    target.checkProdSize = null;
    target.linInputStock = null;
    target.linProductItem = null;
  }
}
