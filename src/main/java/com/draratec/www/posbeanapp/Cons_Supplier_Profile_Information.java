/*
 * Holds a supplier's full profile together with credit terms and one purchase bill's details,
 * mapped by Gson to the JSON keys named on each field. The all-argument constructor takes the
 * seventeen values in the same order as the fields are declared. Each value can then be read or
 * replaced through its getter and setter. Types differ by field: most are strings, the credit
 * limit and bill amount are Double, and the credit period in days is Integer.
 */
package com.draratec.www.posbeanapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_Supplier_Profile_Information {

    @SerializedName("S_Code")
    @Expose
    private String sCode;
    /**
     * The credit limit is a Double and the credit period a separate Integer count of days; neither
     * is checked against the other or against the bill amount here.
     */
    @SerializedName("CreditLimite")
    @Expose
    private Double creditLimite;
    @SerializedName("CreditLimitDays")
    @Expose
    private Integer creditLimitDays;
    @SerializedName("C_CompanyName")
    @Expose
    private String cCompanyName;
    @SerializedName("S_SupplierName")
    @Expose
    private String sSupplierName;
    @SerializedName("C_Countryname")
    @Expose
    private String cCountryname;
    @SerializedName("St_Statename")
    @Expose
    private String stStatename;
    @SerializedName("S_phone")
    @Expose
    private String sPhone;
    @SerializedName("S_MobileNo")
    @Expose
    private String sMobileNo;
    @SerializedName("S_address")
    @Expose
    private String sAddress;
    @SerializedName("TINNo")
    @Expose
    private String tINNo;
    @SerializedName("S_email")
    @Expose
    private String sEmail;
    /**
     * Closing balance and purchase date arrive as text, so any arithmetic or date comparison needs
     * parsing first, whereas the bill amount below is already a Double.
     */
    @SerializedName("CLOSINGBALANCE")
    @Expose
    private String cLOSINGBALANCE;
    @SerializedName("PURDATE")
    @Expose
    private String pURDATE;
    /**
     * Bill number and GRN number are strings here, while Cons_Gan_New_Detail holds its bill number
     * as an Integer, so values passed between the two classes need conversion.
     */
    @SerializedName("BillNo")
    @Expose
    private String billNo;
    @SerializedName("GRNNO")
    @Expose
    private String gRNNO;
    @SerializedName("BILLAMT")
    @Expose
    private Double bILLAMT;

    /**
     * Many of the seventeen positional arguments are String, so a swapped pair such as phone and
     * mobile number compiles and is stored without complaint; the order must match the parameter
     * list exactly.
     */
    public Cons_Supplier_Profile_Information(String sCode, Double creditLimite, Integer creditLimitDays, String cCompanyName, String sSupplierName, String cCountryname, String stStatename, String sPhone, String sMobileNo, String sAddress, String tINNo, String sEmail, String cLOSINGBALANCE, String pURDATE, String billNo, String gRNNO, Double bILLAMT) {
        this.sCode = sCode;
        this.creditLimite = creditLimite;
        this.creditLimitDays = creditLimitDays;
        this.cCompanyName = cCompanyName;
        this.sSupplierName = sSupplierName;
        this.cCountryname = cCountryname;
        this.stStatename = stStatename;
        this.sPhone = sPhone;
        this.sMobileNo = sMobileNo;
        this.sAddress = sAddress;
        this.tINNo = tINNo;
        this.sEmail = sEmail;
        this.cLOSINGBALANCE = cLOSINGBALANCE;
        this.pURDATE = pURDATE;
        this.billNo = billNo;
        this.gRNNO = gRNNO;
        this.bILLAMT = bILLAMT;
    }

    public String getSCode() {
        return sCode;
    }

    /**
     * Setters replace the value directly with no trimming or validation, so an empty string or
     * null is kept as given.
     */
    public void setSCode(String sCode) { this.sCode = sCode;
    }

    public Integer getCreditLimitDays() {
        return creditLimitDays;
    }

    public void setCreditLimitDays(Integer creditLimitDays) {
        this.creditLimitDays = creditLimitDays;
    }

    /**
     * Boxed getters may return null when the JSON omitted the key; unboxing such a result into a
     * primitive throws NullPointerException.
     */
    public Double getCreditLimite() {
        return creditLimite;
    }

    public void setCreditLimite(Double creditLimite) {
        this.creditLimite = creditLimite;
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

    public String getStStatename() {
        return stStatename;
    }

    public void setStStatename(String stStatename) {
        this.stStatename = stStatename;
    }

    public String getCCountryname() {
        return cCountryname;
    }

    public void setCCountryname(String cCountryname) {
        this.cCountryname = cCountryname;
    }

    public String getSPhone() {
        return sPhone;
    }

    public void setSPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public String getSMobileNo() {
        return sMobileNo;
    }

    public void setSMobileNo(String sMobileNo) {
        this.sMobileNo = sMobileNo;
    }

    public String getSAddress() {
        return sAddress;
    }

    public void setSAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public String getTINNo() {
        return tINNo;
    }

    public void setTINNo(String tINNo) {
        this.tINNo = tINNo;
    }

    public String getSEmail() {
        return sEmail;
    }

    public void setSEmail(String sEmail) {
        this.sEmail = sEmail;
    }

    public String getCLOSINGBALANCE() {
        return cLOSINGBALANCE;
    }

    public void setCLOSINGBALANCE(String cLOSINGBALANCE) {
        this.cLOSINGBALANCE = cLOSINGBALANCE;
    }

    public String getPURDATE() {
        return pURDATE;
    }

    public void setPURDATE(String pURDATE) {
        this.pURDATE = pURDATE;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getGRNNO() {
        return gRNNO;
    }

    public void setGRNNO(String gRNNO) {
        this.gRNNO = gRNNO;
    }

    public Double getBILLAMT() {
        return bILLAMT;
    }

    public void setBILLAMT(Double bILLAMT) {
        this.bILLAMT = bILLAMT;
    }

}
