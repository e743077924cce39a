/*
 * Gson model of a transport record: the service's TID, TransportName and MobileNo keys fill the
 * fields, which are read only through getters.
 */
package com.draratec.www.posbeanapp.Constructor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Constrtransport {
    @SerializedName("TID")
    @Expose
    private Integer TID;
    @SerializedName("TransportName")
    @Expose
    private String TransportName;
    @SerializedName("MobileNo")
    @Expose
    private String MobileNo;

    public Integer getTID() {
        return TID;
    }

    public String getTransportName() {
        return TransportName;
    }

    public String getMobileNo() {
        return MobileNo;
    }
}
