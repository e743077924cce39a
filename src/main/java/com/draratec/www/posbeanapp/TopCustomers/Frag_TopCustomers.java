/*
 * Fragment that lists customer totals for a date range from a web service and lets the user search
 * and change the range. onCreateView builds the service URL from the shared server settings and
 * loads today's range through GetStockpro, which calls the service asynchronously and refills
 * topcustomers when the reply arrives. Each keystroke in the search box filters topcustomers into
 * a new list behind a new adapter, and a blank query puts the full list back. The find menu opens
 * a dialog with two date pickers; its search button reorders the chosen dates and calls
 * GetStockpro again.
 */
package com.draratec.www.posbeanapp.TopCustomers;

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
import android.widget.SearchView;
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

public class Frag_TopCustomers extends Fragment {

    Context context;
    View Sales;
    ProgressDialog progressDoalog;
    /**
     * Shared settings object supplying the database connection string and the web service host.
     */
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();

    /**
     * Sent as the last argument of every request.
     */
    private String connstr = "";
    public String ROOT_URL = "";
    /**
     * These three fields only seed the date pickers and are reset to today on each button press.
     */
    private int day;
    private int month;
    private int year;

    String fromdate ;
    String todate ;

    Calendar getcurrentdate = Calendar.getInstance();
    /**
     * Full, unfiltered result of the last load; searching builds new lists and leaves this one
     * intact.
     */
    private List<Cons_Topcustomer> topcustomers;
    private Adp_Topcustomer adapter;
    ListView report;
    View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Sales = inflater.inflate(R.layout.frag_bill, container, false);
        context = Sales.getContext();
        setHasOptionsMenu(true);
        getActivity().setTitle("TOP CUSTOMERS");
        connstr = is.getdatabaseserverlink();
        // Retrofit's baseUrl needs a trailing "/", which the path here supplies.
        ROOT_URL = "http://" + is.getwebservicelink() + "/DraraTecService/Service.asmx/";
        report = (ListView) Sales.findViewById(R.id.salesreportdata);
        topcustomers = new ArrayList<>();
        // Today in year/month/day without zero padding, the same order the find dialog produces; 1
        // is added because Calendar months start at 0.
        fromdate  =getcurrentdate.get(Calendar.YEAR)+"/"+String.valueOf(getcurrentdate.get(Calendar.MONTH)+1)+"/"+String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));
        todate  =getcurrentdate.get(Calendar.YEAR)+"/"+String.valueOf(getcurrentdate.get(Calendar.MONTH)+1)+"/"+String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));
        GetStockpro(fromdate,todate);

        return Sales;
    }

    private void GetStockpro(String fromdate, String todate)
    {

        try {
            // Connect, read and write each time out after 60 seconds.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            // A new client and Retrofit instance is built for each load; the Gson converter maps
            // the JSON array to a list of Cons_Topcustomer.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(ROOT_URL).client(client).addConverterFactory(GsonConverterFactory.create()).build();
            // Kept in a field so the callbacks can dismiss it.
            progressDoalog = new ProgressDialog(getActivity());
            progressDoalog.setIndeterminate(true);
            progressDoalog.setMessage("loading....");
            progressDoalog.show();



            Api_Data_Interface api = retrofit.create(Api_Data_Interface.class);
            Call<List<Cons_Topcustomer>> data = api.gettopcustomers(2,fromdate,todate,connstr);

            // enqueue returns at once; on Android, Retrofit delivers the callback on the main
            // thread, so the views can be touched there.
            data.enqueue(new Callback<List<Cons_Topcustomer>>() {
                @Override
                public void onResponse(Call<List<Cons_Topcustomer>> call, Response<List<Cons_Topcustomer>> response) {
                    // Stops if the fragment is no longer attached, since the adapter needs the
                    // activity.
                    if (getActivity() == null) return;

                    List<Cons_Topcustomer> reportvalues = response.body();
                    // The list is refilled in place; an unsuccessful response gives a null body,
                    // which leaves the list empty and shows no rows.
                    topcustomers.clear();
                    if (reportvalues != null) {
                        topcustomers.addAll(reportvalues);
                    }

                    // A new adapter over the full list replaces any filtered one that was showing.
                    adapter = new Adp_Topcustomer(getActivity(),topcustomers);
                    report.setAdapter(adapter);

                    if (progressDoalog.isShowing()) {
                        progressDoalog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<List<Cons_Topcustomer>> call, Throwable t) {
                    if (getActivity() == null) return;

                    if (progressDoalog.isShowing()) {
                        progressDoalog.dismiss();
                    }
                    // Any network or parsing failure shows this message.
                    Toast.makeText(getActivity(), "Server Setting Required", Toast.LENGTH_LONG).show();
                }
            });


        }
        catch (Exception ex)
        {
            // Catches errors thrown while setting up the call, such as a malformed base URL
            // rejected by Retrofit.
            Toast.makeText(getActivity(), "Server Setting Required"+ex.getMessage(), Toast.LENGTH_LONG).show();
        }


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_items, menu);
        inflater.inflate(R.menu.main_find, menu);
        // The search item is looked up only after both menus have been inflated into the same
        // menu.
        SearchView searchView = (SearchView) (menu.findItem(R.id.action_search).getActionView());

        searchView.setQueryHint("Search");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchQuery) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String searchQuery) {
                // Whitespace-only text counts as empty: the full list is restored and false is
                // returned.
                if (searchQuery != null && !searchQuery.trim().isEmpty()) {

                    // Filtering always starts from the full list, so both narrowing and widening
                    // the query work.
                    List<Cons_Topcustomer> foundCustomers = filter(topcustomers, searchQuery);

                    adapter = new Adp_Topcustomer(getActivity(),foundCustomers);
                    report.setAdapter(adapter);

                    return true;
                }

                resetSearch();
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * Returns a new list with the rows whose mobile number, name or code contains the query,
     * ignoring case; each row is added at most once, e.g. "ab" matches the name "Abdul" or the
     * code "XAB1".
     */
    private List<Cons_Topcustomer> filter(List<Cons_Topcustomer> pl, String query) {
        query = query.toLowerCase();

        final List<Cons_Topcustomer> filteredModeList = new ArrayList<>();
        for (Cons_Topcustomer model : pl) {

            final String mobile = model.getCUMobileNo().toLowerCase();
            final String name = model.getCUCustomerName().toLowerCase();
            final String code = model.getCUCode().toLowerCase();
            if (mobile.contains(query) || name.contains(query) || code.contains(query)) {
                filteredModeList.add(model);
            }
        }
        return filteredModeList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The search item is handled by its SearchView, so the click is consumed here; the find
        // item opens the dialog and then still reaches super.
        if (id == R.id.action_search) {
            return true;
        }

        else if (id == R.id.action_find)
        {
            action_findMenuItem();
        }
        return super.onOptionsItemSelected(item);
    }

    private void action_findMenuItem(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        mView = getActivity().getLayoutInflater().inflate(R.layout.lay_find_datepicker, null);
        builder.setView(mView);
        final AlertDialog dialog = builder.create();
        dialog.show();


        // These buttons shadow the fromdate and todate fields; the fields are not changed by this
        // dialog.
        final Button fromdate = (Button) mView.findViewById(R.id.fromdatebutton);
        final Button todate = (Button) mView.findViewById(R.id.todatebutton);
        final Button searcher = (Button) mView.findViewById(R.id.searchsale);
        final EditText fromdatedisplay = (EditText) mView.findViewById(R.id.fromdate);
        final EditText todatedisplay = (EditText) mView.findViewById(R.id.textView13);


        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == fromdate) {
                    // The picker always opens at today, not at a date chosen earlier.
                    final Calendar c = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                            // Shown as day/month/year; monthOfYear is 0-based, hence the 1 added.
                            fromdatedisplay.setText((dayOfMonth) + "/" + (monthOfYear + 1) + "/" + year);
                        }
                    }, year, month, day);
                    datePickerDialog.show();
                }

            }
        });

        todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == todate) {
                    final Calendar c = Calendar.getInstance();
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                    DatePickerDialog datePickerDialog2 = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                            todatedisplay.setText((dayOfMonth) + "/" + (monthOfYear + 1) + "/" + year);
                        }
                    }, year, month, day);
                    datePickerDialog2.show();
                }

            }
        });

        searcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == searcher) {


                    // Untouched or partly typed text splits into fewer than three parts, so an
                    // error is shown and no search runs.
                    if (fromdatedisplay.getText().toString().split("/").length < 3) {
                        fromdatedisplay.setError("Kindly Update Date");
                        return;
                    }
                    if (todatedisplay.getText().toString().split("/").length < 3) {
                        todatedisplay.setError("Kindly Update Date");
                        return;
                    }


                }

                // The message appears before the request is sent, not when it completes.
                Toast.makeText(getActivity(), "Search Completed", Toast.LENGTH_SHORT).show();
                // Displayed dates are day/month/year; the service expects year/month/day
                String value = fromdatedisplay.getText().toString();
                String[] words = value.split("/");
                // words[0] is the day, words[1] the month and words[2] the year, so the parts are
                // joined in reverse.
                String fromdate = words[2] + "/" + words[1] + "/" + words[0];
                String value1 = todatedisplay.getText().toString();
                String[] words1 = value1.split("/");
                String todate = words1[2] + "/" + words1[1] + "/" + words1[0];

                // Reloads with the new range, replacing topcustomers; the dialog closes without
                // waiting for the reply.
                GetStockpro(fromdate,todate);
                dialog.dismiss();

            }
        });




    }
    /**
     * Shows the full last-loaded list again through a new adapter.
     */
    public void resetSearch() {
        adapter = new Adp_Topcustomer(getActivity(),topcustomers);
        report.setAdapter(adapter);
    }

}
