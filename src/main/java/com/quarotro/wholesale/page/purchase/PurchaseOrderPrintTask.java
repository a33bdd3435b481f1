/*
 * Runnable that prints a sale ticket from the fragment's context, activity and params, passing
 * false as the last argument; an UnsupportedEncodingException is printed and the run simply ends.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.page.print.SalesTicketPrinter;

import java.io.UnsupportedEncodingException;

class PurchaseOrderPrintTask implements Runnable {
    final PurchaseOrderDetialFragment fragment;

    PurchaseOrderPrintTask(PurchaseOrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            SalesTicketPrinter.printSaleTicket(fragment.context, fragment.getActivity(), fragment.params, false);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
