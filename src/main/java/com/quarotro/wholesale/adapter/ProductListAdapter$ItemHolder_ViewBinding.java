/*
 * Fills the twelve view fields of a ProductListAdapter$ItemHolder from one inflated product row
 * and clears them again. The constructor looks up each field's view by id in source and casts it
 * to the field's type. unbind nulls the same twelve fields and may run only once per binding
 * object. The holder's own constructor does not run this binding, so it must be constructed on the
 * holder before the fields are used.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ProductListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it; unbind treats null as bindings already
   * released.
   */
  private ProductListAdapter$ItemHolder target;

  /**
   * A missing id makes Utils.findRequiredViewAsType throw with the quoted field name, so the row
   * layout must contain all twelve ids. check_box_bcp must be a CheckBox and lin_product_item a
   * LinearLayout.
   */
  @UiThread
  public ProductListAdapter$ItemHolder_ViewBinding(ProductListAdapter$ItemHolder target,
      View source) {
    this.target = target;

    target.iv_product_picture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'iv_product_picture'", ImageView.class);
    target.tv_product_sort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tv_product_sort'", TextView.class);
    target.check_box_bcp = Utils.findRequiredViewAsType(source, R.id.check_box_bcp, "field 'check_box_bcp'", CheckBox.class);
    target.tv_product_factory = Utils.findRequiredViewAsType(source, R.id.tv_product_factory, "field 'tv_product_factory'", TextView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_jprice = Utils.findRequiredViewAsType(source, R.id.tv_product_jprice, "field 'tv_product_jprice'", TextView.class);
    target.tv_product_pprice = Utils.findRequiredViewAsType(source, R.id.tv_product_pprice, "field 'tv_product_pprice'", TextView.class);
    target.tv_product_lprice = Utils.findRequiredViewAsType(source, R.id.tv_product_lprice, "field 'tv_product_lprice'", TextView.class);
    target.tv_product_type = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tv_product_type'", TextView.class);
    target.tv_product_state = Utils.findRequiredViewAsType(source, R.id.tv_product_state, "field 'tv_product_state'", TextView.class);
    target.lin_product_item = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'lin_product_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before the fields are nulled, so a second call throws.
    ProductListAdapter$ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_product_picture = null;
    target.tv_product_sort = null;
    target.check_box_bcp = null;
    target.tv_product_factory = null;
    target.tv_product_title = null;
    target.tv_product_name = null;
    target.tv_product_jprice = null;
    target.tv_product_pprice = null;
    target.tv_product_lprice = null;
    target.tv_product_type = null;
    target.tv_product_state = null;
    target.lin_product_item = null;
  }
}
