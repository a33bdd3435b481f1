package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;

class StockYkProductSelectListener implements SearchProdListAdapter.OnProdClickListener {
   final StockYkTableFragment f;
   StockYkProductSelectListener(StockYkTableFragment f) { this.f = f; }
   @Override public void onProdSelected(ProductInfoListBean p) {
       // The chosen product code goes into both the search box and detailProductId. The keyboard and
       // popup are closed only when they exist.
       f.searchEdit.setText(p.getProductCode()); f.detailProductId = p.getProductCode();
       if (f.detailDialog != null) f.hideKeyboard(f.detailDialog.getDialog());
       if (f.searchPopup != null) f.searchPopup.dismiss();
   }
}
