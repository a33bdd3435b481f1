/*
 * Runs the delayed search messages for ProdPurchcseFragment. For each message code it shows the
 * matching popup under its field when the search text is non-empty, or dismisses that popup if one
 * exists. It then runs the matching search in both cases.
 */
package com.quarotro.wholesale.page.purchase;

import android.os.Handler;
import android.os.Message;

class ProdPurchaseMessageHandler implements Handler.Callback {
  final ProdPurchcseFragment fragment;

  ProdPurchaseMessageHandler(ProdPurchcseFragment fragment) {
    this.fragment = fragment;
  }

  // 1: staff search, 2: factory search, 3: product search
  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
            case 1:
                if (fragment.staffName.length() > 0) {
                    fragment.showStaffPopup(fragment.etStaff);
                }else{
                    if (fragment.staffPopup != null) {
                        fragment.staffPopup.dismiss();
                    }
                }
                // Reached whether the popup was shown or dismissed, so an empty name still
                // triggers a search.
                fragment.searchStaff();
                break;
            case 2:
                if (fragment.factoryName.length() > 0) {
                    fragment.showFactoryPopup(fragment.etFactory);
                }else{
                    if (fragment.factoryPopup != null) {
                        fragment.factoryPopup.dismiss();
                    }
                    // Clearing the factory text also clears any chosen factoryId.
                    fragment.factoryId = "";
                }
                fragment.searchFactory();
                break;
            case 3:
                // Product search reads the live EditText text, not a saved keyword.
                if(fragment.etProd.getText().length()>0){
                    fragment.showProdPopup(fragment.etProd);
                }else{
                    if(fragment.prodPopup!=null){
                        fragment.prodPopup.dismiss();
                    }
                }
                fragment.searchByInput(fragment.etProd);
                break;
        }
    // Returning false lets the Handler's own handleMessage run after this callback.
    return false;
  }
}
