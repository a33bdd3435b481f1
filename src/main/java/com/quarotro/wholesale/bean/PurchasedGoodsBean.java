/*
 * Describes one bought item: images, product code and name, colour, size, count and price. All are
 * strings or a string list, read through getters only.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /member/detail/product (a list of these).
 */
public class PurchasedGoodsBean implements Serializable {
    private List<String> imgList;
    private String img;
    private String productCode;
    private String productName;
    private String color;
    private String size;
    /**
     * Count and price are strings, so arithmetic on them needs parsing and a null check.
     */
    private String count;
    private String price;

    public List<String> getImgList() {
        return imgList;
    }

    public String getImg() {
        return img;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public String getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }
}
