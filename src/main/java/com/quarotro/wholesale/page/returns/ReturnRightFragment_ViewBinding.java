/*
 * Connects ReturnRightFragment to its layout. The constructor looks up six views by id and assigns
 * them to the fragment's fields, and it routes clicks on tv_search and tv_clean through debouncing
 * listeners into onClicks. unbind reverses this by nulling those fields and detaching both
 * listeners.
 */
package com.quarotro.wholesale.page.returns;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.quarotro.wholesale.widget.VerticalSwipeRefreshLayout;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class ReturnRightFragment_ViewBinding implements Unbinder {
  private ReturnRightFragment target;

  /**
   * searchView and cleanView are held only so unbind can remove their click listeners.
   */
  private View searchView;

  private View cleanView;

  public ReturnRightFragment_ViewBinding(final ReturnRightFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if no view with that id exists or if it has another type, so the layout
    // must contain every bound id.
    target.etStaff = Utils.findRequiredViewAsType(source, R.id.et_staff, "field 'etStaff'", EditTextWithDel.class);
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", EditTextWithDel.class);
    target.etSaleOrder = Utils.findRequiredViewAsType(source, R.id.et_sale_order, "field 'etSaleOrder'", EditTextWithDel.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", VerticalSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClicks'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClicks'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnRightFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStaff = null;
    target.etMember = null;
    target.etSaleOrder = null;
    target.notAnyRecord = null;
    target.recyclerView = null;
    target.swiperefresh = null;

    searchView.setOnClickListener(null);
    searchView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
