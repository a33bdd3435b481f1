/*
 * Summarises sales, rechange and refund activity for an employee, store and device between a start
 * and an end time. The figures are held in long fields as piece counts, order counts, totals and
 * per-channel amounts. Four nested lists break the same figures down per employee into order and
 * piece counts, rechange amounts, refund amounts and sale amounts, each repeating a subset of the
 * top-level field names. Every method is a plain getter or setter, so no total is computed from
 * channel amounts or nested lists; whoever fills the bean must keep them consistent.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 销售数据
 *
 */
public class SaleDataBean implements Serializable{

    private String empName;
    private String storeName;
    /**
     * deviceId exists only at the top level; none of the nested per-employee beans carries a
     * device or store.
     */
    private String deviceId;
    /**
     * Counts, pieces and amounts are all long and default to 0, so a figure the source never sets
     * reads as zero. An absent figure and a real zero therefore look the same.
     */
    private long saleCount;
    private long salePiece;
    /**
     * saleAmount is not tied to the six sale channel fields. For example, saleWxAmount 300 and
     * saleZfbAmount 200 with the rest at 0 sum to 500, yet saleAmount returns whatever was last
     * set, which may differ.
     */
    private long saleAmount;
    /**
     * The rechange group is made up of pieces, count and a total, plus channel amounts for Wx,
     * Zfb, Sm, Xj and Sk spread through the field list.
     */
    private long rechangePiece;
    private long rechangeCount;
    private long rechangeAmount;
    /**
     * reserveBeforeAmount and reserveAmount are two independent values; nothing here computes one
     * from the other or from the sale and refund figures.
     */
    private long reserveBeforeAmount;
    private long reserveAmount;
    /**
     * The refund figures follow the sale ones: count, pieces, a total and five channel amounts
     * (Wx, Zfb, Sk, Ye, Xj). Unlike the sale group, refunds have no Sm channel.
     */
    private long refundCount;
    private long refundPiece;
    private long refundAmount;
    /**
     * boxAmount and submitAmount exist only at the top level and have no counterpart in any nested
     * bean.
     */
    private long boxAmount;
    private long refundWxAmount;
    private long refundZfbAmount;
    private long refundSkAmount;
    private long refundYeAmount;
    /**
     * The sale channel amounts are split across the field list, with Wx, Zfb and Ye here and Sk,
     * Xj and Sm further down. All are plain longs that default to 0.
     */
    private long saleWxAmount;
    private long saleZfbAmount;
    private long saleYeAmount;
    private long rechangeWxAmount;
    private long rechangeZfbAmount;
    private long rechangeSmAmount;
    /**
     * startTime and endTime are strings that are never parsed or checked, so no order between them
     * is enforced.
     */
    private String startTime;
    private long refundXjAmount;
    private long saleSkAmount;
    private long saleXjAmount;
    /**
     * This is the only int field among the figures, and it is explicitly set to 0, which is also
     * Java's default. It is stored independently and is not kept equal to the size of any of the
     * four lists.
     */
    private int childCount = 0;
    private String endTime;
    private long submitAmount;
    private long saleSmAmount;
    private long rechangeXjAmount;
    private long rechangeSkAmount;
    /**
     * The four lists start null, not empty, so callers that iterate them must handle null when the
     * lists were never set.
     */
    private List<EmpOrdersBean> empOrders;
    private List<EmpRechangeOrdersBean> empRechangeOrders;
    private List<EmpReturnOrdersBean> empReturnOrders;
    private List<EmpSalesOrdersBean> empSalesOrders;

    public long getBoxAmount() {
        return boxAmount;
    }

    /**
     * Returns the stored value, not a count of nested entries.
     */
    public int getChildCount() {
        return childCount;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmpName() {
        return empName;
    }

    /**
     * Like the other list getters, this returns the stored reference, so edits to the returned
     * list change this bean.
     */
    public List<EmpOrdersBean> getEmpOrders() {
        return empOrders;
    }

    public List<EmpRechangeOrdersBean> getEmpRechangeOrders() {
        return empRechangeOrders;
    }

    public List<EmpReturnOrdersBean> getEmpReturnOrders() {
        return empReturnOrders;
    }

    public List<EmpSalesOrdersBean> getEmpSalesOrders() {
        return empSalesOrders;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns the stored total as set, not a sum of the rechange channel getters.
     */
    public long getRechangeAmount() {
        return rechangeAmount;
    }

    public long getRechangeCount() {
        return rechangeCount;
    }

    public long getRechangePiece() {
        return rechangePiece;
    }

    public long getRechangeSkAmount() {
        return rechangeSkAmount;
    }

    public long getRechangeSmAmount() {
        return rechangeSmAmount;
    }

    public long getRechangeWxAmount() {
        return rechangeWxAmount;
    }

    public long getRechangeXjAmount() {
        return rechangeXjAmount;
    }

    public long getRechangeZfbAmount() {
        return rechangeZfbAmount;
    }

    /**
     * Returns the stored refund total. It can differ from the sum of the five refund channel
     * getters because neither side is derived from the other.
     */
    public long getRefundAmount() {
        return refundAmount;
    }

    public long getRefundCount() {
        return refundCount;
    }

    public long getRefundPiece() {
        return refundPiece;
    }

    public long getRefundSkAmount() {
        return refundSkAmount;
    }

    public long getRefundWxAmount() {
        return refundWxAmount;
    }

    public long getRefundXjAmount() {
        return refundXjAmount;
    }

    public long getRefundYeAmount() {
        return refundYeAmount;
    }

    public long getRefundZfbAmount() {
        return refundZfbAmount;
    }

    public long getReserveAmount() {
        return reserveAmount;
    }

    public long getReserveBeforeAmount() {
        return reserveBeforeAmount;
    }

    public long getSaleAmount() {
        return saleAmount;
    }

    public long getSaleCount() {
        return saleCount;
    }

    public long getSalePiece() {
        return salePiece;
    }

    public long getSaleSkAmount() {
        return saleSkAmount;
    }

    public long getSaleSmAmount() {
        return saleSmAmount;
    }

    public long getSaleWxAmount() {
        return saleWxAmount;
    }

    public long getSaleXjAmount() {
        return saleXjAmount;
    }

    public long getSaleYeAmount() {
        return saleYeAmount;
    }

    public long getSaleZfbAmount() {
        return saleZfbAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public long getSubmitAmount() {
        return submitAmount;
    }

    /**
     * Setters only assign and never adjust a related total, so setting saleWxAmount, for instance,
     * leaves saleAmount unchanged.
     */
    public void setBoxAmount(long boxAmount) {
        this.boxAmount = boxAmount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list are visible
     * through getEmpOrders.
     */
    public void setEmpOrders(List<EmpOrdersBean> empOrders) {
        this.empOrders = empOrders;
    }

    public void setEmpRechangeOrders(List<EmpRechangeOrdersBean> empRechangeOrders) {
        this.empRechangeOrders = empRechangeOrders;
    }

    public void setEmpReturnOrders(List<EmpReturnOrdersBean> empReturnOrders) {
        this.empReturnOrders = empReturnOrders;
    }

    public void setEmpSalesOrders(List<EmpSalesOrdersBean> empSalesOrders) {
        this.empSalesOrders = empSalesOrders;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRechangeAmount(long rechangeAmount) {
        this.rechangeAmount = rechangeAmount;
    }

    public void setRechangeCount(long rechangeCount) {
        this.rechangeCount = rechangeCount;
    }

    public void setRechangePiece(long rechangePiece) {
        this.rechangePiece = rechangePiece;
    }

    public void setRechangeSkAmount(long rechangeSkAmount) {
        this.rechangeSkAmount = rechangeSkAmount;
    }

    public void setRechangeSmAmount(long rechangeSmAmount) {
        this.rechangeSmAmount = rechangeSmAmount;
    }

    public void setRechangeWxAmount(long rechangeWxAmount) {
        this.rechangeWxAmount = rechangeWxAmount;
    }

    public void setRechangeXjAmount(long rechangeXjAmount) {
        this.rechangeXjAmount = rechangeXjAmount;
    }

    public void setRechangeZfbAmount(long rechangeZfbAmount) {
        this.rechangeZfbAmount = rechangeZfbAmount;
    }

    public void setRefundAmount(long refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundCount(long refundCount) {
        this.refundCount = refundCount;
    }

    public void setRefundPiece(long refundPiece) {
        this.refundPiece = refundPiece;
    }

    public void setRefundSkAmount(long refundSkAmount) {
        this.refundSkAmount = refundSkAmount;
    }

    public void setRefundWxAmount(long refundWxAmount) {
        this.refundWxAmount = refundWxAmount;
    }

    public void setRefundXjAmount(long refundXjAmount) {
        this.refundXjAmount = refundXjAmount;
    }

    public void setRefundYeAmount(long refundYeAmount) {
        this.refundYeAmount = refundYeAmount;
    }

    public void setRefundZfbAmount(long refundZfbAmount) {
        this.refundZfbAmount = refundZfbAmount;
    }

    public void setReserveAmount(long reserveAmount) {
        this.reserveAmount = reserveAmount;
    }

    public void setReserveBeforeAmount(long reserveBeforeAmount) {
        this.reserveBeforeAmount = reserveBeforeAmount;
    }

    public void setSaleAmount(long saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSaleCount(long saleCount) {
        this.saleCount = saleCount;
    }

    public void setSalePiece(long salePiece) {
        this.salePiece = salePiece;
    }

    public void setSaleSkAmount(long saleSkAmount) {
        this.saleSkAmount = saleSkAmount;
    }

    public void setSaleSmAmount(long saleSmAmount) {
        this.saleSmAmount = saleSmAmount;
    }

    public void setSaleWxAmount(long saleWxAmount) {
        this.saleWxAmount = saleWxAmount;
    }

    public void setSaleXjAmount(long saleXjAmount) {
        this.saleXjAmount = saleXjAmount;
    }

    public void setSaleYeAmount(long saleYeAmount) {
        this.saleYeAmount = saleYeAmount;
    }

    public void setSaleZfbAmount(long saleZfbAmount) {
        this.saleZfbAmount = saleZfbAmount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSubmitAmount(long submitAmount) {
        this.submitAmount = submitAmount;
    }

        /**
         * Holds per-employee counts only: pieces and order counts for sales, rechange and refund,
         * with no money amounts. The amounts live in the three sibling beans.
         */
        public static class EmpOrdersBean implements Serializable{

        private long salePiece;
        private long rechangePiece;
        private String empName;
        private long saleCount;
        private long refundPiece;
        private long refundCount;
        private long rechangeCount;

        public String getEmpName() {
            return empName;
        }

        /**
         * Counts in this bean are long, matching the top-level counts, so values copied between
         * the two need no cast.
         */
        public long getRechangeCount() {
            return rechangeCount;
        }

        public long getRechangePiece() {
            return rechangePiece;
        }

        public long getRefundCount() {
            return refundCount;
        }

        public long getRefundPiece() {
            return refundPiece;
        }

        public long getSaleCount() {
            return saleCount;
        }

        public long getSalePiece() {
            return salePiece;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setRechangeCount(long rechangeCount) {
            this.rechangeCount = rechangeCount;
        }

        public void setRechangePiece(long rechangePiece) {
            this.rechangePiece = rechangePiece;
        }

        public void setRefundCount(long refundCount) {
            this.refundCount = refundCount;
        }

        public void setRefundPiece(long refundPiece) {
            this.refundPiece = refundPiece;
        }

        public void setSaleCount(long saleCount) {
            this.saleCount = saleCount;
        }

        public void setSalePiece(long salePiece) {
            this.salePiece = salePiece;
        }
    }

    /**
     * Holds per-employee rechange money: a total plus the same five channel amounts as the
     * top-level rechange group. The total is not summed from the channels.
     */
    public static class EmpRechangeOrdersBean implements Serializable{

        private long rechangeSmAmount;
        private String empName;
        private long rechangeZfbAmount;
        private long rechangeXjAmount;
        private long rechangeAmount;
        private long rechangeSkAmount;
        private long rechangeWxAmount;

        public String getEmpName() {
            return empName;
        }

        /**
         * Returns a stored total that is not derived from the five channel getters that follow.
         */
        public long getRechangeAmount() {
            return rechangeAmount;
        }

        public long getRechangeSkAmount() {
            return rechangeSkAmount;
        }

        public long getRechangeSmAmount() {
            return rechangeSmAmount;
        }

        public long getRechangeWxAmount() {
            return rechangeWxAmount;
        }

        public long getRechangeXjAmount() {
            return rechangeXjAmount;
        }

        public long getRechangeZfbAmount() {
            return rechangeZfbAmount;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setRechangeAmount(long rechangeAmount) {
            this.rechangeAmount = rechangeAmount;
        }

        public void setRechangeSkAmount(long rechangeSkAmount) {
            this.rechangeSkAmount = rechangeSkAmount;
        }

        public void setRechangeSmAmount(long rechangeSmAmount) {
            this.rechangeSmAmount = rechangeSmAmount;
        }

        public void setRechangeWxAmount(long rechangeWxAmount) {
            this.rechangeWxAmount = rechangeWxAmount;
        }

        public void setRechangeXjAmount(long rechangeXjAmount) {
            this.rechangeXjAmount = rechangeXjAmount;
        }

        public void setRechangeZfbAmount(long rechangeZfbAmount) {
            this.rechangeZfbAmount = rechangeZfbAmount;
        }
    }

    /**
     * Holds per-employee refund money, with the same five channels as the top-level refund group.
     * Some fields are declared between methods, which Java allows because field position in a
     * class body does not limit access from methods.
     */
    public static class EmpReturnOrdersBean implements Serializable{

        private long refundWxAmount;
        private long refundXjAmount;
        private long refundAmount;
        private String empName;
        private long refundSkAmount;

        private long refundYeAmount;

        /**
         * Ye refunds appear here and in the top-level refund group, but Ye is absent from both
         * rechange groups.
         */
        public long getRefundYeAmount() {
            return refundYeAmount;
        }

        public void setRefundYeAmount(long refundYeAmount) {
            this.refundYeAmount = refundYeAmount;
        }

        public String getEmpName() {
            return empName;
        }

        public long getRefundAmount() {
            return refundAmount;
        }

        public long getRefundSkAmount() {
            return refundSkAmount;
        }

        public long getRefundWxAmount() {
            return refundWxAmount;
        }

        public long getRefundXjAmount() {
            return refundXjAmount;
        }

        /**
         * Although declared mid-class, this field is still initialised to 0 before any method can
         * run, like every other long field here.
         */
        private long refundZfbAmount;

        public long getRefundZfbAmount() {
            return refundZfbAmount;
        }

        public void setRefundZfbAmount(long refundZfbAmount) {
            this.refundZfbAmount = refundZfbAmount;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setRefundAmount(long refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundSkAmount(long refundSkAmount) {
            this.refundSkAmount = refundSkAmount;
        }

        public void setRefundWxAmount(long refundWxAmount) {
            this.refundWxAmount = refundWxAmount;
        }

        public void setRefundXjAmount(long refundXjAmount) {
            this.refundXjAmount = refundXjAmount;
        }


    }

    /**
     * Holds per-employee sale money: a total and six channel amounts matching the top-level sale
     * group. The getters for empName, saleAmount, saleSkAmount, saleSmAmount and saleXjAmount come
     * before the fields they read, which compiles because instance fields are in scope throughout
     * the class body.
     */
    public static class EmpSalesOrdersBean implements Serializable{

        private long saleWxAmount;

        //余额
        private long saleYeAmount;

        public long getSaleWxAmount() {
            return saleWxAmount;
        }

        public void setSaleWxAmount(long saleWxAmount) {
            this.saleWxAmount = saleWxAmount;
        }

        /**
         * Reads a field declared further down; the value is null until setEmpName runs.
         */
        public String getEmpName() {
            return empName;
        }

        public long getSaleAmount() {
            return saleAmount;
        }

        public long getSaleSkAmount() {
            return saleSkAmount;
        }

        public long getSaleSmAmount() {
            return saleSmAmount;
        }

        public long getSaleXjAmount() {
            return saleXjAmount;
        }


        /**
         * Both fields default to 0, so an employee with no Zfb or Sk sales reads the same as one
         * whose values were never set.
         */
        private long saleZfbAmount;

        private long saleSkAmount;

        public long getSaleZfbAmount() {
            return saleZfbAmount;
        }

        public void setSaleZfbAmount(long saleZfbAmount) {
            this.saleZfbAmount = saleZfbAmount;
        }

        private long saleSmAmount;
        private long saleXjAmount;

        public long getSaleYeAmount() {
            return saleYeAmount;
        }

        public void setSaleYeAmount(long saleYeAmount) {
            this.saleYeAmount = saleYeAmount;
        }

        /**
         * empName and saleAmount close the field list. saleAmount is not the sum of the channel
         * fields above and must be supplied separately.
         */
        private String empName;
        private long saleAmount;


        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setSaleAmount(long saleAmount) {
            this.saleAmount = saleAmount;
        }

        public void setSaleSkAmount(long saleSkAmount) {
            this.saleSkAmount = saleSkAmount;
        }

        public void setSaleSmAmount(long saleSmAmount) {
            this.saleSmAmount = saleSmAmount;
        }

        public void setSaleXjAmount(long saleXjAmount) {
            this.saleXjAmount = saleXjAmount;
        }
    }
}
