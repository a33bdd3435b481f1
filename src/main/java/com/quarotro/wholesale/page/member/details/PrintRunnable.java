/*
 * Prints a recharge receipt from the params map through MemberTicketPrinter, using the fragment's
 * context and the MainActivity instance looked up in ActivityContainer. If printing throws an
 * encoding error or a NullPointerException, it logs the trace. Then, if the fragment still has an
 * activity, it posts PrintFailToastRunnable to the UI thread.
 */
package com.quarotro.wholesale.page.member.details;

import androidx.fragment.app.FragmentActivity;

import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.print.MemberTicketPrinter;
import com.valnono.haide.lib_common.base.ActivityContainer;

import java.io.UnsupportedEncodingException;
import java.util.Map;

class PrintRunnable implements Runnable {
  final BalanceDetailsFragment fragment;
  /**
   * Map filled by RechargeReceiptListener with keys such as amount, memberName, payType and
   * balance.
   */
  final Map params;

  PrintRunnable(BalanceDetailsFragment fragment, Map printParams) {
    super();
    this.fragment = fragment;
    this.params = printParams;
  }

  @Override
  public void run() {
    try {
      // The lookup result is cast to FragmentActivity. A null result is passed through as null.
      MemberTicketPrinter.printMemberTicket(fragment.getContext(), (FragmentActivity) ActivityContainer.findActivity(MainActivity.class.getSimpleName()), params);
    }
    catch(UnsupportedEncodingException | NullPointerException e) {
      e.printStackTrace();
      try {
        // A detached fragment has no activity, so the toast is skipped.
        if(fragment.getActivity() == null) {
          return;
        }
        // runOnUiThread shows the toast on the UI thread, whichever thread runs this.
        fragment.getActivity().runOnUiThread(new PrintFailToastRunnable(this));
      }
      catch(Exception e1) {
        e1.printStackTrace();
        return;
      }
    }
  }
}
