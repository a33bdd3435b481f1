/*
 * Popup listener for the return order detail list's category chooser: on show it hands the popup's
 * RecyclerView to the fragment and fills it when categories are loaded; on dismiss it unchecks the
 * pay-type toggle.
 */
package com.quarotro.wholesale.page.order;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class PayTypePopupListener implements DialogHelper.PopupListener {

    final ReturnOrderDetialListFragment fragment;

    PayTypePopupListener(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(EasyPopup popup) {
        fragment.categoryRecycler = (RecyclerView) popup.findViewById(R.id.recycler_view_poup);
        // With a null or empty categoryList the recycler is stored but left unfilled.
        if (null != fragment.categoryList && fragment.categoryList.size() > 0) {
            fragment.showCategoryList(popup);
        }
    }

    @Override
    public void onDismiss() {
        fragment.tvPayType.setChecked(false);
    }
}
