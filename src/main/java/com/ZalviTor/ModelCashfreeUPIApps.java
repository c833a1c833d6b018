/*
 * Describes a UPI app by id, display name and icon. All three are strings that start empty, and
 * the setters store values as given.
 */
package com.ZalviTor;

public class ModelCashfreeUPIApps {
    private String appId = "";
    private String appName = "";
    private String appIcon = "";

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}
