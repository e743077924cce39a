/*
 * Shows the customer profile list. onCreateView builds the service base URL from the
 * Global_Serversettingvariable instance, then GetCustomer fetches the profiles asynchronously
 * behind a modal progress dialog and fills listcustomer. The search box in the options menu
 * narrows what is shown by rebuilding the adapter over a filtered copy of listcustomer, and
 * resetSearch restores the full list. Tapping a row passes the row view's tag to is.setProductname
 * and then opens Frag_Customer_profile_Information, so that value is in place before the detail
 * screen starts.
 */
package com.draratec.www.posbeanapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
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

public class Frag_Customer_Profile extends Fragment {


    View customer;
    ListView custlist;
    /**
     * Master list, filled from the service response. Filtering never changes it and only builds
     * new lists from it, so resetSearch can always return to the full set.
     */
    List<Cons_Customer_Profile> listcustomer;
    Adp_Customer_Profile adapter;

    //Global server settings
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    String connstr = "";
    public String ROOT_URL = "";

    ProgressDialog progressDoalog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated first because custlist is looked up in it. Both custlist and
        // listcustomer must be assigned before GetCustomer runs, because its response callback and
        // its click listener use both.
        customer = inflater.inflate(R.layout.frag_customer_profile, container, false);
        // Without this, onCreateOptionsMenu is not called and the search box never appears.
        setHasOptionsMenu(true);
        getActivity().setTitle("CUSTOMER PROFILE");

        //Connection String
        connstr = is.getdatabaseserverlink();

        //Web Service Link
        ROOT_URL = "http://" + is.getwebservicelink() + "/DraraTecService/Service.asmx/";

        //Adapting view to frag_customer page
        custlist = (ListView) customer.findViewById(R.id.customerprofilelist);

        //declare list for customer profiles
        listcustomer = new ArrayList<>();

        //Customer Get
        GetCustomer();

        return customer;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_items, menu);
        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setQueryHint("Search");
        // Filtering runs on every text change. Submit does nothing more than return true, which
        // marks the submit as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text that is not blank filters the list. Empty or whitespace-only text, such as
                // "  ", which trims to empty, goes to resetSearch and shows the whole list again.
                if (newText != null && !newText.trim().isEmpty()) {
                    List<Cons_Customer_Profile> cons_customer_profiles = filter(listcustomer, newText);
                    adapter = new Adp_Customer_Profile(getActivity(), cons_customer_profiles);
                    custlist.setAdapter(adapter);
                    return true;
                }
                resetSearch();
                return false;
            }
        });
        super.onCreateOptionsMenu(menu,inflater);
    }

    public void resetSearch() {
        adapter = new Adp_Customer_Profile(getActivity(), listcustomer);
        custlist.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Matches case-insensitively on substrings of the code, then the name, then the mobile number.
     * The else-if chain adds each customer at most once, even when several fields match. Example:
     * "AB" becomes "ab", so a customer named "Abdul" is kept even when its code and mobile don't
     * contain "ab". The result keeps the order of ps, and an empty result empties the list view.
     */
    private List<Cons_Customer_Profile> filter(List<Cons_Customer_Profile> ps, String query) {
        query = query.toLowerCase();
        final List<Cons_Customer_Profile> filteredList = new ArrayList<>();
        for (Cons_Customer_Profile p : ps) {
            if (p.getCUCode().toLowerCase().contains(query))
                filteredList.add(p);
            else if (p.getCUCustomerName().toLowerCase().contains(query))
                filteredList.add(p);
            else if (p.getCUMobileNo().toLowerCase().contains(query)){
                filteredList.add(p);
            }
        }
        return filteredList;
    }

    private void GetCustomer(){
        // Connect, read and write timeouts are each 60 seconds, so the progress dialog can stay up
        // that long in each phase before onFailure runs.
        OkHttpClient defaultHttpClient = new OkHttpClient().newBuilder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();

        // ROOT_URL ends in "/", which Retrofit requires of a base URL so that the relative service
        // method paths resolve under Service.asmx.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ROOT_URL).client(defaultHttpClient).addConverterFactory(GsonConverterFactory.create()).build();

        // The dialog can't be cancelled with back or an outside touch, so the screen stays blocked
        // until one of the callbacks dismisses it.
        progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setMessage("loading....");
        progressDoalog.setCancelable(false);
        progressDoalog.setCanceledOnTouchOutside(false);
        progressDoalog.show();

        //Instance for API data interface
        Api_Data_Interface api_data_interface = retrofit.create(Api_Data_Interface.class);
        // Sends 0 and the connection string as the request arguments. enqueue runs the call off
        // the main thread, and Retrofit on Android delivers the callbacks on the main thread.
        Call<List<Cons_Customer_Profile>> call = api_data_interface.getcustomerprofile(0, connstr);

        call.enqueue(new Callback<List<Cons_Customer_Profile>>() {
            @Override
            public void onResponse(Call<List<Cons_Customer_Profile>> call, Response<List<Cons_Customer_Profile>> response) {
                // The response can arrive after the fragment is detached. getActivity then returns
                // null and no view is touched.
                if (getActivity() == null) return;
                // A null body, as with an unsuccessful HTTP status, adds nothing, but the adapter
                // is still set and the dialog is still dismissed.
                List<Cons_Customer_Profile> cons_customerProfileList = response.body();
                if (cons_customerProfileList != null) {
                    listcustomer.addAll(cons_customerProfileList);
                }
                adapter = new Adp_Customer_Profile(getActivity(), listcustomer);
                custlist.setAdapter(adapter);

                if (progressDoalog.isShowing()) {
                    progressDoalog.setCanceledOnTouchOutside(false);
                }
                progressDoalog.dismiss();
            }

            @Override
            public void onFailure(Call<List<Cons_Customer_Profile>> call, Throwable t) {
                if (getActivity() == null) return;
                if (progressDoalog.isShowing()) {
                    progressDoalog.dismiss();
                }
                Toast toast = Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG);
                toast.show();
            }
        });
        // The listener is installed at once, not after the response. Until data arrives the list
        // has no rows to click.
        custlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                is.setProductname(view.getTag().toString());
                Intent in = new Intent(getActivity(), Frag_Customer_profile_Information.class);
                getActivity().startActivity(in);
            }


        });

    }


}
