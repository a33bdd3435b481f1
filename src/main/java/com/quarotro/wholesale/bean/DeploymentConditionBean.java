/*
 * Holds one named group of stock dispatch filter conditions; each Condition pairs an int id with a
 * display name, and the group's options arrive in the conditionVOS list.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /stock/dispatch/getCondition (a list of these).
 */
public class DeploymentConditionBean implements Serializable {
    private String name;
    private List<DeploymentConditionBean.Condition> conditionVOS;

    public String getName() {
        return name;
    }

    public List<DeploymentConditionBean.Condition> getConditionVOS() {
        return conditionVOS;
    }

    public static class Condition implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
