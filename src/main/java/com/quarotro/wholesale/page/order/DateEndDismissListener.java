/*
 * Unchecks the fragment's end-date toggle whenever the end-date picker dialog is dismissed,
 * whether or not a date was saved.
 */
package com.quarotro.wholesale.page.order;

import android.content.DialogInterface;

class DateEndDismissListener implements DialogInterface.OnDismissListener {
   final OrderDetialListFragment fragment;

  DateEndDismissListener(OrderDetialListFragment fragment) {
     this.fragment = fragment;
   }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    fragment.tvDateEnd.setChecked(false);
  }
}
