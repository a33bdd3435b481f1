package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;

class StockYkProductSelectListener implements SearchProdListAdapter.OnProdClickListener {
   final StockYkTableFragment f;
   StockYkProductSelectListener(StockYkTableFragment f) { this.f = f; }
   @Override public void onProdSelected(ProductInfoListBean p) {
       // The chosen product code goes into both the search box and orderEndDate. The keyboard and
       // popup are closed only when they exist.
       f.searchInput.setText(p.getProductCode()); f.orderEndDate = p.getProductCode();
       if (f.dialog != null) f.hideKeyboard(f.dialog.getDialog());
       if (f.searchPopup != null) f.searchPopup.dismiss();
   }
}
