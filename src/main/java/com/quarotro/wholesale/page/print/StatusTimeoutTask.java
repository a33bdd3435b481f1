/*
 * Final step of the probe chain, run about six seconds after the ESC query (2 s + 2 s + 2 s). It
 * acts only while printerCommand is null and the port exists. It tears down the reader as well as
 * the port, so a later connect starts without one.
 */
package com.quarotro.wholesale.page.print;

class StatusTimeoutTask implements Runnable {
    final ThirdStatusQuery parent;
    StatusTimeoutTask(ThirdStatusQuery parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // No printer command was detected: close the port and report the failure
        if (parent.parent.owner.manager.printerCommand == null && parent.parent.owner.manager.port != null) {
            parent.parent.owner.manager.port.closePort();
            parent.parent.owner.manager.reader.cancel();
            parent.parent.owner.manager.isOpenPort = false;
            parent.parent.owner.manager.reader = null;
            parent.parent.owner.manager.sendStateBroadcast(DeviceConnFactoryManager.CONN_STATE_FAILED);
        }
    }
}
