/*
 * Collects the header of a GRN entry: bill number, GRN and purchase dates, supplier, amounts, tax,
 * transport and the receiving staff member. On creation it finds the views, puts today's date in
 * both date labels and starts three asynchronous Retrofit requests that fill the supplier
 * autocomplete, the received-by spinner and the transport spinner from the web service. Text
 * watchers on the total, the discount percentage, the discount amount and the tax percentage,
 * along with the tax-type spinner, recompute cash discount, tax and net amount; each watcher acts
 * only while its own field has focus. The done menu action fills defaults, checks required fields
 * and resolves the supplier id by exact name. It then passes the header to the shared
 * Global_Serversettingvariable instance as display lines and as a Constraddnewgan record, writes
 * it through Database_ServerSetting and closes the screen.
 */
package com.draratec.www.posbeanapp;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.com.zbra.androidlinq.Linq;

import com.draratec.www.posbeanapp.Adapter.Adpstafflist;
import com.draratec.www.posbeanapp.Adapter.Adptransport;
import com.draratec.www.posbeanapp.Constructor.Constraddnewgan;
import com.draratec.www.posbeanapp.Constructor.Constrtransport;
import com.draratec.www.posbeanapp.Server.Database_ServerSetting;
import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity also serves as an item-selected listener, and its handler shows the chosen item's
 * text in a toast.
 */
public class Frag_Grn_Detail extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    ListView getAddingproduct;
    /**
     * tax and netamt are made non-focusable in onCreate, so the user cannot type in them and they
     * only show computed results; the other amount fields are inputs to the watchers.
     */
    EditText cashdiscper,cashdisc,transportcharge,dcno,totalqty,remarks,tax,taxper,totalamount,netamt;
    Spinner taxtype,transport,spinnerreceived;
   TextView billno,grndate,purchasedate;
    AutoCompleteTextView suppliername;
    List<Cons_Gan_New_Detail> addproduct;
    Database_ServerSetting mydb;
    SimpleDateFormat sdf;
    /**
     * Hold the purchase and GRN dates reordered to yyyy/MM/dd; the save step stores these values,
     * not the dd/MM/yyyy label text.
     */
    String purdate,entdate;
    /**
     * Empty until onCreate builds it from the configured web-service host.
     */
    public String ROOT_URL = "";

    /**
     * Scratch values shared by every watcher and the tax-type listener. Depending on the branch,
     * discamt holds a discount amount, a percentage or the discounted total, and discper holds the
     * tax or the total with tax added.
     */
    Double discamt,discper;
    /**
     * Both date pickers read and write this one calendar, so each dialog opens on the date last
     * picked in either dialog, or on the current date before any pick.
     */
    Adptransport adptransport; Calendar myCalendar = Calendar.getInstance();
    Adp_Frag_New_Supplier_Company_Detail adapter;
    Adpstafflist adapterstaff;
    List<Cons_Supplier_CompanyDetail> cons_supplier_companyname;
    /**
     * Entries line up with received-by spinner positions because that spinner's adapter is built
     * from this list, which lets the save step index the list by the selected position.
     */
    List<Cons_Frag_New_Staffname> cons_staff_detail = new ArrayList<>();
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    private String connstr = "";
    /**
     * Formats amounts to two decimals, so 162 becomes "162.00" and 137.288 becomes "137.29".
     */
    DecimalFormat precision = new DecimalFormat("0.00");
    List<Constraddnewgan> _constraddnewgans;
    /**
     * Stays null until the transport response arrives.
     */
    List<Constrtransport> constrtransports;
    /**
     * Remains "0" until the save step finds a supplier whose name matches the typed text.
     */
    String spid="0";



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_grn_detail);
        addproduct=new ArrayList<>();
        cons_supplier_companyname = new ArrayList<>();
        // The connection string and ROOT_URL must be set before getCompanydetail, getStaffdetail
        // and gettransport run, because each request reads them. Retrofit requires a base URL that
        // ends in "/", and this one does.
        connstr=is.getdatabaseserverlink();
            ROOT_URL = "http://" + is.getwebservicelink() + "/DraraTecService/Service.asmx/";
        getAddingproduct=(ListView)findViewById(R.id.listviewgrndetail);
        billno=(TextView)findViewById(R.id.txtbillnovalue);
        grndate=(TextView)findViewById(R.id.grndate);
        purchasedate=(TextView)findViewById(R.id.purchasedate);

        mydb=new Database_ServerSetting(Frag_Grn_Detail.this);
        // Both labels start with today's date in dd/MM/yyyy, and purdate and entdate are derived
        // from them so that saving works even if no date is picked.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String syscurDate = sdf.format(new Date());
        grndate.setText(syscurDate);

        SimpleDateFormat sdfs = new SimpleDateFormat("dd/MM/yyyy");
        String curdate = sdfs.format(new Date());
        purchasedate.setText(curdate);
        // Splitting dd/MM/yyyy on "/" gives [dd, MM, yyyy], and joining the parts in reverse gives
        // yyyy/MM/dd.
        String[] separated = purchasedate.getText().toString().split("/");
        purdate=separated[2]+"/"+separated[1]+"/"+separated[0];

        String[] separatedgrn = grndate.getText().toString().split("/");
        entdate=separatedgrn[2]+"/"+separatedgrn[1]+"/"+separatedgrn[0];

        // Starts on the still-empty supplier list; getCompanydetail replaces this adapter when its
        // response arrives. A threshold of 1 shows suggestions after one typed character.
        adapter = new Adp_Frag_New_Supplier_Company_Detail(Frag_Grn_Detail.this, android.R.layout.select_dialog_item, cons_supplier_companyname);
        suppliername = (AutoCompleteTextView) findViewById(R.id.supplierdetail);
        suppliername.setThreshold(1);
        suppliername.setAdapter(adapter);

        totalamount=(EditText)findViewById(R.id.totalamt);
        cashdiscper=(EditText)findViewById(R.id.cashdiscoper);
        cashdisc=(EditText)findViewById(R.id.cashdisco);
        taxtype=(Spinner)findViewById(R.id.taxtype);
        taxtype.setOnItemSelectedListener(this);
        // Position 0 is Exclusive and position 1 is Inclusive. All tax formulas and the save step
        // test for position 1 to mean Inclusive, so this order must not change.
        List<String> taxtypelist = new ArrayList<String>();
        taxtypelist.add("Exclusive");
        taxtypelist.add("Inclusive");

        ArrayAdapter<String> adapters = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, taxtypelist);
        adapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        taxtype.setAdapter(adapters);

        taxper=(EditText)findViewById(R.id.taxper);
        tax=(EditText)findViewById(R.id.taxamt);
        netamt=(EditText)findViewById(R.id.netamount);
        transport=(Spinner) findViewById(R.id.transport);
        transportcharge=(EditText)findViewById(R.id.transportcharge);
        dcno=(EditText)findViewById(R.id.dcno);
        totalqty=(EditText)findViewById(R.id.auantity);
        remarks=(EditText)findViewById(R.id.remarks);
        // Because these two fields never take focus, getCurrentFocus can never equal them, so they
        // never start a recalculation.
        tax.setFocusable(false);
        netamt.setFocusable(false);
        spinnerreceived=(Spinner)findViewById(R.id.spinnerreceived);
        // These calls come after every view is found, because their callbacks set adapters on
        // suppliername, spinnerreceived and transport.
        getCompanydetail();
        getStaffdetail();


        gettransport();

        final DatePickerDialog.OnDateSetListener dateGRN = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Writes the picked GRN date into the shared calendar, and updateLabel2 then
                // refreshes grndate and entdate from it.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel2();
            }
        };

// ----- Purchase

        final DatePickerDialog.OnDateSetListener datepick = new DatePickerDialog.OnDateSetListener() {

            // Handles the purchase-date picker; updateLabel refreshes purchasedate and purdate
            // from the shared calendar.
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }


        };

        purchasedate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog opens on the shared calendar's date, which can be a GRN date picked
                // earlier.
                new DatePickerDialog(Frag_Grn_Detail.this, datepick, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        grndate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(Frag_Grn_Detail.this, dateGRN, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Recomputes discount, tax and net whenever the total changes.
        totalamount.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
                // The focus check limits the work to user typing. Values that watchers write into
                // other fields fire those fields' watchers, but those watchers return at once
                // because their field lacks focus, which keeps the recalculations from chaining.
                if (getCurrentFocus()==totalamount) {
                    // An empty field or a lone "." cannot be parsed, so the watcher waits for more
                    // input. Any other text that is not a number makes Double.valueOf throw
                    // NumberFormatException.
                    if (totalamount.getText().toString().equals("") || totalamount.getText().toString().equals("."))
                        return;
                    else {
                        // Empty fields become "0.00" so that every Double.valueOf below gets a
                        // number to parse. An empty percentage also resets the discount amount.
                        if (cashdiscper.getText().toString().equals("")) {
                            cashdiscper.setText("0.00");
                            cashdisc.setText("0.00");
                        }
                        if (tax.getText().toString().equals("")) {
                            tax.setText("0.00");
                        }
                        if (taxper.getText().toString().equals("")) {
                            taxper.setText("0.00");
                        }
                        // The discount comes from the percentage: a total of 1000 at 10 percent
                        // gives 1000/100*10 = 100.00.
                        if (Double.valueOf(cashdiscper.getText().toString()) > 0) {
                            discamt = ((Double.valueOf(totalamount.getText().toString())) / 100) * Double.valueOf((cashdiscper.getText().toString()));
                            cashdisc.setText(precision.format(discamt));
                        } else {
                            cashdisc.setText("0.00");
                        }
                        if (!(Double.valueOf(cashdiscper.getText().toString()) > 0)) {

                            // Inclusive: tax is taken out of the discounted total. Example: 1000
                            // minus 100 gives 900, and at 18 percent the tax is 900 - 900/1.18 =
                            // 137.29, while net stays 900.00.
                            if ((taxtype.getSelectedItemPosition() == 1)) {
                                discamt = (Double.valueOf(totalamount.getText().toString())) -
                                        (Double.valueOf(cashdisc.getText().toString()));
                                discper = discamt - ((discamt) / ((Double.valueOf(taxper.getText().toString()) / 100) + 1));
                                tax.setText(precision.format(discper));
                                netamt.setText(precision.format(discamt));
                            } else {
                                // Exclusive: tax is added on top of the discounted total. Example:
                                // 900 at 18 percent gives 900 + 9*18 = 1062, so tax shows 162.00
                                // and net shows 1062.00.
                                discamt = (Double.valueOf(totalamount.getText().toString())) - (Double.valueOf(cashdisc.getText().toString()));
                                discper = discamt + ((discamt / 100) * Double.valueOf(taxper.getText().toString()));
                                tax.setText(precision.format(discper - discamt));
                                netamt.setText(precision.format(discper));
                            }


                        } else {
                            // Uses the same formulas for the case where a positive percentage
                            // produced the discount.
                            if ((taxtype.getSelectedItemPosition() == 1)) {
                                discamt = (Double.valueOf(totalamount.getText().toString())) -
                                        (Double.valueOf(cashdisc.getText().toString()));
                                discper = discamt - ((discamt) / ((Double.valueOf(taxper.getText().toString()) / 100) + 1));
                                tax.setText(precision.format(discper));
                                netamt.setText(precision.format(discamt));
                            } else {
                                discamt = (Double.valueOf(totalamount.getText().toString())) - (Double.valueOf(cashdisc.getText().toString()));
                                discper = discamt + ((discamt / 100) * Double.valueOf(taxper.getText().toString()));
                                tax.setText(precision.format(discper - discamt));
                                netamt.setText(precision.format(discper));
                            }

                        }
                    }

                }
                    }
            });

        // Converts a typed discount percentage into an amount and then refreshes tax and net; it
        // needs a non-empty total to work from.
        cashdiscper.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher acts only on user typing and returns on an empty entry, a lone "."
                // or an empty total.
                if (getCurrentFocus()==cashdiscper) {
                    if (cashdiscper.getText().toString().equals("") || cashdiscper.getText().toString().equals(".") || totalamount.getText().toString().equals(""))
                        return;
                    else {
                     // Resets the amount before recomputing it. cashdisc lacks focus here, so its
                     // own watcher ignores this write.
                     cashdisc.setText("0.00");

                        if (tax.getText().toString().equals("")) {
                            tax.setText("0.00");
                        }
                        if (taxper.getText().toString().equals("")) {
                            taxper.setText("0.00");
                        }
                        // Example: 15 percent of a total of 200 gives 200/100*15 = 30.00.
                        if (Double.valueOf(cashdiscper.getText().toString()) > 0) {
                            discamt = ((Double.valueOf(totalamount.getText().toString())) / 100) * Double.valueOf((cashdiscper.getText().toString()));
                            cashdisc.setText(precision.format(discamt));
                        } else {
                            cashdisc.setText("0.00");
                        }
                        // Tax and net use the same Inclusive and Exclusive formulas as the total
                        // watcher, with the new discount amount.
                        if (!(Double.valueOf(cashdiscper.getText().toString()) > 0)) {

                            if ((taxtype.getSelectedItemPosition() == 1)) {
                                discamt = (Double.valueOf(totalamount.getText().toString())) -
                                        (Double.valueOf(cashdisc.getText().toString()));
                                discper = discamt - ((discamt) / ((Double.valueOf(taxper.getText().toString()) / 100) + 1));
                                tax.setText(precision.format(discper));
                                netamt.setText(precision.format(discamt));
                            } else {
                                discamt = (Double.valueOf(totalamount.getText().toString())) - (Double.valueOf(cashdisc.getText().toString()));
                                discper = discamt + ((discamt / 100) * Double.valueOf(taxper.getText().toString()));
                                tax.setText(precision.format(discper - discamt));
                                netamt.setText(precision.format(discper));
                            }


                        } else {
                            if ((taxtype.getSelectedItemPosition() == 1)) {
                                discamt = (Double.valueOf(totalamount.getText().toString())) -
                                        (Double.valueOf(cashdisc.getText().toString()));
                                discper = discamt - ((discamt) / ((Double.valueOf(taxper.getText().toString()) / 100) + 1));
                                tax.setText(precision.format(discper));
                                netamt.setText(precision.format(discamt));
                            } else {
                                discamt = (Double.valueOf(totalamount.getText().toString())) - (Double.valueOf(cashdisc.getText().toString()));
                                discper = discamt + ((discamt / 100) * Double.valueOf(taxper.getText().toString()));
                                tax.setText(precision.format(discper - discamt));
                                netamt.setText(precision.format(discper));
                            }

                        }
                    }
                }

            }
        });

        // Performs the inverse of the percentage watcher: a typed discount amount sets the
        // percentage, and then tax and net are refreshed.
        cashdisc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getCurrentFocus()==cashdisc) {
                    if (cashdisc.getText().toString().equals("") || cashdisc.getText().toString().equals(".") || totalamount.getText().toString().equals(""))
                        return;
                    // Empty companion fields become "0.00" before any parsing.
                    if (cashdiscper.getText().toString().equals(""))
                        cashdiscper.setText("0.00");
                    if (tax.getText().toString().equals(""))
                        tax.setText("0.00");
                    if (taxper.getText().toString().equals(""))
                        taxper.setText("0.00");
                    // The percentage is amount / total * 100, so 50 off 1000 gives 5.00.
                    if(Double.valueOf(cashdisc.getText().toString())>0){
                        discamt = Double.valueOf(cashdisc.getText().toString()) / Double.valueOf(totalamount.getText().toString()) * 100;
                        cashdiscper.setText(precision.format(discamt));
                    }
                    else{
                        cashdiscper.setText("0.00");
                    }
                    // The tax and net below are computed from the typed cashdisc amount, so
                    // rounding the displayed percentage does not change them.
                    if (!(Double.valueOf(cashdiscper.getText().toString()) > 0)) {
                        if ((taxtype.getSelectedItemPosition() == 1)) {
                            discamt = (Double.valueOf(totalamount.getText().toString())) -
                                    (Double.valueOf(cashdisc.getText().toString()));
                            discper = discamt - ((discamt) / ((Double.valueOf(taxper.getText().toString()) / 100) + 1));
                            tax.setText(precision.format(discper));
                            netamt.setText(precision.format(discamt));
                        } else {
                            discamt = (Double.valueOf(totalamount.getText().toString())) - (Double.valueOf(cashdisc.getText().toString()));
                            discper = discamt + ((discamt / 100) * Double.valueOf(taxper.getText().toString()));
                            tax.setText(precision.format(discper - discamt));
                            netamt.setText(precision.format(discper));
                        }


                    } else {
                        if ((taxtype.getSelectedItemPosition() == 1)) {
                            discamt = (Double.valueOf(totalamount.getText().toString())) -
                                    (Double.valueOf(cashdisc.getText().toString()));
                            discper = discamt - ((discamt) / ((Double.valueOf(taxper.getText().toString()) / 100) + 1));
                            tax.setText(precision.format(discper));
                            netamt.setText(precision.format(discamt));
                        } else {
                            discamt = (Double.valueOf(totalamount.getText().toString())) - (Double.valueOf(cashdisc.getText().toString()));
                            discper = discamt + ((discamt / 100) * Double.valueOf(taxper.getText().toString()));
                            tax.setText(precision.format(discper - discamt));
                            netamt.setText(precision.format(discper));
                        }

                    }
                }
            }
        });

        // Recomputes tax and net when the tax percentage changes. Empty total and discount fields
        // are set to "0.00" so that parsing succeeds.
        taxper.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getCurrentFocus()==taxper) {

                    if(totalamount.getText().toString().equals(""))
                        totalamount.setText("0.00");
                    if(cashdiscper.getText().toString().equals(""))
                        cashdiscper.setText("0.00");
                    if(cashdisc.getText().toString().equals(""))
                        cashdisc.setText("0.00");
                    if(tax.getText().toString().equals(""))
                        tax.setText("0.00");

                    // The discounted total is computed before the branch, so both tax types and
                    // the empty-percentage case start from it.
                    discamt = (Double.valueOf(totalamount.getText().toString())) -
                            (Double.valueOf(cashdisc.getText().toString()));

                    // When the tax percentage is cleared, tax shows 0.00 and net shows the
                    // discounted total.
                    if (!taxper.getText().toString().equals("")) {
                        if ((taxtype.getSelectedItemPosition() == 1)) {
                            discper = discamt - ((discamt) / ((Double.valueOf(taxper.getText().toString()) / 100) + 1));
                            tax.setText(precision.format(discper));
                            netamt.setText(precision.format(discamt));
                        } else {
                            discamt = (Double.valueOf(totalamount.getText().toString())) -
                                    (Double.valueOf(cashdisc.getText().toString()));
                            // Exclusive computes the tax directly as a share of the discounted
                            // total: 900/100*18 = 162.00, with net 900 + 162 = 1062.00. This is
                            // the same result the other watchers reach through the gross total.
                            discper = (discamt / 100) * Double.valueOf(taxper.getText().toString());
                            tax.setText(precision.format(discper));
                            netamt.setText(precision.format((discamt + discper)));
                        }
                    } else {

                        tax.setText("0.00");
                        netamt.setText(precision.format(discamt));
                    }
                }
            }
        });

        // Switching the tax type rebuilds tax and net from the current fields, filling empty
        // inputs with "0.00"; unlike the watchers, this step does not depend on focus.
        taxtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(totalamount.getText().toString().equals(""))
                    totalamount.setText("0.00");
                if(cashdiscper.getText().toString().equals(""))
                    cashdiscper.setText("0.00");
                if(cashdisc.getText().toString().equals(""))
                    cashdisc.setText("0.00");
                if(tax.getText().toString().equals(""))
                    tax.setText("0.00");

                discamt = (Double.valueOf(totalamount.getText().toString())) -
                        (Double.valueOf(cashdisc.getText().toString()));

                if (!taxper.getText().toString().equals("")) {
                    // Uses the same Inclusive formula as the tax-percentage watcher: net keeps the
                    // discounted total, and tax is the part included in it.
                    if ((taxtype.getSelectedItemPosition() == 1)) {
                        discper = discamt - ((discamt) / ((Double.valueOf(taxper.getText().toString()) / 100) + 1));
                        tax.setText(precision.format(discper));
                        netamt.setText(precision.format(discamt));
                    } else {
                        discamt = (Double.valueOf(totalamount.getText().toString())) -
                                (Double.valueOf(cashdisc.getText().toString()));
                        discper = (discamt / 100) * Double.valueOf(taxper.getText().toString());
                        tax.setText(precision.format(discper));
                        netamt.setText(precision.format((discamt + discper)));
                    }
                } else {

                    tax.setText("0.00");
                    netamt.setText(precision.format(discamt));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds a client with 60-second connect, read and write timeouts and a Gson-backed Retrofit
     * for ROOT_URL. It then requests the staff list with code 5, an empty string and connstr, and
     * enqueue returns at once.
     */
    private void getStaffdetail(){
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

        Api_Data_Interface api = retrofit.create(Api_Data_Interface.class);

        Call<List<Cons_Frag_New_Staffname>> call = api.getStaffname(5,"",connstr);

        // Retrofit on Android delivers these callbacks on the main thread, so they can set
        // adapters directly.
        call.enqueue(new Callback<List<Cons_Frag_New_Staffname>>() {
            @Override
            public void onResponse(Call<List<Cons_Frag_New_Staffname>> call, Response<List<Cons_Frag_New_Staffname>> response) {
                // A null body yields an empty list and an empty spinner; onFailure leaves both the
                // list and the spinner as they were.
                List<Cons_Frag_New_Staffname> cons = response.body();
                cons_staff_detail.clear();
                if (cons != null) {
                    cons_staff_detail.addAll(cons);
                }
                // The adapter is rebuilt over cons_staff_detail, which keeps spinner positions
                // aligned with list indices for the save step.
                adapterstaff = new Adpstafflist(cons_staff_detail,Frag_Grn_Detail.this);
                spinnerreceived.setAdapter(adapterstaff);
            }

            @Override
            public void onFailure(Call<List<Cons_Frag_New_Staffname>> call, Throwable t) {

            }
        });
    }

    /**
     * Requests supplier companies with code 4, an empty string and connstr, using the same client
     * and Retrofit setup as getStaffdetail.
     */
    private void getCompanydetail() {
        try {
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

            Api_Data_Interface api = retrofit.create(Api_Data_Interface.class);

            Call<List<Cons_Supplier_CompanyDetail>> call = api.getCompanyname(4, "", connstr);

            call.enqueue(new Callback<List<Cons_Supplier_CompanyDetail>>() {
                @Override
                public void onResponse(Call<List<Cons_Supplier_CompanyDetail>> call, Response<List<Cons_Supplier_CompanyDetail>> response) {
                    List<Cons_Supplier_CompanyDetail> cons = response.body();
                    // Clearing and refilling the same list object keeps it the one that the save
                    // step's name lookup searches.
                    cons_supplier_companyname.clear();
                    if (cons != null) {
                        cons_supplier_companyname.addAll(cons);
                    }
                    // Replaces the initial adapter; this one uses the simple_spinner_item layout
                    // for suggestions.
                    adapter = new Adp_Frag_New_Supplier_Company_Detail(Frag_Grn_Detail.this, android.R.layout.simple_spinner_item, cons_supplier_companyname);
                    suppliername.setAdapter(adapter);
                }

                @Override
                public void onFailure(Call<List<Cons_Supplier_CompanyDetail>> call, Throwable t) {

                }
            });
        }
        catch (Exception ex){

        }

    }

    /**
     * Requests the transport list with code 6 and connstr, using the same client settings.
     */
    private void gettransport() {
        try {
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

            Api_Data_Interface api = retrofit.create(Api_Data_Interface.class);

            Call<List<Constrtransport>> call = api.TransportSP(6, connstr);

            call.enqueue(new Callback<List<Constrtransport>>() {
                @Override
                public void onResponse(Call<List<Constrtransport>> call, Response<List<Constrtransport>> response) {
                    List<Constrtransport> tra = response.body();
                    // Each response creates a new list, so constrtransports stays null if no
                    // response ever arrives.
                    constrtransports = new ArrayList<>();
                    if (tra != null) {
                        constrtransports.addAll(tra);
                    }
                    // Spinner positions follow constrtransports indices, and the save step relies
                    // on this to read the transport name and TID.
                    adptransport = new Adptransport(constrtransports, Frag_Grn_Detail.this);
                    transport.setAdapter(adptransport);
                }

                @Override
                public void onFailure(Call<List<Constrtransport>> call, Throwable t) {

                }
            });
        } catch (Exception ex) {
        }


    }
    /**
     * Adds this screen's menu, which includes the home and done actions handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_frag_grn_detail, menu);
        return true;
    }

    /**
     * Formats the shared calendar as dd/MM/yyyy with Locale.US into purchasedate, then rebuilds
     * purdate in yyyy/MM/dd from the label text.
     */
    private void updateLabel() {

        String myFormat = "dd/MM/yyyy";
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        String curdate = sdf.format(new Date());
        purchasedate.setText(sdf.format(myCalendar.getTime()));
        String[] separated = purchasedate.getText().toString().split("/");
        purdate=separated[2]+"/"+separated[1]+"/"+separated[0];

    }


    /**
     * Does the same as updateLabel for the GRN date: it sets grndate and rebuilds entdate.
     */
    private void updateLabel2() {

        String myFormat = "dd/MM/yyyy";
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        grndate.setText(sdf.format(myCalendar.getTime()));
        String[] separated = grndate.getText().toString().split("/");
        entdate=separated[2]+"/"+separated[1]+"/"+separated[0];

    }

    /**
     * Home returns to the parent activity; done checks the form and saves the header.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        int id = item.getItemId();

        if (id == R.id.action_home) {
            // When no parent activity is declared, the screen just closes; otherwise the flags
            // bring an existing parent instance to the front instead of stacking a new one.
            if (upIntent == null) {
                finish();
                return true;
            } else {
                upIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(upIntent);
                finish();
                return true;
            }

        } else if (id == R.id.action_done) {


            /////////////---------------Validations---------------------
            if (cashdiscper.getText().toString().length() == 0)
                cashdiscper.setText("0.00");
            // Blank optional fields get defaults: "0.00" for the amount fields (the cash-discount
            // percentage just above included), "0" for the DC number, "None" for remarks and "0.0"
            // for quantity.
            if (cashdisc.getText().toString().length() == 0)
                cashdisc.setText("0.00");
            if (dcno.getText().toString().length() == 0)
                dcno.setText("0");
            if (remarks.getText().toString().length() == 0)
                remarks.setText("None");
            if (transportcharge.getText().toString().length() == 0)
                transportcharge.setText("0.00");
            if (totalqty.getText().toString().length() == 0)
                totalqty.setText("0.0");
            // Required checks run in order, and the first empty field gets an error and returns
            // true. This consumes the menu action and keeps the screen open for correction.
            if (billno.getText().toString().length() == 0) {
                billno.setError("Bill No Required");
                return true;
            }
            if (grndate.getText().toString().length() == 0) {
                grndate.setError("GRN Date Required");
                return true;
            }
            if (purchasedate.getText().toString().length() == 0) {
                purchasedate.setError("PurchaseDate Required");
                return true;
            }
            if (suppliername.getText().toString().length() == 0) {
                suppliername.setError("SupplierName Required");
                return true;
            }
            if (totalamount.getText().toString().length() == 0) {
                totalamount.setError("TotalAmount Required");
                return true;
            }
            if (taxtype.getSelectedItem().toString().length() == 0) {
                Toast.makeText(Frag_Grn_Detail.this, "Kindly Select the Tax type" + item, Toast.LENGTH_LONG).show();
                return true;
            }
            if (taxper.getText().toString().length() == 0) {
                taxper.setError("TaxPercentage Required");
                return true;
            }
            if (tax.getText().toString().length() == 0) {
                tax.setError("Tax Required");
                return true;
            }
            if (netamt.getText().toString().length() == 0) {
                netamt.setError("Net Amount Required");
                return true;
            }
            // If no staff list has loaded, nothing is selected and the action ends without a
            // message.
            if (spinnerreceived.getSelectedItem() == null || spinnerreceived.getSelectedItem().toString().length() == 0) {
                return true;
            }
            // The transport spinner has no selection while constrtransports is unloaded or empty.
            if (transport.getSelectedItem() == null) {
                Toast.makeText(Frag_Grn_Detail.this, "Kindly Select the Transport", Toast.LENGTH_LONG).show();
                return true;
            }

            // Position 1 maps to "Inclusive" with svtax "0"; any other position maps to
            // "Exclusive" with svtax "1".
            String svtax="0";


           String spvtaxtype;
            if(taxtype.getSelectedItemPosition() == 1) {
               spvtaxtype = "Inclusive" ;
                 svtax="0";
            }
            else{
                spvtaxtype = "Exclusive";
                svtax="1";
            }

            // The selected position indexes cons_staff_detail directly, which holds because the
            // spinner's adapter was built from that list.
            String receivedby = cons_staff_detail.get(spinnerreceived.getSelectedItemPosition()).getStStaffName();


            // Finds suppliers whose company name equals the typed text exactly, case included.
            // Text that was typed instead of picked and matches no loaded company goes to the
            // toast branch below.
            List<Cons_Supplier_CompanyDetail> st = Linq.stream(cons_supplier_companyname).where(c -> c.getCCompanyName().equals(suppliername.getText().toString())).toList();

                if (st.size()>0) {
                   // If several companies share the name, the first match's S_ID is used.
                   spid= st.get(0).getS_ID();

        //----------------Insert to Database--------
                List<String>ls = new ArrayList();
                // Stores human-readable "label : value" lines on the shared instance, alongside
                // the structured record below.
                ls.add("Bill No : "+billno.getText().toString());
                ls.add("GRNDate : "+grndate.getText().toString());
                ls.add("Purchase Date : "+purchasedate.getText().toString());
                ls.add("Supplier : "+suppliername.getText().toString());
                ls.add("Total Amount : "+totalamount.getText().toString());
                ls.add("Cash Disc% : "+cashdiscper.getText().toString());
                ls.add("Cash Disc : "+cashdisc.getText().toString());
                ls.add("Tax Type : "+ spvtaxtype);
                ls.add("Tax% : "+taxper.getText().toString());
                ls.add("Tax : "+tax.getText().toString());
                ls.add("Net Amount : "+netamt.getText().toString());
                ls.add("Transport : "+constrtransports.get(transport.getSelectedItemPosition()).getTransportName());
                ls.add("Transport Charge : "+transportcharge.getText().toString());
                ls.add("Dc No : "+dcno.getText().toString());
                ls.add("Total Quantity : "+totalqty.getText().toString());
                ls.add("Remarks : "+remarks.getText().toString());
                ls.add("Received By : "+receivedby);
                is.setGRNArry(ls);

                _constraddnewgans = new ArrayList<>();
                // Holds the header with entdate and purdate in yyyy/MM/dd, followed by the
                // transport TID, the supplier id and the staff STID. The arguments come in the
                // same order as the GANMASTERINSERT call that follows.
                _constraddnewgans.add(new Constraddnewgan(billno.getText().toString(),
                        entdate,
                        purdate,suppliername.getText().toString(),
                        totalamount.getText().toString(),cashdiscper.getText().toString(),
                        cashdisc.getText().toString(),spvtaxtype,
                        taxper.getText().toString(),tax.getText().toString(),
                        netamt.getText().toString(),
                        constrtransports.get(transport.getSelectedItemPosition()).getTransportName(),transportcharge.getText().toString(),
                        dcno.getText().toString(),totalqty.getText().toString(),
                        remarks.getText().toString(),receivedby,
                        String.valueOf(constrtransports.get(transport.getSelectedItemPosition()).getTID()),spid,
                        cons_staff_detail.get(spinnerreceived.getSelectedItemPosition()).getSTID(),svtax));

                // The list already held by the shared instance is emptied before it is replaced,
                // so any other reference to that old list sees it empty.
                is.getConstraddnewgans().clear();
                is.setConstraddnewgans(_constraddnewgans);
            // deleteGANdata runs before the insert, so the insert always follows it.
            mydb.deleteGANdata();
                mydb.GANMASTERINSERT(billno.getText().toString(), entdate, purdate,
                        suppliername.getText().toString(), totalamount.getText().toString(),cashdiscper.getText().toString(),
                        cashdisc.getText().toString(),spvtaxtype,
                        taxper.getText().toString(),tax.getText().toString(),netamt.getText().toString(),
                        constrtransports.get(transport.getSelectedItemPosition()).getTransportName(),transportcharge.getText().toString(),
                        dcno.getText().toString(),totalqty.getText().toString(),
                        remarks.getText().toString(),receivedby,
                        String.valueOf(constrtransports.get(transport.getSelectedItemPosition()).getTID()),spid,
                        cons_staff_detail.get(spinnerreceived.getSelectedItemPosition()).getSTID(),svtax);
                // Closing the screen returns to the previous activity once the header has been
                // stored.
                finish();
                return true;
            }
            else {
                // Returning false leaves the menu event unconsumed; the toast text ends with the
                // menu item's string form.
                Toast.makeText(this, "Kindly Select the Supplier: " + item, Toast.LENGTH_LONG).show();
                return false;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Shows the selected entry's text in a long toast.
        String item = parent.getItemAtPosition(position).toString();
        Toast.makeText(parent.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.

    }
    /**
     * The framework fragment manager's back stack decides: with no entries the activity finishes,
     * otherwise the default handling pops the top entry.
     */
    @Override
    public void onBackPressed() {
        int count = getFragmentManager().getBackStackEntryCount();
        if (count == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
