/*
 * Connects StaffManagementFragment's view fields to its inflated layout and routes clicks on the
 * status selector, the add button and the store row to onClicks. The constructor finds each view
 * by id, casts it into the fragment's package-private field, and keeps the three clickable views
 * so their listeners can be removed later. unbind nulls every field, detaches those listeners and
 * rejects a second call. The store label field checkShop is bound to the tv_shop id.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class StaffManagementFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as already released.
   */
  private StaffManagementFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvStaffTypeView;

  private View ivAddStaffView;

  private View linShopView;

  public StaffManagementFragment_ViewBinding(StaffManagementFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; castView then checks the type, so one view
    // fills the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_staff_type, "field 'tvStaffType' and method 'onClicks'");
    target.tvStaffType = Utils.castView(view, R.id.tv_staff_type, "field 'tvStaffType'", CheckBox.class);
    tvStaffTypeView = view;
    // DebouncingOnClickListener drops a repeated tap that arrives before the first one is handled,
    // then passes the view to onClicks, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.rvStaffList = Utils.findRequiredViewAsType(source, R.id.rv_staff_list, "field 'rvStaffList'", RefreshRecyclerView.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_staff, "field 'ivAddStaff' and method 'onClicks'");
    target.ivAddStaff = Utils.castView(view, R.id.iv_add_staff, "field 'ivAddStaff'", ImageView.class);
    ivAddStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.fragmentContainerView = Utils.findRequiredViewAsType(source, R.id.fragmentContainerView, "field 'fragmentContainerView'", FragmentContainerView.class);
    target.notAnyRecord2 = Utils.findRequiredViewAsType(source, R.id.notAnyRecord2, "field 'notAnyRecord2'", LinearLayout.class);
    // The field name differs from its id: checkShop comes from tv_shop.
    target.checkShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'checkShop'", CheckBox.class);
    // Clicks land on the lin_shop row, not on the checkShop box inside it.
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    linShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    StaffManagementFragment target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStaffType = null;
    target.rvStaffList = null;
    target.notAnyRecord = null;
    target.swipeRefresh = null;
    target.ivAddStaff = null;
    target.fragmentContainerView = null;
    target.notAnyRecord2 = null;
    target.checkShop = null;
    target.linShop = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // the fragment reachable.
    tvStaffTypeView.setOnClickListener(null);
    tvStaffTypeView = null;
    ivAddStaffView.setOnClickListener(null);
    ivAddStaffView = null;
    linShopView.setOnClickListener(null);
    linShopView = null;
  }
}
