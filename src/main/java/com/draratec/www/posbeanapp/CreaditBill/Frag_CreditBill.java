/*
 * Shows credit bills for a date range in a list. onCreateView reads the server settings, builds
 * the service base URL and loads today's bills. The find menu item opens a dialog in which two
 * date pickers fill text boxes, and its search button reloads the list for the chosen range.
 * Getcreditbill does every load: it shows a progress dialog, sends the request through Retrofit
 * and, in its callbacks, replaces the contents of listofcredit and attaches a new adapter. Dates
 * reach the service as year/month/day strings without zero padding.
 */
package com.draratec.www.posbeanapp.CreaditBill;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.draratec.www.posbeanapp.Api_Data_Interface;
import com.draratec.www.posbeanapp.R;
import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Frag_CreditBill extends Fragment{
    View Credit;
    Context context;
    ListView creditbilllist;
    private List<Cons_CreditBill> listofcredit;
    private Adp_CreditBill creditadapter;
    View mView;
    /**
     * The database link from the global settings, sent as the last argument of every request.
     */
    private String connstr = "";
    /**
     * The value ends with "/", which Retrofit's baseUrl needs so that relative endpoint paths are
     * appended to it.
     */
    public String ROOT_URL = "";
    ProgressDialog progressDoalog;
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    /**
     * This Calendar is captured when the fragment object is created, and the default range uses
     * that moment's date.
     */
    Calendar getcurrentdate = Calendar.getInstance();
    /**
     * day, month and year are set to today just before each picker opens, so the picker starts on
     * the current date.
     */
    private int day;
    private int month;
    private int year;
    String fmdate;
    String tdate;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Credit=inflater.inflate(R.layout.frag_creditbill,container,false);
        getActivity().setTitle("CREDIT BILL");
        context=Credit.getContext();
        // Without this call, onCreateOptionsMenu is not invoked and the find item never appears.
        setHasOptionsMenu(true);

        connstr = is.getdatabaseserverlink();
        ROOT_URL="http://"+is.getwebservicelink()+"/DraraTecService/Service.asmx/";

        creditbilllist= (ListView)Credit.findViewById(R.id.creditbilling);

        listofcredit= new ArrayList<Cons_CreditBill>();
        // Calendar.MONTH is zero-based, hence the +1. With no padding, day 5 of month index 2 in
        // year Y gives "Y/3/5".
        fmdate= String.valueOf(getcurrentdate.get(Calendar.YEAR))+"/"+String.valueOf(getcurrentdate.get(Calendar.MONTH)+ 1)+"/"+String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));
        tdate= String.valueOf(getcurrentdate.get(Calendar.YEAR))+"/"+String.valueOf(getcurrentdate.get(Calendar.MONTH)+ 1)+"/"+String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));

        // The first load covers only today, because the from date and the to date are the same.
        Getcreditbill(fmdate,tdate);
        return  Credit;
    }

    private void Getcreditbill(final String fmdate,final String tdate){
        try {
            // Connecting, reading and writing each time out after 60 seconds.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ROOT_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // The dialog is shown before the request and dismissed in both callbacks.
            progressDoalog = new ProgressDialog(getActivity());
            progressDoalog.setIndeterminate(true);
            progressDoalog.setMessage("loading....");
            progressDoalog.show();
            Api_Data_Interface api = retrofit.create(Api_Data_Interface.class);
            // Sends the constant 3, the two dates and connstr. Gson maps the JSON array in the
            // reply onto Cons_CreditBill objects.
            Call<List<Cons_CreditBill>> call = api.getcreditbills(3, fmdate, tdate, connstr);
            // enqueue runs the request off the main thread, and on Android Retrofit delivers the
            // callbacks on the main thread, so they can touch views.
            call.enqueue(new Callback<List<Cons_CreditBill>>() {
                @Override
                public void onResponse(Call<List<Cons_CreditBill>> call, Response<List<Cons_CreditBill>> response) {
                    // The fragment may be detached by the time the reply arrives, and returning
                    // here avoids using a null activity.
                    if (getActivity() == null) return;
                    List<Cons_CreditBill> totalcredits = response.body();
                    // The list is cleared first so a new search replaces the rows instead of
                    // adding to them. body() is null for a non-success response, which leaves the
                    // list empty without any message.
                    listofcredit.clear();
                    if (totalcredits != null) {
                        listofcredit.addAll(totalcredits);
                    }
                    // A new adapter is built each time over the same list object.
                    creditadapter=new Adp_CreditBill(getActivity(),listofcredit);
                    creditbilllist.setAdapter(creditadapter);
                    if(progressDoalog.isShowing()){
                        progressDoalog.dismiss();
                    }
                }
                @Override
                public void onFailure(Call<List<Cons_CreditBill>> call, Throwable t) {
                    if (getActivity() == null) return;
                    if(progressDoalog.isShowing()){
                        progressDoalog.dismiss();
                    }
                    Toast.makeText(getActivity(), "Server Setting Required", Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception r){
            // Only exceptions raised before enqueue reach this point, such as Retrofit rejecting a
            // malformed base URL.
            Toast.makeText(getActivity(), "Server Not Connected", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_find){
            action_findMenuItem();
        }
        // The super call runs after the find handling, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
    private void action_findMenuItem(){
        android.support.v7.app.AlertDialog.Builder dialogBuilder=new android.support.v7.app.AlertDialog.Builder(getActivity());
        mView=getActivity().getLayoutInflater().inflate(R.layout.lay_find_datepicker,null);
        dialogBuilder.setView(mView);
        final android.support.v7.app.AlertDialog alert=dialogBuilder.create();
        alert.show();
        final Button fromdate=(Button)mView.findViewById(R.id.fromdatebutton);
        final Button todate= (Button)mView.findViewById(R.id.todatebutton);
        final Button searcher=(Button)mView.findViewById(R.id.searchsale);
        final EditText fromdatedisplay=(EditText)mView.findViewById(R.id.fromdate);
        final EditText todatedisplay=(EditText)mView.findViewById(R.id.textView13);
        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view==fromdate) {
                    final Calendar c = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    // The user's chosen date comes back through onDateSet, whose year parameter
                    // hides the field of the same name.
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // The text uses d/M/yyyy without padding, e.g. day 5, monthOfYear 2
                            // and year Y give "5/3/Y".
                            fromdatedisplay.setText( dayOfMonth+"/"+(monthOfYear + 1)+"/"+ year);
                        }
                    }, year, month, day);
                    datePickerDialog.show();

                }
            }
        });

        todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view==todate) {
                    final Calendar c = Calendar.getInstance();
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            todatedisplay.setText(dayOfMonth +"/"+ (monthOfYear + 1) +"/"+ year);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                }
            }
        });

        searcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (view==searcher) {
                    // At least three slash-separated parts are required. An empty box splits into
                    // one part, so the error is shown and the search stops.
                    if (fromdatedisplay.getText().toString().split("/").length < 3) {
                        fromdatedisplay.setError("Kindly Update Date");
                        return;
                    }
                    if (todatedisplay.getText().toString().split("/").length < 3) {
                        todatedisplay.setError("Kindly Update Date");
                        return;
                    }
                }
                // The toast appears before the request is sent, so it shows whether or not the
                // load succeeds.
                Toast.makeText(getActivity(), "Search Completed", Toast.LENGTH_SHORT).show();
                // Picker shows d/M/yyyy; the service expects yyyy/M/d
                String[] fromdate=fromdatedisplay.getText().toString().split("/");
                // Reverses the parts, e.g. "5/3/Y" becomes "Y/3/5", the same form onCreateView
                // sends.
                String fromdateupdate=fromdate[2]+"/"+fromdate[1]+"/"+ fromdate[0];
                String[] todate=todatedisplay.getText().toString().split("/");
                String todateupdate=todate[2]+"/"+todate[1]+"/"+ todate[0];
                Getcreditbill(fromdateupdate,todateupdate);
                // The dialog closes right after the load starts, not when the reply arrives.
                alert.dismiss();
            }
        });

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The main_find menu supplies the action_find item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.main_find, menu);
        MenuItem find=menu.findItem(R.id.action_find);
    }
}
