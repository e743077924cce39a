/*
 * Holds a supplier's code, company name, supplier name, phone and mobile number as strings, under
 * the same JSON keys as Cons_Supplier_CompanyDetail except S_ID.
 */
package com.draratec.www.posbeanapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_Supplier_Profile {

    @SerializedName("S_Code")
    @Expose
    private String sCode;
    @SerializedName("C_CompanyName")
    @Expose
    private String cCompanyName;
    @SerializedName("S_SupplierName")
    @Expose
    private String sSupplierName;
    @SerializedName("S_phone")
    @Expose
    private String sPhone;
    @SerializedName("S_MobileNo")
    @Expose
    private String sMobileNo;

    /**
     * Arguments follow the field declaration order, which differs from the order
     * Cons_Supplier_CompanyDetail's constructor uses for the same five values, so a call cannot be
     * copied between the two classes unchanged.
     */
    public Cons_Supplier_Profile(String sCode, String cCompanyName, String sSupplierName, String sPhone, String sMobileNo) {
        this.sCode = sCode;
        this.cCompanyName = cCompanyName;
        this.sSupplierName = sSupplierName;
        this.sPhone = sPhone;
        this.sMobileNo = sMobileNo;
    }

    public String getSCode() {
        return sCode;
    }

    public void setSCode(String sCode) {
        this.sCode = sCode;
    }

    public String getCCompanyName() {
        return cCompanyName;
    }

    public void setCCompanyName(String cCompanyName) {
        this.cCompanyName = cCompanyName;
    }

    public String getSSupplierName() {
        return sSupplierName;
    }

    public void setSSupplierName(String sSupplierName) {
        this.sSupplierName = sSupplierName;
    }

    public String getSMobileNo() {
        return sMobileNo;
    }

    public void setSMobileNo(String sMobileNo) {
        this.sMobileNo = sMobileNo;
    }

    public String getSPhone() {
        return sPhone;
    }

    public void setSPhone(String sPhone) {
        this.sPhone = sPhone;
    }



}
