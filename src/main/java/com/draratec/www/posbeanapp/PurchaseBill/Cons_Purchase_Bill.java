/*
 * Holds one purchase bill as the web service returns it, with Gson mapping each JSON key named in
 * @SerializedName onto a private field. It has ten fields: nine strings and a Double total. Dates,
 * numbers and statuses stay as the strings that were sent, with no parsing here. The constructor
 * sets all ten fields at once, and the getters and setters read or replace them one at a time. The
 * list adapter reads the getters to fill a row.
 */
package com.draratec.www.posbeanapp.PurchaseBill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_Purchase_Bill {

    @SerializedName("GRNNo")
    @Expose
    private String gRNNo;
    @SerializedName("BillNo")
    @Expose
    private String billNo;
    @SerializedName("PurchaseDate")
    @Expose
    private String purchaseDate;
    @SerializedName("GRNDate")
    @Expose
    private String gRNDate;
    @SerializedName("C_CompanyName")
    @Expose
    private String cCompanyName;
    @SerializedName("S_MobileNo")
    @Expose
    private String sMobileNo;
    @SerializedName("Createdby")
    @Expose
    private String createdby;

    /**
     * This is a boxed Double, so a missing or null GivenTotal key leaves it null rather than 0.
     */
    @SerializedName("GivenTotal")
    @Expose
    private Double givenTotal;
    @SerializedName("Receivedby")
    @Expose
    private String receivedby;
    @SerializedName("ClosingStatus")
    @Expose
    private String closingStatus;

    /**
     * Gson does not call this constructor, because there is no no-argument one. Gson then creates
     * instances without running a constructor and fills the fields directly. Note that the
     * argument order puts Createdby before GivenTotal and Receivedby.
     */
    public Cons_Purchase_Bill(String GRNNo, String BillNo, String PurchaseDate, String GRNDate, String C_CompanyName, String S_MobileNo, String Createdby, Double GivenTotal, String Receivedby, String ClosingStatus) {
        // No this. prefix is needed because the parameter GRNNo differs from the field gRNNo in
        // case.
        gRNNo = GRNNo;
        this.billNo = BillNo;
        this.purchaseDate = PurchaseDate;
        this.gRNDate= GRNDate;
        this.cCompanyName= C_CompanyName;
        this.sMobileNo   = S_MobileNo;
        this.createdby = Createdby;
        this.givenTotal = GivenTotal;
        this.receivedby = Receivedby;
        this.closingStatus = ClosingStatus;
    }


    public String getGRNNo() {
        return gRNNo;
    }


    public void setGRNNo(String gRNNo) {
        this.gRNNo = gRNNo;
    }

    public String getBillNo() {
        return billNo;
    }


    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }


    public String getPurchaseDate() {
        return purchaseDate;
    }


    public void setPurchaseDate(String purchaseDate) { this.purchaseDate = purchaseDate; }


    public String getGRNDate() {
        return gRNDate;
    }


    public void setGRNDate(String gRNDate) { this.gRNDate = gRNDate; }


    public String getCCompanyName() {
        return cCompanyName;
    }


    public void setCCompanyName(String cCompanyName) {
        this.cCompanyName = cCompanyName;
    }


    public String getSMobileNo() {
        return sMobileNo;
    }



    public void setSMobileNo(String sMobileNo) {
        this.sMobileNo = sMobileNo;
    }



    public String getClosingStatus() {
        return closingStatus;
    }

    public void setClosingStatus(String closingStatus) {
        this.closingStatus = closingStatus;
    }


    public String getReceivedby() { return receivedby; }

    public void setReceivedby(String receivedby) {
        this.receivedby = receivedby;
    }


    public String getCreatedby()
    {
        return createdby;
    }

    public void setCreatedby(String createdby)
    {
        this.createdby= createdby;
    }

    /**
     * This may return null when the service omitted the total. The adapter calls toString on the
     * result.
     */
    public Double getGivenTotal()
    {
        return givenTotal;
    }

    public void setGivenTotal(Double givenTotal) {
        this.givenTotal= givenTotal;
    }

}
