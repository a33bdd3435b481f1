/*
 * Copies the ten views of a row into a SalesProductListAdapter$ItemHolder and later releases them.
 * The constructor must be given the holder and the row it was created from. It resolves each id
 * under that row and assigns the typed view to the holder field of the same name. unbind nulls all
 * ten fields and the target reference. The holder's own constructor does no lookup, so its fields
 * are usable only once this class has been constructed.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class SalesProductListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SalesProductListAdapter$ItemHolder target;

  public SalesProductListAdapter$ItemHolder_ViewBinding(SalesProductListAdapter$ItemHolder target,
      View source) {
    this.target = target;

    target.tv_pend_sort = Utils.findRequiredViewAsType(source, R.id.tv_pend_sort, "field 'tv_pend_sort'", TextView.class);
    target.tv_pend_time = Utils.findRequiredViewAsType(source, R.id.tv_pend_time, "field 'tv_pend_time'", TextView.class);
    target.tv_pend_factory = Utils.findRequiredViewAsType(source, R.id.tv_pend_factory, "field 'tv_pend_factory'", TextView.class);
    target.tv_pend_dy = Utils.findRequiredViewAsType(source, R.id.tv_pend_dy, "field 'tv_pend_dy'", TextView.class);
    target.tv_pend_num = Utils.findRequiredViewAsType(source, R.id.tv_pend_num, "field 'tv_pend_num'", TextView.class);
    target.tv_pend_price = Utils.findRequiredViewAsType(source, R.id.tv_pend_price, "field 'tv_pend_price'", TextView.class);
    target.tv_pend_renark = Utils.findRequiredViewAsType(source, R.id.tv_pend_renark, "field 'tv_pend_renark'", TextView.class);
    target.tv_pend_maker = Utils.findRequiredViewAsType(source, R.id.tv_pend_maker, "field 'tv_pend_maker'", TextView.class);
    target.check_box_bcp = Utils.findRequiredViewAsType(source, R.id.check_box_bcp, "field 'check_box_bcp'", CheckBox.class);
    // lin_pend_item is looked up as a LinearLayout, so a different container type in the layout
    // makes this lookup throw.
    target.lin_pend_item = Utils.findRequiredViewAsType(source, R.id.lin_pend_item, "field 'lin_pend_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SalesProductListAdapter$ItemHolder target = this.target;
    // A second call finds target already null and throws, rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pend_sort = null;
    target.tv_pend_time = null;
    target.tv_pend_factory = null;
    target.tv_pend_dy = null;
    target.tv_pend_num = null;
    target.tv_pend_price = null;
    target.tv_pend_renark = null;
    target.tv_pend_maker = null;
    target.check_box_bcp = null;
    target.lin_pend_item = null;
  }
}
