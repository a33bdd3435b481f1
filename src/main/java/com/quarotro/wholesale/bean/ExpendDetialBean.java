/*
 * Holds one expense record's detail: status, type, time, total and remark at the top level, and a
 * list of line entries, each naming an expense attribute with its own amount and remark.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of POST /statistics/expend/detail.
 */
public class ExpendDetialBean implements Serializable {
    private int tradeStatus;
    private String expendTime;
    /**
     * Amounts are strings at both levels, so any sum or formatting happens in the caller.
     */
    private String totalAmount;
    private String remark;
    private int expendType;
    private List<ExpendDetialBean.BusExpendDetailEntitylistBean> busExpendDetailEntitylist;

    public int getTradeStatus() {
        return tradeStatus;
    }

    public String getExpendTime() {
        return expendTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public int getExpendType() {
        return expendType;
    }

    public List<ExpendDetialBean.BusExpendDetailEntitylistBean> getBusExpendDetailEntitylist() {
        return busExpendDetailEntitylist;
    }

    /**
     * Each line entry carries its own remark, separate from the record-level remark.
     */
    public static class BusExpendDetailEntitylistBean implements Serializable {
        private String expendAttrName;
        private String amount;
        private String remark;

        public String getExpendAttrName() {
            return expendAttrName;
        }

        public String getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }
    }
}
