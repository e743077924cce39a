/*
 * Holds one credit-bill record as read from the service's JSON and gives the list adapter getters
 * for each field. Each @SerializedName gives the exact JSON key Gson maps onto that field, and
 * @Expose has effect only with a Gson set up to exclude fields that lack it. Every numeric field
 * uses a boxed type, so a key missing from the JSON leaves null rather than zero. The class has no
 * no-argument constructor, so Gson creates instances without running the constructor and fills the
 * fields directly.
 */
package com.draratec.www.posbeanapp.CreaditBill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_CreditBill {

    /**
     * The key must match the JSON exactly, including case and underscores, or the field stays
     * null.
     */
    @SerializedName("Sal_BillNo")
    @Expose
    private String salBillNo;
    @SerializedName("Sal_Qty")
    @Expose
    private Double salQty;
    @SerializedName("Sal_TotAmt")
    @Expose
    private Double salTotAmt;
    @SerializedName("Sal_DisAmt")
    @Expose
    private Double salDisAmt;
    @SerializedName("Sal_NetAmt")
    @Expose
    private Double salNetAmt;
    @SerializedName("Sal_Type")
    @Expose
    private String salType;
    @SerializedName("CU_CustomerName")
    @Expose
    private String cUCustomerName;
    @SerializedName("CU_MobileNo")
    @Expose
    private String cUMobileNo;
    @SerializedName("BillDate")
    @Expose
    private String billDate;
    /**
     * Paymode is the only field here that the adapter in this document never displays.
     */
    @SerializedName("Paymode")
    @Expose
    private Integer paymode;
    @SerializedName("CreditAmount")
    @Expose
    private Double creditAmount;

    /**
     * Arguments are stored in the order declared. This constructor is only for building records in
     * code, since Gson does not call it.
     */
    public Cons_CreditBill(String salBillNo, Double salQty, Double salTotAmt, Double salDisAmt, Double salNetAmt, String salType, String cUCustomerName, String cUMobileNo, String billDate, Integer paymode, Double creditAmount) {
        super();
        this.salBillNo = salBillNo;
        this.salQty = salQty;
        this.salTotAmt = salTotAmt;
        this.salDisAmt = salDisAmt;
        this.salNetAmt = salNetAmt;
        this.salType = salType;
        this.cUCustomerName = cUCustomerName;
        this.cUMobileNo = cUMobileNo;
        this.billDate = billDate;
        this.paymode = paymode;
        this.creditAmount = creditAmount;
    }

    public String getSalBillNo() {
        return salBillNo;
    }

    public void setSalBillNo(String salBillNo) {
        this.salBillNo = salBillNo;
    }

    public Double getSalQty() {
        return salQty;
    }

    public void setSalQty(Double salQty) {
        this.salQty = salQty;
    }

    public Double getSalTotAmt() {
        return salTotAmt;
    }

    public void setSalTotAmt(Double salTotAmt) {
        this.salTotAmt = salTotAmt;
    }

    public Double getSalDisAmt() {
        return salDisAmt;
    }

    public void setSalDisAmt(Double salDisAmt) {
        this.salDisAmt = salDisAmt;
    }

    public Double getSalNetAmt() {
        return salNetAmt;
    }

    public void setSalNetAmt(Double salNetAmt) {
        this.salNetAmt = salNetAmt;
    }

    public String getSalType() {
        return salType;
    }

    public void setSalType(String salType) {
        this.salType = salType;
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

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public Integer getPaymode() {
        return paymode;
    }

    public void setPaymode(Integer paymode) {
        this.paymode = paymode;
    }

    /**
     * The credit amount stays a raw Double here, and the adapter prints it without two-decimal
     * formatting.
     */
    public Double getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(Double creditAmount) {
        this.creditAmount = creditAmount;
    }

}
