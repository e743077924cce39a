package com.draratec.www.posbeanapp.SalesReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cons_SaleProfit {

    @SerializedName("TotalSales")
    @Expose
    private Double totalSales;
    @SerializedName("Profit")
    @Expose
    private Double profit;
    @SerializedName("DATEVIEW")
    @Expose
    private String dATEVIEW;
    @SerializedName("STARSTATUS")
    @Expose
    private Integer sTARSTATUS;

    /**
     *
     * @param totalSales
     * @param profit
     * @param dATEVIEW
     * @param sTARSTATUS
     */
    public Cons_SaleProfit(Double totalSales, Double profit, String dATEVIEW, Integer sTARSTATUS) {
        super();
        this.totalSales = totalSales;
        this.profit = profit;
        this.dATEVIEW = dATEVIEW;
        this.sTARSTATUS = sTARSTATUS;
    }

    /**
     *
     * @return
     * The totalSales
     */
    public Double getTotalSales() {
        return totalSales;
    }

    /**
     *
     * @param totalSales
     * The TotalSales
     */
    public void setTotalSales(Double totalSales) {
        this.totalSales = totalSales;
    }

    /**
     *
     * @return
     * The profit
     */
    public Double getProfit() {
        return profit;
    }

    /**
     *
     * @param profit
     * The Profit
     */
    public void setProfit(Double profit) {
        this.profit = profit;
    }

    /**
     *
     * @return
     * The dATEVIEW
     */
    public String getDATEVIEW() {
        return dATEVIEW;
    }

    /**
     *
     * @param dATEVIEW
     * The DATEVIEW
     */
    public void setDATEVIEW(String dATEVIEW) {
        this.dATEVIEW = dATEVIEW;
    }

    /**
     *
     * @return
     * The sTARSTATUS
     */
    public Integer getSTARSTATUS() {
        return sTARSTATUS;
    }

    /**
     *
     * @param sTARSTATUS
     * The STARSTATUS
     */
    public void setSTARSTATUS(Integer sTARSTATUS) {
        this.sTARSTATUS = sTARSTATUS;
    }
}
