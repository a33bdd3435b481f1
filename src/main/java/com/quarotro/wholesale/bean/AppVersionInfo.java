/*
 * Holds the latest app version reply, with getters only: version numbers and the forceUpdate flag
 * as ints, plus the download path and release notes as strings.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of POST /app/getLastestVersion.
 */
public class AppVersionInfo implements Serializable {
    private int versionNum;
    private int forceUpdate;
    private int minVersionNum;
    private String updatePath;
    private String versionDesc;

    public int getVersionNum() {
        return versionNum;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public int getMinVersionNum() {
        return minVersionNum;
    }

    public String getUpdatePath() {
        return updatePath;
    }

    public String getVersionDesc() {
        return versionDesc;
    }
}
