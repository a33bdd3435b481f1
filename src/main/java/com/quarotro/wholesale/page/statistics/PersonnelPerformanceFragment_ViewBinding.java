/*
 * Binds the layout's views to PersonnelPerformanceFragment's fields and clears them again. The
 * constructor looks up each required id in the inflated view, casts it and assigns it; unbind
 * nulls the target and the five fields, and a second unbind throws IllegalStateException.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

/**
 * ButterKnife.bind finds this class by the fragment's class name plus the _ViewBinding suffix.
 */
public class PersonnelPerformanceFragment_ViewBinding implements Unbinder {
  private PersonnelPerformanceFragment target;
  
  public PersonnelPerformanceFragment_ViewBinding(PersonnelPerformanceFragment fragment, View view) {
    this.target = fragment;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    fragment.rbAchievement = Utils.findRequiredViewAsType(view, R.id.rb_achievement, "field 'rbAchievement'", RadioButton.class);
    fragment.rbCommissionSetting = Utils.findRequiredViewAsType(view, R.id.rb_commission_setting, "field 'rbCommissionSetting'", RadioButton.class);
    fragment.rbEmployeeCommission = Utils.findRequiredViewAsType(view, R.id.rb_employee_commission, "field 'rbEmployeeCommission'", RadioButton.class);
    fragment.radioGroup = Utils.findRequiredViewAsType(view, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    fragment.fragmentContainerView = Utils.findRequiredViewAsType(view, R.id.fragmentContainerView, "field 'fragmentContainerView'", FragmentContainerView.class);
  }
  
  @Override
  public void unbind() {
    PersonnelPerformanceFragment personnelPerformanceFragment = this.target;
    if (personnelPerformanceFragment != null) {
      // Clearing target first makes any later call fall through to the throw.
      this.target = null;
      personnelPerformanceFragment.rbAchievement = null;
      personnelPerformanceFragment.rbCommissionSetting = null;
      personnelPerformanceFragment.rbEmployeeCommission = null;
      personnelPerformanceFragment.radioGroup = null;
      personnelPerformanceFragment.fragmentContainerView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
