/*
 * Writes ten views of the order layout into OrderFragment's package-private fields and clears them
 * again on unbind. None of these views gets a listener, so there is nothing to detach and no View
 * fields are kept here. unbind clears target before the fields, so calling it twice throws
 * IllegalStateException.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.NoScrollViewPager;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // source view or the view is not of the given class.
    target.rbProdOrderList = Utils.findRequiredViewAsType(source, R.id.rb_prod_order_list, "field 'rbProdOrderList'", RadioButton.class);
    target.rbReturnOrderList = Utils.findRequiredViewAsType(source, R.id.rb_return_order_list, "field 'rbReturnOrderList'", RadioButton.class);
    target.rbProdOrderListDetial = Utils.findRequiredViewAsType(source, R.id.rb_prod_order_list_detial, "field 'rbProdOrderListDetial'", RadioButton.class);
    target.rbReturnOrderListDetial = Utils.findRequiredViewAsType(source, R.id.rb_return_order_list_detial, "field 'rbReturnOrderListDetial'", RadioButton.class);
    target.rgpOrder = Utils.findRequiredViewAsType(source, R.id.rgp_order, "field 'rgpOrder'", RadioGroup.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // The pager id is body_vp_order while the field is bodyVpPurchase, so a search by one name
    // will not find the other.
    target.bodyVpPurchase = Utils.findRequiredViewAsType(source, R.id.body_vp_order, "field 'bodyVpPurchase'", NoScrollViewPager.class);
    target.tvBottomNotice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_notice, "field 'tvBottomNotice'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this pass these fields read null, which refreshView in OrderFragment already tests for
    // on tvShopName.
    target.rbProdOrderList = null;
    target.rbReturnOrderList = null;
    target.rbProdOrderListDetial = null;
    target.rbReturnOrderListDetial = null;
    target.rgpOrder = null;
    target.ivHead = null;
    target.tvShopName = null;
    target.bodyVpPurchase = null;
    target.tvBottomNotice = null;
    target.tvStoreName = null;
  }
}
