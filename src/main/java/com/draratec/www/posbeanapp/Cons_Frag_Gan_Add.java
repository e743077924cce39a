/*
 * Holds one line of a goods entry: a serial number, barcode, product name, quantity, MRP, an
 * M_TRID value and a free quantity. Each field carries its own Gson key, so the object can be
 * written to or read from JSON under those names. The constructor and the getter and setter pairs
 * only copy values.
 */
package com.draratec.www.posbeanapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_Frag_Gan_Add {
    @Expose
    @SerializedName("Serial_Name")
    private  Integer serial_name;

    @Expose
    @SerializedName("Barcode_Value")
    private  String Barcode;

    @Expose
    @SerializedName("Product_Name")
    private String product_name;

    /**
     * Qty and Mrp are boxed Doubles and may be null, so unboxing them without a check throws.
     */
    @Expose
    @SerializedName("Qty")
    private Double Qty;

    @Expose
    @SerializedName("Mrp")
    private Double Mrp;

    @Expose
    @SerializedName("M_TRID")
    private String M_TRID;

    /**
     * Freeqty is a String while Qty is a Double, so the free quantity must be parsed before it can
     * be added to Qty.
     */
    @Expose
    @SerializedName("Freeqty")
    private String Freeqty;

    public Integer getSerial_name() {
        return serial_name;
    }

    public void setSerial_name(Integer serial_name) {
        this.serial_name = serial_name;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public Double getMrp() { return Mrp; }

    public void setMrp(Double Mrp) { this.Mrp = Mrp; }

    public Double getQty() { return Qty; }

    public void setQty(Double Qty) { this.Qty = Qty; }

    public String getM_TRID() {
        return M_TRID;
    }

    public void setM_TRID(String m_TRID) {
        M_TRID = m_TRID;
    }

    public String getFreeqty() {
        return Freeqty;
    }

    public void setFreeqty(String freeqty) {
        Freeqty = freeqty;
    }


    /**
     * Takes Mrp before Qty, the reverse of the field order. Both are Double, so swapping them at a
     * call site compiles and silently exchanges price and quantity.
     */
    public Cons_Frag_Gan_Add(Integer serial_name, String barcode, String product_name, Double Mrp, Double Qty, String m_TRID, String Freeqty) {
        this.serial_name = serial_name;
        Barcode = barcode;
        this.product_name = product_name;
        this.Qty = Qty;
        this.Mrp = Mrp;
        M_TRID = m_TRID;
        this.Freeqty = Freeqty;
    }
}
