/*
 * Holds one business overview as a serializable set of plain beans with getters and setters and no
 * logic. The top level holds dispatch counters, a list of spending entries and three statistics
 * blocks for recharge, return and sale, all three of the same nested type. No value is derived or
 * checked, so a read returns exactly what a caller set. Setters may be called in any order. Until
 * one runs, object fields read as null and numeric fields read as 0. The nested types are static,
 * so each can be built without an outer instance.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessOverviewBean implements Serializable {

    /**
     * Null until setDispatchStatisticsDAO runs, so code that reads its counters must check for
     * null first.
     */
    private DispatchStatisticsDAOBean dispatchStatisticsDAO;
    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list show
     * through getExpenditure; it may be null or empty.
     */
    private List<Expenditure> expenditure;
    /**
     * The three statistics fields share one type, and only the field a block is set into says
     * which one it is; the block itself does not, because its own type field starts at 0 in every
     * instance.
     */
    private StatisticsDAO rechargeStatisticsDAO;
    private StatisticsDAO returnStatisticsDAO;
    private StatisticsDAO saleStatisticsDAO;


    public DispatchStatisticsDAOBean getDispatchStatisticsDAO() {
        return dispatchStatisticsDAO;
    }

    public List<Expenditure> getExpenditure() {
        return expenditure;
    }

    public StatisticsDAO getRechargeStatisticsDAO() {
        return rechargeStatisticsDAO;
    }

    public StatisticsDAO getReturnStatisticsDAO() {
        return returnStatisticsDAO;
    }

    public StatisticsDAO getSaleStatisticsDAO() {
        return saleStatisticsDAO;
    }

    public void setDispatchStatisticsDAO(DispatchStatisticsDAOBean dispatchStatisticsDAO) {
        this.dispatchStatisticsDAO = dispatchStatisticsDAO;
    }

    public void setExpenditure(List<Expenditure> expenditure) {
        this.expenditure = expenditure;
    }

    public void setRechargeStatisticsDAO(StatisticsDAO rechargeStatisticsDAO) {
        this.rechargeStatisticsDAO = rechargeStatisticsDAO;
    }

    public void setReturnStatisticsDAO(StatisticsDAO returnStatisticsDAO) {
        this.returnStatisticsDAO = returnStatisticsDAO;
    }

    public void setSaleStatisticsDAO(StatisticsDAO saleStatisticsDAO) {
        this.saleStatisticsDAO = saleStatisticsDAO;
    }

    /**
     * Eight int counters in paired in and out values for distribution and transfer, each split
     * into an Amount and a Num; all start at 0 and cannot go above 2147483647.
     */
    public static class DispatchStatisticsDAOBean implements Serializable {
        private int distributionInAmount;
        private int distributionInNum;
        private int distributionOutAmount;
        private int distributionOutNum;
        private int transferInAmount;
        private int transferInNum;
        private int transferOutAmount;
        private int transferOutNum;


        public int getDistributionInAmount() {
            return distributionInAmount;
        }

        public int getDistributionInNum() {
            return distributionInNum;
        }

        public int getDistributionOutAmount() {
            return distributionOutAmount;
        }

        public int getDistributionOutNum() {
            return distributionOutNum;
        }

        public int getTransferInAmount() {
            return transferInAmount;
        }

        public int getTransferInNum() {
            return transferInNum;
        }

        public int getTransferOutAmount() {
            return transferOutAmount;
        }

        public int getTransferOutNum() {
            return transferOutNum;
        }

        public void setDistributionInAmount(int distributionInAmount) {
            this.distributionInAmount = distributionInAmount;
        }

        public void setDistributionInNum(int distributionInNum) {
            this.distributionInNum = distributionInNum;
        }

        public void setDistributionOutAmount(int distributionOutAmount) {
            this.distributionOutAmount = distributionOutAmount;
        }

        public void setDistributionOutNum(int distributionOutNum) {
            this.distributionOutNum = distributionOutNum;
        }

        public void setTransferInAmount(int transferInAmount) {
            this.transferInAmount = transferInAmount;
        }

        public void setTransferInNum(int transferInNum) {
            this.transferInNum = transferInNum;
        }

        public void setTransferOutAmount(int transferOutAmount) {
            this.transferOutAmount = transferOutAmount;
        }

        public void setTransferOutNum(int transferOutNum) {
            this.transferOutNum = transferOutNum;
        }

    }

    /**
     * One spending line. The amount is a long with no sign check, so zero or negative values are
     * kept as given, and expendType may be null.
     */
    public static class Expenditure implements Serializable {

        private long amount;
        private String expendType;


        public long getAmount() {
            return amount;
        }

        public String getExpendType() {
            return expendType;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setExpendType(String expendType) {
            this.expendType = expendType;
        }
    }

    /**
     * Its totals are long, so they can hold far larger values than the int counters in
     * DispatchStatisticsDAOBean.
     */
    public static class StatisticsDAO implements Serializable{

        private long count;
        /**
         * entry is the only boxed field, so if it is never set it reads as null, not 0; unboxing
         * getEntry() into a long then throws NullPointerException.
         */
        private Long entry;
        private long hk;
        private long price;
        private long profitMargin;
        private long sk;
        private long sm;
        /**
         * Starts at 0 in every instance and changes only through setType.
         */
        private int type = 0;
        private long wx;
        private long xj;
        private long ye;
        private long zfb;


        public long getCount() {
            return count;
        }

        public Long getEntry() {
            return entry;
        }

        public long getHk() {
            return hk;
        }

        public long getPrice() {
            return price;
        }

        public long getProfitMargin() {
            return profitMargin;
        }

        public long getSk() {
            return sk;
        }

        public long getSm() {
            return sm;
        }

        public int getType() {
            return type;
        }

        public long getWx() {
            return wx;
        }

        public long getXj() {
            return xj;
        }

        public long getYe() {
            return ye;
        }

        public long getZfb() {
            return zfb;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public void setEntry(Long entry) {
            this.entry = entry;
        }

        public void setHk(long hk) {
            this.hk = hk;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setProfitMargin(long profitMargin) {
            this.profitMargin = profitMargin;
        }

        public void setSk(long sk) {
            this.sk = sk;
        }

        public void setSm(long sm) {
            this.sm = sm;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWx(long wx) {
            this.wx = wx;
        }

        public void setXj(long xj) {
            this.xj = xj;
        }

        public void setYe(long ye) {
            this.ye = ye;
        }

        public void setZfb(long zfb) {
            this.zfb = zfb;
        }
    }

}
