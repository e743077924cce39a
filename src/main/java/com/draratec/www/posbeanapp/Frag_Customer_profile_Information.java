/*
 * Shows the details of one customer, chosen by the value in is.productname, which is also used as
 * the screen title. onCreate sets up the toolbar with an up button, builds the service base URL
 * and calls GetCustomer, which requests that customer's records asynchronously. When records
 * arrive, all of them go to the list adapter. The header views for name, mobile, points, wallet
 * and last bill are filled from the first record only.
 */
package com.draratec.www.posbeanapp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

public class Frag_Customer_profile_Information extends AppCompatActivity {

    private Toolbar myToolbar;

    ListView listcusinfo;
    /**
     * Holds the latest response. It is cleared before each fill, so repeated responses don't pile
     * up.
     */
    List<Cons_Customer_Profile_Information> listcustomerinfo;
    Adp_Customer_Profile_Information adap;

    //Global server settings
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    private String connstr = "";
    public String ROOT_URL = "";

    private TextView name, mob, point, billno;
    private ImageView edit, save,profilepic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_customer_profile_information);
        setTitle(is.productname);

        myToolbar = (Toolbar)findViewById(R.id.toolbarstock);
        setSupportActionBar(myToolbar);
        // getSupportActionBar can return null, so the up button is enabled only when an action bar
        // exists.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        //Connection String
        connstr = is.getdatabaseserverlink();

        //Web Service Link
        ROOT_URL = "http://" + is.getwebservicelink() + "/DraraTecService/Service.asmx/";

        listcusinfo=(ListView)findViewById(R.id.listcus);

        listcustomerinfo=new ArrayList<>();
        edit=(ImageView)findViewById(R.id.drop_down_option_menu);

        // Runs after connstr and ROOT_URL are set, because GetCustomer reads both while building
        // the request.
        GetCustomer();

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v==edit){

                }
            }
        });
    }
    private void GetCustomer() {

        // The try covers only building the client and enqueueing the call. Errors there, such as
        // Retrofit rejecting an unparsable base URL, become a toast here. Network errors arrive
        // later in onFailure.
        try {
            OkHttpClient defaultHttpClient = new OkHttpClient().newBuilder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
            //Retrofit Instance
            Api_Data_Interface adi = new Retrofit
                    .Builder()
                    .baseUrl(ROOT_URL)
                    .client(defaultHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api_Data_Interface.class);

            // Sends 2, the value of is.productname and the connection string as the request
            // arguments.
            adi.getcustomerinfo(2, is.productname, connstr)
                    .enqueue(new Callback<List<Cons_Customer_Profile_Information>>() {
                        @Override
                        public void onResponse(Call<List<Cons_Customer_Profile_Information>> call, Response<List<Cons_Customer_Profile_Information>> response) {
                            // A null body, as with an unsuccessful HTTP status, leaves the list
                            // empty after the clear.
                            List<Cons_Customer_Profile_Information> customerinfo = response.body();
                            listcustomerinfo.clear();
                            if (customerinfo != null) {
                                listcustomerinfo.addAll(customerinfo);
                            }

                            int length = listcustomerinfo.size();
                            // With no records the adapter is not set, so the list and the header
                            // views keep whatever they showed before.
                            if (length > 0) {
                                adap = new Adp_Customer_Profile_Information(Frag_Customer_profile_Information.this,listcustomerinfo);
                                listcusinfo.setAdapter(adap);
                                // The header views are looked up only when there is data. They are
                                // all filled from index 0, so later records appear only in the
                                // list.
                                name=(TextView)findViewById(R.id.cUCustomerName);
                                mob=(TextView)findViewById(R.id.cUMobileNo);
                                point=(TextView)findViewById(R.id.txtpointwallet);
                                billno=(TextView)findViewById(R.id.txtclosinginfo);

                                // Points and wallet share one TextView on two lines. For example,
                                // BalAmt 120 and WALLET 30 render as "Points : 120" and "Wallet :
                                // 30".
                                point.setText("Points : "+ listcustomerinfo.get(0).getBalAmt().toString() + "\n" +
                                        "Wallet : "+listcustomerinfo.get(0).getWALLET().toString());
                                name.setText(listcustomerinfo.get(0).getCUCustomerName().toString());
                                mob.setText(listcustomerinfo.get(0).getCUMobileNo().toString());
                                // Bill date and bill number share the first line, separated by
                                // spaces. Day count and closing balance follow, one line each, all
                                // in the same TextView.
                                billno.setText("Bill Date : "+listcustomerinfo.get(0).getBillDate().toString()+"    " +
                                        "Bill No : "+ listcustomerinfo.get(0).getBillNo()+"\n" +
                                        "Day Count : "+listcustomerinfo.get(0).getDayCount()+"\n" +
                                        "Closing Balance : "+ listcustomerinfo.get(0).getCLOSINGBALANCE());

                            }


                        }


                        @Override
                        public void onFailure(Call<List<Cons_Customer_Profile_Information>> call, Throwable t) {

                            // A failure, including a timeout after 60 seconds in any phase, shows
                            // the error message, and the screen stays without data.
                            Toast toast = Toast.makeText(Frag_Customer_profile_Information.this, t.getMessage(), Toast.LENGTH_LONG);
                            toast.show();
                        }
                    });


        } catch (Exception ex) {
            Toast toast = Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG);
            toast.show();
        }

    }


}
