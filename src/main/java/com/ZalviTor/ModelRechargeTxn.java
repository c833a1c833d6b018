/*
 * Holds one recharge transaction's details as eight string fields with plain getters and setters
 * and no logic between them.
 */
package com.ZalviTor;

public class ModelRechargeTxn {
    private String id = "";
    private String mcode = "";
    private String operator = "";
    private String mobile = "";
    /**
     * amount and recDate are kept as strings, so any parsing to a number or a date is left to
     * whoever reads them; like every other field here they start as the empty string rather than
     * null.
     */
    private String amount = "";
    private String status = "";
    private String recDate = "";
    private String extra1 = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMcode() {
        return mcode;
    }

    public void setMcode(String mcode) {
        this.mcode = mcode;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRecDate() {
        return recDate;
    }

    public void setRecDate(String recDate) {
        this.recDate = recDate;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }
}
