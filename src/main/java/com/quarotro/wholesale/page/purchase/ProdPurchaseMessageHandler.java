package com.quarotro.wholesale.page.purchase;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the delayed searches once typing pauses. Returning false lets the Handler's own
 * handleMessage still run afterwards.
 */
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
                // An empty keyword closes any open result popup and clears the search instead of
                // querying.
                if (fragment.staffKeyword.length() > 0) {
                    fragment.onSearchStaff(fragment.etStaff);
                }else{
                    if (fragment.staffPopup != null) {
                        fragment.staffPopup.dismiss();
                    }
                    fragment.onSearchCleared();
                }
                fragment.afterStaffSearch();
                break;
            case 2:
                if (fragment.factoryKeyword.length() > 0) {
                    fragment.onSearchFactory(fragment.etFactory);
                }else{
                    if (fragment.factoryPopup != null) {
                        fragment.factoryPopup.dismiss();
                    }
                    fragment.onSearchCleared();
                    // Clearing the factory text also drops the chosen factory id, so no stale
                    // factory stays selected.
                    fragment.factoryId = "";
                    fragment.factoryKeyword = "";
                    fragment.onFactoryCleared();
                }
                fragment.afterFactorySearch();
                break;
            case 3:
                // Product search reads the live EditText text, not a saved keyword, and clears the
                // in-progress flag first.
                fragment.prodSearching = false;
                if(fragment.etProd.getText().length()>0){
                    fragment.onSearchProd(fragment.etProd);
                }else{
                    if(fragment.prodPopup!=null){
                        fragment.prodPopup.dismiss();
                    }
                    fragment.onSearchCleared();
                }
                fragment.afterProdSearch(fragment.etProd);
                break;
        }
    return false;
  }
}
