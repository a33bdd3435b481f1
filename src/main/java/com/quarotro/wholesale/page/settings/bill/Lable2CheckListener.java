/*
 * Keeps label 2 in step with its checkbox. Checking it shows tvLable2 and writes "2" into entry 2
 * of lableValues. Unchecking it hides the row and writes "-2"; the "-" is what marks the label as
 * off.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

 class Lable2CheckListener implements CompoundButton.OnCheckedChangeListener {
     private final ChangerPrintSettingFragment fragment;

     Lable2CheckListener(ChangerPrintSettingFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
         if (isChecked){
             fragment.tvLable2.setVisibility(View.VISIBLE);
             // lableValues is null until fillSettings splits the stored string, so toggles before
             // that only change the row's visibility.
             if(fragment.lableValues != null)
                 fragment.lableValues[2] = "2";
         }else{
             fragment.tvLable2.setVisibility(View.GONE);
             if(fragment.lableValues != null)
                 fragment.lableValues[2] = "-2";
         }
     }
}
