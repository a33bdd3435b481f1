/*
 * Holds one page of a paged result: the paging counters, a list of RecordsBean rows and one
 * ObjBean whose four integer counters have the same names as the counters on each row. Every
 * member is a plain field set through a setter and read through a getter, with no checks. Nothing
 * here ties totalPages, totalRecords or the ObjBean figures to the rows actually in the list. Both
 * nested types are static, so they can be built without an outer instance.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class CharListTemp implements Serializable{
    private int currentPage;
    /**
     * Summary figures for the whole result; it stays null until setObj is called.
     */
    private ObjBean obj;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Rows of the current page only. The setter stores the caller's list reference, so later
     * changes to that list show up here.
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
     * Totals across the result, carrying the same four counters each RecordsBean carries. Nothing
     * in this class computes them from the rows.
     */
    public static class ObjBean {
        private int actualSales;
        private int numberOfReturns;
        private int total;
        private int totalPrice;

        public int getActualSales() {
            return actualSales;
        }

        public int getNumberOfReturns() {
            return numberOfReturns;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setActualSales(int actualSales) {
            this.actualSales = actualSales;
        }

        public void setNumberOfReturns(int numberOfReturns) {
            this.numberOfReturns = numberOfReturns;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * One row identified by empId and name, carrying the same four integer counters as ObjBean.
     */
    public static class RecordsBean {
        private int actualSales;
        private String empId;
        private String name;
        private int numberOfReturns;
        private int total;
        private int totalPrice;

        public int getActualSales() {
            return actualSales;
        }

        public String getEmpId() {
            return empId;
        }

        public String getName() {
            return name;
        }

        public int getNumberOfReturns() {
            return numberOfReturns;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setActualSales(int actualSales) {
            this.actualSales = actualSales;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumberOfReturns(int numberOfReturns) {
            this.numberOfReturns = numberOfReturns;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
