/*
 * Carries one purchase entry's header (bill number, dates, supplier, totals, discount, tax,
 * transport, quantity, remarks, receiver and four ids) as plain strings for Gson, with each JSON
 * key spelled exactly like its field. Nothing here parses, checks or computes, so amounts,
 * percentages and dates travel in whatever text form the caller or server supplies. Gson reads and
 * writes the fields directly rather than through the constructor or accessors, so a key missing
 * from incoming JSON leaves its field null.
 */
package com.draratec.www.posbeanapp.Constructor;

import com.google.gson.annotations.SerializedName;

public class Constraddnewgan {
    @SerializedName("BILLNO")
    private String BILLNO;
    @SerializedName("GRNDATE")
    private String GRNDATE;
    @SerializedName("PURCHASEDATE")
    private String PURCHASEDATE;
    @SerializedName("SUPPLIER")
    private String SUPPLIER;
    @SerializedName("TOTALAMOUNT")
    private String TOTALAMOUNT;
    /**
     * Percentage and amount are separate strings and no code here derives CASHDISC from
     * CASHDISCPER, so whoever fills the object must keep the two consistent.
     */
    @SerializedName("CASHDISCPER")
    private String CASHDISCPER;
    @SerializedName("CASHDISC")
    private String CASHDISC;

    /**
     * Tax works the same way: TAXPER and TAXAMT are stored independently, and NETAMOUNT is taken
     * as given rather than computed from the totals.
     */
    @SerializedName("TAXPER")
    private String TAXPER;
    @SerializedName("TAXAMT")
    private String TAXAMT;
    @SerializedName("NETAMOUNT")
    private String NETAMOUNT;
    @SerializedName("TRANSPORT")
    private String TRANSPORT;
    @SerializedName("TRANSPORTCHARGE")
    private String TRANSPORTCHARGE;
    @SerializedName("DCNO")
    private String DCNO;
    @SerializedName("TOTALQTY")
    private String TOTALQTY;
    @SerializedName("REMARKS")
    private String REMARKS;
    @SerializedName("RECEIVEDBY")
    private String RECEIVEDBY;
    @SerializedName("TAXTYPE")
    private String TAXTYPE;
    /**
     * TRID, SPID, STID and the later TAXTYPEID are also plain strings, so each id is written as a
     * JSON string, not a number.
     */
    @SerializedName("TRID")
    private String TRID;
    @SerializedName("SPID")
    private String SPID;

    @SerializedName("STID")
    private String STID;

    @SerializedName("TAXTYPEID")
    private String TAXTYPEID;

    /**
     * All twenty-one parameters are String, so the compiler cannot catch swapped arguments. Their
     * order also differs from the field order: TAXTYPE is eighth, between CASHDISC and TAXPER, and
     * TRID, SPID, STID and TAXTYPEID come last. Callers must follow this parameter list, not the
     * field declarations.
     */
    public Constraddnewgan(String BILLNO, String GRNDATE, String PURCHASEDATE, String SUPPLIER,String TOTALAMOUNT,
                           String CASHDISCPER, String CASHDISC, String TAXTYPE, String TAXPER, String TAXAMT, String NETAMOUNT,
                           String TRANSPORT, String TRANSPORTCHARGE, String DCNO, String TOTALQTY,String REMARKS,String RECEIVEDBY,String TRID,String SPID, String STID,String TAXTYPEID) {
        this.BILLNO = BILLNO;
        this.GRNDATE = GRNDATE;
        this.PURCHASEDATE = PURCHASEDATE;
        this.SUPPLIER = SUPPLIER;
        this.TOTALAMOUNT = TOTALAMOUNT;
        this.CASHDISCPER = CASHDISCPER;
        this.CASHDISC = CASHDISC;
        this.TAXPER = TAXPER;
        this.TAXAMT = TAXAMT;
        this.NETAMOUNT = NETAMOUNT;
        this.TRANSPORT = TRANSPORT;
        this.TRANSPORTCHARGE = TRANSPORTCHARGE;
        this.DCNO = DCNO;
        this.TOTALQTY = TOTALQTY;
        this.REMARKS = REMARKS;
        this.RECEIVEDBY = RECEIVEDBY;
        // TAXTYPE is assigned here, late, even though it is the eighth parameter; the assignments
        // are independent, so their order has no effect.
        this.TAXTYPE = TAXTYPE;
        this.TRID = TRID;
        this.SPID = SPID;
        this.STID = STID;
        this.TAXTYPEID = TAXTYPEID;
    }

    /**
     * Each accessor returns or replaces the raw string with no trimming, conversion or null check,
     * so a value read back is exactly what Gson or the constructor stored.
     */
    public String getTAXTYPEID() {
        return TAXTYPEID;
    }

    public void setTAXTYPEID(String TAXTYPEID) {
        this.TAXTYPEID = TAXTYPEID;
    }

    public String getSTID() {
        return STID;
    }

    public void setSTID(String STID) {
        this.STID = STID;
    }

    public String getTRID() {
        return TRID;
    }

    public void setTRID(String TRID) {
        this.TRID = TRID;
    }

    public String getSPID() {
        return SPID;
    }

    public void setSPID(String SPID) {
        this.SPID = SPID;
    }

    public String getTAXTYPE() {
        return TAXTYPE;
    }

    public void setTAXTYPE(String TAXTYPE) {
        this.TAXTYPE = TAXTYPE;
    }

    public String getBILLNO() {
        return BILLNO;
    }

    public void setBILLNO(String BILLNO) {
        this.BILLNO = BILLNO;
    }

    public String getGRNDATE() {
        return GRNDATE;
    }

    public void setGRNDATE(String GRNDATE) {
        this.GRNDATE = GRNDATE;
    }

    public String getPURCHASEDATE() {
        return PURCHASEDATE;
    }

    public void setPURCHASEDATE(String PURCHASEDATE) {
        this.PURCHASEDATE = PURCHASEDATE;
    }

    public String getSUPPLIER() {
        return SUPPLIER;
    }

    public void setSUPPLIER(String SUPPLIER) {
        this.SUPPLIER = SUPPLIER;
    }

    public String getTOTALAMOUNT() {
        return TOTALAMOUNT;
    }

    public void setTOTALAMOUNT(String TOTALAMOUNT) {
        this.TOTALAMOUNT = TOTALAMOUNT;
    }

    public String getCASHDISCPER() {
        return CASHDISCPER;
    }

    public void setCASHDISCPER(String CASHDISCPER) {
        this.CASHDISCPER = CASHDISCPER;
    }

    public String getCASHDISC() {
        return CASHDISC;
    }

    public void setCASHDISC(String CASHDISC) {
        this.CASHDISC = CASHDISC;
    }

    public String getTAXPER() {
        return TAXPER;
    }

    public void setTAXPER(String TAXPER) {
        this.TAXPER = TAXPER;
    }

    public String getTAXAMT() {
        return TAXAMT;
    }

    public void setTAXAMT(String TAXAMT) {
        this.TAXAMT = TAXAMT;
    }

    public String getNETAMOUNT() {
        return NETAMOUNT;
    }

    public void setNETAMOUNT(String NETAMOUNT) {
        this.NETAMOUNT = NETAMOUNT;
    }

    public String getTRANSPORT() {
        return TRANSPORT;
    }

    public void setTRANSPORT(String TRANSPORT) {
        this.TRANSPORT = TRANSPORT;
    }

    public String getTRANSPORTCHARGE() {
        return TRANSPORTCHARGE;
    }

    public void setTRANSPORTCHARGE(String TRANSPORTCHARGE) {
        this.TRANSPORTCHARGE = TRANSPORTCHARGE;
    }

    public String getDCNO() {
        return DCNO;
    }

    public void setDCNO(String DCNO) {
        this.DCNO = DCNO;
    }

    public String getTOTALQTY() {
        return TOTALQTY;
    }

    public void setTOTALQTY(String TOTALQTY) {
        this.TOTALQTY = TOTALQTY;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public String getRECEIVEDBY() {
        return RECEIVEDBY;
    }

    public void setRECEIVEDBY(String RECEIVEDBY) {
        this.RECEIVEDBY = RECEIVEDBY;
    }
}
