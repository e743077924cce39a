/*
 * Models a bill detail response made of two lists, keyed Table and Table1 in the JSON, each
 * holding a nested row type with its own SerializedName mappings. Adp_Bill_Info reads only the
 * Table1 rows of the first instance and shows each row's SAL_ID and SAL_QTY.
 */
package com.draratec.www.posbeanapp.Bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cons_Bill_Info {

    @SerializedName("Table")
    @Expose
    public List<Table> table = null;
    @SerializedName("Table1")
    @Expose
    public List<Table1> table1 = null;

    public Cons_Bill_Info(List<Table> table, List<Table1> table1) {
        this.table = table;
        this.table1 = table1;
    }

    public List<Table> getTable() {
        return table;
    }

    public void setTable(List<Table> table) {
        this.table = table;
    }

    public List<Table1> getTable1() {
        return table1;
    }

    public void setTable1(List<Table1> table1) {
        this.table1 = table1;
    }

    /**
     * Non-static inner class, so code that builds a row needs an enclosing Cons_Bill_Info, as in
     * outer.new Table(...).
     */
    public class Table {

        @SerializedName("SAL_ID")
        @Expose
        private Integer sALID;
        @SerializedName("SAL_BILLNO")
        @Expose
        private String sALBILLNO;

        public Table(Integer sALID, String sALBILLNO) {
            this.sALID = sALID;
            this.sALBILLNO = sALBILLNO;
        }

        public Integer getSALID() {
            return sALID;
        }

        public void setSALID(Integer sALID) {
            this.sALID = sALID;
        }

    }

    public class Table1 {

        @SerializedName("SAL_ID")
        @Expose
        public Integer sALID;
        @SerializedName("SAL_QTY")
        @Expose
        public Float sALQTY;

        public Table1(Integer SALID, Float SALQTY) {

            this.sALID = SALID;
            this.sALQTY = SALQTY;
        }

        public Integer getsALID() {
            return sALID;
        }

        public void setsALID(Integer sALID) {
            this.sALID = sALID;
        }

        public Float getsALQTY() {
            return sALQTY;
        }

        public void setsALQTY(Float sALQTY) {
            this.sALQTY = sALQTY;
        }

    }
}
