/*
 * Models one page of sales statistics: obj holds the overall sale, return and actual figures,
 * records holds the same figures per staff member and store, and currentPage holds the page
 * number. Each figure comes as a price and a count, all strings, read only through getters.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of POST /statistics/volume/sale.
 */
public class SalesStatisticsEntity implements Serializable {
    private SalesStatisticsEntity.Obj obj;
    private int currentPage;
    /**
     * The getter returns the stored list itself, which is null until filled.
     */
    private List<SalesStatisticsEntity.Record> records;

    public SalesStatisticsEntity.Obj getObj() {
        return obj;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<SalesStatisticsEntity.Record> getRecords() {
        return records;
    }

    /**
     * The overall row has the same six figure fields as Record, but no staff or store name.
     */
    public static class Obj implements Serializable {
        private String actualPrice;
        private String actualCount;
        private String salePrice;
        private String saleCount;
        private String returnPrice;
        private String returnCount;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getActualCount() {
            return actualCount;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public String getReturnPrice() {
            return returnPrice;
        }

        public String getReturnCount() {
            return returnCount;
        }
    }

    /**
     * Rows add empName and storeName to the six figures. Nothing here checks that the rows add up
     * to obj.
     */
    public static class Record implements Serializable {
        private String empName;
        private String actualPrice;
        private String actualCount;
        private String salePrice;
        private String saleCount;
        private String returnPrice;
        private String storeName;
        private String returnCount;

        public String getEmpName() {
            return empName;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public String getActualCount() {
            return actualCount;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public String getReturnPrice() {
            return returnPrice;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getReturnCount() {
            return returnCount;
        }
    }
}
