/*
 * Keeps label 1 in step with its checkbox. Checking it shows the preview row tvLable1 and writes
 * "1" into entry 1 of the fragment's lableValues. Unchecking it hides the row and writes "-1",
 * which saveSettings later joins into the stored string.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

 class Lable1CheckListener implements CompoundButton.OnCheckedChangeListener {
     private final ChangerPrintSettingFragment fragment;

     Lable1CheckListener(ChangerPrintSettingFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
         if (isChecked){
             fragment.tvLable1.setVisibility(View.VISIBLE);
             // lableValues is null until fillSettings splits the stored string, so toggles before
             // that only change the row's visibility.
             if(fragment.lableValues != null)
                 fragment.lableValues[1] = "1";
         }else{
             fragment.tvLable1.setVisibility(View.GONE);
             if(fragment.lableValues != null)
                 fragment.lableValues[1] = "-1";
         }
     }
}
