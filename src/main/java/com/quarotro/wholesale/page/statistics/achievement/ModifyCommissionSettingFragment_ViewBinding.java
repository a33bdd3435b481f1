/*
 * Connects the fragment's fields to views in the given layout and sends the save, back, type
 * selector and new rule clicks to the fragment's onClicks through debounced listeners. Each view
 * is looked up by id and cast to the field's type; a missing or wrongly typed view throws, with
 * the quoted field description in the message. The four clickable views are kept here as well, so
 * unbind can remove their listeners. unbind may run once: it clears the fragment's fields and the
 * listeners, and a second call throws.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ModifyCommissionSettingFragment_ViewBinding implements Unbinder {
  private ModifyCommissionSettingFragment target;

  private View preservationView;
  private View backView;
  private View commissionTypeView;
  private View newSettingView;

  /**
   * source must be a root view containing every bound id; if one is missing the binding stops with
   * an exception.
   */
  public ModifyCommissionSettingFragment_ViewBinding(final ModifyCommissionSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the same view gets both.
    view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
    target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
    preservationView = view;
    // The debounced listener ignores a further tap until the current one has been handled, then
    // passes the view to onClicks, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commission_type, "field 'tvCommissionType' and method 'onClicks'");
    target.tvCommissionType = Utils.castView(view, R.id.tv_commission_type, "field 'tvCommissionType'", CheckBox.class);
    commissionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    // The radio buttons, the group, the list and the tip views are bound without click handling.
    target.rbWhole = Utils.findRequiredViewAsType(source, R.id.rb_whole, "field 'rbWhole'", RadioButton.class);
    target.rbStoreManager = Utils.findRequiredViewAsType(source, R.id.rb_store_manager, "field 'rbStoreManager'", RadioButton.class);
    target.rbSalesClerk = Utils.findRequiredViewAsType(source, R.id.rb_sales_clerk, "field 'rbSalesClerk'", RadioButton.class);
    target.rbCashier = Utils.findRequiredViewAsType(source, R.id.rb_cashier, "field 'rbCashier'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_new_setting, "field 'tvNewSetting' and method 'onClicks'");
    target.tvNewSetting = Utils.castView(view, R.id.tv_new_setting, "field 'tvNewSetting'", TextView.class);
    newSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvStarColor = Utils.findRequiredViewAsType(source, R.id.tv_star_color, "field 'tvStarColor'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyCommissionSettingFragment target = this.target;
    // Because target is cleared first, a repeated call reaches this exception.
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

    // Removing the listeners stops the views from holding on to the fragment through them.
    preservationView.setOnClickListener(null);
    preservationView = null;
    backView.setOnClickListener(null);
    backView = null;
    commissionTypeView.setOnClickListener(null);
    commissionTypeView = null;
    newSettingView.setOnClickListener(null);
    newSettingView = null;
  }
}
