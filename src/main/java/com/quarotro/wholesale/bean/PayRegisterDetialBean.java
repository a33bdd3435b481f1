/*
 * Wraps one nested object whose only value is an integer audit status, reached with
 * getMerchantDetailVO().getAuditStatus().
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of POST /payRegister/detail.
 */
public class PayRegisterDetialBean implements Serializable {
    /**
     * Null unless filled, in which case that chained call throws NullPointerException.
     */
    private PayRegisterDetialBean.MerchantDetailVOBean merchantDetailVO;

    public PayRegisterDetialBean.MerchantDetailVOBean getMerchantDetailVO() {
        return merchantDetailVO;
    }

    public static class MerchantDetailVOBean implements Serializable {
        private int auditStatus;

        public int getAuditStatus() {
            return auditStatus;
        }
    }
}
