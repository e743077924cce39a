/*
 * Looks a product up on the web service and fills two lists: the product's details and its
 * barcodes. The Search button checks the typed text and calls search with status 1, and a hosting
 * activity can also call search itself. Both paths need the service root and connection string
 * that onCreateView reads from the shared server settings, so search must run only after the view
 * exists. search starts two independent requests whose replies may arrive in either order, and
 * each reply replaces its own list and adapter; the host reads productdetail and receives the taps
 * on the barcode list.
 */
package com.draratec.www.posbeanapp.BarcodeScanner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.draratec.www.posbeanapp.Api_Data_Interface;
import com.draratec.www.posbeanapp.R;
import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Barcode look-up: a barcode (typed, or sent by a hardware scanner into the field) gives the
 * product's details and its list of barcodes and batches. Frag_Barcode_SubScanner hosts it as a
 * picker and receives the taps on the barcode list.
 */
public class Frag_Barcode_Main extends Fragment {
    View scanview;
    EditText edt_barcode;
    ListView lst_prdtdetail, lst_barcode;
    List<Cons_BarcodeScan_Stk_Sub_PrdtDetail> productdetail = new ArrayList<>();
    List<Cons_BarcodeScan_Stk_Sub_LstOfBar> barcodedetail = new ArrayList<>();
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    /**
     * connstr is sent as the last parameter of every request; both fields stay empty until
     * onCreateView reads the settings singleton.
     */
    private String connstr = "";
    public String ROOT_URL = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        scanview = inflater.inflate(R.layout.frag_barcode_main, container, false);
        getActivity().setTitle("BARCODE SCANNER");

        connstr = is.getdatabaseserverlink();
        ROOT_URL = "http://" + is.getwebservicelink() + "/DraraTecService/Service.asmx/";

        edt_barcode = (EditText) scanview.findViewById(R.id.edt_barcode);
        lst_prdtdetail = (ListView) scanview.findViewById(R.id.lst_prdtdetail);
        lst_barcode = (ListView) scanview.findViewById(R.id.lst_barcode);
        Button btn_search = (Button) scanview.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field stops here with an error shown on the field, so no request is
                // sent for a blank barcode.
                if (edt_barcode.getText().toString().length() == 0) {
                    edt_barcode.setError("Barcode Required");
                    return;
                }
                search(edt_barcode.getText().toString(), 1);
            }
        });
        // Barcode taps go to the host only when it implements the listener; in any other host the
        // list ignores taps.
        if (getActivity() instanceof AdapterView.OnItemClickListener) {
            lst_barcode.setOnItemClickListener((AdapterView.OnItemClickListener) getActivity());
        }
        return scanview;
    }

    /**
     * Barcodestatus 1 looks productname up as a barcode, 0 as a product name.
     */
    public void search(String productname, int Barcodestatus) {
        // A new Retrofit client is built on each search from ROOT_URL, which ends in a slash as
        // Retrofit requires of a base URL.
        Api_Data_Interface api = new Retrofit.Builder()
                .baseUrl(ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api_Data_Interface.class);
        api.getproductinfo(productname, Barcodestatus, connstr).enqueue(new Callback<List<Cons_BarcodeScan_Stk_Sub_PrdtDetail>>() {
            @Override
            public void onResponse(Call<List<Cons_BarcodeScan_Stk_Sub_PrdtDetail>> call, Response<List<Cons_BarcodeScan_Stk_Sub_PrdtDetail>> response) {
                // The reply can arrive after the fragment is detached, leaving no context for the
                // toast or the adapter, so it is dropped.
                if (getActivity() == null) return;
                // The list is cleared before it is filled, so a new search replaces the old rows;
                // a null body leaves it empty and shows the no-record toast.
                productdetail.clear();
                if (response.body() != null) {
                    productdetail.addAll(response.body());
                }
                if (productdetail.size() == 0) {
                    Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_LONG).show();
                }
                lst_prdtdetail.setAdapter(new Adp_BarcodeScan_Stk_PrdtDetail(getActivity(), productdetail));
            }

            @Override
            public void onFailure(Call<List<Cons_BarcodeScan_Stk_Sub_PrdtDetail>> call, Throwable t) {
                if (getActivity() == null) return;
                // Any transport or parse failure is reported as a settings problem and leaves the
                // previous rows on screen.
                Toast.makeText(getActivity(), "Server Setting Required", Toast.LENGTH_LONG).show();
            }
        });
        api.getbarcodedetail(productname, Barcodestatus, connstr).enqueue(new Callback<List<Cons_BarcodeScan_Stk_Sub_LstOfBar>>() {
            @Override
            public void onResponse(Call<List<Cons_BarcodeScan_Stk_Sub_LstOfBar>> call, Response<List<Cons_BarcodeScan_Stk_Sub_LstOfBar>> response) {
                // The same replace-then-fill as the details, but an empty result shows no toast
                // and a failure changes nothing.
                barcodedetail.clear();
                if (response.body() != null) {
                    barcodedetail.addAll(response.body());
                }
                lst_barcode.setAdapter(new Adp_BarcodeScan_Stk_LstOfBar(getActivity(), barcodedetail));
            }

            @Override
            public void onFailure(Call<List<Cons_BarcodeScan_Stk_Sub_LstOfBar>> call, Throwable t) {
            }
        });
    }
}
