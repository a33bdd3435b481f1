/*
 * Binds the fragment's views by id from the inflated layout and stores them in the fragment's
 * fields. Four of them, the two date boxes, the state box and the select icon, also route clicks
 * to onClicks through debouncing listeners. The required-view lookups stop binding with an error
 * when an id is missing from the layout or has the wrong type. unbind reverses the binding: it
 * nulls every field and detaches the four listeners, and it can run only once.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.VerticalSwipeRefreshLayout;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

/**
 * Each constructor call binds one fragment to one inflated view hierarchy.
 */
public class TransferGetOrderFragment_ViewBinding implements Unbinder {
  private TransferGetOrderFragment target;

  /**
   * The four clickable views are kept only so that unbind can remove their click listeners.
   */
  private View viewDateEnd;

  private View viewDateStart;

  private View viewPurState;

  private View viewSelect;

  /**
   * Each clickable view is found once as a plain View, then cast to its field type and stored, and
   * only then given its listener.
   */
  public TransferGetOrderFragment_ViewBinding(final TransferGetOrderFragment target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredViewAsType, which looks up the view and checks its type in one step.
    target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_prod, "field 'etProduct'", EditText.class);
    // The description text names both the field and the method, so it appears in the error if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onClicks'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", CheckBox.class);
    viewDateStart = view;
    // A debouncing listener drops a click that follows too closely after the previous one, so a
    // quick double tap does not open two pickers or post two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onClicks'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", CheckBox.class);
    viewDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pur_state, "field 'tvPurState' and method 'onClicks'");
    target.tvPurState = Utils.castView(view, R.id.tv_pur_state, "field 'tvPurState'", CheckBox.class);
    viewPurState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.etPurOrder = Utils.findRequiredViewAsType(source, R.id.et_pur_order, "field 'etPurOrder'", EditText.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.lin_pur_order = Utils.findRequiredViewAsType(source, R.id.lin_pur_order, "field 'lin_pur_order'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", VerticalSwipeRefreshLayout.class);
    target.tvPurTotal = Utils.findRequiredViewAsType(source, R.id.tv_pur_total, "field 'tvPurTotal'", TextView.class);
    target.tvPurNum = Utils.findRequiredViewAsType(source, R.id.tv_pur_num, "field 'tvPurNum'", TextView.class);
    target.tvPurJine = Utils.findRequiredViewAsType(source, R.id.tv_pur_jine, "field 'tvPurJine'", TextView.class);
    target.linDataBottom = Utils.findRequiredViewAsType(source, R.id.lin_data_bottom, "field 'linDataBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClicks'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", ImageView.class);
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * Clears target first so that a second call fails with IllegalStateException instead of
   * detaching listeners twice.
   */
  @Override
  public void unbind() {
    TransferGetOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views once they are unbound.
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

    // Detaching the listeners also releases the anonymous classes that hold the fragment as
    // target.
    viewDateStart.setOnClickListener(null);
    viewDateStart = null;
    viewDateEnd.setOnClickListener(null);
    viewDateEnd = null;
    viewPurState.setOnClickListener(null);
    viewPurState = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
  }
}
