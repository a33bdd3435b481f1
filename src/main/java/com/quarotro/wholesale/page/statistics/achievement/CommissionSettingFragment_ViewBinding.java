/*
 * Binds CommissionSettingFragment's fields to views of its layout by id. Debounced clicks on the
 * new-setting view and the shop row go to the fragment's onClicks, which tells them apart by id.
 * unbind() clears those fields and detaches both listeners, and it throws if called a second time.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class CommissionSettingFragment_ViewBinding implements Unbinder {
  private CommissionSettingFragment target;

  /**
   * Kept only so that unbind() can remove the click listeners.
   */
  private View viewNewSetting;

  private View viewShop;

  @UiThread
  public CommissionSettingFragment_ViewBinding(final CommissionSettingFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_new_setting, "field 'tvNewSetting' and method 'onClicks'");
    target.tvNewSetting = Utils.castView(view, R.id.tv_new_setting, "field 'tvNewSetting'", TextView.class);
    viewNewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // tvShop has no click handler; shop clicks are handled on lin_shop instead.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionSettingFragment target = this.target;
    // The first call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewSetting = null;
    target.recyclerView = null;
    target.notAnyRecord = null;
    target.swipeRefresh = null;
    target.tvShop = null;
    target.linShop = null;

    viewNewSetting.setOnClickListener(null);
    viewNewSetting = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
  }
}
