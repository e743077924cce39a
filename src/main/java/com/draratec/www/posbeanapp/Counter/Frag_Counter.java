/*
 * Lists counter records for a date range. On view creation it loads today's records, and the
 * toolbar find action opens a dialog with two date pickers whose search button reloads the list
 * for the chosen range. Each load goes through GetStockpro, which builds a Retrofit client for the
 * configured web-service host, shows a progress dialog and fetches the records asynchronously. On
 * reply it refills listofcounter and attaches a new Adp_Counter. Requests carry dates as unpadded
 * year/month/day, while the pickers display day/month/year.
 */
package com.draratec.www.posbeanapp.Counter;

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

public class Frag_Counter extends Fragment {
    Context context;
    View countView;
    String fromdate,todate;
    ProgressDialog progressDoalog;
    /**
     * Settings are read from this shared instance in onCreateView: the database link is sent with
     * each request, and the host forms ROOT_URL.
     */
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    private String connstr = "";
    public String ROOT_URL = "";
    private Adp_Counter counterAdapter;
    ListView counterlist;
    private List<Cons_Counter> listofcounter;
    /**
     * Both date buttons share these fields. Each click overwrites them with today's date before
     * opening a picker, so every picker starts at today. The onDateSet parameters shadow these
     * fields and never update them.
     */
    private int year;
    private int month;
    private int day;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        countView = inflater.inflate(R.layout.frag_counter, container, false);
        context = countView.getContext();
        getActivity().setTitle("COUNTER");
        // Without this call the fragment's onCreateOptionsMenu is never invoked and the find item
        // does not appear.
        setHasOptionsMenu(true);
        connstr = is.getdatabaseserverlink();
        // The trailing slash is required: Retrofit's baseUrl rejects a base whose path does not
        // end in '/', and endpoint paths resolve relative to it.
        ROOT_URL = "http://" + is.getwebservicelink() + "/DraraTecService/Service.asmx/";

        counterlist=(ListView)countView.findViewById(R.id.counterdata);
        listofcounter = new ArrayList<>();

        // Calendar.MONTH is zero-based, hence the +1: year Y, month index 2 and day 5 give
        // "Y/3/5". Both ends of the range are the same day.
        fromdate = String.valueOf(getcurrentdate.get(Calendar.YEAR)) + "/" + String.valueOf(getcurrentdate.get(Calendar.MONTH) + 1) + "/" + String.valueOf(getcurrentdate.get(Calendar.DATE));
        todate = String.valueOf(getcurrentdate.get(Calendar.YEAR)) + "/" + String.valueOf(getcurrentdate.get(Calendar.MONTH) + 1) + "/" + String.valueOf(getcurrentdate.get(Calendar.DATE));
        GetStockpro(fromdate, todate);
        return countView;
    }

    private void GetStockpro(final String fromdate, final String todate) {
        try {
            // A new client and Retrofit instance are built on every load, each with 60-second
            // connect, read and write timeouts.
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ROOT_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // The dialog is shown only after Retrofit is built, so a base-URL error from the
            // builder reaches the catch before any dialog appears.
            progressDoalog = new ProgressDialog(getActivity());
            progressDoalog.setIndeterminate(true);
            progressDoalog.setMessage("loading....");
            progressDoalog.show();


            Api_Data_Interface api = retrofit.create(Api_Data_Interface.class);

            // The dates are sent exactly as passed in, in the unpadded year/month/day form built
            // by onCreateView or the search button.
            Call<List<Cons_Counter>> call = api.getcounterdetail(0, fromdate, todate, connstr);
            call.enqueue(new Callback<List<Cons_Counter>>() {
                @Override
                public void onResponse(Call<List<Cons_Counter>> call, Response<List<Cons_Counter>> response) {
                    // The reply can arrive after the fragment has left its activity; returning
                    // early then avoids touching views or creating an adapter with a null context.
                    if (getActivity() == null) return;

                    List<Cons_Counter> list = response.body();

                    // Clearing first means results replace the old rows rather than add to them. A
                    // null body, as Retrofit gives for an HTTP error status, leaves the list
                    // empty.
                    listofcounter.clear();
                    if (list != null) {
                        listofcounter.addAll(list);
                    }
                    // A new adapter is attached on every reply rather than notifying the old one.
                    counterAdapter = new Adp_Counter(getActivity(), listofcounter);
                    counterlist.setAdapter(counterAdapter);
                    if (progressDoalog.isShowing()) {
                        progressDoalog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<List<Cons_Counter>> call, Throwable t) {
                    // onFailure runs for network and conversion errors only; HTTP error statuses
                    // arrive in onResponse with a null body.
                    if (getActivity() == null) return;
                    if (progressDoalog.isShowing()) {
                        progressDoalog.dismiss();
                    }
                    Toast.makeText(getActivity(), "Server Setting Required", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception ex) {
            // Only exceptions thrown synchronously, while building the client, Retrofit or the
            // call, land here; errors after enqueue go to onFailure.
            Toast.makeText(getActivity(), "Server Not Connected", Toast.LENGTH_LONG).show();
        }

    }


    // creation of option menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_find, menu);


    }

    //perform action while on clicking of menu tool
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_find) {
            action_findMenuItem();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the most recently inflated find dialog layout and is replaced on each find action.
     */
    View mView;

    private void action_findMenuItem() {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        mView = getActivity().getLayoutInflater().inflate(R.layout.lay_find_datepicker, null);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();
        dialog.show();

        final Button fromdate = (Button) mView.findViewById(R.id.fromdatebutton);
        final Button todate = (Button) mView.findViewById(R.id.todatebutton);
        final Button searcher = (Button) mView.findViewById(R.id.searchsale);
        final EditText fromdatedisplay = (EditText) mView.findViewById(R.id.fromdate);
        final EditText todatedisplay = (EditText) mView.findViewById(R.id.textView13);

        fromdate.setOnClickListener(new View.OnClickListener() {
            Calendar cal;
            SimpleDateFormat formatter;

            @Override
            public void onClick(View v) {
                if (v == fromdate) {
                    cal = Calendar.getInstance();
                    formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    day = cal.get(Calendar.DATE);
                    month = cal.get(Calendar.MONTH);
                    year = cal.get(Calendar.YEAR);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            // The picker's month is zero-based too, so day 5, month index 2 and
                            // year Y display as "5/3/Y".
                            String date = day + "/" + (month + 1) + "/" + year;
                            fromdatedisplay.setText(date);

                        }
                    }, year, month, day);
                    datePickerDialog.show();
                }
            }
        });

        todate.setOnClickListener(new View.OnClickListener() {
            Calendar cal;

            @Override
            public void onClick(View v) {
                if (v == todate) {
                    cal = Calendar.getInstance();

                    day = cal.get(Calendar.DATE);
                    month = cal.get(Calendar.MONTH);
                    year = cal.get(Calendar.YEAR);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            String date = day + "/" + (month + 1) + "/" + year;
                            todatedisplay.setText(date);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                }
            }
        });

        searcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == searcher) {

                    // Text with fewer than three slash-separated parts is rejected and the dialog
                    // stays open; an empty field splits into a single part, so it is rejected too.
                    if (fromdatedisplay.getText().toString().split("/").length < 3) {
                        fromdatedisplay.setError("Kindly Update Date");
                        return;
                    }

                    if (todatedisplay.getText().toString().split("/").length < 3) {
                        todatedisplay.setError("Kindly Update Date");
                        return;
                    }
                }
                // The toast appears as soon as both dates pass the check; the reload itself runs
                // asynchronously in GetStockpro.
                Toast.makeText(getActivity(), "Search Completed", Toast.LENGTH_SHORT).show();
                String[] date = fromdatedisplay.getText().toString().split("/");
                // Reverses day/month/year into the year/month/day order that GetStockpro sends, so
                // "5/3/Y" becomes "Y/3/5".
                String change = date[2] + "/" + date[1] + "/" + date[0];
                String[] date2 = todatedisplay.getText().toString().split("/");
                String output = date2[2] + "/" + date2[1] + "/" + date2[0];

            GetStockpro(change, output);

                // The find dialog closes as soon as the request is queued, while GetStockpro's
                // progress dialog stays up until the reply.
                dialog.dismiss();

            }

        });
    }
    /**
     * This field is initialized when the fragment object is constructed, before onCreateView runs,
     * despite its position here; "today" in onCreateView is therefore the construction day.
     */
    Calendar getcurrentdate = Calendar.getInstance();


}
