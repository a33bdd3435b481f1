/*
 * Holds one page of a store list: paging counters and a list of Records rows. Each row carries a
 * store's name, address, contact mobile, status flags and merchant id. Both classes only store and
 * return values, with nothing checked or derived. Unset ints read 0, and unset strings and the
 * list read null.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class StoreListBean implements Serializable {

    private int currentPage;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * The list is returned by reference, not copied, so a caller that changes it changes this
     * page.
     */
    private List<Records> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<Records> getRecords() {
        return records;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }

    public static class Records implements Serializable {

        private String address;
        private String contactMobile;
        /**
         * enabled and isDelete are plain ints defaulting to 0. Unlike StoreDetialEntity, where
         * enabled starts at 1, an unset row here reads 0 for both.
         */
        private int enabled;
        private int isDelete;
        /**
         * Held as a long, unlike the int storeId in StoreDetialEntity, and 0 when unset.
         */
        private long merchantId;
        private String storeName;

        public String getAddress() {
            return address;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public int getEnabled() {
            return enabled;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public long getMerchantId() {
            return merchantId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setMerchantId(long merchantId) {
            this.merchantId = merchantId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
