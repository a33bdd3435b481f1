/*
 * Holds one whole order: member and staff, times, order id and number, product lines, payments,
 * discount, deduction, voucher and points values, status and remark. Money comes in mixed types:
 * actualPrice, deductPrice and cardVoucherPrice are longs, while shouldPrice, totalPrice and
 * discountPrice are strings. Every value is read through getters except recordsBean, the only
 * field with a setter.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /sales/invoice/detail, GET /sales/return/detail.
 */
public class SalesGetOrderEntity implements Serializable {
    private String memberName;
    private String createTime;
    /**
     * A long that defaults to 0, so an unset value can't be told from a real zero.
     */
    private long actualPrice;
    private String saleOrderNo;
    private List<ProductInfoListBean> productInfoList;
    private String saleOrderId;
    private String mobile;
    private String formula;
    /**
     * Each payment is a type and an amount, both strings. The getter returns the stored list,
     * which is null until filled.
     */
    private List<SalesGetOrderEntity.PayVOSBean> payVOS;
    private int discountRate;
    private long deductPrice;
    private long points;
    private long afterTotalPoints;
    private long afterTotalAmount;
    private String levelName;
    private String shouldPrice;
    private String empName;
    private String remark;
    /**
     * Not part of the values read through getters alone. A caller attaches a list-row object with
     * setRecordsBean and reads it back later, and it stays null until then.
     */
    private SaleOrderEntity.RecordsBean recordsBean;
    private long count;
    /**
     * An int status code that defaults to 0 when absent.
     */
    private int status;
    private String totalPrice;
    private String discountPrice;
    private long cardVoucherPrice;
    private String salesTime;
    private int empId;

    public String getMemberName() {
        return memberName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getActualPrice() {
        return actualPrice;
    }

    public String getSaleOrderNo() {
        return saleOrderNo;
    }

    public List<ProductInfoListBean> getProductInfoList() {
        return productInfoList;
    }

    public String getSaleOrderId() {
        return saleOrderId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFormula() {
        return formula;
    }

    public List<SalesGetOrderEntity.PayVOSBean> getPayVOS() {
        return payVOS;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public long getDeductPrice() {
        return deductPrice;
    }

    public long getPoints() {
        return points;
    }

    public long getAfterTotalPoints() {
        return afterTotalPoints;
    }

    public long getAfterTotalAmount() {
        return afterTotalAmount;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getShouldPrice() {
        return shouldPrice;
    }

    public String getEmpName() {
        return empName;
    }

    public String getRemark() {
        return remark;
    }

    public SaleOrderEntity.RecordsBean getRecordsBean() {
        return recordsBean;
    }

    public void setRecordsBean(SaleOrderEntity.RecordsBean recordsBean) {
        this.recordsBean = recordsBean;
    }

    public long getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public long getCardVoucherPrice() {
        return cardVoucherPrice;
    }

    public String getSalesTime() {
        return salesTime;
    }

    public int getEmpId() {
        return empId;
    }

    /**
     * One payment entry, read-only through its two getters.
     */
    public static class PayVOSBean implements Serializable {
        private String payType;
        private String payPrice;

        public String getPayType() {
            return payType;
        }

        public String getPayPrice() {
            return payPrice;
        }
    }
}
