/*
 * A plain holder of five text values, each read and written through its own getter and setter
 * pair, with no checks and no logic linking one value to another.
 */
package com.ZalviTor;

public class ModelCompany {
    /**
     * Every field starts as the empty string, so a getter returns "" rather than null until a
     * setter runs; setters store whatever they are given, null included.
     */
    private String message = "";
    private String customerCare = "";
    private String emailId = "";
    private String officeAddress = "";
    private String companyInfo = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCustomerCare() {
        return customerCare;
    }

    public void setCustomerCare(String customerCare) {
        this.customerCare = customerCare;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public String getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(String companyInfo) {
        this.companyInfo = companyInfo;
    }
}
