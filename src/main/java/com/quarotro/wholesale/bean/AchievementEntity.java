/*
 * Holds one page of employee achievement results: the page's records, its page number, and an Obj
 * summary whose count and price arrive as strings.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /system/emp/achievement.
 */
public class AchievementEntity implements Serializable {
    private AchievementEntity.Obj obj;
    private int currentPage;
    private List<AchievementBean> records;

    public AchievementEntity.Obj getObj() {
        return obj;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<AchievementBean> getRecords() {
        return records;
    }

    /**
     * Summary totals; both values are strings, so callers parse or format them before any
     * arithmetic.
     */
    public static class Obj implements Serializable {
        private String count;
        private String price;

        public String getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }
    }
}
