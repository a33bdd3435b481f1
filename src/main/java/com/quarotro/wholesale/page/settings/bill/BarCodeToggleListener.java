/*
 * Mirrors a switch onto the fragment: checked shows tvBarCode and ivBarCode and stores "6" in
 * settingValues slot 6, unchecked hides both and stores "-6", the minus marking the field hidden.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class BarCodeToggleListener implements CompoundButton.OnCheckedChangeListener {
  final LabelImpositionFragment fragment;

  BarCodeToggleListener(LabelImpositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Before settingValues is loaded, toggling changes neither the views nor any value.
    if(null!= fragment.settingValues){
      if(isChecked){
        fragment. tvBarCode.setVisibility(View.VISIBLE);
        fragment. ivBarCode.setVisibility(View.VISIBLE);
        fragment. settingValues[6]="6";
      }else{
        fragment. tvBarCode.setVisibility(View.GONE);
        fragment. ivBarCode.setVisibility(View.GONE);
        fragment. settingValues[6]="-6";
      }
    }
  }
}
