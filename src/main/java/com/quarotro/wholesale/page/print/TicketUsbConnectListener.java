/*
 * Relays the printer library's connection events for the ticket USB printer to PrintManager's
 * callback, tagging each with PrintType.TICKET_USB; while no callback is set, every event is
 * dropped.
 */
package com.quarotro.wholesale.page.print;

import com.gprinter.utils.CallbackListener;

class TicketUsbConnectListener implements CallbackListener {
    final PrintManager printManager;
    TicketUsbConnectListener(PrintManager printManager){
        this.printManager = printManager;
    }

    @Override
    public void onFailure() {
        if (printManager.callback != null)
            printManager.callback.onFailed(PrintType.TICKET_USB);
    }

    /**
     * Library success is reported as onConnecting, and the library's onConnecting below is
     * reported as onConnected, so a listener sees events in that mapped order.
     */
    @Override
    public void onSuccess(com.gprinter.bean.PrinterDevices connectParams) {
        if (printManager.callback != null) {
            printManager.callback.onConnecting(PrintType.TICKET_USB);
        }
    }

    @Override
    public void onConnecting() {
        if (printManager.callback != null) {
            printManager.callback.onConnected(PrintType.TICKET_USB);
        }

    }

    @Override
    public void onDisconnect() {
        if (printManager.callback != null) {
            printManager.callback.onDisconnected(PrintType.TICKET_USB);

        }
    }

    /**
     * onCheckCommand() and onReceive(byte[]) do nothing.
     */
    @Override
    public void onCheckCommand() {

    }

    @Override
    public void onReceive(byte[] data) {

    }
}
