/*
 * A serializable data holder for one product row and its SKUs, with a nested SKU bean and a nested
 * attribute bean. Product-level prices and the stock-in count are kept as strings, while the
 * per-SKU money fields are longs. Three SKU lists are held side by side. Reads of the pending SKUs
 * go through getToPendSkuAttrs, which falls back to skuList when toPendSkuAttrs was never set.
 * Apart from that fallback and ToPendSkuAttrsBean.getDiscountRate, every accessor just stores or
 * returns its field, and no call order is required.
 */
package com.quarotro.wholesale.bean;

import com.quarotro.wholesale.dialog.MoneyUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the product-level fields, three SKU lists and the colour and size lists that go with one
 * product; it is Serializable, so every field type it holds, including the nested beans, also
 * implements Serializable.
 */
public class ProductInfoListBean implements Serializable {

    /**
     * Starts as the text "0" rather than null, so a bean whose setter was never called still
     * reports zero; callers that need a number must parse it.
     */
    private String count="0";//入库数量
    private String defaultPrice;
    /**
     * Defaults to the text "1" until setDefaultPriceType replaces it; the meaning of the values is
     * decided by the callers, not here.
     */
    private String defaultPriceType="1";
    private String entryPrice;
    private String img;
    /**
     * Kept independently of img; setting one never updates the other.
     */
    private List<String> imgList;
    private String productCode;
    private String productId;
    private String productName;
    private String retailPrice;
    private String wholesalePrice;
    /**
     * 采购价
     */
    private String recentPrice;
    private String merchantPrice;

    /**
     * Read through getToPendSkuAttrs, which returns skuList in its place while this field is null.
     */
    private List<ToPendSkuAttrsBean> toPendSkuAttrs;
  /**
   * Acts as the fallback source for getToPendSkuAttrs as well as having its own plain getter.
   */
  private List<ToPendSkuAttrsBean> skuList;

  /**
   * Not part of the fallback in getToPendSkuAttrs; it is only ever read through getTargetSkuList.
   */
  private List<ToPendSkuAttrsBean> targetSkuList;
    /**
     * Colour and size options share the AttrBean type, so each entry has an id, a name and a check
     * flag.
     */
    private List<AttrBean> colours;
    private List<AttrBean> sizes;

    public List<ToPendSkuAttrsBean> getTargetSkuList() {
        return targetSkuList;
    }

    public void setTargetSkuList(List<ToPendSkuAttrsBean> targetSkuList) {
        this.targetSkuList = targetSkuList;
    }

    public List<AttrBean> getColours() {
        return colours;
    }

    public String getCount() {
        return count;
    }

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public String getDefaultPriceType() {
        return defaultPriceType;
    }

    public String getEntryPrice() {
        return entryPrice;
    }

    public String getImg() {
        return img;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getMerchantPrice() {
        return merchantPrice;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRecentPrice() {
        return recentPrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public List<AttrBean> getSizes() {
        return sizes;
    }

    public List<ToPendSkuAttrsBean> getSkuList() {
        return skuList;
    }

    // 未设置 toPendSkuAttrs 时回退到 skuList
    public List<ToPendSkuAttrsBean> getToPendSkuAttrs() {
        // Only a null field triggers the fallback: an empty but non-null toPendSkuAttrs is
        // returned as is, and when both fields are null the result is null. The fallback returns
        // the skuList reference itself, so changes made through that list show up in skuList too.
        return toPendSkuAttrs==null?skuList:toPendSkuAttrs;
    }

    public String getWholesalePrice() {
        return wholesalePrice;
    }

    public void setColours(List<AttrBean> colours) {
        this.colours = colours;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDefaultPrice(String defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public void setDefaultPriceType(String defaultPriceType) {
        this.defaultPriceType = defaultPriceType;
    }

    public void setEntryPrice(String entryPrice) {
        this.entryPrice = entryPrice;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setMerchantPrice(String merchantPrice) {
        this.merchantPrice = merchantPrice;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRecentPrice(String recentPrice) {
        this.recentPrice = recentPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setSizes(List<AttrBean> sizes) {
        this.sizes = sizes;
    }

    public void setSkuList(List<ToPendSkuAttrsBean> skuList) {
        this.skuList = skuList;
    }

    public void setToPendSkuAttrs(List<ToPendSkuAttrsBean> toPendSkuAttrs) {
        this.toPendSkuAttrs = toPendSkuAttrs;
    }

    public void setWholesalePrice(String wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    /**
     * One SKU row, combining counts and texts kept as strings with money amounts kept as longs,
     * plus the selected flag and return counters.
     */
    public static class ToPendSkuAttrsBean implements Serializable {

        /**
         * Both count and stock start as "0" so an unfilled row reads as zero rather than null.
         */
        private String count = "0";
        private String stock = "0";
        /**
         * Starts as an empty string rather than null, so appending or displaying the remark needs
         * no null check until setRemark is called with null.
         */
        private String remark = "";  //备注

        private String overdueDays; //逾期天数
        private String backCount;
        private String colourId;
        private String colourName;
        /**
         * Stored as a long, but setDiscountPrice takes an int, so through that setter the value is
         * limited to the int range and widened on assignment.
         */
        private long discountPrice;
        /**
         * Kept as the raw value given to setDiscountRate; getDiscountRate does not return it
         * unchanged, so the getter and setter are not symmetric.
         */
        private long discountRate;
        private String entryPrice;
        private String img;
        private List<String> imgList;
        private String index;
        private String lastReplenishTime;
        private String price;
        private String productCode;
        private String productId;
        private String productName;
        private long profit; //利润
        private String replenishCount;
        private String replenishType;
        private String sizeId;
        private String sizeName;

        /**
         * The three skuXxxPrice fields are longs whose setters take ints, the same int-to-long
         * widening as discountPrice.
         */
        private long skuActualPrice;
        private long skuDeductPrice;
        private long skuDiscountPrice;
        private String skuId;

        /**
         * Has two setters, one taking int and one taking long; both write this same field.
         */
        private long totalPrice;  //统计价格

        /**
         * Starts false, so a new row is unselected until setSelected(true) is called.
         */
        private boolean selected=false;//是否选中
        /**
         * A long defaulting to 1, unlike defaultPriceType on the outer bean, which is the text
         * "1".
         */
        private long priceType=1;//订货价类型

        /**
         * Defaults to -1 rather than 0, so a row whose setter was never called reads -1 and can be
         * told apart from one that was given a real count of zero.
         */
        private long salesCount=-1;//销售量
        /**
         * An int with the implicit default 0; unlike count and stock it is numeric, not text.
         */
        private int returnCount;//采购或进货退货数量
        private int hasReturnCount=0;//入库/采购成功后退货数量
        /**
         * Text defaulting to "0", unlike the int counters beside it.
         */
        private String returnsExceedCount="0";//入库超额退货数量
        private boolean priceLow=false;

        /**
         * Text defaulting to "0", while totalPrice beside it is a long; the two are set separately
         * and never derived from each other here.
         */
        private String xiaoji="0"; //小计

        private long totalReturnPrice; //入库退货钱

        public String getBackCount() {
            return backCount;
        }

        public String getColourId() {
            return colourId;
        }

        public String getColourName() {
            return colourName;
        }

        public String getCount() {
            return count;
        }

        public long getDiscountPrice() {
            return discountPrice;
        }

        public double getDiscountRate() {
            // Passes the stored long and 100d to MoneyUtils.divide and returns that double, so the
            // value read back is whatever MoneyUtils.divide makes of the pair, not the number
            // given to setDiscountRate.
            return MoneyUtils.divide(discountRate,100d) ;
        }


        //获取退货数量
        public int getHasReturnCount() {
            return hasReturnCount;

        }

        public String getImg() {
            return img;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getIndex() {
            return index;
        }

        public String getLastReplenishTime() {
            return lastReplenishTime;
        }

        public String getOverdueDays() {
            return overdueDays;
        }

        public String getPrice() {
            return price;
        }

        public long getPriceType() {
            return priceType;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public long getProfit() {
            return profit;
        }

        public String getRemark() {
            return remark;
        }

        public String getReplenishCount() {
            return replenishCount;
        }

        public String getReplenishType() {
            return replenishType;
        }

        public int getReturnCount() {
            return returnCount;
        }

        public String getReturnsExceedCount() {
            return returnsExceedCount;
        }

        public long getSalesCount() {
            return salesCount;
        }

        public String getSizeId() {
            return sizeId;
        }

        public String getSizeName() {
            return sizeName;
        }

        public long getSkuActualPrice() {
            return skuActualPrice;
        }

        public long getSkuDeductPrice() {
            return skuDeductPrice;
        }

        public long getSkuDiscountPrice() {
            return skuDiscountPrice;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getStock() {
            return stock;
        }

        public long getTotalPrice() {
            return totalPrice;
        }

        public long getTotalReturnPrice() {
            return totalReturnPrice;
        }

        public String getXiaoji() {
            return xiaoji;
        }

        public boolean isPriceLow() {
            return priceLow;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setBackCount(String backCount) {
            this.backCount = backCount;
        }

        public void setColourId(String colourId) {
            this.colourId = colourId;
        }

        public void setColourName(String colourName) {
            this.colourName = colourName;
        }

        public void setCount(String count) {
            this.count = count;
        }



        /**
         * Takes an int although the field is a long; the argument is widened on assignment.
         */
        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDiscountRate(long discountRate) {
            this.discountRate = discountRate;
        }


        public void setHasReturnCount(int hasReturnCount) {
            this.hasReturnCount = hasReturnCount;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setLastReplenishTime(String lastReplenishTime) {
            this.lastReplenishTime = lastReplenishTime;
        }

        //逾期天数
        public void setOverdueDays(String overdueDays) {
            this.overdueDays = overdueDays;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceLow(boolean priceLow) {
            this.priceLow = priceLow;
        }

        public void setPriceType(long priceType) {
            this.priceType = priceType;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProfit(long profit) {
            this.profit = profit;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setReplenishCount(String replenishCount) {
            this.replenishCount = replenishCount;
        }

        public void setReplenishType(String replenishType) {
            this.replenishType = replenishType;
        }

        public void setReturnCount(int returnCount) {
            this.returnCount = returnCount;
        }

        public void setReturnsExceedCount(String returnsExceedCount) {
            this.returnsExceedCount = returnsExceedCount;
        }

        public void setSalesCount(long salesCount) {
            this.salesCount = salesCount;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSizeId(String sizeId) {
            this.sizeId = sizeId;
        }

        public void setSizeName(String sizeName) {
            this.sizeName = sizeName;
        }

        public void setSkuActualPrice(int skuActualPrice) {
            this.skuActualPrice = skuActualPrice;
        }


        public void setSkuDeductPrice(int skuDeductPrice) {
            this.skuDeductPrice = skuDeductPrice;
        }

        public void setSkuDiscountPrice(int skuDiscountPrice) {
            this.skuDiscountPrice = skuDiscountPrice;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        /**
         * Overload for int arguments; Java picks this one for an int value and the long one
         * otherwise, and both store into the same long field.
         */
        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTotalPrice(long totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTotalReturnPrice(long totalReturnPrice) {
            this.totalReturnPrice = totalReturnPrice;
        }

        public void setXiaoji(String xiaoji) {
            this.xiaoji = xiaoji;
        }
    }

    /**
     * A colour or size option whose fields have package-private access, so code in the same
     * package can also reach them without the accessors.
     */
    public static class AttrBean implements Serializable {
        String attrId;
        boolean check=false;
        /**
         * Defaults to the text "均码", so an attribute that never had setAttrName called reports
         * that name rather than null.
         */
        String attrName="均码";
        public String getAttrId() {
            return attrId;
        }

        public String getAttrName() {
            return attrName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setAttrId(String attrId) {
            this.attrId = attrId;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
