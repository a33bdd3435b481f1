/*
 * ButterKnife binding for the SKU title row holder: the constructor looks up four views by id
 * inside the inflated row and stores them in the holder's fields, and unbind clears those fields
 * again.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

public class SkuParentTitleListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SkuParentTitleListAdapter.ItemHolder holder;

  public SkuParentTitleListAdapter$ItemHolder_ViewBinding(SkuParentTitleListAdapter.ItemHolder target,
      View source) {
    this.holder = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // expected type, so the layout must contain all four ids with matching widget types.
    target.tvProdColor = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tvProdColor'", TextView.class);
    target.tv_prod_title = Utils.findRequiredViewAsType(source, R.id.tv_prod_title, "field 'tv_prod_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.horItemScrollview = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview, "field 'horItemScrollview'", CustomHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    SkuParentTitleListAdapter.ItemHolder target = this.holder;
    // A second unbind finds the holder reference already cleared and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.tvProdColor = null;
    target.tv_prod_title = null;
    target.recycler_view = null;
    target.horItemScrollview = null;
  }
}
