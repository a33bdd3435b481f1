/*
 * Connects a color-row ItemHolder to the views of its inflated row. The constructor looks up nine
 * views by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.quarotro.wholesale.page.purchase.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

/**
 * ButterKnife.bind locates this class from the holder's runtime class name plus _ViewBinding, and
 * that name contains $ because ItemHolder is an inner class of the adapter.
 */
public class PurchaseSkuParentListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PurchaseSkuParentListAdapter.ItemHolder holder;

  public PurchaseSkuParentListAdapter$ItemHolder_ViewBinding(PurchaseSkuParentListAdapter.ItemHolder holder,
      View source) {
    this.holder = holder;

    // A missing id or a view of another type makes the lookup fail with an exception, so
    // layout_purchase_sku_parent_item must contain every view listed here.
    holder.tvStockDeduce = Utils.findRequiredViewAsType(source, R.id.tv_stock_deduce, "field 'tvStockDeduce'", TextView.class);
    // The stock number is bound as an EditText; the add and deduce listeners read its text back.
    holder.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", EditText.class);
    holder.tvStockAdd = Utils.findRequiredViewAsType(source, R.id.tv_stock_add, "field 'tvStockAdd'", TextView.class);
    holder.linProdStockChange = Utils.findRequiredViewAsType(source, R.id.lin_prod_stock_change, "field 'linProdStockChange'", LinearLayout.class);
    holder.tvProdStockChange = Utils.findRequiredViewAsType(source, R.id.tv_prod_stock_change, "field 'tvProdStockChange'", TextView.class);
    holder.tvProdColor = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tvProdColor'", TextView.class);
    holder.tv_prod_title = Utils.findRequiredViewAsType(source, R.id.tv_prod_title, "field 'tv_prod_title'", TextView.class);
    holder.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // This must be a CustomHorizontalScrollView, because the row's scroll sync and layout restore
    // listeners attach to it.
    holder.horItemScrollview = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview, "field 'horItemScrollview'", CustomHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    PurchaseSkuParentListAdapter.ItemHolder holder = this.holder;
    // The first unbind clears this reference, so a second call throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling every field drops the holder's references to the row's views.
    holder.tvStockDeduce = null;
    holder.tvStockNum = null;
    holder.tvStockAdd = null;
    holder.linProdStockChange = null;
    holder.tvProdStockChange = null;
    holder.tvProdColor = null;
    holder.tv_prod_title = null;
    holder.recycler_view = null;
    holder.horItemScrollview = null;
  }
}
