/*
 * Gson model with SAL_ID and SAL_QTY; boxed fields stay null when the JSON omits them.
 */
package com.draratec.www.posbeanapp.Bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Table1 {

    @SerializedName("SAL_ID")
    @Expose
    public Integer sALID;
    @SerializedName("SAL_QTY")
    @Expose
    public Float sALQTY;

}
