/*
 * Holds one page of rows that each name a provider and a purchase order, plus paging counters and
 * an ObjBean of page-level summary values. Each RecordsBean carries its own prices and names, a
 * VoBean with the same thirteen String fields as ObjBean, and a list of PayVOSBean entries pairing
 * a payPrice with a payType. Nearly every amount and count is a String, so nothing here does
 * arithmetic; readers parse them, and a null or non-numeric value passes through untouched. All
 * classes only store and return what they are given, and the nested ones are static and
 * Serializable so the whole tree serializes together.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class FactoryAccountDetialEntity implements Serializable {

    /**
     * Paging counters are plain ints with no checks; a currentPage of 5 with totalPages of 2 is
     * stored without complaint.
     */
    private int currentPage;
    /**
     * Summary set independently of records; its values are not derived from the rows, so changing
     * a row leaves obj untouched.
     */
    private ObjBean obj;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * The caller's list itself, not a copy, and null until setRecords; changes through getRecords
     * alter this entity's page.
     */
    private List<RecordsBean> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public ObjBean getObj() {
        return obj;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Same thirteen field names as RecordsBean.VoBean, but a separate class, so an ObjBean cannot
     * be assigned where a VoBean is expected, and adding a field to one does not add it to the
     * other.
     */
    public static class ObjBean implements Serializable {

        /**
         * Kept as a String; a value set as "12.50" comes back from getActualPrice as that same
         * text, and summing two of them needs parsing first, since + on Strings joins them into
         * "12.5012.50".
         */
        private String actualPrice;
        /**
         * aliPay, cash, moneyTransfer, swipe and weiXin are five separate Strings; nothing here
         * checks that they add up to total, totalPrice or actualPrice.
         */
        private String aliPay;
        private String cash;
        private String flatOwe;
        /**
         * flatOwe/flatRemaining and junctionOwe/junctionRemaining are stored as independent pairs;
         * setting one member of a pair does not change the other.
         */
        private String flatRemaining;
        private String junctionOwe;
        private String junctionRemaining;
        private String moneyTransfer;
        private String swipe;
        private String total;
        /**
         * A String like the rest, so a count of 3 arrives as "3" and has to be parsed before it
         * can be used as a number.
         */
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

    /**
     * One row of the page; its String fields are kept exactly as given, with isBalance the only
     * primitive field.
     */
    public static class RecordsBean implements Serializable {

        private String actualPrice;
        private String balancePrice;
        private String count;
        /**
         * dayTime and operationTime are Strings, so no date parsing or time-zone handling happens
         * here.
         */
        private String dayTime;
        private String flatPrice;
        /**
         * An int rather than a boolean; no range is enforced, so any int is accepted.
         */
        private int isBalance;
        private String operationTime;
        /**
         * price, flatPrice, balancePrice and actualPrice are separate Strings; none is computed
         * from count and price, so count "2" with price "5" does not set actualPrice to "10".
         */
        private String price;
        /**
         * providerName and storeEmpName are names only; this row stores no provider or employee id
         * beside them.
         */
        private String providerName;
        /**
         * The order id and the order number are both Strings held side by side; nothing ties one
         * to the other.
         */
        private String purchaseOrderId;
        private String purchaseOrderNo;
        private String remark;
        /**
         * settle and waste are Strings stored as given; the class gives them no numeric or boolean
         * meaning.
         */
        private String settle;
        private String storeEmpName;
        /**
         * Per-row summary object, null until setVo is called; held per row, so two rows can carry
         * different summaries.
         */
        private VoBean vo;
        private String waste;
        /**
         * PayVOSBean entries for this row, stored by reference; null until set, and an empty list
         * stays empty rather than being replaced.
         */
        private List<PayVOSBean> payVOS;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getBalancePrice() {
            return balancePrice;
        }

        public String getCount() {
            return count;
        }

        public String getDayTime() {
            return dayTime;
        }

        public String getFlatPrice() {
            return flatPrice;
        }

        public int getIsBalance() {
            return isBalance;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public String getPrice() {
            return price;
        }

        public String getProviderName() {
            return providerName;
        }

        public String getPurchaseOrderId() {
            return purchaseOrderId;
        }

        public String getPurchaseOrderNo() {
            return purchaseOrderNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getSettle() {
            return settle;
        }

        public String getStoreEmpName() {
            return storeEmpName;
        }

        public VoBean getVo() {
            return vo;
        }

        public String getWaste() {
            return waste;
        }

        public List<PayVOSBean> getPayVOS() {
            return payVOS;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setBalancePrice(String balancePrice) {
            this.balancePrice = balancePrice;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public void setFlatPrice(String flatPrice) {
            this.flatPrice = flatPrice;
        }

        public void setIsBalance(int isBalance) {
            this.isBalance = isBalance;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public void setPurchaseOrderId(String purchaseOrderId) {
            this.purchaseOrderId = purchaseOrderId;
        }

        public void setPurchaseOrderNo(String purchaseOrderNo) {
            this.purchaseOrderNo = purchaseOrderNo;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSettle(String settle) {
            this.settle = settle;
        }

        public void setStoreEmpName(String storeEmpName) {
            this.storeEmpName = storeEmpName;
        }

        public void setVo(VoBean vo) {
            this.vo = vo;
        }

        public void setWaste(String waste) {
            this.waste = waste;
        }

        public void setPayVOS(List<PayVOSBean> payVOS) {
            this.payVOS = payVOS;
        }

        /**
         * Static inside RecordsBean and Serializable so that serializing a row also serializes its
         * vo; otherwise a non-null vo would make serialization throw NotSerializableException.
         */
        public static class VoBean implements Serializable {

            private String actualPrice;
            private String aliPay;
            private String cash;
            private String flatOwe;
            private String flatRemaining;
            private String junctionOwe;
            private String junctionRemaining;
            private String moneyTransfer;
            private String swipe;
            private String total;
            private String totalCount;
            private String totalPrice;
            private String weiXin;

            /**
             * Behaves like the outer ObjBean field of the same name: a String returned exactly as
             * set.
             */
            public String getActualPrice() {
                return actualPrice;
            }

            public String getAliPay() {
                return aliPay;
            }

            public String getCash() {
                return cash;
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

        /**
         * Holds one payPrice/payType pair; both are Strings, so the type is free text with no
         * fixed set of allowed values here, and the price has to be parsed before use as a number.
         */
        public static class PayVOSBean implements Serializable{

            private String payPrice;
            private String payType;

            public String getPayPrice() {
                return payPrice;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }
        }
    }
}
