/*
 * Holds the app-level settings as plain strings: a version, a download address, an update log, an
 * auto-update flag and a mall address. It has only getters, so nothing in this class changes them
 * after they are filled.
 */
package com.book.weaponRead.bean;

public class ConfigData {
    private String version;
    private String downloadUrl;
    private String updateLog;
    private String autoUpdateFlag;
    private String mallUrl;

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getAutoUpdateFlag() {
        return autoUpdateFlag;
    }

    public String getMallUrl() {
        return mallUrl;
    }
}
