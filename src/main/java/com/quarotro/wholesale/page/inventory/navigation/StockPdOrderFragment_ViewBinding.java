/*
 * Connects StockPdOrderFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it into the fragment's field where there is one, and gives seven clickable
 * views a debouncing listener that forwards to onClicks. Those clickable views are also kept here
 * so unbind can detach their listeners and clear every fragment field; unbind may run only once.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class StockPdOrderFragment_ViewBinding implements Unbinder {
  private StockPdOrderFragment target;

  /**
   * Kept only so unbind can remove the listeners attached to these views.
   */
  private View startTimeView;
  private View endTimeView;
  private View purStateView;
  private View stockMakeView;
  private View searchView;
  private View cleanView;
  private View shopView;

  public StockPdOrderFragment_ViewBinding(StockPdOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the id is missing from the layout,
    // so every id here must exist in fragment_stock_pd_order.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvDateStart' and method 'onClicks'");
    // castView rejects any view that is not a CheckBox, so the start-date control must be one.
    target.tvDateStart = Utils.castView(view, R.id.tv_start_time, "field 'tvDateStart'", CheckBox.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvDateEnd' and method 'onClicks'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_end_time, "field 'tvDateEnd'", CheckBox.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pur_state, "field 'tvPurState' and method 'onClicks'");
    target.tvPurState = Utils.castView(view, R.id.tv_pur_state, "field 'tvPurState'", CheckBox.class);
    purStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.etPurOrder = Utils.findRequiredViewAsType(source, R.id.et_pur_order, "field 'etPurOrder'", EditText.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_stock_make, "field 'tvStockMake' and method 'onClicks'");
    // tvStockMake is bound as a plain TextView, unlike the checkable filter controls.
    target.tvStockMake = Utils.castView(view, R.id.tv_stock_make, "field 'tvStockMake'", TextView.class);
    stockMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // tvShop only gets a field; taps are caught by its container lin_shop, bound below.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    // Search, clear and the shop container are click targets only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_searchs, "method 'onClicks'");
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
    view = Utils.findRequiredView(source, R.id.lin_shop, "method 'onClicks'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockPdOrderFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tvPurState = null;
    target.etPurOrder = null;
    target.notAnyRecord = null;
    target.recyclerView = null;
    target.swiperefresh = null;
    target.drawerLayout = null;
    target.tvStockMake = null;
    target.tvShop = null;

    // Removing listeners drops their references to the fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    purStateView.setOnClickListener(null);
    purStateView = null;
    stockMakeView.setOnClickListener(null);
    stockMakeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    shopView.setOnClickListener(null);
    shopView = null;
  }
}
