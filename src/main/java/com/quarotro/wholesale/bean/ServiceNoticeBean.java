/*
 * Carries service contact and term details as four strings (wx, due date, hotline and term type),
 * each with a getter only.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of POST /userExpire.
 */
public class ServiceNoticeBean implements Serializable {
    private String wx;
    private String dueDate;
    private String hotline;
    private String termType;

    public String getWx() {
        return wx;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getHotline() {
        return hotline;
    }

    public String getTermType() {
        return termType;
    }
}
