/*
 * Connects the fragment's layout to its fields and click handling. The constructor looks up each
 * required view by id, stores it in the matching fragment field, and gives the cancel and
 * whole-return views click listeners built from this binding and the fragment. unbind reverses
 * this by clearing each field and detaching both listeners.
 */
package com.quarotro.wholesale.page.returns;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ReturnOrderDetialFragment_ViewBinding implements Unbinder {
  private ReturnOrderDetialFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View view901;

  private View view902;

  public ReturnOrderDetialFragment_ViewBinding(final ReturnOrderDetialFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.prodList = Utils.findRequiredViewAsType(source, R.id.prod_list, "field 'prodList'", RecyclerView.class);
    target.checkBoxWholeReturn = Utils.findRequiredViewAsType(source, R.id.check_box_whole_return, "field 'checkBoxWholeReturn'", CheckBox.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_total_return_num, "field 'tvTotalReturnNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClicks'");
    view901 = view;
    view.setOnClickListener(new ReturnDetailClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_whole_return, "method 'onClicks'");
    view902 = view;
    view.setOnClickListener(new ReturnDetailClickListener2(this, target));
  }

  @Override
  public void unbind() {
    ReturnOrderDetialFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.etMember = null;
    target.tvDate = null;
    target.prodList = null;
    target.checkBoxWholeReturn = null;
    target.tvTotalNum = null;
    target.tvTotalReturnNum = null;

    view901.setOnClickListener(null);
    view901 = null;
    view902.setOnClickListener(null);
    view902 = null;
  }
}
