/*
 * Fills a SkuParentListAdapter.ItemHolder with the color text, the title text, the nested
 * RecyclerView and the CustomHorizontalScrollView of its row, and clears them on unbind. The
 * constructor needs the row view the holder was created with. Each id is required and typed, so a
 * missing or differently typed view throws during binding. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

public class SkuParentListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SkuParentListAdapter.ItemHolder target;

  public SkuParentListAdapter$ItemHolder_ViewBinding(SkuParentListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvProdColor = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tvProdColor'", TextView.class);
    target.tv_prod_title = Utils.findRequiredViewAsType(source, R.id.tv_prod_title, "field 'tv_prod_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.horItemScrollview = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview, "field 'horItemScrollview'", CustomHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    SkuParentListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProdColor = null;
    target.tv_prod_title = null;
    target.recycler_view = null;
    target.horItemScrollview = null;
  }
}
