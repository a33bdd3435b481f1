package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * A printer connection notice: type is "TicketPrinter" or "BarcodePrinter", name the device that
 * connected (empty when none) and state whether it is connected now.
 */
public class PrinterBean implements Serializable {
    private String type;
    private String name;
    private boolean state;

    public PrinterBean(String type, String name, boolean state) {
        this.type = type;
        this.name = name;
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isState() {
        return state;
    }
}
