/*
 * Shows a sales and profit report as both a bar chart and a list. On creation it reads the service
 * host and database link from the shared server settings, sets up Chart and Data tabs on a
 * ViewPager, and requests today's figures. GetStockpro sends a date range to the web service
 * through Retrofit. On a response it refills the shared row list, attaches a new list adapter and
 * draws two bar sets per date. The find menu item opens a dialog with two date pickers, reorders
 * their day/month/year text to year/month/day, and sends the same request again.
 */
package com.draratec.www.posbeanapp.SalesReport;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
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

public class Frag_SalesProfit extends Fragment {
    ListView LtvProfitreport;
    /**
     * These are overwritten with today's date each time a picker opens and only seed that picker;
     * inside onDateSet the listener's own parameters shadow them.
     */
    private int year;
    private int month;
    private int day;
    View mView;
    ProgressDialog progressDoalog;

    View view;
    Context context;
    String fromdate,todate;
    /**
     * Row list shared with the adapter: each response clears and refills it, and the adapter's
     * filter does the same.
     */
    private List<Cons_SaleProfit> salereportdetails;
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    /**
     * Database link sent as the last argument of every getsale request, read from the server
     * settings in onCreateView.
     */
    private String connstr = "";
    /**
     * Retrofit base URL, built from the configured service host plus the service path; Retrofit
     * requires a base URL to end with a slash.
     */
    public String ROOT_URL="";
    private Adp_SalesProfit adapter;
    /**
     * Captured when the fragment object is created, so a recreated view still defaults to that
     * moment's date.
     */
    Calendar getcurrentdate= Calendar.getInstance();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.frag_salesprofit,container,false);
        context= view.getContext();
        // Needed so that onCreateOptionsMenu is called and the find item appears.
        setHasOptionsMenu(true);
        getActivity().setTitle("SALES REPORT");

        this.connstr = is.getdatabaseserverlink();
        this.ROOT_URL = "http://" + is.getwebservicelink() + "/DraraTecService/Service.asmx/";
        salereportdetails=new ArrayList<>();
        //region TABLAYOUT

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        //Add tabs
        tabLayout.addTab(tabLayout.newTab().setText("Chart"));
        tabLayout.addTab(tabLayout.newTab().setText("Data"));
        //Let the tabs fill the available width
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        //Attach the tab fragments to the view pager
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        // The pager is given one page per tab added above, here two.
        Frag_SalesProfit_Tab_Pageview pager_adapter = new Frag_SalesProfit_Tab_Pageview(getFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pager_adapter);
        // The two listeners keep tabs and pages in step: swiping selects the matching tab, and
        // selecting a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //endregion
        fromdate=String.valueOf(getcurrentdate.get(Calendar.YEAR))+"/"+ String.valueOf(getcurrentdate.get(Calendar.MONTH)+1)+"/"+String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));
        // Both ends default to today as year/month/day without zero padding; Calendar.MONTH is
        // zero-based, so month index 2 is written as 3.
        todate=String.valueOf(getcurrentdate.get(Calendar.YEAR))+"/"+ String.valueOf(getcurrentdate.get(Calendar.MONTH)+1)+"/"+String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));

        // Loads today's report at once, so the chart and list fill without any user action.
        GetStockpro(fromdate,todate);
        return  view;
    }

    private void GetStockpro(String fromdate, String todate) {
        try {
            // Each call builds its own client with 60-second connect, read and write timeouts, so
            // a slow server can keep the progress dialog up for about a minute per phase.
            OkHttpClient okClient = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl( ROOT_URL)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            progressDoalog = new ProgressDialog(getActivity());
            progressDoalog.setIndeterminate(true);
            progressDoalog.setMessage("loading....");
            progressDoalog.show();

            //creating the java interface(Api_Data_Interface) and the call for the sales profit list

            Api_Data_Interface api = retrofit.create(Api_Data_Interface.class);
            // A constant 0 is sent first, followed by the range strings exactly as given and the
            // database link.
            Call<List<Cons_SaleProfit>> call = api.getsale(0,fromdate,todate,connstr);

            //now executing the call on retrofit

            call.enqueue(new Callback<List<Cons_SaleProfit>>() {
                @Override
                public void onResponse(Call<List<Cons_SaleProfit>> call, Response<List<Cons_SaleProfit>> response) {
                    // The response can arrive after the fragment has left its activity. Returning
                    // here avoids Toasts and adapters built without a context, but the progress
                    // dialog is then left showing.
                    if (getActivity() == null) return;
                    try {
                        List<Cons_SaleProfit> values = response.body();
                        // A null body, which Retrofit gives for a non-2xx status, leads to No
                        // Record Found. An empty list still sets an empty chart and list.
                        if(values!=null) {
                            BarChart barChart = (BarChart) view.findViewById(R.id.chart1);
                            LtvProfitreport = (ListView) view.findViewById(R.id.Liststock);
                            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                            ArrayList<BarEntry> totalsales = new ArrayList<>();
                            ArrayList<BarEntry> profit = new ArrayList<>();
                            List<String> labels = new ArrayList<String>();
                            // Refilling the same list object, rather than replacing it, keeps it
                            // the list that the new adapter reads and filters.
                            salereportdetails.clear();
                            salereportdetails.addAll(values);
                            adapter = new Adp_SalesProfit(getActivity(), salereportdetails);
                            LtvProfitreport.setAdapter(adapter);
                            //Total Sales value and Profit value
                            for (int i = 0; i < values.size(); i++) {
                                // Each row gives one x label and two entries at x index i, one for
                                // sales and one for profit, so the chart pairs them by date. A
                                // null amount throws and lands in the catch below.
                                labels.add(values.get(i).getDATEVIEW().toString());
                                float group=values.get(i).getTotalSales().floatValue();
                                BarEntry BE1 = new BarEntry(group, i);
                               totalsales.add(BE1);
                                float group2=values.get(i).getProfit().floatValue();
                                BarEntry BE2 = new BarEntry(group2, i);
                                profit.add(BE2);
                            }
                            BarDataSet barDataSet1 = new BarDataSet(totalsales, "Sales");
                            barDataSet1.setColor(Color.rgb(0, 155, 0));
                            BarDataSet barDataSet2 = new BarDataSet(profit, "Profit");
                            // Sales bars use one fixed green, while profit bars cycle through the
                            // library's colorful palette.
                            barDataSet2.setColors(ColorTemplate.COLORFUL_COLORS);
                            dataSets.add(barDataSet1);
                            dataSets.add(barDataSet2);

                            // The labels serve as the x-axis values, one per date, lining up with
                            // the x indexes given to the entries.
                            BarData data = new BarData(labels, dataSets);
                            barChart.setData(data);
                            barChart.setDescription("Profit Chart");
                            barChart.animateXY(2000, 2000);
                            barChart.invalidate();

                        }
                        else
                        {
                            Toast.makeText(getActivity(),"No Record Found.", Toast.LENGTH_LONG).show();
                        }
                        if (progressDoalog.isShowing()) {
                            progressDoalog.dismiss();
                        }

                    }
                    catch (Exception ee)
                    {
                        // Any exception while building the list or chart is shown with its message
                        // and logged, and the dialog is closed.
                        Toast.makeText(getActivity(),"DATA LOST " + ee.getMessage(), Toast.LENGTH_LONG).show();
                        Log.i("DataMap", "onResponse: " + ee.getMessage());
                        progressDoalog.dismiss();
                    }
                }
                @Override
                public void onFailure(Call<List<Cons_SaleProfit>> call, Throwable t) {
                    if (getActivity() == null) return;
                    if (progressDoalog.isShowing()) {
                        progressDoalog.dismiss();
                    }
                    // Every transport failure, such as an unreachable host, is reported to the
                    // user as a server setting problem.
                    Toast.makeText(getActivity(),"Server Setting Required", Toast.LENGTH_LONG).show();
                }

            });
        }
        catch (Exception ee)
        {
            // Catches failures while building the client or the call, such as a base URL that
            // Retrofit rejects at build time.
            Toast.makeText(getActivity(),"DATA LOST " + ee.getMessage(), Toast.LENGTH_LONG).show();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_find) {
            action_findMenuItem();
        }

        // The parent handler still runs for every item, including find, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
    private void action_findMenuItem() {
        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity());
        // A fresh dialog view is inflated on each opening, so earlier picks are not kept.
        mView = getActivity().getLayoutInflater().inflate(R.layout.lay_find_datepicker, null);
        builder.setView(mView);
        final AlertDialog dialog=builder.create();
        dialog.show();

        Button fromdate=(Button)mView.findViewById(R.id.fromdatebutton);
        Button todate=(Button)mView.findViewById(R.id.todatebutton);
        Button searcher=(Button)mView.findViewById(R.id.searchsale);
        final EditText fromdatedisplay=(EditText)mView.findViewById(R.id.fromdate);
        final EditText todatedisplay=(EditText)mView.findViewById(R.id.textView13);
        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v == fromdate) {
                    final Calendar c = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                    new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                            // The picked date is shown as day/month/year without padding;
                            // monthOfYear is zero-based, hence the +1.
                            fromdatedisplay.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                        }
                    }, year, month, day).show();
                }
            }
        });
        todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v == todate) {
                    final Calendar c = Calendar.getInstance();
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                    new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                            todatedisplay.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                        }
                    }, year, month, day).show();
                }
            }
        });
        searcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v==searcher)
                {

                    // A usable date has three slash-separated parts. Fewer means no date was
                    // picked, so an error is set and the dialog stays open.
                    if(fromdatedisplay.getText().toString().split("/").length < 3)
                    {
                        fromdatedisplay.setError("Kindly Update Date");
                        return ;
                    }
                    else if(todatedisplay.getText().toString().split("/").length < 3){
                        todatedisplay.setError("Kindly Update Date");
                        return ;
                    }
                }
                Toast.makeText(getActivity(),"Search Completed",Toast.LENGTH_SHORT).show();
               String[] sfromdate=fromdatedisplay.getText().toString().split("/");
                // The parts are reversed from day/month/year to year/month/day, the format of the
                // default range, so 9/3/YYYY becomes YYYY/3/9.
                String strcpsfromdate=sfromdate[2]+"/"+sfromdate[1]+"/"+sfromdate[0];
               String[] stodate=todatedisplay.getText().toString().split("/");
                String strcpstodate=stodate[2]+"/"+stodate[1]+"/"+stodate[0];
                // Uses the same request path as the initial load, so the list and chart are
                // rebuilt before the dialog closes.
                GetStockpro(strcpsfromdate,strcpstodate);
                dialog.dismiss();

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the menu whose find item onOptionsItemSelected handles.
        inflater.inflate(R.menu.main_find, menu);

    }
}
