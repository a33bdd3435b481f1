/*
 * Mirrors a switch onto the fragment: checked shows tvPriceDis and writes "7" into settingValues
 * slot 7, unchecked hides it and writes "-7", the sign recording whether the field is shown.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class PriceDisToggleListener implements CompoundButton.OnCheckedChangeListener {
  final LabelImpositionFragment fragment;

  PriceDisToggleListener(LabelImpositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // With settingValues still null the toggle is ignored.
    if(null!= fragment.settingValues){
      if(isChecked){
        fragment. tvPriceDis.setVisibility(View.VISIBLE);
        fragment. settingValues[7]="7";
      }else{
        fragment. tvPriceDis.setVisibility(View.GONE);
        fragment. settingValues[7]="-7";
      }
    }
  }
}
