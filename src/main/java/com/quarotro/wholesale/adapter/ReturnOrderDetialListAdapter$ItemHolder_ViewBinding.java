/*
 * Connects a ReturnOrderDetialListAdapter.ItemHolder to its inflated return-detail row for
 * ButterKnife. The constructor assigns thirteen view fields by resource id and unbind nulls them
 * again. The holder's watcher field is not part of this binding; the adapter sets it on each bind.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ReturnOrderDetialListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ReturnOrderDetialListAdapter.ItemHolder target;

  public ReturnOrderDetialListAdapter$ItemHolder_ViewBinding(
      ReturnOrderDetialListAdapter.ItemHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // field.
    target.tvProductSort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tvProductSort'", TextView.class);
    target.ivProductPicture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'ivProductPicture'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductColor = Utils.findRequiredViewAsType(source, R.id.tv_product_color, "field 'tvProductColor'", TextView.class);
    target.tvProductSize = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tvProductSize'", TextView.class);
    target.tvProductCanNum = Utils.findRequiredViewAsType(source, R.id.tv_product_can_num, "field 'tvProductCanNum'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductXiaoji = Utils.findRequiredViewAsType(source, R.id.tv_product_xiaoji, "field 'tvProductXiaoji'", TextView.class);
    target.tvCodeDeduce = Utils.findRequiredViewAsType(source, R.id.tv_code_deduce, "field 'tvCodeDeduce'", TextView.class);
    // tv_code_num must be an EditText: the adapter attaches text watchers and a focus listener to
    // it and writes the return count into it.
    target.tvCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_code_num, "field 'tvCodeNum'", EditText.class);
    target.tvCodeAdd = Utils.findRequiredViewAsType(source, R.id.tv_code_add, "field 'tvCodeAdd'", TextView.class);
    // Both containers are LinearLayouts in this row, unlike the RelativeLayout row container of
    // the purchase list.
    target.linNum = Utils.findRequiredViewAsType(source, R.id.lin_num, "field 'linNum'", LinearLayout.class);
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReturnOrderDetialListAdapter.ItemHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the holder's watcher keeps its last value.
    target.tvProductSort = null;
    target.ivProductPicture = null;
    target.tvProductTitle = null;
    target.tvProductColor = null;
    target.tvProductSize = null;
    target.tvProductCanNum = null;
    target.tvProductPrice = null;
    target.tvProductXiaoji = null;
    target.tvCodeDeduce = null;
    target.tvCodeNum = null;
    target.tvCodeAdd = null;
    target.linNum = null;
    target.linProductItem = null;
  }
}
