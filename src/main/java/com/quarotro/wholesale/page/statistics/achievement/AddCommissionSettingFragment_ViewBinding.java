/*
 * Links AddCommissionSettingFragment's fields to views of its layout by id. Clicks on the save,
 * back, type and new-setting views are routed to the fragment's onClicks. unbind() reverses this
 * by dropping the fragment's view references and the click listeners, and it may run only once.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class AddCommissionSettingFragment_ViewBinding implements Unbinder {
  private AddCommissionSettingFragment target;

  /**
   * The four clickable views are kept so that unbind() can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View viewPreservation;

  private View viewBack;

  private View viewCommissionType;

  private View viewNewSetting;

  @UiThread
  public AddCommissionSettingFragment_ViewBinding(final AddCommissionSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using this description to
    // name the field and method.
    view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
    target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
    viewPreservation = view;
    // Save and back use named listener classes, while the type field and new-setting use inline
    // ones. All of them debounce rapid repeat clicks and forward the view to onClicks, which
    // chooses the action by id.
    view.setOnClickListener(new PreservationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_commission_type, "field 'tvCommissionType' and method 'onClicks'");
    target.tvCommissionType = Utils.castView(view, R.id.tv_commission_type, "field 'tvCommissionType'", CheckBox.class);
    viewCommissionType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    // These views get no click handling here; the fragment attaches the radio group's listener
    // itself.
    target.rbWhole = Utils.findRequiredViewAsType(source, R.id.rb_whole, "field 'rbWhole'", RadioButton.class);
    target.rbStoreManager = Utils.findRequiredViewAsType(source, R.id.rb_store_manager, "field 'rbStoreManager'", RadioButton.class);
    target.rbSalesClerk = Utils.findRequiredViewAsType(source, R.id.rb_sales_clerk, "field 'rbSalesClerk'", RadioButton.class);
    target.rbCashier = Utils.findRequiredViewAsType(source, R.id.rb_cashier, "field 'rbCashier'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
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
    target.tvStarColor = Utils.findRequiredViewAsType(source, R.id.tv_star_color, "field 'tvStarColor'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommissionSettingFragment target = this.target;
    // A second call throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreservation = null;
    target.tvBack = null;
    target.tvCommissionType = null;
    target.rbWhole = null;
    target.rbStoreManager = null;
    target.rbSalesClerk = null;
    target.rbCashier = null;
    target.radioGroup = null;
    target.tvNewSetting = null;
    target.recyclerView = null;
    target.tvStarColor = null;
    target.tvTips = null;

    // Clearing the listeners stops the views from reaching the fragment through them.
    viewPreservation.setOnClickListener(null);
    viewPreservation = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommissionType.setOnClickListener(null);
    viewCommissionType = null;
    viewNewSetting.setOnClickListener(null);
    viewNewSetting = null;
  }
}
