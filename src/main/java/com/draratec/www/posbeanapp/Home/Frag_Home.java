/*
 * Runs the home screen. On creation it builds today's date range as yyyy/M/d and starts two async
 * Retrofit requests. One fetches per-pay-mode totals for the RecyclerView and pie chart; the other
 * fetches summary records, and the first record fills the labels. Both requests use the base URL
 * and connection string read once from the global server settings in onCreateView. The refresh
 * action resets the range to today, and the find action opens a date dialog that reruns both
 * requests for a picked range.
 */
package com.draratec.www.posbeanapp.Home;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.draratec.www.posbeanapp.Api_Data_Interface;
import com.draratec.www.posbeanapp.R;
import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Frag_Home extends Fragment implements View.OnClickListener {

    /**
     * Shared by both callbacks. GetStockpro's callback refills it and reads only index 0, while
     * loaddata's callback clears it.
     */
    private List<Const_HomeDetail> homepagedetails;
    RecyclerView.LayoutManager layoutman;
    RecyclerView rcy;
    View myview;

    PieChart pieChart;
    PieData pieData;
    PieDataSet pieDataSet;
    ArrayList<Entry> entries;
    ArrayList<String> PieEntryLabels;
    ListView detail;
    ProgressDialog progressDoalog;
    /**
     * Holds the current range as yyyy/M/d. It is set to today in onCreateView and on refresh; the
     * find dialog's search does not write it.
     */
    String fromdate,todate;
    View mView;
    private Resources res;
    private TextView txttotalview,txtfirstbillno,txtfirstbillnetamount,txtbILLOPENCOUNTER,
            txtfirstbilldate,txtbILLCOUNTEROPENDATE,txtoPSTAFF,txtprofit;
    /**
     * Scratch values holding a date picker's start date. Each picker click sets them to today
     * before it opens the dialog.
     */
    private int day;
    private int month;
    private int year;
    /**
     * The settings singleton that supplies both the web service host and the connection string.
     */
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    private String connstr="";
    /**
     * The base URL for every Retrofit call. It ends in a slash, which Retrofit requires of a base
     * URL.
     */
    public String ROOT_URL = "";
    /**
     * Set when the fragment is created. Refresh replaces it, so a refresh uses the day it is
     * pressed.
     */
    Calendar getcurrentdate=Calendar.getInstance();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        myview = inflater.inflate(R.layout.frag_home, container, false);

        getActivity().setTitle("HOME");

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);

        // connstr and ROOT_URL are assigned only here. Settings changed later take effect only
        // when this view is created again.
        connstr=is.getdatabaseserverlink();
        ROOT_URL="http://"+is.getwebservicelink()+"/DraraTecService/Service.asmx/";

        // The list must exist before either request is sent, since both callbacks use it.
        homepagedetails=new ArrayList<>();

        pieChart=(PieChart)myview.findViewById(R.id.chart1);
        // Calendar.MONTH is zero-based, hence the +1. Day 5 of month index 2 gives yyyy/3/5, with
        // no zero padding.
        fromdate=String.valueOf(getcurrentdate.get(Calendar.YEAR))
                +"/"+String.valueOf(getcurrentdate.get(Calendar.MONTH)+1)
                +"/"+String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));

        todate=String.valueOf(getcurrentdate.get(Calendar.YEAR))
                +"/"+String.valueOf(getcurrentdate.get(Calendar.MONTH)+1)
                +"/"+String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));

        // Both requests are queued at once. Their responses can arrive in either order, and each
        // one updates its own views.
        loaddata(fromdate,todate);
        GetStockpro(fromdate,todate);

        return myview;

    }

    /**
     * Fetches the summary records for the range and writes the first record into the labels. An
     * empty list shows "No Record Found". A null body, which Retrofit gives for a non-successful
     * status, shows "Server Setting Required".
     */
    private void GetStockpro(String fromdate,String todate)
    {
        try
        {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ROOT_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Api_Data_Interface service = retrofit.create(Api_Data_Interface.class);
            // The first argument is fixed at 1 here, while loaddata passes 0 to its own endpoint.
            Call<List<Const_HomeDetail>> call = service.gethomepagedetail(1,fromdate,todate,connstr);
            call.enqueue(new Callback<List<Const_HomeDetail>>() {
                @Override
                public void onResponse(Call<List<Const_HomeDetail>> call, Response<List<Const_HomeDetail>> response)
                {
                    // The response can arrive after the fragment has left its activity. Returning
                    // early keeps the toasts and view lookups from running without a context.
                    if (getActivity() == null) return;
                    List<Const_HomeDetail> model = response.body();
                    if (model != null)
                    {
                        homepagedetails.clear();
                        homepagedetails.addAll(model);
                        try
                        {
                            if (homepagedetails.size()>0)
                            {
                                txttotalview = (TextView) myview.findViewById(R.id.txttotalamount);
                                txtprofit=(TextView)myview.findViewById(R.id.txtprofit);
                                txtfirstbillno = (TextView) myview.findViewById(R.id.txtbillnovalue);
                                txtfirstbillnetamount = (TextView) myview.findViewById(R.id.txtnetamountvalue);
                                txtfirstbilldate=(TextView) myview.findViewById(R.id.txtbilldatevalue);

                                txtbILLOPENCOUNTER=(TextView)myview.findViewById(R.id.txtbILLOPENCOUNTERValue);
                                txtbILLCOUNTEROPENDATE=(TextView)myview.findViewById(R.id.txtbILLCOUNTEROPENDATEvalue);
                                txtoPSTAFF=(TextView)myview.findViewById(R.id.txtoPSTAFFvalue);

                                DecimalFormat df = new DecimalFormat("0.00");

                                // The total is shown through Double.toString and is not formatted.
                                // With 12 bills and 1500.0 it reads "12 Bills   |   ₹  1500.0".
                                txttotalview.setText(homepagedetails.get(0).getBillCount().toString()+" Bills   |   ₹  "+
                                        homepagedetails.get(0).getTotalAmt().toString());

                                // Profit and total both go through 0.00, so a profit of 250.5 and
                                // a total of 1500.0 give "250.50 |   ₹  1500.00". A null field
                                // throws on toString and the catch below shows it as a toast.
                                // Labels already set keep their new text; labels after the failing
                                // one keep their old text.
                                txtprofit.setText(df.format(Double.parseDouble(homepagedetails.get(0).getPROFIT().toString()))+" |   ₹  "+
                                        df.format(Double.parseDouble(homepagedetails.get(0).getTotalAmt().toString())));

                                txtfirstbillno.setText(homepagedetails.get(0).getBILLNO().toString());
                                txtfirstbillnetamount.setText(df.format(Double.parseDouble(homepagedetails.get(0).getNETAMOUNT().toString())));
                                txtfirstbilldate.setText(homepagedetails.get(0).getBillDate().toString());
                                txtbILLOPENCOUNTER.setText(homepagedetails.get(0).getBILLOPENCOUNTER().toString());
                                txtbILLCOUNTEROPENDATE.setText(homepagedetails.get(0).getBILLCOUNTEROPENDATE().toString());
                                txtoPSTAFF.setText(homepagedetails.get(0).getOPSTAFF().toString());
                            }
                            else
                            {
                                Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_LONG).show();
                            }
                        }
                        catch (Exception ex)
                        {
                            Toast.makeText(getActivity(),ex.getMessage(),Toast.LENGTH_LONG).show();
                        }

                    }
                    else
                    {
                        Toast.makeText(getActivity(), "Server Setting Required", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<List<Const_HomeDetail>> call, Throwable t)
                {
                    if (getActivity() == null) return;
                    try
                    {
                        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    catch (Exception ex)
                    {
                        Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        catch (Exception ex)
        {
            // Catches failures while building or queuing the call, such as a base URL that
            // Retrofit rejects.
            Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Reloads only the pay-mode list and chart, using the stored range. The summary labels are not
     * refreshed.
     */
    @Override
    public void onClick(View v) {
        try {
            loaddata(fromdate, todate);
        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a progress dialog, then fetches the per-mode totals for the range and feeds them to
     * the RecyclerView and the pie chart. The callbacks dismiss the dialog.
     */
    private void loaddata(String fromdate,String todate)
    {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ROOT_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            // Each call replaces this field with a new dialog. A callback dismisses whichever
            // dialog the field holds when it runs.
            progressDoalog = new ProgressDialog(getActivity());
            progressDoalog.setMessage("loading....");
            // The dialog cannot be cancelled, so the screen stays blocked until a callback
            // dismisses it.
            progressDoalog.setCancelable(false);
            progressDoalog.setCanceledOnTouchOutside(false);
            progressDoalog.show();


            Api_Data_Interface service = retrofit.create(Api_Data_Interface.class);
            Call<List<Const_ModeOfPayment>> call = service.getpaymode(0,fromdate,todate,connstr);
            call.enqueue(new Callback<List<Const_ModeOfPayment>>() {
                @Override
                public void onResponse(Call<List<Const_ModeOfPayment>> call, Response<List<Const_ModeOfPayment>> response) {
                    if (getActivity() == null) return;
                    // Entries and labels are rebuilt on every response, so slices from an earlier
                    // range never carry over.
                    entries = new ArrayList<>();
                    PieEntryLabels = new ArrayList<String>();

                    List<Const_ModeOfPayment> modeofpaymentlist = response.body();
                    if (modeofpaymentlist != null)
                    {
                        // Clears the summary list that GetStockpro's callback fills. Labels that
                        // callback has already set keep their text.
                        homepagedetails.clear();
                        // Each response installs a new layout manager and a new adapter built on
                        // the fresh list.
                        layoutman = new LinearLayoutManager(getActivity());
                        rcy = (RecyclerView) myview.findViewById(R.id.recyclerview);
                        rcy.setNestedScrollingEnabled(false);
                        rcy.setLayoutManager(layoutman);
                        rcy.setAdapter(new Adp_HomepagePaymodeView(modeofpaymentlist));
                        if (progressDoalog.isShowing())
                        {
                            progressDoalog.dismiss();
                        }

                        String names;
                        float values;
                        // Label i and the entry with x-index i form one slice, via the (value,
                        // xIndex) constructor of BarEntry, an Entry subclass. For example, [Cash
                        // 500, Card 300] gives labels [Cash, Card] and entries (500,0), (300,1). A
                        // null name or amount throws here.
                        for (int i = 0; i < modeofpaymentlist.size(); i++)
                        {
                            names = modeofpaymentlist.get(i).getPayModeType().toString();
                            values = modeofpaymentlist.get(i).getAMT().floatValue();
                            PieEntryLabels.add(names);
                            entries.add(new BarEntry(values, i));
                        }

                        // The data set's label is empty; the center text carries the chart's
                        // caption.
                        pieDataSet = new PieDataSet(entries, "");
                        pieData = new PieData(PieEntryLabels, pieDataSet);

                        // Seven fixed colors, given to the slices by index.
                        int[] colorClassArray = new int[]{Color.rgb(45, 194, 226), Color.rgb(247, 71, 74),Color.rgb(159,61,148), Color.rgb(63,63,63), Color.rgb(255,153,255),
                                Color.rgb(208,144,144), Color.rgb(125,126,127),};
                        List<Integer> colors = new ArrayList<Integer>();

                        for (int c : colorClassArray)
                            colors.add(c);
                        pieDataSet.setColors(colors);
                        pieChart.setData(pieData);
                        pieChart.setDescription("");

                        // Values and slice names are not drawn on the chart; the RecyclerView
                        // lists the names and amounts.
                        pieData.setDrawValues(false);
                        pieChart.setDrawSliceText(false);
                        pieChart.setCenterText("Paymode Details");
                        pieChart.setCenterTextSize(14);
                        pieChart.animateXY(100,100);

                    } else {
                        Toast.makeText(getActivity(), "Server Setting Required", Toast.LENGTH_LONG).show();
                        // Setting the data to null removes the previous range's slices from the
                        // chart.
                        pieChart.setData(null);
                        progressDoalog.dismiss();
                    }
                }

                // Runs on a network error or when the body cannot be converted. It shows the same
                // message as a null body, after closing the progress dialog.
                @Override
                public void onFailure(Call<List<Const_ModeOfPayment>> call, Throwable t)
                {
                    if (getActivity() == null) return;
                    try {
                        if (progressDoalog.isShowing())
                        {
                            progressDoalog.dismiss();
                        }
                        Toast.makeText(getActivity(), "Server Setting Required", Toast.LENGTH_LONG).show();
                    }
                    catch (Exception ex)
                    {
                        Toast.makeText(getActivity(), "Server Setting Required", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }
        catch (Exception ex)
        {
            Toast.makeText(getActivity(), "Server Not Connected", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Both menu resources inflate into the same menu, which supplies the refresh and find actions
     * handled below.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.main_refresh, menu);
        inflater.inflate(R.menu.main_find, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refresh takes a new Calendar, so pressing it after midnight moves the range to the new
        // day. It then reruns both requests.
        if (id == R.id.action_refresh)
        {
            getcurrentdate=Calendar.getInstance();
            fromdate=String.valueOf(getcurrentdate.get(Calendar.YEAR))
                    +"/"+String.valueOf(getcurrentdate.get(Calendar.MONTH)+1)
                    +"/"+String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));
            todate=String.valueOf(getcurrentdate.get(Calendar.YEAR))
                    +"/"+String.valueOf(getcurrentdate.get(Calendar.MONTH)+1)
                    +"/"+String.valueOf(getcurrentdate.get(Calendar.DAY_OF_MONTH));
            loaddata(fromdate,todate);
            GetStockpro(fromdate,todate);
        }
        if (id == R.id.action_find)
        {
            action_findMenuItem();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a dialog with from and to date pickers and a search button. Searching converts both
     * picked dates to the service's form and reruns both requests. The fromdate and todate fields
     * are left unchanged.
     */
    private void action_findMenuItem()
    {
        AlertDialog.Builder mbuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        mView = layoutInflater.inflate(R.layout.lay_find_datepicker, null);

        mbuilder.setView(mView);
        final AlertDialog dialog = mbuilder.create();
        dialog.show();

        // Inside this method, these local Buttons hide the fromdate and todate String fields.
        final Button fromdate=(Button)mView.findViewById(R.id.fromdatebutton);
        final Button todate=(Button)mView.findViewById(R.id.todatebutton);
        final Button searcher=(Button)mView.findViewById(R.id.searchsale);
        final EditText fdate=(EditText)mView.findViewById(R.id.fromdate);
        final EditText tdate=(EditText)mView.findViewById(R.id.textView13);

        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v== fromdate)
                {
                    final Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    // Setting these fields to today makes the picker open on today's date.
                    // onDateSet's own year, month and day parameters hide these fields.
                    day  = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);

                    // date picker dialog
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // Written as d/M/yyyy without padding, so day 5 of month index
                                    // 2 gives 5/3/yyyy. The search handler relies on this exact
                                    // three-part form.
                                    fdate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                                }
                            }, year, month, day);
                    datePickerDialog.show();
                }

            }

        });
        todate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (v== todate)
                {
                    final Calendar c = Calendar.getInstance();
                    day  = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);

                    // date picker dialog
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener()
                            {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                                {
                                    // Uses the same d/M/yyyy form as the from-date field, so the
                                    // search handler can split both fields the same way.
                                    tdate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                }
                            }, year, month, day);
                    datePickerDialog.show();
                }

            }

        });

        searcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v==searcher) {
                    // Only checks that the text splits into at least three parts on "/", so a
                    // field with no picked date is refused. The parts themselves are not
                    // validated.
                    if (fdate.getText().toString().split("/").length < 3) {
                        fdate.setError("Kindly Update Date");
                        return;
                    } else if (tdate.getText().toString().split("/").length < 3) {
                        tdate.setError("Kindly Update Date");
                        return;
                    }
                }
                // picked dates are d/M/yyyy; the service expects yyyy/M/d
                String[] fromdatese=fdate.getText().toString().split("/");
                // Reverses the parts, so 5/3/yyyy becomes yyyy/3/5. This matches the form
                // onCreateView builds.
                String fromdatesu=fromdatese[2]+"/"+ fromdatese[1]+"/"+fromdatese[0];
                String[] tdatese=tdate.getText().toString().split("/");
                String tdatesu=tdatese[2]+"/"+ tdatese[1]+"/"+tdatese[0];
                loaddata(fromdatesu,tdatesu);
                GetStockpro(fromdatesu,tdatesu);
                // The dialog closes and the toast shows as soon as the requests are queued, before
                // any response arrives.
                dialog.dismiss();
                Toast.makeText(getActivity(), "Search Completed", Toast.LENGTH_SHORT).show();

            }
        });

    }
}
