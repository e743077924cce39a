/*
 * Shows the lines of one bill in a list. onCreate titles the screen with the bill number from the
 * shared Global_Serversettingvariable instance and builds the web service base URL.
 * GetMaterialinfo then asks the service for that bill's rows on an asynchronous call. The callback
 * replaces the contents of cons_billinformation and binds them to the ListView through a new
 * Adp_Bill_Info. A failed call only shows the error text in a toast.
 */
package com.draratec.www.posbeanapp.Bill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.draratec.www.posbeanapp.Api_Data_Interface;
import com.draratec.www.posbeanapp.R;
import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Frag_Bill_Info extends AppCompatActivity {
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    TextView code,customer,address,mobile,nettotal,discper,discamt,points,billno,wallet,date,total,qnty,balance,profit,items;

    private Toolbar myToolbar;
    ListView billinform_lstview;
    private Adp_Bill_Info adapter;


    /**
     * Backing list for the adapter. It is created in onCreate before the request so the callback
     * can clear and refill it.
     */
    private List<Cons_Bill_Info> cons_billinformation;

    private String connstr = "";
    public String ROOT_URL = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_bill_info);
        // The same bill number is sent in the request below, so the title matches the rows that
        // get listed.
        setTitle(is.billnoinfo);
        myToolbar = (Toolbar) findViewById(R.id.toolbarstock);
        setSupportActionBar(myToolbar);
        //Add the back button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

          connstr = is.getdatabaseserverlink();
        ROOT_URL = "http://" + is.getwebservicelink() + "/DraraTecService/Service.asmx/";
        billinform_lstview = (ListView)findViewById(R.id.billinfolist);
        cons_billinformation = new ArrayList<>();
        GetMaterialinfo();
    }




    private void GetMaterialinfo() {
        //CREATE INSTANCE OF OKHTTP
        final OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        //CREATE RETROFIT BUILDER
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ROOT_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //CREATE API SERVICE
        Api_Data_Interface api = retrofit.create(Api_Data_Interface.class);
        Call<List<Cons_Bill_Info>> call = api.getbillinformation(is.billnoinfo,connstr);
        call.enqueue(new Callback<List<Cons_Bill_Info>>() {
            @Override
            public void onResponse(Call<List<Cons_Bill_Info>> call, Response<List<Cons_Bill_Info>> response) {
                List<Cons_Bill_Info> billinfo = response.body();
                // Clearing first means a response with a null body, such as an error status,
                // leaves an empty list rather than stale rows.
                cons_billinformation.clear();
                if (billinfo != null) {
                    cons_billinformation.addAll( billinfo);
                }
                // On Android, Retrofit delivers this callback on the main thread, so setting the
                // ListView adapter here is allowed. A fresh adapter is built for each response.
                adapter = new Adp_Bill_Info(Frag_Bill_Info.this,cons_billinformation);
                billinform_lstview.setAdapter(adapter);
                }
            @Override
            public void onFailure(Call<List<Cons_Bill_Info>> call, Throwable t) {
                Toast.makeText(Frag_Bill_Info.this,t.getMessage(), Toast.LENGTH_LONG).show();

            }
        });

    }


}
