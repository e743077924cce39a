/*
 * Holds one product detail record decoded by Gson, covering stock, supplier contacts, purchase and
 * order data, plus a message and message type. JSON keys such as "STOCK QTY" contain spaces, so
 * each field depends on `@SerializedName` for the mapping. Stock quantity is kept as a String,
 * while purchase and order quantities are `Double`s. The adapter parses the String form before
 * display.
 */
package com.draratec.www.posbeanapp.BarcodeScanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_BarcodeScan_Stk_Sub_PrdtDetail {

    @SerializedName("PRODUCT")
    @Expose
    private String  pRODUCT;
    /**
     * A String, not a number; the adapter parses it and fails on non-numeric text.
     */
    @SerializedName("STOCK QTY")
    @Expose
    private String  sTOCKQTY;
    @SerializedName("SUPPLIER")
    @Expose
    private String sUPPLIER;
    @SerializedName("MOBILE")
    @Expose
    private String mOBILE;
    @SerializedName("PHONE")
    @Expose
    private String pHONE;
    /**
     * Dates are kept as raw strings, exactly as received; nothing here parses them.
     */
    @SerializedName("PURCHASE DATE")
    @Expose
    private String pURCHASEDATE;
    /**
     * A boxed `Double`, so an absent key leaves null, which the adapter cannot format.
     */
    @SerializedName("PURCHASE QTY")
    @Expose
    private Double pURCHASEQTY;
    @SerializedName("PO QTY")
    @Expose
    private Double pOQTY;
    @SerializedName("PO DATE")
    @Expose
    private String pODATE;
    @SerializedName("M_TRID")
    @Expose
    private String M_TRID;
    /**
     * `msg` and `msgtyp` are decoded but not shown by the product detail adapter.
     */
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("msgtyp")
    @Expose
    private String msgtyp;

    /**
     * Most arguments are Strings in a fixed order, so swapping two of them compiles. Gson does not
     * call this constructor when decoding.
     */
    public Cons_BarcodeScan_Stk_Sub_PrdtDetail(String pRODUCT, String sTOCKQTY, String sUPPLIER, String mOBILE, String pHONE, String pURCHASEDATE, Double pURCHASEQTY, Double pOQTY, String pODATE,String M_TRID,String msg,String msgtyp) {
        this.pRODUCT = pRODUCT;
        this.sTOCKQTY = sTOCKQTY;
        this.sUPPLIER = sUPPLIER;
        this.mOBILE = mOBILE;
        this.pHONE = pHONE;
        this.pURCHASEDATE = pURCHASEDATE;
        this.pURCHASEQTY = pURCHASEQTY;
        this.pOQTY = pOQTY;
        this.pODATE = pODATE;
        this.M_TRID = M_TRID;
        this.msg = msg;
        this.msgtyp = msgtyp;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgtyp() {
        return msgtyp;
    }

    public void setMsgtyp(String msgtyp) {
        this.msgtyp = msgtyp;
    }

    public String getM_TRID() {
        return M_TRID;
    }

    /**
     * The parameter name differs from the field only in case, so the plain assignment still sets
     * the field.
     */
    public void setM_TRID(String m_TRID) {
        M_TRID = m_TRID;
    }

    public String getPRODUCT() {
        return pRODUCT;
    }

    public void setPRODUCT(String pRODUCT) {
        this.pRODUCT = pRODUCT;
    }

    /**
     * Returned as a String, unlike the other quantities.
     */
    public String getSTOCKQTY() {
        return sTOCKQTY;
    }

    public void setSTOCKQTY(String sTOCKQTY) {
        this.sTOCKQTY = sTOCKQTY;
    }

    public String getSUPPLIER() {
        return sUPPLIER;
    }

    public void setSUPPLIER(String sUPPLIER) {
        this.sUPPLIER = sUPPLIER;
    }

    public String getMOBILE() {
        return mOBILE;
    }

    public void setMOBILE(String mOBILE) {
        this.mOBILE = mOBILE;
    }

    public String getPHONE() {
        return pHONE;
    }

    public void setPHONE(String pHONE) {
        this.pHONE = pHONE;
    }

    public String getPURCHASEDATE() {
        return pURCHASEDATE;
    }

    public void setPURCHASEDATE(String pURCHASEDATE) {
        this.pURCHASEDATE = pURCHASEDATE;
    }

    public Double getPURCHASEQTY() {
        return pURCHASEQTY;
    }

    public void setPURCHASEQTY(Double pURCHASEQTY) {
        this.pURCHASEQTY = pURCHASEQTY;
    }

    public String getPODATE() {
        return pODATE;
    }

    public void setPODATE(String pODATE) {
        this.pODATE = pODATE;
    }

    public Double getPOQTY() {
        return pOQTY;
    }

    public void setPOQTY(Double pOQTY) {
        this.pOQTY = pOQTY;
    }

}
