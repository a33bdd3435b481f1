/*
 * Connects a header-row ItemHolder to six views of the shared row layout. The constructor looks
 * each one up by id and stores it in the holder, and unbind clears those fields.
 */
package com.quarotro.wholesale.page.purchase.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

/**
 * ButterKnife.bind finds this class by the holder's runtime class name plus _ViewBinding; the $
 * comes from ItemHolder being an inner class.
 */
public class PurchaseSkuParentTitleListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PurchaseSkuParentTitleListAdapter.ItemHolder holder;

  public PurchaseSkuParentTitleListAdapter$ItemHolder_ViewBinding(
      PurchaseSkuParentTitleListAdapter.ItemHolder holder, View source) {
    this.holder = holder;

    // Each lookup fails with an exception if the id is missing or the view has another type. The
    // header uses the row layout, so these ids come from layout_purchase_sku_parent_item.
    holder.linProdStockChange = Utils.findRequiredViewAsType(source, R.id.lin_prod_stock_change, "field 'linProdStockChange'", LinearLayout.class);
    holder.tvProdStockChange = Utils.findRequiredViewAsType(source, R.id.tv_prod_stock_change, "field 'tvProdStockChange'", TextView.class);
    holder.tvProdColor = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tvProdColor'", TextView.class);
    holder.tv_prod_title = Utils.findRequiredViewAsType(source, R.id.tv_prod_title, "field 'tv_prod_title'", TextView.class);
    holder.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // The header's scroll listeners attach to this CustomHorizontalScrollView.
    holder.horItemScrollview = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview, "field 'horItemScrollview'", CustomHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    PurchaseSkuParentTitleListAdapter.ItemHolder holder = this.holder;
    // A second unbind throws, because the first one cleared this reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling the fields drops the holder's references to the header views.
    holder.linProdStockChange = null;
    holder.tvProdStockChange = null;
    holder.tvProdColor = null;
    holder.tv_prod_title = null;
    holder.recycler_view = null;
    holder.horItemScrollview = null;
  }
}
