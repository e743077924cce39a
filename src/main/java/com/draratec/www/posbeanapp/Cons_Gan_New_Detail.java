/*
 * Holds one goods-received record as eighteen boxed whole-number values that Gson maps to and from
 * the JSON keys named in each @SerializedName, so the Java field names never appear in the JSON.
 * Objects are built either by Gson during parsing or through the all-argument constructor. Each
 * value can then be read or replaced through its getter and setter pair. No value is checked or
 * derived from another here, so amounts such as net amount or tax are stored exactly as given.
 */
package com.draratec.www.posbeanapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is declared Integer, so each JSON value under these keys, including the supplier
 * name, remark and receiver, is carried as a whole number. Any of them may be null when the key is
 * absent or the constructor receives null.
 */
public class Cons_Gan_New_Detail {
    @SerializedName("Bill_Number")
    @Expose
    private Integer billnumber;
    @SerializedName("Grn_Date")
    @Expose
    private Integer grndate;
    @SerializedName("Purchase_Rate")
    @Expose
    private Integer purchaserate;
    @SerializedName("Supplier_Name")
    @Expose
    private Integer supplier;
    @SerializedName("Total_Amount")
    @Expose
    private Integer totalamount;
    @SerializedName("Cash_Discountper")
    @Expose
    private Integer cashdiscoper;
    @SerializedName("Cash_Discount")
    @Expose
    private Integer cashdiscount;
    @SerializedName("Tax_Type")
    @Expose
    private Integer taxtype;
    /**
     * Tax percentage and cash discount percentage are whole numbers too, so a rate such as 12.5
     * cannot be held here.
     */
    @SerializedName("Tax_per")
    @Expose
    private Integer taxpercentage;
    @SerializedName("Net_Amount")
    @Expose
    private Integer netamount;
    @SerializedName("Tax")
    @Expose
    private Integer tax;
    @SerializedName("Transport")
    @Expose
    private Integer transport;
    @SerializedName("Transport_Charge")
    @Expose
    private Integer transportchsrge;
    @SerializedName("Dc_Number")
    @Expose
    private Integer dcno;
    /**
     * Total quantity is a whole count here, unlike the Double quantities used for stock adjustment
     * lines.
     */
    @SerializedName("Total_Qtny")
    @Expose
    private Integer totalqnty;
    @SerializedName("Remark")
    @Expose
    private Integer remark;
    @SerializedName("Received_By")
    @Expose
    private Integer receivedby;
    @SerializedName("C_Form")
    @Expose
    private Integer cform;


    /**
     * Arguments arrive in a different order from the field declarations: the GRN date comes first
     * and the bill number second. Both are Integer, so a caller that swaps them stores each in the
     * other's field without any error.
     */
    public Cons_Gan_New_Detail(Integer grndate, Integer billnumber, Integer purchaserate, Integer supplier, Integer totalamount, Integer cashdiscoper, Integer cashdiscount, Integer taxtype,
                               Integer taxpercentage, Integer netamount, Integer tax, Integer transport, Integer transportchsrge, Integer dcno, Integer totalqnty, Integer remark,
                               Integer receivedby, Integer cform) {
        this.grndate = grndate;
        this.billnumber = billnumber;
        this.purchaserate = purchaserate;
        this.supplier = supplier;
        this.totalamount = totalamount;
        this.cashdiscoper = cashdiscoper;
        this.cashdiscount = cashdiscount;
        this.taxtype = taxtype;
        this.taxpercentage = taxpercentage;
        this.netamount = netamount;
        this.tax = tax;
        this.transport = transport;
        this.transportchsrge = transportchsrge;
        this.dcno = dcno;
        this.totalqnty = totalqnty;
        this.remark = remark;
        this.receivedby = receivedby;
        this.cform = cform;
    }

    /**
     * Getters return the stored boxed value as is; unboxing a null result into an int at the call
     * site throws NullPointerException.
     */
    public Integer getBillnumber() {
        return billnumber;
    }

    public void setBillnumber(Integer billnumber) {
        this.billnumber = billnumber;
    }

    public Integer getGrndate() {
        return grndate;
    }

    public void setGrndate(Integer grndate) {
        this.grndate = grndate;
    }

    public Integer getPurchaserate() {
        return purchaserate;
    }

    public void setPurchaserate(Integer purchaserate) {
        this.purchaserate = purchaserate;
    }

    public Integer getSupplier() {
        return supplier;
    }

    public void setSupplier(Integer supplier) {
        this.supplier = supplier;
    }

    public Integer getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(Integer totalamount) {
        this.totalamount = totalamount;
    }

    public Integer getCashdiscoper() {
        return cashdiscoper;
    }

    public void setCashdiscoper(Integer cashdiscoper) {
        this.cashdiscoper = cashdiscoper;
    }

    public Integer getCashdiscount() {
        return cashdiscount;
    }

    public void setCashdiscount(Integer cashdiscount) {
        this.cashdiscount = cashdiscount;
    }

    public Integer getTaxtype() {
        return taxtype;
    }

    public void setTaxtype(Integer taxtype) {
        this.taxtype = taxtype;
    }

    public Integer getTax() {
        return tax;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public Integer getTaxpercentage() {
        return taxpercentage;
    }

    public void setTaxpercentage(Integer taxpercentage) {
        this.taxpercentage = taxpercentage;
    }

    public Integer getNetamount() {
        return netamount;
    }

    public void setNetamount(Integer netamount) {
        this.netamount = netamount;
    }

    public Integer getTransport() {
        return transport;
    }

    public void setTransport(Integer transport) {
        this.transport = transport;
    }

    public Integer getDcno() {
        return dcno;
    }

    public void setDcno(Integer dcno) {
        this.dcno = dcno;
    }

    public Integer getTransportchsrge() {
        return transportchsrge;
    }

    public void setTransportchsrge(Integer transportchsrge) {
        this.transportchsrge = transportchsrge;
    }

    public Integer getTotalqnty() {
        return totalqnty;
    }

    public void setTotalqnty(Integer totalqnty) {
        this.totalqnty = totalqnty;
    }

    public Integer getRemark() {
        return remark;
    }

    public void setRemark(Integer remark) {
        this.remark = remark;
    }

    public Integer getReceivedby() {
        return receivedby;
    }

    public void setReceivedby(Integer receivedby) {
        this.receivedby = receivedby;
    }

    public Integer getCform() {
        return cform;
    }

    public void setCform(Integer cform) {
        this.cform = cform;
    }
}
