/*
 * Connects a child-strip ItemHolder to the views of its inflated cell. The constructor looks each
 * view up by id and stores it in the holder's field, and unbind clears those fields again.
 */
package com.quarotro.wholesale.page.purchase.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

/**
 * ButterKnife.bind finds this class by appending _ViewBinding to the holder's runtime class name.
 * Because ItemHolder is an inner class, that name contains the $ character.
 */
public class PurchaseSkuChildListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PurchaseSkuChildListAdapter.ItemHolder holder;

  public PurchaseSkuChildListAdapter$ItemHolder_ViewBinding(PurchaseSkuChildListAdapter.ItemHolder holder, View source) {
    this.holder = holder;

    // Each lookup fails with an exception when the id is absent from the cell layout or the view
    // has another type, so layout_purchase_sku_child_item must contain all five views.
    holder.tvProdSizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_prod_size_title, "field 'tvProdSizeTitle'", TextView.class);
    holder.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    holder.checkProdSize = Utils.findRequiredViewAsType(source, R.id.check_prod_size, "field 'checkProdSize'", CheckBox.class);
    holder.linInputStock = Utils.findRequiredViewAsType(source, R.id.lin_input_stock, "field 'linInputStock'", LinearLayout.class);
    holder.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseSkuChildListAdapter.ItemHolder holder = this.holder;
    // The reference is cleared by the first unbind, so a second call throws instead of nulling
    // fields twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // After this the holder no longer references the cell's views; binding it again would need a
    // new lookup.
    holder.tvProdSizeTitle = null;
    holder.tvStock = null;
    holder.checkProdSize = null;
    holder.linInputStock = null;
    holder.linProductItem = null;
  }
}
