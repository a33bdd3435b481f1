/*
 * Binds the transfer-order fragment's layout views to its fields and installs click listeners on
 * the two date boxes, the status box and the filter icon. The constructor looks up each view by id
 * and fails fast when a required view is missing or has the wrong type. It keeps the four
 * clickable views so that unbind can detach their listeners. unbind may run only once: it nulls
 * every field it set on the fragment and clears those listeners, and a second call throws
 * IllegalStateException.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.VerticalSwipeRefreshLayout;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class TransferToOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the bindings as already released.
   */
  private TransferToOrderFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View tvDateStartView;

  private View tvDateEndView;

  private View tvPurStateView;

  private View tvSelectView;

  public TransferToOrderFragment_ViewBinding(TransferToOrderFragment target, View source) {
    this.target = target;

    View view;
    target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_prod, "field 'etProduct'", EditText.class);
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onClicks'");
    // castView checks that the found view really is a CheckBox and throws otherwise.
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", CheckBox.class);
    tvDateStartView = view;
    // The listener receives both this binding and the fragment, and it forwards clicks to the
    // fragment's onClicks.
    view.setOnClickListener(new TransferOrderBindClick1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onClicks'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", CheckBox.class);
    tvDateEndView = view;
    view.setOnClickListener(new TransferOrderBindClick2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pur_state, "field 'tvPurState' and method 'onClicks'");
    target.tvPurState = Utils.castView(view, R.id.tv_pur_state, "field 'tvPurState'", CheckBox.class);
    tvPurStateView = view;
    view.setOnClickListener(new TransferOrderBindClick3(this, target));
    target.etPurOrder = Utils.findRequiredViewAsType(source, R.id.et_pur_order, "field 'etPurOrder'", EditText.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.lin_pur_order = Utils.findRequiredViewAsType(source, R.id.lin_pur_order, "field 'lin_pur_order'", LinearLayout.class);
    // Looked up in the fragment layout. The popup's own recycler with the same id is found
    // separately in showFilterPopup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", VerticalSwipeRefreshLayout.class);
    target.tvPurTotal = Utils.findRequiredViewAsType(source, R.id.tv_pur_total, "field 'tvPurTotal'", TextView.class);
    target.tvPurNum = Utils.findRequiredViewAsType(source, R.id.tv_pur_num, "field 'tvPurNum'", TextView.class);
    target.tvPurJine = Utils.findRequiredViewAsType(source, R.id.tv_pur_jine, "field 'tvPurJine'", TextView.class);
    target.linDataBottom = Utils.findRequiredViewAsType(source, R.id.lin_data_bottom, "field 'linDataBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClicks'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", ImageView.class);
    tvSelectView = view;
    view.setOnClickListener(new TransferOrderBindClick4(this, target));
  }

  @Override
  public void unbind() {
    TransferToOrderFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProduct = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tvPurState = null;
    target.etPurOrder = null;
    target.notAnyRecord = null;
    target.lin_pur_order = null;
    target.recyclerView = null;
    target.swiperefresh = null;
    target.tvPurTotal = null;
    target.tvPurNum = null;
    target.tvPurJine = null;
    target.linDataBottom = null;
    target.tvSelect = null;

    // Removing the listeners stops these views from holding objects that reference the fragment
    // after it is unbound.
    tvDateStartView.setOnClickListener(null);
    tvDateStartView = null;
    tvDateEndView.setOnClickListener(null);
    tvDateEndView = null;
    tvPurStateView.setOnClickListener(null);
    tvPurStateView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
