/*
 * Carries one sales order: identifiers and times, names, whole-number totals, int print and status
 * values, a PayList list and a Vo list. It is a passive holder, so getters return stored values or
 * list references and setters overwrite them without checks. Numeric fields are 0 and strings and
 * lists are null when never set, so a 0 amount cannot be told apart from an absent one.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class HistoricalOrdersBean implements Serializable {

    /**
     * Order totals are longs, so only whole numbers fit and a value such as 12.5 cannot be stored.
     * The matching amounts in Vo are strings and carry whatever text they are given.
     */
    private long actualPrice;
    private String createTime;
    private String empName;
    private String memberName;
    private String payStr;
    /**
     * This class gives print no meaning; any int is kept as given, and it is 0 when never set.
     */
    private int print;
    private String remark;
    private String salesOrderId;
    private String salesOrderNo;
    private String salesTime;
    private long shouldPrice;
    private String storeName;
    /**
     * This is an int count, while Vo.totalCount is a String, so comparing the two needs a parse
     * first.
     */
    private int totalCount;
    /**
     * Like print, any int is stored unchecked, and the value is 0 when never set.
     */
    private int tradeStatus;
    /**
     * payStr and payList are separate fields set independently; nothing here derives one from the
     * other or keeps them in step.
     */
    private List<PayList> payList;
    private List<Vo> vo;

    public long getActualPrice() {
        return actualPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmpName() {
        return empName;
    }

    public String getMemberName() {
        return memberName;
    }

    public List<PayList> getPayList() {
        return payList;
    }

    public String getPayStr() {
        return payStr;
    }

    public int getPrint() {
        return print;
    }

    public String getRemark() {
        return remark;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public String getSalesOrderNo() {
        return salesOrderNo;
    }

    public String getSalesTime() {
        return salesTime;
    }

    public long getShouldPrice() {
        return shouldPrice;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public List<Vo> getVo() {
        return vo;
    }

    public void setActualPrice(long actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPayList(List<PayList> payList) {
        this.payList = payList;
    }

    public void setPayStr(String payStr) {
        this.payStr = payStr;
    }

    public void setPrint(int print) {
        this.print = print;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public void setSalesOrderNo(String salesOrderNo) {
        this.salesOrderNo = salesOrderNo;
    }

    public void setSalesTime(String salesTime) {
        this.salesTime = salesTime;
    }

    public void setShouldPrice(long shouldPrice) {
        this.shouldPrice = shouldPrice;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setVo(List<Vo> vo) {
        this.vo = vo;
    }

    /**
     * One payment line holding a whole-number amount in a long and an int payType, whose values
     * this class does not interpret.
     */
    public static class PayList implements Serializable {

        private long payPrice;
        private int payType;

        public long getPayPrice() {
            return payPrice;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayPrice(long payPrice) {
            this.payPrice = payPrice;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }

    /**
     * Every field in this breakdown row is a String, including totalCount and the amounts named
     * cash, swipe, aliPay and weiXin. None of them is parsed or summed here, so a caller wanting
     * total to agree with them must parse and add them itself.
     */
    public static class Vo implements Serializable {

        private String actualPrice;
        private String aliPay;
        private String cash;
        private String deduction;
        private String flatOwe;
        /**
         * flatOwe and flatRemaining, like junctionOwe and junctionRemaining, are separate strings;
         * nothing here links the two in a pair.
         */
        private String flatRemaining;
        private String junctionOwe;
        private String junctionRemaining;
        private String moneyTransfer;
        private String swipe;
        /**
         * total, totalCount and totalPrice are three distinct string fields, and none is derived
         * from another here.
         */
        private String total;
        private String totalCount;
        private String totalPrice;
        private String weiXin;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getAliPay() {
            return aliPay;
        }

        public String getCash() {
            return cash;
        }

        public String getDeduction() {
            return deduction;
        }

        public String getFlatOwe() {
            return flatOwe;
        }

        public String getFlatRemaining() {
            return flatRemaining;
        }

        public String getJunctionOwe() {
            return junctionOwe;
        }

        public String getJunctionRemaining() {
            return junctionRemaining;
        }

        public String getMoneyTransfer() {
            return moneyTransfer;
        }

        public String getSwipe() {
            return swipe;
        }

        public String getTotal() {
            return total;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getWeiXin() {
            return weiXin;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setAliPay(String aliPay) {
            this.aliPay = aliPay;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setDeduction(String deduction) {
            this.deduction = deduction;
        }

        public void setFlatOwe(String flatOwe) {
            this.flatOwe = flatOwe;
        }

        public void setFlatRemaining(String flatRemaining) {
            this.flatRemaining = flatRemaining;
        }

        public void setJunctionOwe(String junctionOwe) {
            this.junctionOwe = junctionOwe;
        }

        public void setJunctionRemaining(String junctionRemaining) {
            this.junctionRemaining = junctionRemaining;
        }

        public void setMoneyTransfer(String moneyTransfer) {
            this.moneyTransfer = moneyTransfer;
        }

        public void setSwipe(String swipe) {
            this.swipe = swipe;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setWeiXin(String weiXin) {
            this.weiXin = weiXin;
        }
    }
}
