/*
 * Activity that shows the details of the supplier chosen on the profile list. It reads the
 * selected key from the shared settings singleton (productname) and uses it both as the window
 * title and as a request parameter. It then fetches the detail rows asynchronously with Retrofit.
 * When rows arrive they fill the list, and the first row supplies the company name and TIN number
 * shown in the header views.
 */
package com.draratec.www.posbeanapp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Frag_Supplier_profile_Information extends AppCompatActivity{
    Toolbar myToolbar;
    Adp_Supplier_Profile_Information adp;
    List<Cons_Supplier_Profile_Information> supplierinfo;
    ListView listsuppinfo;
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    private String connstr = "";
    public String ROOT_URL = "";
    private TextView Companyname,tinno;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_supplier_profile_information);
        // This is the key set by the supplier list's item click, and it must be set before this
        // activity starts.
        setTitle(is.productname);
        myToolbar = (Toolbar)findViewById(R.id.toolbarstock);
        setSupportActionBar(myToolbar);
        // The action bar may be null, so the up and home options are set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        connstr = is.getdatabaseserverlink();
        ROOT_URL = "http://"+is.getwebservicelink()+"/DraraTecService/Service.asmx/";
        listsuppinfo = (ListView)findViewById(R.id.listsupplierinfo);
        supplierinfo = new ArrayList<>();
        Getsupplierinfo();
    }

    private void Getsupplierinfo() {

        // Catches exceptions thrown while building the client or the call, such as an invalid base
        // URL from settings; errors during the request go to onFailure instead.
        try {
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ROOT_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Api_Data_Interface api = retrofit.create(Api_Data_Interface.class);
            // Parameters are the fixed value 3, the selected key and the connection string.
            Call<List<Cons_Supplier_Profile_Information>> call = api.getsupplierino(3,is.productname,connstr);
            call.enqueue(new retrofit2.Callback<List<Cons_Supplier_Profile_Information>>() {
                @Override
                public void onResponse(Call<List<Cons_Supplier_Profile_Information>> call, Response<List<Cons_Supplier_Profile_Information>> response) {
                    // body() is null for a non-2xx response, which leaves the screen empty.
                    List<Cons_Supplier_Profile_Information> list = response.body();
                    if (list != null) {
                        supplierinfo.addAll(list);
                    }
                    // The header is filled only when at least one row came back, so get(0) is
                    // never reached on an empty list.
                    if (supplierinfo.size() > 0){
                        adp= new Adp_Supplier_Profile_Information(Frag_Supplier_profile_Information.this,supplierinfo);
                        listsuppinfo.setAdapter(adp);
                        Companyname = (TextView) findViewById(R.id.cCompanyName);
                        tinno = (TextView) findViewById(R.id.tINNo);

                        // Company name and TIN come from the first row only; any later rows appear
                        // only in the list.
                        Companyname.setText(supplierinfo.get(0).getCCompanyName());
                        tinno.setText(supplierinfo.get(0).getTINNo());
                    }
                }

                @Override
                public void onFailure(Call<List<Cons_Supplier_Profile_Information>> call, Throwable t) {
                    Toast.makeText(Frag_Supplier_profile_Information.this,t.getMessage(),Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception ex){
            Toast.makeText(this,ex.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

}
