/*
 * Holds one barcode stock line decoded by Gson. `@SerializedName` maps each JSON key to a field.
 * `@Expose` only takes effect when Gson is built to exclude unannotated fields. Prices, discount,
 * tax and quantity are boxed `Double`s, so a key missing from the JSON leaves null rather than
 * zero. Getters and setters pass values through unchanged.
 */
package com.draratec.www.posbeanapp.BarcodeScanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_BarcodeScan_Stk_Sub_LstOfBar {

    /**
     * Read by the list adapter both as row text and as the row's tag.
     */
    @SerializedName("MBarcode")
    @Expose
    private String  mBarcode;
    @SerializedName("BatchCode")
    @Expose
    private String  batchCode;
    /**
     * The getter spells it `getMRPRate`, while the field keeps a lowercase first letter.
     */
    @SerializedName("MRPRate")
    @Expose
    private Double mRPRate;
    @SerializedName("PurchaseRate")
    @Expose
    private Double purchaseRate;
    @SerializedName("SalesRate")
    @Expose
    private Double salesRate;
    /**
     * Shown by the adapter unformatted, unlike the other numeric fields.
     */
    @SerializedName("Discountno")
    @Expose
    private Double discountno;
    /**
     * Displayed as the "Disc" amount next to the discount percent.
     */
    @SerializedName("SaleDiscountamt")
    @Expose
    private Double saleDiscountamt;
    @SerializedName("FixedPrice")
    @Expose
    private Double fixedPrice;
    @SerializedName("Tax")
    @Expose
    private Double tax;
    /**
     * The JSON key "S_Quantity" differs from the field name, so only the annotation links the two.
     */
    @SerializedName("S_Quantity")
    @Expose
    private Double sQuantity;
    /**
     * Decoded like the rest but not read by the stock list adapter.
     */
    @SerializedName("M_TRID")
    @Expose
    private String M_TRID;

    /**
     * Arguments are positional and mostly share a type, so swapping two `Double`s compiles
     * silently. Gson, lacking a no-argument constructor, fills fields without calling this.
     */
    public Cons_BarcodeScan_Stk_Sub_LstOfBar(String mBarcode, String batchCode, Double mRPRate, Double purchaseRate, Double salesRate, Double discountno, Double saleDiscountamt, Double fixedPrice, Double tax, Double sQuantity, String M_TRID) {
        this.mBarcode = mBarcode;
        this.batchCode = batchCode;
        this.mRPRate = mRPRate;
        this.purchaseRate = purchaseRate;
        this.salesRate = salesRate;
        this.discountno = discountno;
        this.saleDiscountamt = saleDiscountamt;
        this.fixedPrice = fixedPrice;
        this.tax = tax;
        this.sQuantity = sQuantity;
        this.M_TRID = M_TRID;
    }

    public String getM_TRID() {
        return M_TRID;
    }

    /**
     * The parameter name differs from the field only in case, so assigning without `this.` still
     * targets the field.
     */
    public void setM_TRID(String m_TRID) {
        M_TRID = m_TRID;
    }

    public String getMBarcode() {
        return mBarcode;
    }

    public void setMBarcode(String mBarcode) {
        this.mBarcode = mBarcode;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public Double getMRPRate() {
        return mRPRate;
    }

    public void setMRPRate(Double mRPRate) {
        this.mRPRate = mRPRate;
    }

    public Double getPurchaseRate() {
        return purchaseRate;
    }

    public void setPurchaseRate(Double purchaseRate) {
        this.purchaseRate = purchaseRate;
    }

    public Double getSalesRate() {
        return salesRate;
    }

    public void setSalesRate(Double salesRate) {
        this.salesRate = salesRate;
    }

    public Double getDiscountno() {
        return discountno;
    }

    public void setDiscountno(Double discountno) {
        this.discountno = discountno;
    }

    public Double getSaleDiscountamt() {
        return saleDiscountamt;
    }

    public void setSaleDiscountamt(Double saleDiscountamt) {
        this.saleDiscountamt = saleDiscountamt;
    }

    public Double getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(Double fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    /**
     * The adapter formats this with two decimals and throws if it is null.
     */
    public Double getSQuantity() {
        return sQuantity;
    }

    public void setSQuantity(Double sQuantity) {
        this.sQuantity = sQuantity;
    }

}
