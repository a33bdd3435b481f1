/*
 * Mirrors a switch onto the fragment: checked shows tvPrice and writes "5" into settingValues slot
 * 5, unchecked hides it and writes "-5", the sign recording whether the field is shown.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class PriceToggleListener implements CompoundButton.OnCheckedChangeListener {
  final LabelImpositionFragment fragment;

  PriceToggleListener(LabelImpositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // With settingValues still null the toggle is ignored.
    if(null!= fragment.settingValues){
      if(isChecked){
        fragment.  tvPrice.setVisibility(View.VISIBLE);
        fragment.  settingValues[5]="5";
      }else{
        fragment.  tvPrice.setVisibility(View.GONE);
        fragment.  settingValues[5]="-5";
      }
    }
  }
}
