/*
 * Holds a supplier's code, ID, company name, supplier name and two phone numbers, all as strings,
 * read from and written to JSON under the keys given by each @SerializedName. Each value is set by
 * the constructor and then read or changed through matching getter and setter pairs.
 */
package com.draratec.www.posbeanapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_Supplier_CompanyDetail {

    @SerializedName("S_Code")
    @Expose
    private String sCode;
    /**
     * Unlike the other fields, this one is named exactly like its JSON key, and its setter assigns
     * without this because the parameter name differs in case.
     */
    @SerializedName("S_ID")
    @Expose
    private String S_ID;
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
     * Parameters do not follow the field order: company name comes before the code, and the mobile
     * number before the phone. All are String, so a swapped argument compiles and is stored
     * silently.
     */
    public Cons_Supplier_CompanyDetail(String cCompanyName, String sCode, String sSupplierName, String sMobileNo, String sPhone, String S_ID) {
        this.cCompanyName = cCompanyName;
        this.sCode = sCode;
        this.sSupplierName = sSupplierName;
        this.sMobileNo = sMobileNo;
        this.sPhone = sPhone;
        this.S_ID = S_ID;
    }

    public String getS_ID() {
        return S_ID;
    }

    public void setS_ID(String s_ID) {
        S_ID = s_ID;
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
