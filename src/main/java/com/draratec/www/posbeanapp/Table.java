/*
 * Gson model for one row with SAL_ID and SAL_BILLNO fields; only the id has accessors, so the bill
 * number is set only through deserialization.
 */
package com.draratec.www.posbeanapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Table {
    @SerializedName("SAL_ID")
    @Expose
    private Integer sALID;
    @SerializedName("SAL_BILLNO")
    @Expose
    private String sALBILLNO;

    /**
     * @return The sALID
     */
    public Integer getSALID() {
        return sALID;
    }

    /**
     * @param sALID The SAL_ID
     */
    public void setSALID(Integer sALID) {
        this.sALID = sALID;
    }

}
