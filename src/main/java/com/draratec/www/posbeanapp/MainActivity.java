/*
 * Main screen that hosts a navigation drawer and a single content frame. On creation it sets up
 * the toolbar and the drawer toggle, loads server settings through Database_ServerSetting, and
 * shows the home fragment. Each drawer item replaces the fragment in that same frame, except the
 * about item, which opens a dialog instead. The drawer closes after any selection. The settings
 * load runs before the first fragment is added, and webserver is read from the settings singleton
 * right after it.
 */
package com.draratec.www.posbeanapp;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.NavigationView;
import android.support.multidex.MultiDex;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.draratec.www.posbeanapp.BarcodeScanner.Frag_Barcode_Main;
import com.draratec.www.posbeanapp.Bill.Frag_Bill;
import com.draratec.www.posbeanapp.CancelBill.Frag_CancelBill;
import com.draratec.www.posbeanapp.Counter.Frag_Counter;
import com.draratec.www.posbeanapp.CreaditBill.Frag_CreditBill;
import com.draratec.www.posbeanapp.Home.Frag_Home;
import com.draratec.www.posbeanapp.PurchaseBill.Frag_Purchase_Bill;
import com.draratec.www.posbeanapp.SalesReport.Frag_SalesProfit;
import com.draratec.www.posbeanapp.Server.Database_ServerSetting;
import com.draratec.www.posbeanapp.Server.Frag_Serversettings;
import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;
import com.draratec.www.posbeanapp.Stock.Frag_Stock_Main;
import com.draratec.www.posbeanapp.TopCustomers.Frag_TopCustomers;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    View mView;
    public Database_ServerSetting db;
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    public String webserver;
    public static final String ROOT_URL = "";
    public static String CURRENT_TAG = "";
    @Override
    protected void attachBaseContext(Context base) {
        // Lets classes in secondary dex files load on platforms without native multidex support;
        // it has to run here, before other app classes are used.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Detects all thread-policy violations on the main thread, such as disk or network access,
        // and only logs them, so nothing is blocked or crashed.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's menu icon; the two strings describe the open and close
        // actions for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,drawer,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
       drawer.setDrawerListener(toggle);
        // Brings the icon in line with the drawer's current state, for example after a restore.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        db = new Database_ServerSetting(this);
        db.serverconfiguration();
        webserver=is.getwebservicelink();
        // The home fragment is added on every onCreate, including after a rotation, and replaces
        // whatever sits in mainFrame.
        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
        fr.replace(R.id.mainFrame, new Frag_Home());
        fr.commit();
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is already closed does the
        // default back behaviour run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every branch builds its own transaction and replaces mainFrame without a back stack
        // entry, so pressing back never returns to the previous fragment.
        int id = item.getItemId();
        if (id == R.id.home) {
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.mainFrame, new Frag_Home());
            fr.commit();
        }
        else if (id == R.id.stockdetail){
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.mainFrame, new Frag_Stock_Main());
            fr.commit();

        }

        else if (id == R.id.billdetail){
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.mainFrame, new Frag_Bill());
            fr.commit();
        }
        else if (id == R.id.cancelbilling){
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.mainFrame, new Frag_CancelBill());
            fr.commit();
        }
        else if (id == R.id.creditbill){
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.mainFrame, new Frag_CreditBill());
            fr.commit();
        }
        else if (id == R.id.BarcodeScanner){
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.mainFrame, new Frag_Barcode_Main());
            fr.commit();
        }
        else if (id == R.id.Bill_purchase){
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.mainFrame, new Frag_Purchase_Bill());
            fr.commit();
        }

        else if (id == R.id.GAN){
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.mainFrame, new Frag_GAN());
            fr.commit();
        }
        else if (id == R.id.StockAdjust){
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.mainFrame, new Frag_Stock_Adjust());
            fr.commit();
        }
        else if (id == R.id.customerprofile){
            FragmentTransaction customerprofile = getSupportFragmentManager().beginTransaction();
            customerprofile.replace(R.id.mainFrame, new Frag_Customer_Profile());
            customerprofile.commit();
        }
        else if (id == R.id.supply){
            FragmentTransaction supplier = getSupportFragmentManager().beginTransaction();
            supplier.replace(R.id.mainFrame, new Frag_Supplier_Profile());
            supplier.commit();
        }

        else if (id == R.id.salesreport){
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.mainFrame, new Frag_SalesProfit());
            fr.commit();
        }
        else if (id == R.id.topcustomerr){
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.mainFrame, new Frag_TopCustomers());
            fr.commit();
        }
        else if (id == R.id.counter){
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.mainFrame, new Frag_Counter());
            fr.commit();
        }
        else if (id == R.id.onlineserversettings){
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.mainFrame, new Frag_Serversettings());
            fr.commit();
        }
        else if (id == R.id.abtus){
            // The about item shows a dialog over the current fragment instead of replacing it.
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);
            // Inflated with a null parent because the dialog supplies its own container.
            mView = getLayoutInflater().inflate(R.layout.frag_aboutus, null);
            alert.setView(mView);
            AlertDialog dialog = alert.create();
            dialog.show();
        }
        // Runs for every item, including ids that match no branch.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the navigation view.
        return true;

    }
}
