/*
 * Mirrors a switch onto the fragment: checked shows tvColor and writes "3" into settingValues slot
 * 3, unchecked hides it and writes "-3", so the slot's sign records whether the field is shown.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class ColorToggleListener implements CompoundButton.OnCheckedChangeListener {
  final LabelImpositionFragment fragment;

  ColorToggleListener(LabelImpositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // With settingValues still null the toggle is ignored.
    if(null!= fragment.settingValues){
      if(isChecked){
        fragment. tvColor.setVisibility(View.VISIBLE);
        fragment. settingValues[3]="3";
      }else{
        fragment. tvColor.setVisibility(View.GONE);
        fragment. settingValues[3]="-3";
      }
    }
  }
}
