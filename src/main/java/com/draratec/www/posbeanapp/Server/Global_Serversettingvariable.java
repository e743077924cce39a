/*
 * Holds process-wide state shared between screens: the connection links, the current bill number
 * and product name, and several lists. Callers reach it through getInstance, which creates one
 * instance on the first call under a lock and returns that same instance afterwards. The link,
 * bill and product fields are static, so their values are shared no matter which instance sets
 * them.
 */
package com.draratec.www.posbeanapp.Server;

import android.app.Application;

import com.draratec.www.posbeanapp.Constructor.Constraddnewgan;

import java.util.ArrayList;
import java.util.List;

public class Global_Serversettingvariable extends Application {
    /**
     * The getters below return these lists themselves, not copies, so a change one caller makes is
     * seen by every other caller; the setters replace the list reference.
     */
    List<Constraddnewgan> constraddnewgans = new ArrayList<Constraddnewgan>();
    //List For Gan Information
    public List<String> GRNArry = new ArrayList<>();
    //List For Stock Adjswitch
    public List<String> StockAdjustArray = new ArrayList<>();
    public List<String> StkAdjLocArry = new ArrayList<>();
    public static String billnoinfo,productname;
    public static String webservicelink,databaseserverlink;

    public List<String> getStkAdjLocArry() {
        return StkAdjLocArry;
    }

    public void setStkAdjLocArry(List<String> stkAdjLocArry) {
        StkAdjLocArry = stkAdjLocArry;
    }

    public List<String> getStockAdjustArray() {
        return StockAdjustArray;
    }

    public List<String> getGRNArry() {
        return GRNArry;
    }

    public List<Constraddnewgan> getConstraddnewgans() {
        return constraddnewgans;
    }

    public void setConstraddnewgans(List<Constraddnewgan> constraddnewgans) {
        this.constraddnewgans = constraddnewgans;
    }

    public void setGRNArry(List<String> GRNArry) {
        this.GRNArry = GRNArry;
    }

    public void setStockAdjustArray(List<String> stockAdjustArray) {
        StockAdjustArray = stockAdjustArray;
    }

    public static String getProductname() {
        return productname;
    }

    public static void setProductname(String productname) {
        Global_Serversettingvariable.productname = productname;
    }

    public static String getBillno()
    {
        return billnoinfo;
    }
    public static void setBillno(String info)
    {
        billnoinfo = info;
    }

    public void setwebservicelink(String link)
    {
        // Writes the static field through the instance, so the value is shared by all code that
        // reads it.
        this.webservicelink = link;
    }

    public String getwebservicelink()
    {
        return this.webservicelink;
    }
    public void setdatabaseserverlink(String link)
    {
        this.databaseserverlink = link;
    }

    public String getdatabaseserverlink()
    {
        return this.databaseserverlink;
    }
    private static Global_Serversettingvariable ourInstance;

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized Global_Serversettingvariable getInstance() {
        if (ourInstance == null) {         //if there is no instance available... create new one
            ourInstance = new Global_Serversettingvariable();
        }

        return ourInstance;
    }

    private Global_Serversettingvariable() {
    }
}
