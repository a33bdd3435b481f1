/*
 * Binds the handover fragment's view fields from the inflated layout and wires its submit button,
 * then clears all of them again on unbind. The constructor looks up each required view by id.
 * unbind nulls the same fields and removes the click listener. unbind can succeed only once:
 * target is cleared first, so a second call throws.
 */
package com.quarotro.wholesale.page.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ChangeShiftsFragment_ViewBinding implements Unbinder {
  private ChangeShiftsFragment target;

  private View submitView;

  public ChangeShiftsFragment_ViewBinding(final ChangeShiftsFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // names the field in the message.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvEmpName = Utils.findRequiredViewAsType(source, R.id.tv_emp_name, "field 'tvEmpName'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvBoxAmount = Utils.findRequiredViewAsType(source, R.id.tv_box_amount, "field 'tvBoxAmount'", TextView.class);
    target.etSjAmount = Utils.findRequiredViewAsType(source, R.id.et_sj_amount, "field 'etSjAmount'", EditText.class);
    target.etByjAmount = Utils.findRequiredViewAsType(source, R.id.et_byj_amount, "field 'etByjAmount'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.checkBoxPrint = Utils.findRequiredViewAsType(source, R.id.check_box_print, "field 'checkBoxPrint'", CheckBox.class);
    // Only the submit view gets a listener. It is kept in a field so unbind can detach that
    // listener.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClicks'");
    submitView = view;
    view.setOnClickListener(new ChangeShiftsClickListener(this,target));
  }

  @Override
  public void unbind() {
    ChangeShiftsFragment target = this.target;
    // Because target is cleared before the fields, a repeated unbind fails here rather than
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.tvShopName = null;
    target.tvEmpName = null;
    target.tvSubmitTime = null;
    target.tvBoxAmount = null;
    target.etSjAmount = null;
    target.etByjAmount = null;
    target.recyclerView = null;
    target.checkBoxPrint = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
