/*
 * Holds the full detail record for one customer, as read by Gson from the getcustomerinfo
 * response. It covers identity, contact data, tax numbers, location, a group name, balances and
 * the latest bill fields. Each field is bound to its exact JSON key through @SerializedName. A key
 * missing from the JSON leaves its field null, including the Integer and Double ones. The
 * constructor and the getter and setter pairs only copy values, with no parsing or checks.
 */
package com.draratec.www.posbeanapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_Customer_Profile_Information{

    /**
     * CU_ID is a boxed Integer, so an absent id reads back as null and unboxing it throws.
     */
    @SerializedName("CU_ID")
    @Expose
    private Integer cUID;
    @SerializedName("CU_Code")
    @Expose
    private String cUCode;
    @SerializedName("CU_CustomerName")
    @Expose
    private String cUCustomerName;
    /**
     * The JSON key must be exactly asCU_FatherName, with its different prefix; any other spelling
     * leaves this field null.
     */
    @SerializedName("asCU_FatherName")
    @Expose
    private String asCUFatherName;
    @SerializedName("CU_phone")
    @Expose
    private String cUPhone;
    @SerializedName("CU_MobileNo")
    @Expose
    private String cUMobileNo;
    @SerializedName("CU_address")
    @Expose
    private String cUAddress;
    @SerializedName("CU_Gender")
    @Expose
    private String cUGender;
    @SerializedName("CU_Status")
    @Expose
    private String cUStatus;
    /**
     * Birthday and anniversary are kept as raw strings in whatever format the server sends, and
     * nothing here parses or checks them.
     */
    @SerializedName("CU_Birthday")
    @Expose
    private String cUBirthday;
    @SerializedName("CU_Anniversary")
    @Expose
    private String cUAnniversary;
    @SerializedName("CU_email")
    @Expose
    private String cUEmail;
    /**
     * TINNO and CST are strings, so any leading zeros or letters they carry are kept as they are.
     */
    @SerializedName("TINNO")
    @Expose
    private String tINNO;
    @SerializedName("CST")
    @Expose
    private String cST;
    @SerializedName("C_Countryname")
    @Expose
    private String cCountryname;
    @SerializedName("St_Statename")
    @Expose
    private String stStatename;
    @SerializedName("GName")
    @Expose
    private String gName;
    /**
     * BalAmt and WALLET are boxed Doubles usable in arithmetic once null-checked. CLOSINGBALANCE
     * below is a String and needs parsing first.
     */
    @SerializedName("BalAmt")
    @Expose
    private Double balAmt;
    @SerializedName("WALLET")
    @Expose
    private Double wALLET;
    /**
     * BillNo and BillDate are plain strings taken from the response, with no link to a bill
     * object.
     */
    @SerializedName("BillNo")
    @Expose
    private String billNo;
    @SerializedName("BillDate")
    @Expose
    private String billDate;
    /**
     * DayCount is a boxed Integer, and null when the key is absent.
     */
    @SerializedName("DayCount")
    @Expose
    private Integer dayCount;
    /**
     * Held as text, so a value such as "1,250.00" keeps its formatting and Double.parseDouble
     * would reject the comma.
     */
    @SerializedName("CLOSINGBALANCE")
    @Expose
    private String cLOSINGBALANCE;

    /**
     * Takes 23 arguments in field declaration order. Many adjacent parameters are Strings, so a
     * swapped pair still compiles. Gson does not call this constructor, because no no-argument
     * constructor exists.
     */
    public Cons_Customer_Profile_Information(Integer cUID, String cUCode, String cUCustomerName, String asCUFatherName, String cUPhone, String cUMobileNo, String cUAddress, String cUGender, String cUStatus, String cUBirthday, String cUAnniversary, String cUEmail, String tINNO, String cST, String cCountryname, String stStatename, String gName, Double balAmt, Double wALLET, String billNo, String billDate, Integer dayCount, String cLOSINGBALANCE) {
        this.cUID = cUID;
        this.cUCode = cUCode;
        this.cUCustomerName = cUCustomerName;
        this.asCUFatherName = asCUFatherName;
        this.cUPhone = cUPhone;
        this.cUMobileNo = cUMobileNo;
        this.cUAddress = cUAddress;
        this.cUGender = cUGender;
        this.cUStatus = cUStatus;
        this.cUBirthday = cUBirthday;
        this.cUAnniversary = cUAnniversary;
        this.cUEmail = cUEmail;
        this.tINNO = tINNO;
        this.cST = cST;
        this.cCountryname = cCountryname;
        this.stStatename = stStatename;
        this.gName = gName;
        this.balAmt = balAmt;
        this.wALLET = wALLET;
        this.billNo = billNo;
        this.billDate = billDate;
        this.dayCount = dayCount;
        this.cLOSINGBALANCE = cLOSINGBALANCE;
    }

    public Integer getCUID() {
        return cUID;
    }

    public void setCUID(Integer cUID) {
        this.cUID = cUID;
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

    public String getAsCUFatherName() {
        return asCUFatherName;
    }

    public void setAsCUFatherName(String asCUFatherName) {
        this.asCUFatherName = asCUFatherName;
    }

    public String getCUPhone() {
        return cUPhone;
    }

    public void setCUPhone(String cUPhone) {
        this.cUPhone = cUPhone;
    }

    public String getCUMobileNo() {
        return cUMobileNo;
    }

    public void setCUMobileNo(String cUMobileNo) {
        this.cUMobileNo = cUMobileNo;
    }

    public String getCUAddress() {
        return cUAddress;
    }

    public void setCUAddress(String cUAddress) {
        this.cUAddress = cUAddress;
    }

    /**
     * The status getter and setter appear before gender here, but the constructor keeps status
     * after gender.
     */
    public String getCUStatus() {
        return cUStatus;
    }

    public void setCUStatus(String cUStatus) {
        this.cUStatus = cUStatus;
    }

    public String getCUGender() {
        return cUGender;
    }

    public void setCUGender(String cUGender) {
        this.cUGender = cUGender;
    }

    public String getCUBirthday() {
        return cUBirthday;
    }

    public void setCUBirthday(String cUBirthday) {
        this.cUBirthday = cUBirthday;
    }

    public String getCUAnniversary() {
        return cUAnniversary;
    }

    public void setCUAnniversary(String cUAnniversary) {
        this.cUAnniversary = cUAnniversary;
    }

    public String getCUEmail() {
        return cUEmail;
    }

    public void setCUEmail(String cUEmail) {
        this.cUEmail = cUEmail;
    }

    public String getTINNO() {
        return tINNO;
    }

    public void setTINNO(String tINNO) {
        this.tINNO = tINNO;
    }

    public String getCST() {
        return cST;
    }

    public void setCST(String cST) {
        this.cST = cST;
    }

    public String getCCountryname() {
        return cCountryname;
    }

    public void setCCountryname(String cCountryname) {
        this.cCountryname = cCountryname;
    }

    public String getStStatename() {
        return stStatename;
    }

    public void setStStatename(String stStatename) {
        this.stStatename = stStatename;
    }

    public String getGName() {
        return gName;
    }

    public void setGName(String gName) {
        this.gName = gName;
    }

    public Double getBalAmt() {
        return balAmt;
    }

    public void setBalAmt(Double balAmt) {
        this.balAmt = balAmt;
    }

    public Double getWALLET() {
        return wALLET;
    }

    public void setWALLET(Double wALLET) {
        this.wALLET = wALLET;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public Integer getDayCount() {
        return dayCount;
    }

    public void setDayCount(Integer dayCount) {
        this.dayCount = dayCount;
    }

    /**
     * Returns the raw closing balance text with no conversion.
     */
    public String getCLOSINGBALANCE() {
        return cLOSINGBALANCE;
    }

    public void setCLOSINGBALANCE(String cLOSINGBALANCE) {
        this.cLOSINGBALANCE = cLOSINGBALANCE;
    }

}
