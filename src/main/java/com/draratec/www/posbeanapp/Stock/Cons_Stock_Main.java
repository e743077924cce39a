/*
 * Gson model of a stock row; the quantity's JSON key contains a space, so SerializedName maps it
 * to the field.
 */
package com.draratec.www.posbeanapp.Stock;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_Stock_Main {

    @SerializedName("PRODUCT")
    @Expose
    private String pRODUCT;
    @SerializedName("STOCK QTY")
    @Expose
    private Double sTOCKQTY;

    public String getPRODUCT() {
        return pRODUCT;
    }

    public Double getSTOCKQTY() {
        return sTOCKQTY;
    }
}
