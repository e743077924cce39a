/*
 * Loads the stock list once, when the view is created, and shows each product with its quantity.
 * The reply is turned into maps whose keys serve both as the JSON names and as the SimpleAdapter's
 * from-keys, and a tap reads the product back out of the tapped map. That product name reaches the
 * barcode picker through the static productname field, which the picker reads when it starts, so
 * it must be set before startActivity.
 */
package com.draratec.www.posbeanapp.Stock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.draratec.www.posbeanapp.Api_Data_Interface;
import com.draratec.www.posbeanapp.BarcodeScanner.Frag_Barcode_SubScanner;
import com.draratec.www.posbeanapp.R;
import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stock report: every product with its stock quantity. Tapping a product opens its details in the
 * barcode look-up.
 */
public class Frag_Stock_Main extends Fragment {
    View stockview;
    ListView lst_stock;
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    private String connstr = "";
    public String ROOT_URL = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        stockview = inflater.inflate(R.layout.frag_stock_main, container, false);
        getActivity().setTitle("STOCK");

        connstr = is.getdatabaseserverlink();
        ROOT_URL = "http://" + is.getwebservicelink() + "/DraraTecService/Service.asmx/";
        lst_stock = (ListView) stockview.findViewById(R.id.lst_stock);
        lst_stock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // SimpleAdapter returns the row map itself as the item, so the cast holds for
                // every row built in GetStock.
                Map<String, String> row = (Map<String, String>) parent.getItemAtPosition(position);
                Global_Serversettingvariable.productname = row.get("PRODUCT");
                startActivity(new Intent(getActivity(), Frag_Barcode_SubScanner.class));
            }
        });
        // GetStock runs after connstr and ROOT_URL are set above; calling it earlier would make
        // Retrofit reject the empty base URL.
        GetStock();
        return stockview;
    }

    private void GetStock() {
        Api_Data_Interface api = new Retrofit.Builder()
                .baseUrl(ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api_Data_Interface.class);
        api.getstockpro(0, connstr).enqueue(new Callback<List<Cons_Stock_Main>>() {
            @Override
            public void onResponse(Call<List<Cons_Stock_Main>> call, Response<List<Cons_Stock_Main>> response) {
                // A reply that arrives after the fragment is detached is dropped, since the toast
                // and the adapter need the activity.
                if (getActivity() == null) return;
                List<Cons_Stock_Main> stock = response.body();
                // A null body, as Retrofit gives for an error status, is treated like a failed
                // call.
                if (stock == null) {
                    Toast.makeText(getActivity(), "Server Setting Required", Toast.LENGTH_LONG).show();
                    return;
                }
                // Quantities get two decimals, so 12.5 shows as QTY : 12.50 and 3 as QTY : 3.00.
                DecimalFormat df = new DecimalFormat("0.00");
                List<Map<String, String>> rows = new ArrayList<>();
                for (Cons_Stock_Main item : stock) {
                    Map<String, String> row = new HashMap<>();
                    row.put("PRODUCT", item.getPRODUCT());
                    row.put("STOCK QTY", "QTY : " + df.format(item.getSTOCKQTY()));
                    rows.add(row);
                }
                // The from-keys and the view ids pair up by position: PRODUCT fills product and
                // STOCK QTY fills stockqunty.
                lst_stock.setAdapter(new SimpleAdapter(stockview.getContext(), rows, R.layout.lst_stock_main,
                        new String[]{"PRODUCT", "STOCK QTY"}, new int[]{R.id.product, R.id.stockqunty}));
            }

            @Override
            public void onFailure(Call<List<Cons_Stock_Main>> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Server Setting Required", Toast.LENGTH_LONG).show();
            }
        });
    }
}
