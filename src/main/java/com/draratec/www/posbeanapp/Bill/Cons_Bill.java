/*
 * Holds one bill summary row as received from the sales report web service, with Gson mapping each
 * JSON key to a field through its SerializedName. Quantities and amounts are boxed Doubles, so a
 * key missing from the JSON leaves that field null.
 */
package com.draratec.www.posbeanapp.Bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills instances by reflection; with no no-argument constructor it allocates them without
 * running the constructor below, so that constructor matters only for code that builds bills
 * directly.
 */
public class Cons_Bill {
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
    private String cBillDate;

    public Cons_Bill(String SalBillNo, Double SalQty, Double SalTotAmt, Double SalDisAmt, Double SalNetAmt, String SalType, String CUCustomerName, String CUMobileNo,String cBillDate) {
        this.salBillNo = SalBillNo;
        this.salQty = SalQty;
        this.salTotAmt = SalTotAmt;
        this.salDisAmt = SalDisAmt;
        this.salNetAmt = SalNetAmt;
        this.salType = SalType;
        this.cUCustomerName = CUCustomerName;
        this.cUMobileNo = CUMobileNo;
        this.cBillDate = cBillDate;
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
        return cBillDate;
    }

    public void setBillDate(String cBillDate) {
        this.cBillDate = cBillDate;
    }

}
