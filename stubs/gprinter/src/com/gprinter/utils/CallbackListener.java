/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: the
 * events a port reports while it opens, detects the command language, receives data and closes.
 * The ports call them on their own worker threads.
 */
package com.gprinter.utils;

import com.gprinter.bean.PrinterDevices;

public interface CallbackListener {

    /** The port starts to connect. */
    void onConnecting();

    /** The port is connected and asks the printer which command language it speaks. */
    void onCheckCommand();

    /** The port is open; devices carries the command language that was set or detected. */
    void onSuccess(PrinterDevices devices);

    /** The printer sent bytes back. */
    void onReceive(byte[] data);

    /** Opening failed, or the printer answered none of the status queries. */
    void onFailure();

    /** An open connection was lost. */
    void onDisconnect();
}
