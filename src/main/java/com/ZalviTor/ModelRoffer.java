/*
 * Pairs two string fields, rs and desc, each starting as the empty string, behind plain getters
 * and setters.
 */
package com.ZalviTor;

public class ModelRoffer {
    private String rs = "";
    private String desc = "";

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
