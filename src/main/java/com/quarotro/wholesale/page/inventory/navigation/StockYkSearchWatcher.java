/*
 * Drives product search from the fragment's search box. Only onTextChanged acts, and it shows or
 * hides the popup depending on the text length.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.text.Editable;
import android.text.TextWatcher;

class StockYkSearchWatcher implements TextWatcher {
   final StockYkTableViewSetup h;
   StockYkSearchWatcher(StockYkTableViewSetup h) { this.h = h; }
   @Override public void beforeTextChanged(CharSequence s, int i, int c, int a) {}
   @Override public void afterTextChanged(Editable e) {}
   @Override public void onTextChanged(CharSequence s, int i, int b, int c) {
       // Shows the search popup while typing, hides it and clears results when emptied
       if (s.length() > 0) h.fragment.showSearchPopup(h.fragment.searchEdit);
       else if (s.length() == 0) { if (h.fragment.searchPopup != null) h.fragment.searchPopup.dismiss(); h.fragment.clearSearchResults(); }
       // searchProducts runs on every change, including when the text becomes empty, after the
       // popup has been shown or the results cleared.
       h.fragment.searchProducts();
   }
}
