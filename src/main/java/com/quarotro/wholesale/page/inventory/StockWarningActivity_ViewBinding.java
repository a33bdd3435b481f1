/*
 * Binds the views of StockWarningActivity's layout into the activity's fields and wires the back
 * and state views to click listeners that call the activity's onClicks. unbind nulls the fields
 * and detaches both listeners, and it may run only once.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class StockWarningActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private StockWarningActivity target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on.
   */
  private View viewTvBack;

  private View viewTvWarningState;

  /**
   * The back and state views are looked up once as Views, cast for their fields and given
   * listeners. The other views are bound by type, and a missing or mistyped id fails here.
   */
  public StockWarningActivity_ViewBinding(final StockWarningActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new StockWarningBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_warning_state, "field 'tvWarningState' and method 'onClicks'");
    // The state view is bound as a CheckBox, because the activity and popup listeners both set its
    // checked state and its text.
    target.tvWarningState = Utils.castView(view, R.id.tv_warning_state, "field 'tvWarningState'", CheckBox.class);
    viewTvWarningState = view;
    view.setOnClickListener(new StockWarningStateClickListener(this, target));
    target.tvWarningNumber = Utils.findRequiredViewAsType(source, R.id.tv_warning_number, "field 'tvWarningNumber'", TextView.class);
    target.rvEarlyWarning = Utils.findRequiredViewAsType(source, R.id.rv_early_warning, "field 'rvEarlyWarning'", RefreshRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StockWarningActivity target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvWarningState = null;
    target.tvWarningNumber = null;
    target.rvEarlyWarning = null;
    target.swipeRefresh = null;
    target.notAnyRecord = null;

    // Removing the listeners means the views no longer hold references that lead back to the
    // activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvWarningState.setOnClickListener(null);
    viewTvWarningState = null;
  }
}
