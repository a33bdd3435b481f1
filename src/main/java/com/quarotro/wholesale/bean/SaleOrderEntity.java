/*
 * Holds one page of sale orders: paging counters, a summary object with per-payment totals and
 * owed or remaining amounts, and a list of order rows, each of which may carry its own list of
 * payment entries. Data enters only through setters and leaves only through getters; no method
 * computes, validates or reconciles amounts, and nearly every amount is a String. Several
 * order-row accessors use names that differ from the fields they read and write, so the properties
 * seen through getters and setters are not the names Java serialization writes. The outer,
 * summary, row and payment classes all implement Serializable, so a page can be serialized as one
 * graph.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class SaleOrderEntity implements Serializable {

    private int currentPage;
    private ObjBean obj;
    private int pageSize;
    /**
     * totalPages is stored as given and never derived: 101 records at pageSize 50 gives 3 pages
     * here only if setTotalPages(3) was called.
     */
    private int totalPages;
    private int totalRecords;
    /**
     * records stays null until setRecords is called, and the getter returns that same list
     * reference, not a copy.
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

    /**
     * Keeps the list reference given; the list's own class must be serializable for the page to be
     * serialized.
     */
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
     * Summary held beside the rows; no code ties its totals to the records list, so the class
     * itself never checks that the two agree.
     */
    public static class ObjBean implements Serializable {

        private String actualPrice;
        private String aliPay;
        private String cash;
        private String deduction;
        private String flatOwe;
        private String flatRemaining;
        private String junctionOwe;
        private String junctionRemaining;
        /**
         * listCount is the only int in the summary; every other amount is text and defaults to
         * null rather than 0, so callers must treat a missing string separately from a zero count.
         */
        private int listCount;
        private String moneyTransfer;
        private String profit;
        /**
         * These total strings are stored independently of the per-payment fields such as cash,
         * aliPay and weiXin; no code derives one group from the other.
         */
        private String skTotal;
        private String smTotal;
        private String swipe;
        private String total;
        private String totalCount;
        private String totalPrice;
        private String weiXin;
        private String wxTotal;
        private String xjTotal;
        private String yeTotal;
        private String zfbTotal;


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

        public int getListCount() {
            return listCount;
        }

        public String getMoneyTransfer() {
            return moneyTransfer;
        }

        public String getProfit() {
            return profit;
        }

        public String getSkTotal() {
            return skTotal;
        }

        public String getSmTotal() {
            return smTotal;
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

        public String getWxTotal() {
            return wxTotal;
        }

        public String getXjTotal() {
            return xjTotal;
        }

        public String getYeTotal() {
            return yeTotal;
        }

        public String getZfbTotal() {
            return zfbTotal;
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

        public void setListCount(int listCount) {
            this.listCount = listCount;
        }

        public void setMoneyTransfer(String moneyTransfer) {
            this.moneyTransfer = moneyTransfer;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setSkTotal(String skTotal) {
            this.skTotal = skTotal;
        }

        public void setSmTotal(String smTotal) {
            this.smTotal = smTotal;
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

        public void setWxTotal(String wxTotal) {
            this.wxTotal = wxTotal;
        }

        public void setXjTotal(String xjTotal) {
            this.xjTotal = xjTotal;
        }

        public void setYeTotal(String yeTotal) {
            this.yeTotal = yeTotal;
        }

        public void setZfbTotal(String zfbTotal) {
            this.zfbTotal = zfbTotal;
        }
    }

    /**
     * One order row. Several accessors name a different property than the field they touch: count
     * maps to totalCount, customerName to memberName, dayTime to salesTime, payVOS to payList,
     * price to shouldPrice and waste to tradeStatus. Code that binds by accessor name sees the
     * first names, while Java serialization and anything reading fields directly sees the second,
     * so renaming either side changes which key is used.
     */
    public static class RecordsBean  implements Serializable{

        private String actualPrice;
        private String balancePrice;
        private String totalCount;
        private String memberName;
        private String salesTime;
        private String deduction;
        private String empName;
        private String flatPrice;
        private String operationTime;
        private String orderNo;
        private String orderType;
        private String payStr;
        /**
         * Holds the row's payment entries as PayVOSBean objects, is exposed only as the payVOS
         * property, and stays null until setPayVOS is called.
         */
        private List<PayVOSBean> payList;
        private String shouldPrice;
        private String print;

        private String profit;
        private String remark;
        private String salesOrderId;
        private String salesOrderNo;
        private String settle;
        /**
         * status is an int that reads 0 when never set, unlike tradeStatus, which is a String
         * exposed as waste.
         */
        private int status;
        private String storeEmpName;
        private String storeName;
        private String tradeStatus;
        /**
         * Starts as true for any row built with the constructor, so isMyOrder() returns true
         * unless setMyOrder(false) is called; by the boolean bean convention its property name is
         * myOrder.
         */
        private boolean isMyOrder = true;
        public String getActualPrice() {
            return actualPrice;
        }

        public String getBalancePrice() {
            return balancePrice;
        }

        /**
         * Reads totalCount; there is no getTotalCount, so this field is reachable through
         * accessors only under the name count.
         */
        public String getCount() {
            return totalCount;
        }

        public String getCustomerName() {
            return memberName;
        }

        public String getDayTime() {
            return salesTime;
        }

        public String getDeduction() {
            return deduction;
        }

        public String getEmpName() {
            return empName;
        }

        public String getFlatPrice() {
            return flatPrice;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPayStr() {
            return payStr;
        }

        /**
         * Returns the payList reference itself, so changes to the returned list change this row.
         */
        public List<PayVOSBean> getPayVOS() {
            return payList;
        }

        public String getPrice() {
            return shouldPrice;
        }

        public String getPrint() {
            return print;
        }

        public String getProfit() {
            return profit;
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

        public String getSettle() {
            return settle;
        }

        public int getStatus() {
            return status;
        }

        public String getStoreEmpName() {
            return storeEmpName;
        }

        public String getStoreName() {
            return storeName;
        }

        /**
         * Returns tradeStatus, and setWaste writes the same field, so waste and tradeStatus are
         * one value under two names.
         */
        public String getWaste() {
            return tradeStatus;
        }

        public boolean isMyOrder() {
            return isMyOrder;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setBalancePrice(String balancePrice) {
            this.balancePrice = balancePrice;
        }

        public void setCount(String count) {
            this.totalCount = count;
        }

        public void setCustomerName(String customerName) {
            this.memberName = customerName;
        }

        public void setDayTime(String dayTime) {
            this.salesTime = dayTime;
        }

        public void setDeduction(String deduction) {
            this.deduction = deduction;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setFlatPrice(String flatPrice) {
            this.flatPrice = flatPrice;
        }

        /**
         * The only way to clear the true default of isMyOrder.
         */
        public void setMyOrder(boolean myOrder) {
            isMyOrder = myOrder;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPayStr(String payStr) {
            this.payStr = payStr;
        }

        public void setPayVOS(List<PayVOSBean> payList) {
            this.payList = payList;
        }

        /**
         * Writes shouldPrice, the same field getPrice reads, so price is this row's shouldPrice.
         */
        public void setPrice(String price) {
            this.shouldPrice = price;
        }

        public void setPrint(String print) {
            this.print = print;
        }

        public void setProfit(String profit) {
            this.profit = profit;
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

        public void setSettle(String settle) {
            this.settle = settle;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStoreEmpName(String storeEmpName) {
            this.storeEmpName = storeEmpName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setWaste(String waste) {
            this.tradeStatus = waste;
        }

        /**
         * One payment entry of an order row: a price and a type, both strings, with no parsing or
         * check of the type value. It is a static nested class, so it needs no enclosing row
         * instance, and it is Serializable so that a row's payList can be written along with the
         * row.
         */
        public static class PayVOSBean  implements Serializable{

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
