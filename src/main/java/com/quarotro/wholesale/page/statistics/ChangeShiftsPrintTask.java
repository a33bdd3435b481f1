/*
 * Prints the fragment's saleDataBean as a sale summary through SalesTicketPrinter; the activity
 * and bean are read when run() executes, and an encoding failure is only logged.
 */
package com.quarotro.wholesale.page.statistics;

import java.io.UnsupportedEncodingException;

import com.quarotro.wholesale.page.print.SalesTicketPrinter;

class ChangeShiftsPrintTask implements Runnable {
  final ChangeShiftsDetialFragment fragment;

  ChangeShiftsPrintTask(ChangeShiftsDetialFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    try {
      SalesTicketPrinter.printSaleSummary(fragment.getActivity(), fragment.saleDataBean);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }
}
