/*
 * Shows purchase bills for a date range in a list. When the view is created, it builds the service
 * base URL from the global server settings and loads the bills for the current day. The options
 * menu's find action opens a dialog with two date pickers and a search button. The search turns
 * the picked d/M/yyyy dates into yyyy/M/d and reloads. GetPurchasebill builds a new Retrofit
 * client on each call and enqueues the request. When a body arrives, it replaces the contents of
 * the shared list and attaches a new adapter.
 */
package com.draratec.www.posbeanapp.PurchaseBill;

import android.app.DatePickerDialog;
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

public class Frag_Purchase_Bill extends Fragment {
    View pur_bill;
    /**
     * This is captured when the fragment object is constructed, so the default range is that day,
     * even if the view is created later.
     */
    Calendar getcurrentdate = Calendar.getInstance();
    ListView grndetail;
    View mView;
    /**
     * The year, month and day fields are shared by both date pickers and are reset to the current
     * date on each picker click.
     */
    private int year;
    private int month;
    private int day;
    private Adp_Purchase_Bill adp;
    private List<Cons_Purchase_Bill> listpurbill;
    Context context;
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    /**
     * The database server link, sent as the last argument of every purchase bill request.
     */
    private String connstr = "";
    /**
     * This stays empty until onCreateView fills it, so GetPurchasebill must not run before that.
     */
    public String ROOT_URL = "";
    String fromdate, todate;



    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pur_bill = inflater.inflate(R.layout.frag_purchase_bill, container, false);
        setHasOptionsMenu(true);
        context = pur_bill.getContext();
        getActivity().setTitle("PURCHASE BILL");

        connstr = is.getdatabaseserverlink();
        ROOT_URL = "http://"+ is.getwebservicelink() +"/DraraTecService/Service.asmx/";

        grndetail = pur_bill.findViewById(R.id.purchasebilllist);



        // A new list is created each time the view is created; later responses refill this same
        // instance.
        listpurbill = new ArrayList<>();
        // MONTH is zero-based, hence the +1, and nothing is zero-padded. Month index 2 and day 5
        // give Y/3/5. From and to are equal, so the first load covers a single day.
        fromdate = String.valueOf(getcurrentdate.get(Calendar.YEAR)) + "/" + String.valueOf(getcurrentdate.get(getcurrentdate.MONTH) + 1) + "/" + String.valueOf(getcurrentdate.get(getcurrentdate.DATE));
        todate = String.valueOf(getcurrentdate.get(Calendar.YEAR)) + "/" + String.valueOf(getcurrentdate.get(getcurrentdate.MONTH) + 1) + "/" + String.valueOf(getcurrentdate.get(getcurrentdate.DATE));
        // This returns at once, and the list fills later when the response callback runs.
        GetPurchasebill(fromdate, todate);


        return pur_bill;
    }


    private void GetPurchasebill(String fromdate, String todate) {

        // Connect, read and write each time out after 60 seconds, and such a timeout lands in
        // onFailure.
        OkHttpClient okClient = new OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ROOT_URL)
                .client(okClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api_Data_Interface api = retrofit.create(Api_Data_Interface.class);

        Call<List<Cons_Purchase_Bill>> resultcal = api.getpurchasebill(0, fromdate, todate, connstr);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views.
        resultcal.enqueue(new Callback<List<Cons_Purchase_Bill>>() {
            @Override
            public void onResponse(Call<List<Cons_Purchase_Bill>> call, Response<List<Cons_Purchase_Bill>> response) {
                // The fragment may be detached by the time the reply arrives, and then the UI work
                // is skipped.
                if (getActivity() == null) return;
                List<Cons_Purchase_Bill> bills = response.body();
                // An unsuccessful response has no body
                if (bills == null) {
                    return;
                }
                // Clearing and refilling keeps the same list instance rather than swapping in the
                // response list.
                listpurbill.clear();
                listpurbill.addAll(bills);
                // A new adapter is attached per response, so the list shows the new rows without a
                // separate change notification.
                adp = new Adp_Purchase_Bill(getActivity(), listpurbill);
                grndetail.setAdapter(adp);


            }

            @Override
            public void onFailure(Call<List<Cons_Purchase_Bill>> call, Throwable t) {
                if (getActivity() == null) return;
                // Any failure, such as no connection, a timeout or a Gson parse error, shows this
                // same message.
                Toast.makeText(getActivity(), "Server Setting Required", Toast.LENGTH_LONG).show();
            }
        });

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_find, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_find) {
            action_findMenuItem();
        }
        // The find item is handled but still falls through to super, which returns false for
        // Fragment.
        return super.onOptionsItemSelected(item);
    }

    private void action_findMenuItem() {


        AlertDialog.Builder mbulider = new AlertDialog.Builder(getActivity());
        // mView is overwritten each time the dialog opens.
        mView = getActivity().getLayoutInflater().inflate(R.layout.lay_find_datepicker, null);
        mbulider.setView(mView);
        final AlertDialog dialog = mbulider.create();
        dialog.show();

        final Button fromdate =mView.findViewById(R.id.fromdatebutton);
        final Button todate=  mView.findViewById(R.id.todatebutton);
        final Button searcher  = mView.findViewById(R.id.searchsale);

        final EditText fromdatedisplay=  mView.findViewById(R.id.fromdate);
        final EditText todatedisplay=  mView.findViewById(R.id.textView13);



        fromdate.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {

                if (v == fromdate) {
                    final Calendar c = Calendar.getInstance();


                    // Each picker opens at today's date, not at the date picked earlier.
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // Shown as d/M/yyyy without padding. monthOfYear is
                                    // zero-based, so a picked index 7 with day 15 shows 15/8/yyyy.
                                    fromdatedisplay.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                }
                            }, year, month, day);
                    datePickerDialog.show();
                }
            }
        });


        todate.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {

                if (v == todate) {
                    final Calendar c = Calendar.getInstance();
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // Same d/M/yyyy format as the from date, which the search
                                    // button depends on when it splits the text.
                                    todatedisplay.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                }
                            }, year, month, day);
                    datePickerDialog.show();

                }
            }
        });

        searcher.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (v == searcher) {

                    // Fewer than three slash-separated parts means no date has been picked yet. An
                    // error is set on the field and nothing is searched.
                    if (fromdatedisplay.getText().toString().split("/").length < 3) {
                        fromdatedisplay.setError("Kindly Update Date");
                        return;
                    }
                    if (todatedisplay.getText().toString().split("/").length < 3) {
                        todatedisplay.setError("Kindly Update Date");
                        return;
                    }
                }

                // The toast is shown before the request is sent, not when results arrive.
                Toast.makeText(getActivity(), "Search Completed", Toast.LENGTH_SHORT).show();

                String fromdate = fromdatedisplay.getText().toString();


                // d/M/yyyy from the picker becomes yyyy/M/d for the service
                String[] parts = fromdate.split("/");

                // For example, text 15/8/YYYY splits into 15, 8 and YYYY and becomes YYYY/8/15.
                String day = parts[0];
                String month = parts[1];
                String Year = parts[2];


                String fromdateser = Year + "/" + month + "/" + day;


                String todate = todatedisplay.getText().toString();


                String[] parts1 = todate.split("/");

                String day1 = parts1[0];
                String month1 = parts1[1];
                String Year1 = parts1[2];


                // Built the same way as the from date, so both bounds reach the service as
                // yyyy/M/d.
                String todateser = Year1 + "/" + month1 + "/" + day1;


                GetPurchasebill(fromdateser, todateser);

                // The dialog closes right after the request is enqueued, and the list updates
                // later in onResponse.
                dialog.dismiss();
            }
        });


    }
}
