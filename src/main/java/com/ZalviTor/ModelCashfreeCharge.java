/*
 * Pairs a charge type with its charge value. Both are strings that start empty and are stored as
 * given.
 */
package com.ZalviTor;

public class ModelCashfreeCharge {
    private String type = "";
    private String charge = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
