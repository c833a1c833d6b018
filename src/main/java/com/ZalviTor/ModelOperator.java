/*
 * Holds one operator entry as seven string fields, each behind a plain getter and setter with no
 * validation or derived values.
 */
package com.ZalviTor;

public class ModelOperator {
    /**
     * Each field is initialised to the empty string, so an unset value reads as "" instead of
     * null; setters store whatever they receive, null included, and nothing checks that mcode or
     * imageurl are well formed.
     */
    private String company_name = "";
    private String mcode = "";
    private String imageurl = "";
    private String field1 = "";
    private String field2 = "";
    private String field3 = "";
    private String field4 = "";

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getMcode() {
        return mcode;
    }

    public void setMcode(String mcode) {
        this.mcode = mcode;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getField4() {
        return field4;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }
}
