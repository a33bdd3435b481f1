/*
 * Printer kinds used to route connects, disconnects and callbacks, each carrying a string value
 * that getValue returns.
 */
package com.quarotro.wholesale.page.print;

public enum PrintType {
    TICKET_BLUE("blue_ticket"),

    BAR_BLUE("blue_bar"),

    BLUE("blue"),


    TICKET_USB("ticket_usb"),

    BAR_USB("bar_usb");


    PrintType(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }

    private final String type;
}
