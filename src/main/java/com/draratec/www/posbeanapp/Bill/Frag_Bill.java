/*
 * Shows bills fetched from the sales report web service, first for today and then for any date
 * range chosen in the find dialog, with a search box that narrows the list by bill number.
 * GetStockpro shows a progress dialog and, on response, refills lst_salereportdetails in place and
 * hands it to a new Adp_Bill. Search shows a filtered copy, and resetSearch puts the full list
 * back. Tapping a row stores its bill number in Global_Serversettingvariable and starts
 * Frag_Bill_Info.
 */
package com.draratec.www.posbeanapp.Bill;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.AdapterView;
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

public class Frag_Bill extends Fragment {
    View Sales;
    Context context;
    private Adp_Bill adapter;
    /**
     * Full result of the last load; cleared and refilled in place, so the same object backs both
     * resetSearch and the search filter.
     */
    private List<Cons_Bill> lst_salereportdetails;
    /**
     * Shared settings singleton supplying the database link and web service host read in
     * onCreateView.
     */
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    private String connstr = "";
    public String ROOT_URL = "";
    /**
     * Captured when the fragment object is created and reused each time its view is created.
     */
    Calendar getcurrentdate = Calendar.getInstance();
    String todate; String fromdate;
    ListView report_lstview;
    ProgressDialog progressDoalog;
    View mView;
    /**
     * Set to today's date each time a date button is clicked and used as the picker's starting
     * date.
     */
    private int day; private int month; private int year;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Sales = inflater.inflate(R.layout.frag_bill, container, false);
        context = Sales.getContext();
        setHasOptionsMenu(true);
        getActivity().setTitle("BILL");
        connstr = is.getdatabaseserverlink();
        // Retrofit requires the base URL to end with "/", which this string does; a host it cannot
        // parse makes baseUrl throw inside GetStockpro's try block.
        ROOT_URL = "http://" + is.getwebservicelink() + "/DraraTecService/Service.asmx/";
        report_lstview = (ListView) Sales.findViewById(R.id.salesreportdata);
        lst_salereportdetails = new ArrayList<Cons_Bill>();
        // Calendar months start at 0, hence the +1, and no part is zero-padded: the fifth day of
        // month index 2 gives year/3/5.
        fromdate = String.valueOf(getcurrentdate.get(Calendar.YEAR)) + "/" + String.valueOf(getcurrentdate.get(Calendar.MONTH) + 1) + "/" + String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));
        todate = String.valueOf(getcurrentdate.get(Calendar.YEAR)) + "/" + String.valueOf(getcurrentdate.get(Calendar.MONTH) + 1) + "/" + String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));
        // The initial load covers only today, with both ends of the range equal.
        GetStockpro( fromdate, todate);
        return Sales;
    }

    /**
     * Runs one asynchronous fetch for the given year/month/day range; each call creates a new
     * OkHttp client, Retrofit instance and progress dialog.
     */
    private void GetStockpro(String from,String to)
    {
        try {
            // 60-second connect, read and write timeouts; exceeding any one of them ends in
            // onFailure.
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

            Api_Data_Interface request = retrofit.create(Api_Data_Interface.class);

            progressDoalog = new ProgressDialog(getActivity());

            progressDoalog.setIndeterminate(true);
            progressDoalog.setMessage("loading....");

            progressDoalog.show();
            Call<List<Cons_Bill>> call = request.getsalesreport(0,from,to,connstr);
            call.enqueue(new Callback<List<Cons_Bill>>() {
                @Override
                public void onResponse(Call<List<Cons_Bill>> call, Response<List<Cons_Bill>> response) {
                    // Retrofit on Android delivers callbacks on the main thread, possibly after
                    // the fragment has detached; getActivity() is then null and the UI is left
                    // alone.
                    if (getActivity() == null) return;
                    List<Cons_Bill> salestemp = response.body();

                    // A non-2xx reply gives a null body, which leaves the list empty rather than
                    // keeping the previous results.
                    lst_salereportdetails.clear();
                    if (salestemp != null) {
                        lst_salereportdetails.addAll(salestemp);
                    }
                    // A fresh adapter per load; its filter snapshot is taken here, from the
                    // refilled list.
                    adapter = new Adp_Bill(getActivity(),lst_salereportdetails);
                    report_lstview.setAdapter(adapter);

                    if (progressDoalog.isShowing()) {
                        progressDoalog.setCanceledOnTouchOutside(false);

                    }
                    progressDoalog.dismiss();
                }

                @Override
                public void onFailure(Call<List<Cons_Bill>> call, Throwable t) {
                    if (getActivity() == null) return;
                    // Covers network errors, timeouts and JSON that Gson cannot map to a list of
                    // Cons_Bill.
                    if (progressDoalog.isShowing()) {
                        progressDoalog.dismiss();
                    }
                    Toast.makeText(getActivity(), "Server Setting Required", Toast.LENGTH_LONG).show();
                }
            });


            // Set again on every call, replacing the previous listener; the tag it reads is set in
            // Adp_Bill.getView.
            report_lstview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                    // The row's tag holds the bill number
                    Global_Serversettingvariable.setBillno(view.getTag().toString());
                    // No extras are added, so the bill number reaches the next screen only through
                    // the global setter above.
                    Intent intent = new Intent(getActivity(), Frag_Bill_Info.class);

                    getActivity().startActivity(intent);
                }
            });
        }
        catch (Exception ex)
        {
            // Only synchronous setup errors land here, such as a base URL Retrofit cannot parse;
            // request errors go to onFailure.
            Toast.makeText(getActivity(), "Server Setting Required"+ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_items, menu);
        inflater.inflate(R.menu.main_find, menu);
        MenuItem findItem = menu.findItem(R.id.action_find);

        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchview = (SearchView) item.getActionView();
        searchview.setQueryHint("Search");
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit is consumed with no action, since filtering already happens as the text
                // changes.
                return true;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // A null, empty or whitespace-only query shows the full list again; otherwise the
                // untrimmed query is matched, so a leading space becomes part of the match.
                if (s == null || s.trim().isEmpty()){
                    resetSearch();
                    return false;
                }
                // filter returns a new list, so lst_salereportdetails keeps every loaded bill for
                // resetSearch.
                List<Cons_Bill> filteredModelList = filter( lst_salereportdetails, s);
                adapter= new Adp_Bill(getActivity(), filteredModelList);
                report_lstview.setAdapter(adapter);

                return true;
            }

        });
        super.onCreateOptionsMenu(menu, inflater);
    }
    private void resetSearch() {
        adapter= new Adp_Bill(getActivity(), lst_salereportdetails);
        report_lstview.setAdapter(adapter);
    }

    /**
     * Case-insensitive substring test on bill number using the default locale: query "B12" keeps
     * bill "inv-b123" but drops "inv-b21". Every bill number must be non-null.
     */
    private List<Cons_Bill> filter(List<Cons_Bill> models, String query) {
        query = query.toLowerCase();
        final List<Cons_Bill> filteredModelList = new ArrayList<>();
        for (Cons_Bill model : models) {
            final String text = model.getSalBillNo().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The find item opens the date dialog and still falls through to the superclass result.
        if (id == R.id.action_find) {
            action_findMenuItem();
        }
        if (id == R.id.action_search) {
            // The search item is handled by its SearchView, so the click is only consumed here.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a dialog with from and to date buttons that fill two text fields through date pickers,
     * and a search button that validates both fields and reloads the list for that range.
     */
    private void action_findMenuItem() {
        try {
            AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(getActivity());
            mView = getActivity().getLayoutInflater().inflate(R.layout.lay_find_datepicker, null);
            dialogbuilder.setView(mView);
            AlertDialog dialog = dialogbuilder.create();
            dialog.show();

            final Button fromdate = (Button) mView.findViewById(R.id.fromdatebutton);
            final Button todate = (Button) mView.findViewById(R.id.todatebutton);
            final Button searcher = (Button) mView.findViewById(R.id.searchsale);
            final EditText fromdatedisplay = (EditText) mView.findViewById(R.id.fromdate);
            final EditText todatedisplay = (EditText) mView.findViewById(R.id.textView13);

            fromdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == fromdate) {
                        final Calendar c = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                        day = c.get(Calendar.DAY_OF_MONTH);
                        month = c.get(Calendar.MONTH);
                        year =c.get(Calendar.YEAR);
                        // The picker opens on today's date; the listener's parameters shadow the
                        // fields, so the chosen date is written only to the text field.
                        DatePickerDialog datepicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayofMonth) {
                                int a = month + 1;
                                // Written as day/month/year with a 1-based month, the order the
                                // search handler splits back apart.
                                fromdatedisplay.setText( dayofMonth+ "/" + a + "/" + year);
                            }
                        }, year, month, day);
                        datepicker.show();
                    }

                }
            });
            todate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == todate) {
                        final Calendar c = Calendar.getInstance();
                        day = c.get(Calendar.DAY_OF_MONTH);
                        month = c.get(Calendar.MONTH);
                        year =c.get(Calendar.YEAR);
                        DatePickerDialog datepicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayofMonth) {
                                int a = month + 1;

                                todatedisplay.setText( dayofMonth+ "/" + a + "/" + year);
                            }
                        }, year, month, day);
                        datepicker.show();
                    }

                }
            });

            searcher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == searcher) {
                        // Fewer than three slash-separated parts means that date was never picked;
                        // the error is shown and the dialog stays open.
                        if (fromdatedisplay.getText().toString().split("/").length < 3) {
                            fromdatedisplay.setError("Kindly Update Date");
                            return;
                        }
                        if (todatedisplay.getText().toString().split("/").length < 3) {
                            todatedisplay.setError("Kindly Update Date");
                            return;
                        }
                    }
                    // Convert d/m/y from the pickers to y/m/d for the server
                    String temp_fromdate=fromdatedisplay.getText().toString();
                    String copy_fromdate[]=temp_fromdate.split("/");
                    // Reverses the day/month/year parts: "7/4/Y" becomes "Y/4/7", matching the
                    // format built in onCreateView.
                    String after_server_fromdate= copy_fromdate[2]+"/"+copy_fromdate[1]+"/"+copy_fromdate[0];
                    String temp_todate=todatedisplay.getText().toString();
                    String copy_todate[]=temp_todate.split("/");
					String after_server_todate= copy_todate[2]+"/"+copy_todate[1]+"/"+copy_todate[0];

                    // Reloads through the same path as the initial load, giving a new adapter over
                    // the full result for the new range even if search text remains.
                    GetStockpro(after_server_fromdate,after_server_todate);
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Search Completed", Toast.LENGTH_SHORT).show();
                }
            });

        }
        catch(Exception ex)
        {
            // Catches failures only while building the dialog; the click handlers run later,
            // outside this block.
            Toast.makeText(getActivity(), "Error Occured", Toast.LENGTH_LONG).show();
        }


    }



}
