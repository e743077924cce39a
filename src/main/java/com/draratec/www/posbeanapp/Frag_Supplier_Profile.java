/*
 * Shows a searchable list of suppliers inside a fragment. When the view is created, it builds the
 * service base URL and connection string from the shared settings singleton. GetSupplier then
 * fetches the list asynchronously with Retrofit while a blocking progress dialog is shown. The
 * fetched rows stay in cons_supp_list as the master copy: each search text change binds a new
 * adapter over a filtered copy, and resetSearch rebinds the full list. Tapping a row stores that
 * row view's tag in the shared settings and opens the supplier detail activity, which reads it
 * back.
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

public class Frag_Supplier_Profile extends Fragment {
    View supplier;
    ProgressDialog progressDoalog;
    /**
     * Process-wide settings singleton that supplies the server links here and carries the selected
     * supplier key to the detail screen.
     */
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    String connstr = "";
    public String ROOT_URL="";
    /**
     * Master list of every fetched supplier; filtering never changes it, so clearing the search
     * can restore the full set.
     */
    List<Cons_Supplier_Profile> cons_supp_list ;
    ListView sup_list;
    /**
     * Replaced by a new instance on load, on every filter change and on reset, rather than updated
     * in place.
     */
    Adp_Supplier_Profile adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        supplier=inflater.inflate(R.layout.frag_supplier_profile,container,false);
        // Needed so that onCreateOptionsMenu is called and the search action appears.
        setHasOptionsMenu(true);
        getActivity().setTitle("SUPPLIER PROFILE");
        connstr = is.getdatabaseserverlink();
        // Retrofit requires a base URL that ends in a slash, which the trailing slash satisfies;
        // the host part comes straight from settings.
        ROOT_URL = "http://"+is.getwebservicelink()+"/DraraTecService/Service.asmx/";
        sup_list = (ListView) supplier.findViewById(R.id.supplierprofilelist);
        // Created before the request so the callbacks and the filter always have a list, even when
        // the call fails and nothing is added.
        cons_supp_list = new ArrayList<>();
        // The call is asynchronous, so the view is returned before any data arrives and the list
        // starts out empty.
        GetSupplier();
        return supplier;
    }

    private void GetSupplier() {
        // Connect, read and write may each wait up to 60 seconds before the call ends in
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
        // The dialog cannot be dismissed by the back key or an outside touch, so the user waits
        // until one of the callbacks dismisses it.
        progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setMessage("loading....");
        progressDoalog.setCancelable(false);
        progressDoalog.setCanceledOnTouchOutside(false);
        progressDoalog.show();
        Api_Data_Interface api = retrofit.create(Api_Data_Interface.class);
        // Request parameters are the fixed value 1 and the connection string taken from settings.
        Call<List<Cons_Supplier_Profile>> call = api.getsupplier(1,connstr);
        // On Android, enqueue runs the request off the main thread and delivers both callbacks on
        // the main thread, so views can be touched inside them.
        call.enqueue(new Callback<List<Cons_Supplier_Profile>>() {
            @Override
            public void onResponse(Call<List<Cons_Supplier_Profile>> call, Response<List<Cons_Supplier_Profile>> response) {
                // Skips all UI work if the fragment is no longer attached, for example when the
                // user navigated away before the response came.
                if (getActivity() == null) return;
                // body() is null for a non-2xx response; nothing is added in that case and an
                // empty list is shown.
                List<Cons_Supplier_Profile> list= response.body();
                if (list != null) {
                    cons_supp_list.addAll(list);
                }
                adapter= new Adp_Supplier_Profile(getActivity(),cons_supp_list);
                sup_list.setAdapter(adapter);
               if(progressDoalog.isShowing()){
                   progressDoalog.setCanceledOnTouchOutside(false);
               }
                progressDoalog.dismiss();
            }

            @Override
            public void onFailure(Call<List<Cons_Supplier_Profile>> call, Throwable t) {
                if (getActivity() == null) return;
                if(progressDoalog.isShowing()){
                    progressDoalog.dismiss();
                }
                // Shows the exception's message, such as a timeout, as a long toast.
                Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_LONG).show();
            }
        });

        // Registered right after enqueue and before any data arrives; rows only exist once
        // onResponse sets the adapter.
        sup_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped row view's tag is stored as text, and the detail activity reads it
                // back as is.productname for its title and its request.
                String result = view.getTag().toString();
                is.setProductname(result);
                Intent intent= new Intent(getActivity(), Frag_Supplier_profile_Information.class);
                getActivity().startActivity(intent);

            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The tap is consumed without further action, because searching happens through the query
        // listener below.
        if (id ==  R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_items, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView =
                (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Search");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Submitting adds nothing, since the list is already filtered as the text changes.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Blank or whitespace-only text restores the full list. Other text is passed on
                // untrimmed, so " ab" resets nothing and filters on " ab" with the space.
                if (newText != null && !newText.trim().isEmpty()) {
                        List<Cons_Supplier_Profile> lstFilteredList = filter(cons_supp_list, newText);
                        adapter = new Adp_Supplier_Profile(getActivity(), lstFilteredList);
                        sup_list.setAdapter(adapter);
                        return true;
                } else {
                    resetSearch();
                }
                // Returning false in the blank case leaves the SearchView to its default handling.
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Rebinds the list view to a fresh adapter over the unfiltered master list.
     */
    public void resetSearch() {
        adapter = new Adp_Supplier_Profile(getActivity(), cons_supp_list);
        sup_list.setAdapter(adapter);
    }

    // Each supplier is added once, on the first field that matches.
    private List<Cons_Supplier_Profile> filter(List<Cons_Supplier_Profile> fulldatalist, String newText) {
        // The match ignores case because both the query and each field are lower-cased before
        // contains; for example, "ABC" matches the code "xabcy".
        newText = newText.toLowerCase();
        final List<Cons_Supplier_Profile> filteredModeList = new ArrayList<>();
        // Fields are tried in this order: code, mobile, phone, company name, supplier name.
        // Results keep the order of the master list.
        for (Cons_Supplier_Profile model : fulldatalist) {

            final String scode = model.getSCode().toLowerCase();
            if (scode.contains(newText)) {
                filteredModeList.add(model);
                continue;
            }
            final String sMobile = model.getSMobileNo().toLowerCase();
            if (sMobile.contains(newText)) {
                filteredModeList.add(model);
                continue;
            }
            final String sPhone = model.getSPhone().toLowerCase();
            if (sPhone.contains(newText)) {
                filteredModeList.add(model);
                continue;
            }
            final String scompName = model.getCCompanyName().toLowerCase();
            if (scompName.contains(newText)) {
                filteredModeList.add(model);
                continue;
            }
            final String sName = model.getSSupplierName().toLowerCase();
            if (sName.contains(newText)) {
                filteredModeList.add(model);
            }
        }
        // Returns an empty list when nothing matches, which leaves the list view empty.
        return filteredModeList;
    }

}
