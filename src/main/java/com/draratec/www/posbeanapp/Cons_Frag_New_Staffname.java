/*
 * Holds one staff row (code, name, mobile number and St_ID), which Gson fills from the
 * getStaffname response using the @SerializedName keys.
 */
package com.draratec.www.posbeanapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_Frag_New_Staffname {

    @Expose
    @SerializedName("St_Code")
    private String stCode;

    @Expose
    @SerializedName("St_StaffName")
    private String stStaffName;

    @Expose
    @SerializedName("St_MobileNo")
    private String stMobileNo;

    /**
     * St_ID is read as a String, not a number, so any comparison or sort on it is textual: "10"
     * sorts before "9".
     */
    @Expose
    @SerializedName("St_ID")
    private String STID;


    public String getSTID() {
        return STID;
    }

    public void setSTID(String STID) {
        this.STID = STID;
    }

    public String getStCode() {
        return stCode;
    }

    public void setStCode(String stCode) {
        this.stCode = stCode;
    }

    public String getStStaffName() {
        return stStaffName;
    }

    public void setStStaffName(String stStaffName) {
        this.stStaffName = stStaffName;
    }

    public String getStMobileNo() {
        return stMobileNo;
    }

    public void setStMobileNo(String stMobileNo) {
        this.stMobileNo = stMobileNo;
    }

    /**
     * All four parameters are Strings in the order code, name, mobile, id, so a call with two of
     * them swapped still compiles.
     */
    public Cons_Frag_New_Staffname(String stCode, String stStaffName, String stMobileNo, String STID) {
        this.stCode = stCode;
        this.stStaffName = stStaffName;
        this.stMobileNo = stMobileNo;
        this.STID = STID;
    }
}
