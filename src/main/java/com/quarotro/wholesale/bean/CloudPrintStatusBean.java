/*
 * Carries one printer's name and serial number with two integer codes, status and type, through
 * plain accessors that do no checks.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class CloudPrintStatusBean implements Serializable {

    private String printerName;
    private String printerSn;
    /**
     * Integer code whose meanings are not defined in this class; a new instance holds 0 until
     * setStatus is called.
     */
    private int status;
    private int type;

    public String getPrinterName() {
        return printerName;
    }

    public String getPrinterSn() {
        return printerSn;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public void setPrinterSn(String printerSn) {
        this.printerSn = printerSn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
