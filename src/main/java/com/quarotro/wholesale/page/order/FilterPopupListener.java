/*
 * Wires the product-type filter popup to the order detail fragment: on show it stores the popup's
 * recycler on the fragment and fills it when types are loaded, and on dismiss it unchecks the
 * filter toggle.
 */
package com.quarotro.wholesale.page.order;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class FilterPopupListener implements DialogHelper.PopupListener {
   final OrderDetialListFragment fragment;

  FilterPopupListener(OrderDetialListFragment fragment) {
     this.fragment = fragment;
   }

  @Override
  public void onShow(EasyPopup popup) {
    // The lookup runs on every show, so the fragment's recycler field always refers to the popup
    // currently shown.
    fragment.productTypeRecycler = (RecyclerView) popup.findViewById(R.id.recycler_view_poup);
    // A null or empty productTypeList leaves the list unfilled.
    if (fragment.productTypeList != null && fragment.productTypeList.size() > 0){
      fragment.showProductTypeList(popup);
    }
  }

  @Override
  public void onDismiss() {
    // Unchecking tvPayType on close keeps the toggle in step with the popup being hidden.
    fragment.tvPayType.setChecked(false);
  }
}
