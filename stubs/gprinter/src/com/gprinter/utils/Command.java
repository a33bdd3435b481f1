/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: the
 * command language a printer speaks (ESC/POS tickets, TSC labels, CPCL waybills).
 */
package com.gprinter.utils;

public enum Command {
    ESC, TSC, CPCL
}
