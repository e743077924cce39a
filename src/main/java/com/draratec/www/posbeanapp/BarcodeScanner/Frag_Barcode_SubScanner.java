package com.draratec.www.posbeanapp.BarcodeScanner;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

/**
 * Barcode picker. With productname "0" it waits for a barcode; with a product name it looks that
 * product up at once. Tapping a barcode returns it, with the product name, MRP and M_TRID.
 */
public class Frag_Barcode_SubScanner extends AppCompatActivity implements AdapterView.OnItemClickListener {
    Frag_Barcode_Main scanner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanner = new Frag_Barcode_Main();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, scanner).commitNow();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // the scanner's views are made once the activity has started
        if (!"0".equals(Global_Serversettingvariable.productname)) {
            scanner.search(Global_Serversettingvariable.productname, 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cons_BarcodeScan_Stk_Sub_LstOfBar barcode = (Cons_BarcodeScan_Stk_Sub_LstOfBar) parent.getItemAtPosition(position);
        Intent result = new Intent();
        result.putExtra("barcode", view.getTag().toString());
        result.putExtra("productname", scanner.productdetail.isEmpty() ? "" : scanner.productdetail.get(0).getPRODUCT());
        result.putExtra("mrp", String.valueOf(barcode.getMRPRate()));
        result.putExtra("mtrid", barcode.getM_TRID());
        setResult(RESULT_OK, result);
        finish();
    }
}
