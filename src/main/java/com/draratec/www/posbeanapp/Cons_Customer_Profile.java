/*
 * Holds one customer summary row: code, name, mobile number, points and wallet. Gson fills it from
 * JSON using the @SerializedName keys. It is the element type of the getcustomerprofile response
 * list.
 */
package com.draratec.www.posbeanapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_Customer_Profile{

    @SerializedName("CU_Code")
    @Expose
    private String cUCode;
    @SerializedName("CU_CustomerName")
    @Expose
    private String cUCustomerName;
    /**
     * POINTS is a boxed Double, so a missing or null key leaves the field null rather than 0, and
     * auto-unboxing it then throws NullPointerException.
     */
    @SerializedName("POINTS")
    @Expose
    private Double pOINTS;
    @SerializedName("CU_MobileNo")
    @Expose
    private String cUMobileNo;
    /**
     * WALLET has the same rule: it reads back as null, not 0, when the JSON key is absent.
     */
    @SerializedName("WALLET")
    @Expose
    private Double wALLET;

    /**
     * Arguments follow the field order. Gson does not run this constructor when it deserializes,
     * because the class has no no-argument constructor.
     */
    public Cons_Customer_Profile(String cUCode, String cUCustomerName, Double pOINTS, String cUMobileNo, Double wALLET) {
        this.cUCode = cUCode;
        this.cUCustomerName = cUCustomerName;
        this.pOINTS = pOINTS;
        this.cUMobileNo = cUMobileNo;
        this.wALLET = wALLET;
    }

    public String getCUCode() {
        return cUCode;
    }

    public void setCUCode(String cUCode) {
        this.cUCode = cUCode;
    }

    public String getCUCustomerName() {
        return cUCustomerName;
    }

    public void setCUCustomerName(String cUCustomerName) {
        this.cUCustomerName = cUCustomerName;
    }

    public String getCUMobileNo() {
        return cUMobileNo;
    }

    public void setCUMobileNo(String cUMobileNo) {
        this.cUMobileNo = cUMobileNo;
    }

    public Double getPOINTS() {
        return pOINTS;
    }

    public void setPOINTS(Double pOINTS) {
        this.pOINTS = pOINTS;
    }

    public Double getWALLET() {
        return wALLET;
    }

    public void setWALLET(Double wALLET) {
        this.wALLET = wALLET;
    }

}
