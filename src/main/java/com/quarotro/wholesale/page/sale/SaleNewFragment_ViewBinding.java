/*
 * Binds SaleNewFragment's header image and shop-name text views from the inflated layout, throwing
 * if either id is missing or of another type; unbind clears both fields and throws if called
 * twice.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class SaleNewFragment_ViewBinding implements Unbinder {
  private SaleNewFragment target;

  public SaleNewFragment_ViewBinding(SaleNewFragment target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvShopName = null;
  }
}
