/*
 * Stores the server connection settings and goods-received records in a local SQLite database, and
 * turns the saved settings into connection values held in the shared settings singleton. The
 * constructor opens the database at once, so onCreate builds all three tables on first use. Each
 * insert method adds one row and reports false only when SQLite returns -1. The readers hand back
 * open cursors that the caller must close. serverconfiguration reads the settings table into the
 * singleton, so it gives useful values only after a row has been inserted.
 */
package com.draratec.www.posbeanapp.Server;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Database_ServerSetting extends SQLiteOpenHelper {
    /**
     * Shared singleton that serverconfiguration fills; every holder of getInstance sees the values
     * set here.
     */
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();

    public static  final String DATABASE_NAME = "DraraTec";

    public static final String TABLE_NAME = "POSSetting";

    /**
     * The column order ID, CustID, sqlsername, sqlusername, sqlpassword, sqldatabase, sqlserlink
     * is what the positional getString calls here and in the settings screen depend on.
     */
    public static final  String COL_1 = "ID";
    public static final  String COL_2 = "CustID";
    public static final  String COL_3 = "sqlsername";
    public static final  String COL_4 = "sqlusername";
    public static final  String COL_5 = "sqlpassword";
    public static final  String COL_6 = "sqldatabase";
    public static final  String COL_7 = "sqlserlink";

     public Database_ServerSetting(Context context) {
        super(context, DATABASE_NAME, null, 1);
        // Opening the writable database here makes onCreate or onUpgrade run during construction
        // instead of on the first query.
        this.getWritableDatabase();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table POSSetting (ID INTEGER PRIMARY KEY AUTOINCREMENT,CustID TEXT,sqlsername VARCHAR,sqlusername TEXT,sqlpassword TEXT,sqldatabase VARCHAR,sqlserlink TEXT)");
        // GANMASTER and GANITEMS store every value as TEXT, so amounts and quantities are read
        // back as strings.
        db.execSQL("CREATE TABLE GANMASTER (BILLNO TEXT,GRNDATE TEXT,PURCHASEDATE TEXT,SUPPLIER TEXT,TOTALAMOUNT TEXT,CASHDISCPER TEXT,CASHDISC TEXT,TAXTYPE TEXT,TAXPER TEXT,TAXAMT TEXT,NETAMOUNT TEXT,TRANSPORT TEXT,TRANSPORTCHARGE TEXT,DCNO TEXT,TOTALQTY TEXT,REMARKS TEXT,RECEIVEDBY TEXT,TRID TEXT,SPID TEXT,STID TEXT,TAXTYPEID TEXT)");
        db.execSQL("CREATE TABLE GANITEMS (Serial_Name TEXT,Barcode_Value TEXT,Product_Name TEXT,Mrp TEXT,Qty TEXT,M_TRID TEXT,Freeqty TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all three tables and recreates them, so saved settings and
        // stored records are lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS POSSetting");
        db.execSQL("DROP TABLE IF EXISTS GANMASTER");
        db.execSQL("DROP TABLE IF EXISTS GANITEMS");
        onCreate(db);
    }


    /**
     * Appends a settings row without removing earlier ones, so a caller that wants a single row
     * clears the table first with deletedata.
     */
    public Boolean insertData(String CustID,String sqlsername,String sqlusername,String sqlpassword,String sqldatabase,String sqlserlink)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2,CustID);
        contentValues.put(COL_3,sqlsername);
        contentValues.put(COL_4,sqlusername);
        contentValues.put(COL_5,sqlpassword);
        contentValues.put(COL_6,sqldatabase);
        contentValues.put(COL_7,sqlserlink);

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, which is the
        // only case reported as false.
        long result = db.insert(TABLE_NAME,null,contentValues);
        if(result == -1)
        {
            return false;
        }
        else
        {
            return true;
        }
    }


    /**
     * Returns an open cursor over every settings row; the caller owns it and must close it.
     */
    public Cursor getAllData()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from  POSSetting",null);
        return res;
    }
    public  Boolean deletedata()
    {
        SQLiteDatabase db = this.getWritableDatabase();
       db.execSQL("delete from POSSetting");
        return true;
    }
    public  Boolean deleteGANdata()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Clears the master rows first, then the item rows.
        db.execSQL("delete from GANMASTER");
        db.execSQL("delete from GANITEMS");
        return true;
    }
    /**
     * Appends one GANMASTER row, storing each argument as text under the column of the same name.
     */
    public Boolean GANMASTERINSERT(String BILLNO,String GRNDATE,String PURCHASEDATE,String SUPPLIER,String TOTALAMOUNT,String CASHDISCPER,String CASHDISC,String TAXTYPE,String TAXPER,String TAXAMT,String NETAMOUNT,String TRANSPORT,String TRANSPORTCHARGE,String DCNO,String TOTALQTY,String REMARKS,String RECEIVEDBY,String TRID,String SPID,String STID,String TAXTYPEID)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("BILLNO",BILLNO);
        contentValues.put("GRNDATE",GRNDATE);
        contentValues.put("PURCHASEDATE",PURCHASEDATE);
        contentValues.put("SUPPLIER",SUPPLIER);
        contentValues.put("TOTALAMOUNT",TOTALAMOUNT);
        contentValues.put("CASHDISCPER",CASHDISCPER);
        contentValues.put("CASHDISC",CASHDISC);
        contentValues.put("TAXTYPE",TAXTYPE);
        contentValues.put("TAXPER",TAXPER);
        contentValues.put("TAXAMT",TAXAMT);
        contentValues.put("NETAMOUNT",NETAMOUNT);
        contentValues.put("TRANSPORT",TRANSPORT);
        contentValues.put("TRANSPORTCHARGE",TRANSPORTCHARGE);
        contentValues.put("DCNO",DCNO);
        contentValues.put("TOTALQTY",TOTALQTY);
        contentValues.put("REMARKS",REMARKS);
        contentValues.put("RECEIVEDBY",RECEIVEDBY);
        contentValues.put("TRID",TRID);
        contentValues.put("SPID",SPID);
        contentValues.put("STID",STID);
        contentValues.put("TAXTYPEID",TAXTYPEID);
        long result = db.insert("GANMASTER",null,contentValues);
        if(result == -1)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * No key is declared on GANITEMS, so rows with the same serial can be stored, and
     * GANITEMUPDATE then changes all of them.
     */
    public Boolean GANITEMINSERT(String Serial_Name,String Barcode_Value,String Product_Name,String Mrp,String Qty,String M_TRID,String Freeqty)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Serial_Name",Serial_Name);
        contentValues.put("Barcode_Value",Barcode_Value);
        contentValues.put("Product_Name",Product_Name);
        contentValues.put("Mrp",Mrp);
        contentValues.put("Qty",Qty);
        contentValues.put("M_TRID",M_TRID);
        contentValues.put("Freeqty",Freeqty);

        long result = db.insert("GANITEMS",null,contentValues);
        if(result == -1)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Rewrites every item row whose Serial_Name equals the given serial; the serial itself is left
     * unchanged.
     */
    public Boolean GANITEMUPDATE(String Serial_Name,String Barcode_Value,String Product_Name,String Mrp,String Qty,String M_TRID,String Freeqty)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("Barcode_Value",Barcode_Value);
        contentValues.put("Product_Name",Product_Name);
        contentValues.put("Mrp",Mrp);
        contentValues.put("Qty",Qty);
        contentValues.put("M_TRID",M_TRID);
        contentValues.put("Freeqty",Freeqty);

        // a null serial matches no row, as a bound null would not be accepted
        String[] whereArgs = Serial_Name == null ? null : new String[]{Serial_Name};
        long result = db.update("GANITEMS",contentValues,Serial_Name == null ? "Serial_Name = NULL" : "Serial_Name = ?",whereArgs);
        if(result == -1)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    public Cursor GETGANITEMS()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM GANITEMS",null);
        return  res;
    }

    public Cursor GETGANMASTER()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM GANMASTER",null);
        return  res;
    }
  /**
   * Builds the database connection string from the first settings row and stores it in the
   * singleton together with the link column; returns false when the table is empty.
   */
  public boolean serverconfiguration()
    {
        Cursor res = this.getAllData();
        if(res.getCount() == 0)
        {
            res.close();
            return false;
        }
        StringBuffer buffer = new StringBuffer();

        while (res.moveToNext())
        {
            // Indices follow the table layout: 2 server, 3 user, 4 password, 5 database, 6 link.
            // For user u, password p, database d and server s the result is User
            // ID=u;pwd=p;Initial Catalog=d;Data Source=s.
            String userid = "User ID="+res.getString(3)+";";
            String pwd = "pwd="+res.getString(4)+";";
            String databasename = "Initial Catalog="+res.getString(5)+";";
            String server ="Data Source="+res.getString(2);
            String connectionstring = userid  + pwd + databasename + server;
            is.setdatabaseserverlink(connectionstring);
            is.setwebservicelink(res.getString(6));
            // Only the first row is used, and the cursor is closed before returning true.
            res.close();
            return  true;

        }
        res.close();
        return  false;
    }
}
