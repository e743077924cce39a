/*
 * Holds one pay-mode total, the amount and the mode name, which Gson fills from "AMT" and
 * "PayModeType". Frag_Home uses these to build both the row list and the pie chart slices.
 */
package com.draratec.www.posbeanapp.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Const_ModeOfPayment
{
    @SerializedName("AMT")
    @Expose
    private Double aMT;
    @SerializedName("PayModeType")
    @Expose
    private String payModeType;

    /**
     * amt is a primitive and is boxed into aMT, so getAMT never returns null for an object built
     * here.
     */
    public Const_ModeOfPayment(double amt, String mode)
    {
        this.aMT=amt;this.payModeType=mode;

    }
    public Double getAMT()
    {
        return aMT;
    }

    public void setAMT(Double aMT)
    {
        this.aMT = aMT;
    }

    public String getPayModeType()
    {
        return payModeType;
    }

    public void setPayModeType(String payModeType)
    {
        this.payModeType = payModeType;
    }

}
