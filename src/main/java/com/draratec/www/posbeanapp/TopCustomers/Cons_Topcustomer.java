/*
 * Gson model for one customer-total record: the amount, name, mobile number and code, read from
 * the JSON keys named by SerializedName, with a constructor and plain getters and setters.
 */
package com.draratec.www.posbeanapp.TopCustomers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_Topcustomer {

    /**
     * The amount is a boxed Double, so a JSON key missing from a record leaves this field null, as
     * it does the string fields.
     */
    @SerializedName("TOTALAMOUNT")
    @Expose
    private Double tOTALAMOUNT;
    @SerializedName("CU_CustomerName")
    @Expose
    private String cUCustomerName;
    @SerializedName("CU_MobileNo")
    @Expose
    private String cUMobileNo;
    @SerializedName("CU_Code")
    @Expose
    private String cUCode;

    public Cons_Topcustomer(Double tOTALAMOUNT, String cUCustomerName, String cUMobileNo, String cUCode) {
        super();
        this.tOTALAMOUNT = tOTALAMOUNT;
        this.cUCustomerName = cUCustomerName;
        this.cUMobileNo = cUMobileNo;
        this.cUCode = cUCode;
    }

    public Double getTOTALAMOUNT() {
        return tOTALAMOUNT;
    }

    public void setTOTALAMOUNT(Double tOTALAMOUNT) {
        this.tOTALAMOUNT = tOTALAMOUNT;
    }

    public String getCUCustomerName() {
        return cUCustomerName;
    }

    public void setCUCustomerName(String cUCustomerName) {
        this.cUCustomerName = cUCustomerName;
    }

    public String getCUMobileNo() {
        return cUMobileNo;
    }

    public void setCUMobileNo(String cUMobileNo) {
        this.cUMobileNo = cUMobileNo;
    }

    public String getCUCode() {
        return cUCode;
    }

    public void setCUCode(String cUCode) {
        this.cUCode = cUCode;
    }
}
