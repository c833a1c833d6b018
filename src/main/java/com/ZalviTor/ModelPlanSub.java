/*
 * Holds one plan entry as four string fields with plain getters and setters; ModelPlanMain keeps a
 * list of these.
 */
package com.ZalviTor;

public class ModelPlanSub {
    /**
     * All four start as the empty string, so a getter returns "" rather than null until its setter
     * stores another value.
     */
    private String rs = "";
    private String desc = "";
    private String validity = "";
    private String last_update = "";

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

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }
}
