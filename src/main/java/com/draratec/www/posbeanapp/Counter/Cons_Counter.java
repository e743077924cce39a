/*
 * Holds one counter session as Gson maps it from JSON. The counter name, opening and closing dates
 * and both staff names are text, while the opening, closing, shortage and total-bill amounts are
 * boxed Doubles. Adp_Counter reads them through the getters to fill each list row.
 */
package com.draratec.www.posbeanapp.Counter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_Counter {
    /**
     * Dates stay strings, so their format is whatever the server sends, and the adapter shows them
     * unchanged.
     */
    @SerializedName("CounterName")
    @Expose
    private String counterName;
    @SerializedName("OpeningDate")
    @Expose
    private String openingDate;
    @SerializedName("ClosingDate")
    @Expose
    private String closingDate;
    /**
     * Amounts are Double rather than double, so a key missing from the JSON leaves null instead of
     * 0.0, and Adp_Counter's parse of that value then throws.
     */
    @SerializedName("OpeningAmt")
    @Expose
    private Double openingAmt;
    @SerializedName("ClosingAmt")
    @Expose
    private Double closingAmt;
    @SerializedName("ShortageAmt")
    @Expose
    private Double shortageAmt;
    @SerializedName("TotBillAmt")
    @Expose
    private Double totBillAmt;



    @SerializedName("OPSTAFF")
    @Expose
    private String oPSTAFF;
    @SerializedName("CLSTAFF")
    @Expose
    private String cLSTAFF;

    /**
     * The arguments are the three text fields first, then the amounts in the order opening,
     * closing, shortage, total bill, then the opening and closing staff names.
     */
    public Cons_Counter(String counterName, String openingDate, String closingDate, Double openingAmt, Double closingAmt, Double shortageAmt, Double totBillAmt, String oPSTAFF, String cLSTAFF) {
        this.counterName = counterName;
        this.openingDate = openingDate;
        this.closingDate = closingDate;
        this.openingAmt = openingAmt;
        this.closingAmt = closingAmt;
        this.shortageAmt = shortageAmt;
        this.totBillAmt = totBillAmt;
        this.oPSTAFF = oPSTAFF;
        this.cLSTAFF = cLSTAFF;

    }

    public String getCounterName() {
        return counterName;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public String getOpeningDate() {
        return openingDate;
    }

    public void setOpeningDate(String openingDate) {
        this.openingDate = openingDate;
    }

    public String getClosingDate() {
        return closingDate;
    }

    public void setClosingDate(String closingDate) {
        this.closingDate = closingDate;
    }

    public Double getOpeningAmt() {
        return openingAmt;
    }

    public void setOpeningAmt(Double openingAmt) {
        this.openingAmt = openingAmt;
    }

    public Double getClosingAmt() {
        return closingAmt;
    }

    public void setClosingAmt(Double closingAmt) {
        this.closingAmt = closingAmt;
    }

    public Double getShortageAmt() {
        return shortageAmt;
    }

    public void setShortageAmt(Double shortageAmt) {
        this.shortageAmt = shortageAmt;
    }

    public Double getTotBillAmt() {
        return totBillAmt;
    }

    public void setTotBillAmt(Double totBillAmt) {
        this.totBillAmt = totBillAmt;
    }

    public String getOPSTAFF() {
        return oPSTAFF;
    }

    public void setOPSTAFF(String oPSTAFF) {
        this.oPSTAFF = oPSTAFF;
    }

    public String getCLSTAFF() {
        return cLSTAFF;
    }

    public void setCLSTAFF(String cLSTAFF) {
        this.cLSTAFF = cLSTAFF;
    }
}
