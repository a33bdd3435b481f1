/*
 * Connects PurchaseFragment to its layout. The constructor finds the three tab buttons, their
 * radio group, the pager and the header texts, and stores each in the fragment's field of the same
 * type. unbind clears them again. Every id must exist with the declared type, or construction
 * throws and names the field.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.NoScrollViewPager;

public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  @UiThread
  public PurchaseFragment_ViewBinding(PurchaseFragment target, View source) {
    this.target = target;

    target.rbProdPurchase = Utils.findRequiredViewAsType(source, R.id.rb_prod_purchase, "field 'rbProdPurchase'", RadioButton.class);
    target.rbPurchaseOrder = Utils.findRequiredViewAsType(source, R.id.rb_purchase_order, "field 'rbPurchaseOrder'", RadioButton.class);
    target.rbPurchase = Utils.findRequiredViewAsType(source, R.id.rb_purchase, "field 'rbPurchase'", RadioGroup.class);
    // The pager must be a NoScrollViewPager, because castView checks the type against that class.
    target.bodyVpPurchase = Utils.findRequiredViewAsType(source, R.id.body_vp_purchase, "field 'bodyVpPurchase'", NoScrollViewPager.class);
    target.tvBottomNotice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_notice, "field 'tvBottomNotice'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rbPurchaseOrderDetial = Utils.findRequiredViewAsType(source, R.id.rb_purchase_order_detial, "field 'rbPurchaseOrderDetial'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseFragment target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree. Code that
    // reads them afterwards, like refreshOnVisible, has to check them for null.
    target.rbProdPurchase = null;
    target.rbPurchaseOrder = null;
    target.rbPurchase = null;
    target.bodyVpPurchase = null;
    target.tvBottomNotice = null;
    target.tvStoreName = null;
    target.tvShopName = null;
    target.rbPurchaseOrderDetial = null;
  }
}
