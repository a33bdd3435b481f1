/*
 * Holds one row of sales figures for an employee and a store as plain fields with getters and
 * setters and no logic. It implements Serializable, which needs every field type to be
 * serializable, and the String, int and long fields here all are.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class AchievementBean implements Serializable {
    /**
     * achievementRate and proportion are kept as preformatted strings, so any arithmetic on them
     * needs parsing first, while count and the amounts are numeric.
     */
    private String achievementRate;
    private int count;
    private String empName;
    private long prepareWorkAmount;
    private long price;
    private String proportion;//占比
    private String storeName;

    public String getAchievementRate() {
        return achievementRate;
    }

    public int getCount() {
        return count;
    }

    public String getEmpName() {
        return empName;
    }

    public long getPrepareWorkAmount() {
        return prepareWorkAmount;
    }

    public long getPrice() {
        return price;
    }

    public String getProportion() {
        return proportion;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setAchievementRate(String achievementRate) {
        this.achievementRate = achievementRate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setPrepareWorkAmount(long prepareWorkAmount) {
        this.prepareWorkAmount = prepareWorkAmount;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
