/*
 * Holds a bank's id, name and ifsc as strings, each empty until set. toString returns the name,
 * which is the text ArrayAdapter shows for each row in the bank picker.
 */
package com.ZalviTor;

public class ModelBank {
    private String bankId = "";
    private String bankName = "";
    private String ifsc = "";

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    @Override
    public String toString() {
        return bankName;
    }
}
