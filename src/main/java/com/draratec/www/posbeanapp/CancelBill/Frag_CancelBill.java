/*
 * Lists bills from the sales report service for a date range, starting with today only.
 * onCreateView works out today's date in year/month/day form and calls GetStockpro. GetStockpro
 * shows a progress dialog, sends the range with the connection string, replaces the contents of
 * salereportdetails with the reply and binds them through a new Adp_Bill. The find menu item opens
 * a dialog whose two buttons launch date pickers that write day/month/year text into two fields.
 * Its search button checks both fields, reorders them to year/month/day and calls GetStockpro
 * again.
 */
package com.draratec.www.posbeanapp.CancelBill;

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
import com.draratec.www.posbeanapp.Bill.Adp_Bill;
import com.draratec.www.posbeanapp.Bill.Cons_Bill;
import com.draratec.www.posbeanapp.R;
import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Frag_CancelBill extends Fragment {
    ListView report;

    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    //Sale
    private List<Cons_Bill> salereportdetails;
    /**
     * Sales is the inflated root returned to the host. mView holds the find dialog's layout and is
     * replaced each time that dialog opens.
     */
    View Sales,mView;
    Context context;
    /**
     * fromdate and todate hold the starting range as year/month/day text, the order GetStockpro
     * sends.
     */
    String fromdate;
    String todate;
    private String connstr = "";
    public String ROOT_URL = "";

    private Adp_Bill adapter;
    /**
     * Recreated on every GetStockpro call; both callbacks dismiss whatever dialog this field holds
     * when they run.
     */
    ProgressDialog progressDoalog;



    //Date
    Calendar getcurrentdate = Calendar.getInstance();
    //Date picker
    private int day;
    /**
     * Zero-based, as Calendar.MONTH returns it; the picker listeners add one only when writing
     * text.
     */
    private int month;
    private int year;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Getting Listview data
        Sales = inflater.inflate(R.layout.frag_bill, container, false);

        context = Sales.getContext();
        // Without this the fragment never receives onCreateOptionsMenu or onOptionsItemSelected,
        // so the find action would not appear.
        setHasOptionsMenu(true);
        getActivity().setTitle("CANCEL BILL");
        connstr = is.getdatabaseserverlink();
        ROOT_URL = "http://" + is.getwebservicelink() + "/DraraTecService/Service.asmx/";
        report = (ListView) Sales.findViewById(R.id.salesreportdata);
        salereportdetails = new ArrayList<>();



        // Calendar.MONTH is zero-based, hence the +1, and nothing is zero-padded. For example,
        // month index 2 and day 5 give Y/3/5.
        fromdate = String.valueOf(getcurrentdate.get(Calendar.YEAR)) + "/" + String.valueOf(getcurrentdate.get(Calendar.MONTH) + 1) + "/" + String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));
        // Built from the same Calendar as fromdate, so the first load covers a single day.
        todate = String.valueOf(getcurrentdate.get(Calendar.YEAR)) + "/" + String.valueOf(getcurrentdate.get(Calendar.MONTH) + 1) + "/" + String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));


        GetStockpro(fromdate, todate);

        return Sales;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This menu supplies the action_find item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.main_find, menu);


    }


    /**
     * Expects both dates as year/month/day text. Each call replaces the list rather than appending
     * to it.
     */
    private void GetStockpro(final String fromDate, final String toDate) {

        // Retrofit's baseUrl throws IllegalArgumentException for a malformed ROOT_URL. Because
        // that happens before the progress dialog is created, a bad server link ends here with a
        // toast and no spinner left open.
        try {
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

            // Shown before the call is enqueued and dismissed in both onResponse and onFailure.
            progressDoalog = new ProgressDialog(getActivity());
            progressDoalog.setIndeterminate(true);
            progressDoalog.setMessage("loading....");
            progressDoalog.show();

            //CREATE API SERVICE
            Api_Data_Interface api = retrofit.create(Api_Data_Interface.class);
            Call<List<Cons_Bill>> call = api.getsalesreport(1, fromDate, toDate, connstr);
            call.enqueue(new Callback<List<Cons_Bill>>() {
                @Override
                public void onResponse(Call<List<Cons_Bill>> call, Response<List<Cons_Bill>> response) {
                    // The fragment may be detached by the time the reply arrives. getActivity() is
                    // then null, and the adapter and Toast below need a context.
                    if (getActivity() == null) return;

                    List<Cons_Bill> listofitem = response.body();
                    // Clearing before adding means a null body, such as an error status, shows an
                    // empty list instead of the previous range's bills.
                    salereportdetails.clear();
                    if (listofitem != null) {
                        salereportdetails.addAll(listofitem);
                    }

                    // A fresh adapter is built on each reply, over the same list object.
                    adapter = new Adp_Bill(getActivity(), salereportdetails);
                    report.setAdapter(adapter);
                    if (progressDoalog.isShowing()) {
                        progressDoalog.dismiss();
                    }


                }

                @Override
                public void onFailure(Call<List<Cons_Bill>> call, Throwable t) {
                    if (getActivity() == null) return;
                    if (progressDoalog.isShowing()) {
                        progressDoalog.dismiss();
                    }
                    // The failure's own message is not shown; every network failure gets this
                    // text.
                    Toast.makeText(getActivity(), "Server Setting Required", Toast.LENGTH_LONG).show();

                }
            });
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Server Setting Required" + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only action_find is handled. Other items fall through to the superclass.
        switch (id) {
            case R.id.action_find:
                action_findMenuItem();
        }
        return super.onOptionsItemSelected(item);
    }

//action find
    private void action_findMenuItem() {
        // A new dialog and layout are built on every tap of the find item, so both date fields
        // start empty each time.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        mView = getActivity().getLayoutInflater().inflate(R.layout.lay_find_datepicker, null);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();
        dialog.show();

        // These local buttons shadow the fromdate and todate String fields inside this method.
        final Button fromdate = (Button) mView.findViewById(R.id.fromdatebutton);
        final Button todate = (Button) mView.findViewById(R.id.todatebutton);
        final Button searcher = (Button) mView.findViewById(R.id.searchsale);
        final EditText fromdatedisplay = (EditText) mView.findViewById(R.id.fromdate);
        final EditText todatedisplay = (EditText) mView.findViewById(R.id.textView13);



        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == fromdate) {
                    // Process to get Current Date
                    final Calendar c = Calendar.getInstance();

                    // Launch Date Picker Dialog
                    day = c.get(Calendar.DAY_OF_MONTH);
                    // The picker always opens on the current date, not on a date chosen earlier,
                    // because these fields are reset on every click.
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                    // The listener writes day/month/year with the month made one-based. Index 2
                    // and day 5 become 5/3/Y, the order the search handler later reverses.
                    DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // Display Selected date in textbox
                            fromdatedisplay.setText(dayOfMonth + "/"
                                    + (monthOfYear + 1)
                                    + "/" + year);
                        }
                    }, year, month, day);

                    dpd.show();
                    // DatePickerDialog.show returns at once, so this check runs before the user
                    // picks anything. On a first open the empty field gets flagged even though a
                    // date is about to be set.
                    if (fromdatedisplay.getText().toString().length() == 0) {
                        fromdatedisplay.setError("Kindly Update Date");

                    }
                }
            }
        });


        todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == todate) {
                    // Process to get Current Date
                    final Calendar c = Calendar.getInstance();


                    // Launch Date Picker Dialog
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);

                    DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // Display Selected date in textbox
                            todatedisplay.setText(dayOfMonth + "/"
                                    + (monthOfYear + 1)
                                    + "/" + year);
                        }
                    }, year, month, day);
                    dpd.show();

                }
            }

        });

        searcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == searcher) {
                    // Splitting empty text yields one part, so any field without a full
                    // day/month/year value stops the search here.
                    if (fromdatedisplay.getText().toString().split("/").length < 3) {
                        fromdatedisplay.setError("Kindly Update Date");
                        return;

                    }
                    if (todatedisplay.getText().toString().split("/").length < 3) {
                        todatedisplay.setError("Kindly Update Date");
                        return;

                    }
                }
                // Shown before the request is sent, so it does not mean the results have arrived.
                Toast.makeText(getActivity(), "Search Completed", Toast.LENGTH_SHORT).show();

                // Convert the displayed d/m/y dates to y/m/d for the request
                String fromdates = fromdatedisplay.getText().toString();
                String[] firsfromdate = fromdates.split("/");
                // Reverses the parts of day/month/year: D/M/Y becomes Y/M/D, matching the form the
                // first load sends.
                String updatedfromdate = firsfromdate[2] + "/" + firsfromdate[1] + "/" + firsfromdate[0];


                String todates = todatedisplay.getText().toString();
                String[] firstodate = todates.split("/");
                String updatedtodate = firstodate[2] + "/" + firstodate[1] + "/" + firstodate[0];


                GetStockpro(updatedfromdate, updatedtodate);
                // The dialog closes as soon as the request is enqueued; results then replace the
                // list when the callback runs.
                dialog.dismiss();
            }
        });
    }
}
