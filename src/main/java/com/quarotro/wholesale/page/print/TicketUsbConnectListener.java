package com.quarotro.wholesale.page.print;

import com.gprinter.utils.b_2;

/**
 * Same mapping as BarUsbConnectListener, but reported as PrintType.TICKET_USB; a null callback
 * skips each event.
 */
class TicketUsbConnectListener implements b_2 {
    final PrintManager printManager;
    TicketUsbConnectListener(PrintManager printManager){
        this.printManager = printManager;
    }

    @Override
    public void a() {
        if (printManager.callback != null)
            printManager.callback.onFailed(PrintType.TICKET_USB);
    }

    @Override
    public void a(c.b.a.b_2 connectParams) {
        if (printManager.callback != null) {
            printManager.callback.onConnecting(PrintType.TICKET_USB);
        }
    }

    @Override
    public void b() {
        if (printManager.callback != null) {
            printManager.callback.onConnected(PrintType.TICKET_USB);
        }

    }

    @Override
    public void c() {
        if (printManager.callback != null) {
            printManager.callback.onDisconnected(PrintType.TICKET_USB);

        }
    }

    /**
     * d() and a(byte[]) do nothing.
     */
    @Override
    public void d() {

    }

    @Override
    public void a(byte[] data) {

    }
}
