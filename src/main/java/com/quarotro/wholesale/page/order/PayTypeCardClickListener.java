package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

/**
 * Sets the code and the label together, so payType and tvPayType always stay in step.
 */
class PayTypeCardClickListener implements View.OnClickListener {
   final OrderListPayPopupListener parent; final EasyPopup popup;

  PayTypeCardClickListener(OrderListPayPopupListener parent, EasyPopup popup) {
     this.parent = parent; this.popup = popup;
   }

  @Override
  public void onClick(View view) {
    popup.dismiss();
    this.parent.fragment.payType = "2";
    this.parent.fragment.tvPayType.setText("刷卡");
  }
}
