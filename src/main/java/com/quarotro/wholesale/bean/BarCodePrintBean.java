/*
 * Carries the data for printing one barcode label: two barcode strings, size and color, product
 * code and name, two long prices and six descriptive texts. It has no logic. Its fields share
 * names and types with fields of BarCodeSkuEntity.RecordsBean, and the printNum default of "1" is
 * the same in both.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class BarCodePrintBean implements Serializable {
    /**
     * printNum defaults to the string "1", so a bean that is never given a count still reads as
     * one copy. Because it is a String, it must be parsed before use as a number and can hold
     * non-numeric text.
     */
    private String printNum ="1";
    /**
     * barcode and barcodeSingle are two independent strings, and nothing here ties one to the
     * other.
     */
    private String barcode;
    private String barcodeSingle;
    private String size;
    private String color;
    private String productCode;
    private String productName;
    /**
     * Both prices are long, with no unit stated here. They default to 0 when unset, so a zero
     * price cannot be told apart from a missing one.
     */
    private long retailPrice;
    private long discountPrice;
    private String brandName;//品牌名称
    private String component;//成分
    private String qualityGrade;//质量等级
    private String executionStandard;//执行标准
    private String securityCategory;//安全类别
    private String washingMode;//洗涤模式

    public String getBarcode() {
        return barcode;
    }

    public String getBarcodeSingle() {
        return barcodeSingle;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getColor() {
        return color;
    }

    public String getComponent() {
        return component;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public String getExecutionStandard() {
        return executionStandard;
    }

    public String getPrintNum() {
        return printNum;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getQualityGrade() {
        return qualityGrade;
    }

    public long getRetailPrice() {
        return retailPrice;
    }

    public String getSecurityCategory() {
        return securityCategory;
    }

    public String getSize() {
        return size;
    }

    public String getWashingMode() {
        return washingMode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBarcodeSingle(String barcodeSingle) {
        this.barcodeSingle = barcodeSingle;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setExecutionStandard(String executionStandard) {
        this.executionStandard = executionStandard;
    }

    public void setPrintNum(String printNum) {
        this.printNum = printNum;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQualityGrade(String qualityGrade) {
        this.qualityGrade = qualityGrade;
    }

    public void setRetailPrice(long retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setSecurityCategory(String securityCategory) {
        this.securityCategory = securityCategory;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setWashingMode(String washingMode) {
        this.washingMode = washingMode;
    }
}
