/*
 * Binds GlobalSettingsFragment's view fields to the inflated layout in ButterKnife's style. The
 * constructor looks up each required id in the source view, casts it and writes it into the
 * fragment's package-private field. For the eight menu entries, it also sets a debouncing click
 * listener that forwards to onClicks. Those eight views are kept in this object's own fields, so
 * unbind can remove their listeners after it has cleared the fragment's fields. A second unbind on
 * the same object throws.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class GlobalSettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which is how a repeated call is detected.
   */
  private GlobalSettingsFragment target;

  /**
   * The menu views are kept here because unbind clears the fragment's fields before it detaches
   * these listeners.
   */
  private View userInfoView;

  private View deviceConnectionView;

  private View memberLevelView;

  private View memberPointsView;

  private View discountSettingsView;

  private View receivableView;

  private View aboutUsView;

  private View transferContentView;

  /**
   * View lookups and listener setup must run on the main thread.
   */
  @UiThread
  public GlobalSettingsFragment_ViewBinding(final GlobalSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout mismatch shows up at bind time.
    target.fragmentContainerView = Utils.findRequiredViewAsType(source, R.id.fragmentContainerView, "field 'fragmentContainerView'", FragmentContainerView.class);
    // userInfo is a plain View, so it needs no cast. Its description names both the field and the
    // onClicks method it feeds.
    view = Utils.findRequiredView(source, R.id.user_info, "field 'userInfo' and method 'onClicks'");
    target.userInfo = view;
    userInfoView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has run its reset, so a quick double tap calls onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.iv_user_profile, "field 'ivUserProfile'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // The view is found once as a View for the listener, then cast to TextView for the field with
    // the same id.
    view = Utils.findRequiredView(source, R.id.tv_device_connection, "field 'tvDeviceConnection' and method 'onClicks'");
    target.tvDeviceConnection = Utils.castView(view, R.id.tv_device_connection, "field 'tvDeviceConnection'", TextView.class);
    deviceConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_level, "field 'tvMemberLevel' and method 'onClicks'");
    target.tvMemberLevel = Utils.castView(view, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    memberLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_points, "field 'tvMemberPoints' and method 'onClicks'");
    target.tvMemberPoints = Utils.castView(view, R.id.tv_member_points, "field 'tvMemberPoints'", TextView.class);
    memberPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount_settings, "field 'tvDiscountSettings' and method 'onClicks'");
    target.tvDiscountSettings = Utils.castView(view, R.id.tv_discount_settings, "field 'tvDiscountSettings'", TextView.class);
    discountSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receivable, "field 'tvReceivable' and method 'onClicks'");
    target.tvReceivable = Utils.castView(view, R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
    receivableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    // These views get only a field binding here. The checkboxes get their change listeners in the
    // fragment's initListeners.
    target.tvReceivableType = Utils.findRequiredViewAsType(source, R.id.tv_receivable_type, "field 'tvReceivableType'", TextView.class);
    target.cbWarehousing = Utils.findRequiredViewAsType(source, R.id.cb_warehousing, "field 'cbWarehousing'", CheckBox.class);
    target.cbSalehousing = Utils.findRequiredViewAsType(source, R.id.cb_salehousing, "field 'cbSalehousing'", CheckBox.class);
    target.cbSswr = Utils.findRequiredViewAsType(source, R.id.cb_sswr, "field 'cbSswr'", CheckBox.class);
    target.cbCommission = Utils.findRequiredViewAsType(source, R.id.cb_commission, "field 'cbCommission'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onClicks'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.cbSalevoice = Utils.findRequiredViewAsType(source, R.id.cb_salevoice, "field 'cbSalevoice'", CheckBox.class);
    // The settlement entry is a RelativeLayout, so it is cast to that type rather than to
    // TextView.
    view = Utils.findRequiredView(source, R.id.rl_transfer_content, "field 'rlTransferContent' and method 'onClicks'");
    target.rlTransferContent = Utils.castView(view, R.id.rl_transfer_content, "field 'rlTransferContent'", RelativeLayout.class);
    transferContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvTransferType = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tvTransferType'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.cbSwitchLanguage = Utils.findRequiredViewAsType(source, R.id.cb_switch_language, "field 'cbSwitchLanguage'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSettingsFragment target = this.target;
    // Guards against a second unbind, because target is nulled on the next line and the check then
    // fails on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view hierarchy.
    target.fragmentContainerView = null;
    target.userInfo = null;
    target.ivUserProfile = null;
    target.tvUserName = null;
    target.tvStoreName = null;
    target.tvDeviceConnection = null;
    target.tvMemberLevel = null;
    target.tvMemberPoints = null;
    target.tvDiscountSettings = null;
    target.tvReceivable = null;
    target.tvReceivableType = null;
    target.cbWarehousing = null;
    target.cbSalehousing = null;
    target.cbSswr = null;
    target.cbCommission = null;
    target.tvAboutUs = null;
    target.cbSalevoice = null;
    target.rlTransferContent = null;
    target.tvTransferType = null;
    target.textView1 = null;
    target.textView9 = null;
    target.cbSwitchLanguage = null;

    // The anonymous listeners capture target, so they are removed from the kept views before those
    // references are dropped.
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    deviceConnectionView.setOnClickListener(null);
    deviceConnectionView = null;
    memberLevelView.setOnClickListener(null);
    memberLevelView = null;
    memberPointsView.setOnClickListener(null);
    memberPointsView = null;
    discountSettingsView.setOnClickListener(null);
    discountSettingsView = null;
    receivableView.setOnClickListener(null);
    receivableView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    transferContentView.setOnClickListener(null);
    transferContentView = null;
  }
}
