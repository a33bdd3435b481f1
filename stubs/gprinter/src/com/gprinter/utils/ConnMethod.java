/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: how a
 * printer is reached. Which port class each method uses is chosen by the caller.
 */
package com.gprinter.utils;

public enum ConnMethod {
    BLUETOOTH, USB, WIFI, SERIALPORT
}
