/*
 * Holds one page of product rows: paging counters and a list of rows, each with several price
 * fields, a discount rate, stock, colour and size lists, a SKU list, a second target SKU list and
 * two boolean flags. Price and rate values are kept as whole numbers, and getDiscountRate is the
 * only accessor that converts, passing the stored rate to MoneyUtils.divide with 100.0. The outer
 * class, the row class and SkuListBean implement Serializable; the other nested classes do not.
 */
package com.quarotro.wholesale.bean;

import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.dialog.SerializeUtils;

import java.io.Serializable;
import java.util.List;

public class SaleProductListEntity implements Serializable {

    private int currentPage;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * records is null until setRecords is called, and nothing checks it against totalRecords, so a
     * list of 20 rows can sit beside a totalRecords of 0 if the setters were called that way.
     */
    private List<RecordsBean> records;


    public int getCurrentPage() {
        return currentPage;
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
     * One product row. Its price fields are longs, but setMerchantPrice, setRecentPrice,
     * setRetailPrice and setWholesalePrice take an int, so values set through them stay within the
     * int range even though the getters return long; only setPrice takes a long, and entryPrice is
     * int throughout.
     */
    public static class RecordsBean  implements Serializable{

        private String categoryName;
        /**
         * getDiscountRate returns a converted double while setDiscountRate takes the raw long, so
         * a value read from the getter cannot be passed back to the setter without an explicit
         * cast back to the stored scale.
         */
        private long discountRate;
        /**
         * Returned as the raw long with no conversion, unlike discountRate, so compare the two
         * fields directly rather than the two getters' results.
         */
        private long discountRateOld;
        private int entryPrice;
        private String img;
        private long merchantPrice;
        private long price;
        private String productCode;
        private int productId;
        private String productName;
        private long recentPrice;
        private long retailPrice;
        private long wholesalePrice;

        /**
         * colours and sizes are lists held apart from skuList; no code keeps them consistent with
         * the colour and size ids inside the SKUs.
         */
        private List<AttrItemBean> colours;
        private List<AttrItemBean> sizes;
        private List<SkuListBean> skuList;

        /**
         * totalStock is set on its own and is not summed from the stock of each SKU.
         */
        private int totalStock;


        public String getCategoryName() {
            return categoryName;
        }

        public List<AttrItemBean> getColours() {
            return colours;
        }

        public int getDiscountChange() {
            return discountChange;
        }

        /**
         * Recomputes the result from the stored long on every call; nothing is cached.
         */
        public double getDiscountRate() {
            // stored value is scaled by 100
            return MoneyUtils.divide(discountRate, 100.0);
        }

        public long getDiscountRateOld() {
            return discountRateOld;
        }

        public int getEntryPrice() {
            return entryPrice;
        }

        public String getImg() {
            return img;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public long getMerchantPrice() {
            return merchantPrice;
        }

        public long getPrice() {
            return price;
        }

        public long getPriceType() {
            return priceType;
        }

        public String getProductCode() {
            return productCode;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public long getRecentPrice() {
            return recentPrice;
        }

        public long getRetailPrice() {
            return retailPrice;
        }

        public List<AttrItemBean> getSizes() {
            return sizes;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        /**
         * Returns a list of SkuListBean, not TargetSkuListBean, so entries here carry count and
         * are Serializable like those in skuList.
         */
        public List<SkuListBean> getTargetSkuList() {
            return targetSkuList;
        }

        public int getTotalStock() {
            return totalStock;
        }

        public long getWholesalePrice() {
            return wholesalePrice;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public boolean isShowChecked() {
            return isShowChecked;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setColours(List<AttrItemBean> colours) {
            this.colours = colours;
        }

        public void setDiscountChange(int discountChange) {
            this.discountChange = discountChange;
        }

        public void setDiscountRate(long discountRate) {
            this.discountRate = discountRate;
        }

        public void setDiscountRateOld(long discountRateOld) {
            this.discountRateOld = SerializeUtils.deepCopy(discountRateOld);
        }

        public void setEntryPrice(int entryPrice) {
            this.entryPrice = entryPrice;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setMerchantPrice(int merchantPrice) {
            this.merchantPrice = merchantPrice;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setPriceType(long priceType) {
            this.priceType = priceType;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRecentPrice(int recentPrice) {
            this.recentPrice = recentPrice;
        }

        public void setRetailPrice(int retailPrice) {
            this.retailPrice = retailPrice;
        }

        public void setShowChecked(boolean showChecked) {
            isShowChecked = showChecked;
        }

        public void setSizes(List<AttrItemBean> sizes) {
            this.sizes = sizes;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        public void setTargetSkuList(List<SkuListBean> targetSkuList) {
            this.targetSkuList = targetSkuList;
        }

        public void setTotalStock(int totalStock) {
            this.totalStock = totalStock;
        }

        public void setWholesalePrice(int wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }

        /**
         * These fields are declared after the methods but are ordinary instance fields; their
         * initializers run during construction, before any setter can be called.
         */
        private List<String> imgList;

        /**
         * A newly constructed row returns true from isChecked() and false from isShowChecked()
         * until the setters change them.
         */
        private boolean isChecked = true;//是否选中
        private boolean isShowChecked = false;//是否显示选中

        /**
         * priceType starts at 1, not 0, and discountChange at 0; neither is checked against any
         * set of allowed values.
         */
        private long priceType = 1;
        private int discountChange = 0;
        /**
         * Uses the same element class as skuList and stays null until setTargetSkuList is called;
         * it is separate from skuList, so editing one list leaves the other unchanged unless both
         * were set to the same list.
         */
        private List<SkuListBean> targetSkuList;

        /**
         * One SKU of a product, identified by skuId and tied to a colour and a size by both id and
         * name. count is a String while stock is an int, so comparing a requested count with stock
         * needs parsing first; the class is Serializable because both SKU lists on a row hold it.
         */
        public static class SkuListBean implements Serializable{

            private String barcodeSingle;
            private int colourId;
            private String colourName;
            private String count;
            private int sizeId;
            private String sizeName;
            private int skuId;
            private int stock;

            public String getBarcodeSingle() {
                return barcodeSingle;
            }

            public int getColourId() {
                return colourId;
            }

            public String getColourName() {
                return colourName;
            }

            public String getCount() {
                return count;
            }

            public int getSizeId() {
                return sizeId;
            }

            public String getSizeName() {
                return sizeName;
            }

            public int getSkuId() {
                return skuId;
            }

            public int getStock() {
                return stock;
            }

            public void setBarcodeSingle(String barcodeSingle) {
                this.barcodeSingle = barcodeSingle;
            }

            public void setColourId(int colourId) {
                this.colourId = colourId;
            }

            public void setColourName(String colourName) {
                this.colourName = colourName;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setSizeId(int sizeId) {
                this.sizeId = sizeId;
            }

            public void setSizeName(String sizeName) {
                this.sizeName = sizeName;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }
        }



        /**
         * Has the same fields as SkuListBean except count, and it does not implement Serializable,
         * so an instance cannot be written by ObjectOutputStream; the row's targetSkuList holds
         * SkuListBean, not this type.
         */
        public static class TargetSkuListBean {

            private String barcodeSingle;
            private int colourId;
            private String colourName;
            private int sizeId;
            private String sizeName;
            private int skuId;
            private int stock;

            public String getBarcodeSingle() {
                return barcodeSingle;
            }

            public int getColourId() {
                return colourId;
            }

            public String getColourName() {
                return colourName;
            }

            public int getSizeId() {
                return sizeId;
            }

            public String getSizeName() {
                return sizeName;
            }

            public int getSkuId() {
                return skuId;
            }

            public int getStock() {
                return stock;
            }

            public void setBarcodeSingle(String barcodeSingle) {
                this.barcodeSingle = barcodeSingle;
            }

            public void setColourId(int colourId) {
                this.colourId = colourId;
            }

            public void setColourName(String colourName) {
                this.colourName = colourName;
            }

            public void setSizeId(int sizeId) {
                this.sizeId = sizeId;
            }

            public void setSizeName(String sizeName) {
                this.sizeName = sizeName;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }
        }

        /**
         * Holds an attribute name with its specsAttrId and specsType ints; SizesBean has identical
         * fields and accessors, and neither implements Serializable.
         */
        public static class ColoursBean {

            private String attrName;
            private int specsAttrId;
            private int specsType;

            public String getAttrName() {
                return attrName;
            }

            public int getSpecsAttrId() {
                return specsAttrId;
            }

            public int getSpecsType() {
                return specsType;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public void setSpecsAttrId(int specsAttrId) {
                this.specsAttrId = specsAttrId;
            }

            public void setSpecsType(int specsType) {
                this.specsType = specsType;
            }
        }

        /**
         * Identical in shape to ColoursBean, yet a separate type, so a value of one cannot be
         * assigned to a variable of the other.
         */
        public static class SizesBean {

            private String attrName;
            private int specsAttrId;
            private int specsType;

            public String getAttrName() {
                return attrName;
            }

            public int getSpecsAttrId() {
                return specsAttrId;
            }

            public int getSpecsType() {
                return specsType;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public void setSpecsAttrId(int specsAttrId) {
                this.specsAttrId = specsAttrId;
            }

            public void setSpecsType(int specsType) {
                this.specsType = specsType;
            }
        }
    }
}
