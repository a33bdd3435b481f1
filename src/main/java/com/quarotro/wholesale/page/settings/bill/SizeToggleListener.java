/*
 * Mirrors a switch onto the fragment: checked shows tvSize and writes "4" into settingValues slot
 * 4, unchecked hides it and writes "-4", the sign recording whether the field is shown.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class SizeToggleListener implements CompoundButton.OnCheckedChangeListener {
  final LabelImpositionFragment fragment;

  SizeToggleListener(LabelImpositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // With settingValues still null the toggle is ignored.
    if(null!= fragment.settingValues){
      if(isChecked){
        fragment. tvSize.setVisibility(View.VISIBLE);
        fragment. settingValues[4]="4";
      }else{
        fragment. tvSize.setVisibility(View.GONE);
        fragment. settingValues[4]="-4";
      }
    }
  }
}
