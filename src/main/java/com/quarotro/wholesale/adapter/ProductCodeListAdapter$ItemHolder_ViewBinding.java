/*
 * Connects a ProductCodeListAdapter.ItemHolder to the views of one inflated row and later releases
 * them. ButterKnife.bind, called from the holder's constructor, finds this class by name and runs
 * its constructor. That constructor looks up each of the holder's twelve view fields by id in
 * source and casts it to the field's type. unbind nulls those same twelve fields and may run only
 * once per binding object.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ProductCodeListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind nulls it; unbind uses the null
   * state to detect a second call.
   */
  private ProductCodeListAdapter.ItemHolder target;

  /**
   * Utils.findRequiredViewAsType throws with the quoted field name when an id is absent from
   * source, so the row layout must contain all twelve ids.
   */
  @UiThread
  public ProductCodeListAdapter$ItemHolder_ViewBinding(ProductCodeListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvProductSort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tvProductSort'", TextView.class);
    target.checkBoxBcp = Utils.findRequiredViewAsType(source, R.id.check_box_bcp, "field 'checkBoxBcp'", CheckBox.class);
    target.ivProductPicture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'ivProductPicture'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductPprice = Utils.findRequiredViewAsType(source, R.id.tv_product_pprice, "field 'tvProductPprice'", TextView.class);
    target.tvCodeDeduce = Utils.findRequiredViewAsType(source, R.id.tv_code_deduce, "field 'tvCodeDeduce'", TextView.class);
    // tvCodeNum is looked up as an EditText, so the view with id tv_code_num must be an EditText.
    target.tvCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_code_num, "field 'tvCodeNum'", EditText.class);
    target.tvCodeAdd = Utils.findRequiredViewAsType(source, R.id.tv_code_add, "field 'tvCodeAdd'", TextView.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    target.tv_bar_code = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tv_bar_code'", TextView.class);
    target.linNum = Utils.findRequiredViewAsType(source, R.id.lin_num, "field 'linNum'", LinearLayout.class);
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared before the fields, so a second call meets null and throws instead of
    // repeating the work.
    ProductCodeListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductSort = null;
    target.checkBoxBcp = null;
    target.ivProductPicture = null;
    target.tvProductTitle = null;
    target.tvProductPprice = null;
    target.tvCodeDeduce = null;
    target.tvCodeNum = null;
    target.tvCodeAdd = null;
    target.ivBarCode = null;
    target.tv_bar_code = null;
    target.linNum = null;
    target.linProductItem = null;
  }
}
