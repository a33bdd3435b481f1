/*
 * Carries an integer app type and an update path string; appType reads 0 and updatePath null until
 * their setters run, and neither is validated here.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class QRBean implements Serializable {

    private int appType;
    private String updatePath;

    public int getAppType() {
        return appType;
    }

    public String getUpdatePath() {
        return updatePath;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setUpdatePath(String updatePath) {
        this.updatePath = updatePath;
    }
}
