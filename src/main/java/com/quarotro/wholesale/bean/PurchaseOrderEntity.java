/*
 * Models one page of purchase orders: page counters, a summary ObjBean of totals, and a list of
 * RecordsBean orders. Each order can carry a list of PayVOSBean payment entries. The Javadoc
 * samples show the keys each field mirrors. Most values, including the summary totals, are held as
 * text, and each accessor only stores or returns its field.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The counters, the summary and the record list are separate fields; nothing in this class checks
 * them against each other.
 */
public class PurchaseOrderEntity implements Serializable {

    /**
     * currentPage : 0
     * obj : {"actualPrice":0,"aliPay":0,"cash":0,"flatOwe":0,"flatRemaining":0,"junctionOwe":0,"junctionRemaining":0,"moneyTransfer":0,"swipe":0,"total":0,"totalCount":0,"totalPrice":0,"weiXin":0}
     * pageSize : 0
     * records : [{"actualPrice":"","balancePrice":"","count":"","dayTime":"","flatPrice":"","merchantId":"","operationTime":"","payVOS":[{"payPrice":"","payType":""}],"print":"","price":"","providerName":"","purchaseOrderId":"","purchaseOrderNo":"","remark":"","settle":"","storeEmpName":"","storeName":"","waste":""}]
     * totalPages : 0
     * totalRecords : 0
     */

    private int currentPage;
    /**
     * Null until setObj is called, so code reading the totals must handle a page without a
     * summary.
     */
    private ObjBean obj;
    /**
     * The page counters are ints defaulting to 0 when never set.
     */
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Null until setRecords is called; each element is one order row.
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
     * Page-level totals. The sample shows numeric zeros, but every field here is a String, so
     * callers must parse them before doing arithmetic.
     */
    public static class ObjBean implements Serializable {
        /**
         * actualPrice : 0
         * aliPay : 0
         * cash : 0
         * flatOwe : 0
         * flatRemaining : 0
         * junctionOwe : 0
         * junctionRemaining : 0
         * moneyTransfer : 0
         * swipe : 0
         * total : 0
         * totalCount : 0
         * totalPrice : 0
         * weiXin : 0
         */

        private String actualPrice;
        /**
         * aliPay, cash, moneyTransfer, swipe and weiXin are separate per-channel totals held as
         * text; this class never adds them up or compares them with total or totalPrice.
         */
        private String aliPay;
        private String cash;
        /**
         * flatOwe, flatRemaining, junctionOwe and junctionRemaining are stored as given; no
         * balance is derived from them here.
         */
        private String flatOwe;
        private String flatRemaining;
        private String junctionOwe;
        private String junctionRemaining;
        private String moneyTransfer;
        private String swipe;
        private String total;
        /**
         * The count total is also text, like the money totals.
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
     * One purchase-order row, with its amounts, names and times held as text and its payments held
     * as a list of PayVOSBean entries.
     */
    public static class RecordsBean implements Serializable {
        /**
         * actualPrice :
         * balancePrice :
         * count :
         * dayTime :
         * flatPrice :
         * merchantId :
         * operationTime :
         * payVOS : [{"payPrice":"","payType":""}]
         * print :
         * price :
         * providerName :
         * purchaseOrderId :
         * purchaseOrderNo :
         * remark :
         * settle :
         * storeEmpName :
         * storeName :
         * waste :
         */

        private String actualPrice;
        /**
         * balancePrice, actualPrice, flatPrice and price are independent strings; none is computed
         * from the others in this class.
         */
        private String balancePrice;
        private String count;
        /**
         * dayTime and operationTime are kept as separate raw strings and are never parsed here.
         */
        private String dayTime;
        private String flatPrice;
        /**
         * The only long field in the row; the sample shows it as text, so an unset value reads 0
         * rather than an empty string.
         */
        private long merchantId;
        private String operationTime;
        /**
         * Defaults to the text "1" rather than null, so a row built without a setPrint call
         * reports "1".
         */
        private String print="1";
        private String price;
        private String providerName;
        /**
         * purchaseOrderId and purchaseOrderNo are two separate strings; neither is derived from
         * the other.
         */
        private String purchaseOrderId;
        private String purchaseOrderNo;
        /**
         * remark, settle and waste have no defaults, so an unset one reads null.
         */
        private String remark;
        private String settle;
        private String storeEmpName;
        private String storeName;
        private String waste;
        /**
         * Null until setPayVOS is called; an order with no payment entries may hold null or an
         * empty list.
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

        public long getMerchantId() {
            return merchantId;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public List<PayVOSBean> getPayVOS() {
            return payVOS;
        }

        public String getPrice() {
            return price;
        }

        public String getPrint() {
            return print;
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

        public String getStoreName() {
            return storeName;
        }

        public String getWaste() {
            return waste;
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

        public void setMerchantId(long merchantId) {
            this.merchantId = merchantId;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public void setPayVOS(List<PayVOSBean> payVOS) {
            this.payVOS = payVOS;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrint(String print) {
            this.print = print;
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

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setWaste(String waste) {
            this.waste = waste;
        }

        /**
         * A single payment entry of an order, pairing an amount with a payment type, both as text.
         */
        public static class PayVOSBean implements Serializable {
            /**
             * payPrice :
             * payType :
             */

            private String payPrice;
            /**
             * Stored exactly as given; the values of payType are interpreted by the callers, not
             * here.
             */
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
