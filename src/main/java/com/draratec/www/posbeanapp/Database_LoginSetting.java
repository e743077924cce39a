/*
 * Keeps user names and passwords in a one-table SQLite database and passes the first row read to
 * the object returned by Global_Serversettingvariable.getInstance(). Rows are added with
 * insertlogindata, cleared with deletedata, and read by loginconfiguration, which returns true
 * only when a row was found and handed over.
 */
package com.draratec.www.posbeanapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

public class Database_LoginSetting extends SQLiteOpenHelper {

    Global_Serversettingvariable serverSetting = Global_Serversettingvariable.getInstance();

    public static final String DATABASE_NAME="DraraTec";
    public static final String TABLE_NAME="LoginSetting";
    public static final String COL_ID="Id";
    public static final String COL_USERNAME="UserName";
    public static final String COL_PASSWORD="Password";

    public Database_LoginSetting(Context context) {
        super(context,DATABASE_NAME,null,1);
        // Opening a writable database here makes SQLite create the file and run onCreate on first
        // use, so the table exists before any other method runs.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME +" (ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "UserName VARCHAR,"+ "Password VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so stored logins are lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    public Boolean insertlogindata(String username,String password){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_USERNAME,username);
        contentValues.put(COL_PASSWORD,password);
        long result=db.insert(TABLE_NAME,null,contentValues);
        // SQLiteDatabase.insert reports failure as -1, which is turned into false.
        if (result==-1)
            return false;
        else
            return true;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getAllData(){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res= db.rawQuery("select * from  "+TABLE_NAME,null);
        return res;
    }

    public Boolean deletedata(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+TABLE_NAME);
        return true;
    }

    public boolean loginconfiguration(){
        Cursor res = getAllData();
        if(res.getCount()==0){
            res.close();
            return false;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Only the first stored login is used
        while (res.moveToNext()) {
            // With select * the columns come back as ID, UserName, Password, so indexes 1 and 2
            // pick the name and password. For "a" and "b" the text becomes "User NameaPasswordb".
            stringBuffer.append("User Name"+res.getString(1) +
                    "Password"+ res.getString(2));
            serverSetting.setdatabaseserverlink(stringBuffer.toString());
            res.close();
            return true;
        }

        res.close();
        return false;
    }

}
