/*
 * Holds one record of the home summary that Gson builds from the service's JSON. Each field is
 * filled from the key in its @SerializedName, and Gson matches keys case-sensitively. Frag_Home
 * reads only the first record of the returned list and shows its values in the summary labels.
 */
package com.draratec.www.posbeanapp.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Const_HomeDetail
{
    @SerializedName("BILLCOUNTER")
    @Expose
    private String bILLCOUNTER;
    @SerializedName("BILLNO")
    @Expose
    private String bILLNO;
    @SerializedName("NETAMOUNT")
    @Expose
    private Double nETAMOUNT;
    @SerializedName("BILLOPENCOUNTER")
    @Expose
    private String bILLOPENCOUNTER;
    @SerializedName("BILLCOUNTEROPENDATE")
    @Expose
    private String bILLCOUNTEROPENDATE;
    @SerializedName("OPSTAFF")
    @Expose
    private String oPSTAFF;

    /**
     * The mixed-case keys from here down must match the JSON exactly, e.g. "BillCount" and not
     * "BILLCOUNT", or the field stays null.
     */
    @SerializedName("BillCount")
    @Expose
    private Integer billCount;
    @SerializedName("BillDate")
    @Expose
    private String billDate;
    @SerializedName("PROFIT")
    @Expose
    private Double pROFIT;
    @SerializedName("TotalAmt")
    @Expose
    private Double totalAmt;

    public Double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(Double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public Integer getBillCount() {
        return billCount;
    }

    public void setBillCount(Integer billCount) {
        this.billCount = billCount;
    }

    public Double getPROFIT() {
        return pROFIT;
    }

    public void setPROFIT(Double pROFIT) {
        this.pROFIT = pROFIT;
    }

    public String getBillDate()
    {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBILLCOUNTER()
    {
        return bILLCOUNTER;
    }

    public void setBILLCOUNTER(String bILLCOUNTER)
    {
        this.bILLCOUNTER = bILLCOUNTER;
    }

    public String getBILLNO()
    {
        return bILLNO;
    }

    public void setBILLNO(String bILLNO)
    {
        this.bILLNO = bILLNO;
    }

    public Double getNETAMOUNT()
    {
        return nETAMOUNT;
    }

    public void setNETAMOUNT(Double nETAMOUNT)
    {
        this.nETAMOUNT = nETAMOUNT;
    }

    public String getBILLOPENCOUNTER()
    {
        return bILLOPENCOUNTER;
    }

    public void setBILLOPENCOUNTER(String bILLOPENCOUNTER)
    {
        this.bILLOPENCOUNTER = bILLOPENCOUNTER;
    }

    public String getBILLCOUNTEROPENDATE()
    {
        return bILLCOUNTEROPENDATE;
    }

    public void setBILLCOUNTEROPENDATE(String bILLCOUNTEROPENDATE)
    {
        this.bILLCOUNTEROPENDATE = bILLCOUNTEROPENDATE;
    }
    public String getOPSTAFF()
    {
        return oPSTAFF;
    }

    public void setOPSTAFF(String oPSTAFF)
    {
        this.oPSTAFF = oPSTAFF;
    }
}
