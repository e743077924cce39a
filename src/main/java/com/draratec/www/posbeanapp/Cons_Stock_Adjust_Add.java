/*
 * Carries one stock adjustment line: a barcode and product name with separate added and removed
 * quantities, mapped by Gson to JSON keys. Values are set through the constructor or changed
 * through setters.
 */
package com.draratec.www.posbeanapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_Stock_Adjust_Add {

    @SerializedName("Barcode_Value")
    @Expose
    private String Barcode;

    @SerializedName("Product_Name")
    @Expose
    private String product_name;

    /**
     * The JSON keys include the literal plus and minus signs, which is why the mapping is spelled
     * out here; both quantities are Double, so fractional amounts are kept.
     */
    @SerializedName("Qty+")
    @Expose
    private Double qtyplus;

    @SerializedName("Qty-")
    @Expose
    private Double qtyminus;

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

    public Double getQtyplus() {
        return qtyplus;
    }

    public void setQtyplus(Double qtyplus) {
        this.qtyplus = qtyplus;
    }

    public Double getQtyminus() {
        return qtyminus;
    }

    public void setQtyminus(Double qtyminus) {
        this.qtyminus = qtyminus;
    }

    public Cons_Stock_Adjust_Add(Integer id, String Barcode, String product_name, Double qtyplus, Double qtyminus) {
        this.Barcode = Barcode;
        this.product_name = product_name;
        this.qtyplus = qtyplus;
        this.qtyminus = qtyminus;
    }
}
