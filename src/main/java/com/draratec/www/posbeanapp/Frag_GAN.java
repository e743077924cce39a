/*
 * Builds a goods arrival locally and then posts it to the web service. The header comes from the
 * shared GRN list and the lines from the GANITEMS table. showgan reloads both on resume, after
 * each qty dialog and after a save, so the list shows what the table holds after each change made
 * here. Lines arrive through the barcode picker's result or a tap on an existing line, and both
 * paths end in askqty, which writes the row and refreshes. Save checks for a header and a line,
 * then sends the lines one at a time, each only after the previous reply was "S", and clears local
 * data only after the last.
 */
package com.draratec.www.posbeanapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.draratec.www.posbeanapp.BarcodeScanner.Frag_Barcode_SubScanner;
import com.draratec.www.posbeanapp.Constructor.ConstrMsg;
import com.draratec.www.posbeanapp.Server.Database_ServerSetting;
import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Goods arrival: the GRN header entered in Frag_Grn_Detail, the products added by barcode, and
 * Save, which sends the header with the first line through GANInsert and every further line
 * through GANInsertdetails.
 */
public class Frag_GAN extends Fragment {
    View ganview;
    ListView lst_gan;
    Database_ServerSetting mydb;
    List<Cons_Frag_Gan_Add> ganitems = new ArrayList<>();
    /**
     * The ids follow the order of the header list from getGRNArry, so entry i fills infoids[i];
     * reordering either side breaks the pairing.
     */
    int[] infoids = {R.id.billno_info, R.id.gandate_info, R.id.purchasedate_info, R.id.supplier_info, R.id.totalamt_info,
            R.id.cashdisco_info, R.id.cashdiscoamt_info, R.id.taxtype_info, R.id.taxper_info, R.id.tax_info,
            R.id.netamount_info, R.id.transport_info, R.id.transportcharge_info, R.id.dcno_info, R.id.totalqt_info,
            R.id.remark_info, R.id.receivedbyinfo};
    /**
     * Request code for the picker; onActivityResult accepts only results that carry this same
     * code.
     */
    Integer Requestcode = 1;
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    private String connstr = "";
    public String ROOT_URL = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ganview = inflater.inflate(R.layout.frag_gan, container, false);
        setHasOptionsMenu(true);
        getActivity().setTitle("GAN");

        connstr = is.getdatabaseserverlink();
        ROOT_URL = "http://" + is.getwebservicelink() + "/DraraTecService/Service.asmx/";
        // The local database holds both the GAN master row read by savegan and the GANITEMS rows
        // listed here.
        mydb = new Database_ServerSetting(getActivity());
        lst_gan = (ListView) ganview.findViewById(R.id.listgan);
        lst_gan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes ganitems directly, which holds because showgan builds the
                // adapter from that same list.
                Cons_Frag_Gan_Add item = ganitems.get(position);
                // Passing the line's own serial makes askqty update that row instead of adding
                // one, and the current qty and free qty prefill the dialog.
                askqty(String.valueOf(item.getSerial_name()), item.getBarcode(), item.getProduct_name(),
                        String.valueOf(item.getMrp()), item.getM_TRID(), String.valueOf(item.getQty()), item.getFreeqty());
            }
        });
        return ganview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up a header just saved by Frag_Grn_Detail, which runs as a
        // separate activity.
        showgan();
    }

    /**
     * Shows the header lines kept by Frag_Grn_Detail and the GANITEMS rows.
     */
    private void showgan() {
        List<String> header = is.getGRNArry();
        // If the header list is shorter than infoids, as when no header has been entered, the
        // remaining fields are blanked instead of keeping old text.
        for (int i = 0; i < infoids.length; i++) {
            ((TextView) ganview.findViewById(infoids[i])).setText(i < header.size() ? header.get(i) : "");
        }
        ganitems.clear();
        Cursor res = mydb.GETGANITEMS();
        // Columns 0, 3 and 4 must parse as numbers, or Integer.valueOf and Double.valueOf throw
        // NumberFormatException while the screen loads.
        while (res.moveToNext()) {
            ganitems.add(new Cons_Frag_Gan_Add(Integer.valueOf(res.getString(0)), res.getString(1), res.getString(2),
                    Double.valueOf(res.getString(3)), Double.valueOf(res.getString(4)), res.getString(5), res.getString(6)));
        }
        res.close();
        lst_gan.setAdapter(new Adp_Frag_Gan_Add(getActivity(), ganitems));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_frag_gan, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_new) {
            startActivity(new Intent(getActivity(), Frag_Grn_Detail.class));
            return true;
        }
        if (id == R.id.action_add) {
            //productname 0: the scanner waits for a barcode
            Global_Serversettingvariable.productname = "0";
            // The static field may still hold a product name from the stock screen, which would
            // make the picker search at once, so it is reset just above.
            startActivityForResult(new Intent(getActivity(), Frag_Barcode_SubScanner.class), Requestcode);
            return true;
        }
        if (id == R.id.action_done) {
            savegan();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Requestcode && resultCode == Activity.RESULT_OK) {
            // A null serial marks a new line; qty and free qty start blank, and the picker's MRP
            // comes back as a string.
            askqty(null, data.getStringExtra("barcode"), data.getStringExtra("productname"),
                    data.getStringExtra("mrp"), data.getStringExtra("mtrid"), "", "");
        }
    }

    /**
     * Asks qty and free qty of a line; a null serial adds the line under the next serial, else
     * that line is updated.
     */
    private void askqty(final String serial, final String barcode, final String product, final String mrp,
                        final String mtrid, String qty, String freeqty) {
        // Inflated with a null parent because the dialog supplies its own; the fields are final so
        // the OK listener can read them.
        final View qtyview = getActivity().getLayoutInflater().inflate(R.layout.lay_gan_qty, null);
        final EditText edt_qty = (EditText) qtyview.findViewById(R.id.edt_qty);
        final EditText edt_freeqty = (EditText) qtyview.findViewById(R.id.edt_freeqty);
        edt_qty.setText(qty);
        edt_freeqty.setText(freeqty);
        new AlertDialog.Builder(getActivity())
                .setTitle(product)
                .setView(qtyview)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String q = edt_qty.getText().toString();
                        // A blank free qty is stored as "0", while a blank qty is refused below
                        // and nothing is written; the dialog still closes after OK.
                        String f = edt_freeqty.getText().toString().length() == 0 ? "0" : edt_freeqty.getText().toString();
                        if (q.length() == 0) {
                            Toast.makeText(getActivity(), "Qty Required", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (serial == null) {
                            // The new serial is one past the current row count, so with two lines
                            // listed the new one gets serial 3.
                            mydb.GANITEMINSERT(String.valueOf(ganitems.size() + 1), barcode, product, mrp, q, mtrid, f);
                        } else {
                            mydb.GANITEMUPDATE(serial, barcode, product, mrp, q, mtrid, f);
                        }
                        // Refreshing reads the rows back from the table, so the list and ganitems
                        // match what was just written.
                        showgan();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Builds a one-item XML payload; the barcode, M_TRID and free qty are escaped, while qty and
     * MRP are doubles printed by Java, so a qty of 12 goes out as 12.0.
     */
    private static String ganxml(Cons_Frag_Gan_Add item) {
        return "<GAN><ITEM><BARCODE>" + TextUtils.htmlEncode(item.getBarcode()) + "</BARCODE><MTRID>"
                + TextUtils.htmlEncode(item.getM_TRID()) + "</MTRID><QTY>" + item.getQty() + "</QTY><FREEQTY>"
                + TextUtils.htmlEncode(item.getFreeqty()) + "</FREEQTY><MRP>" + item.getMrp() + "</MRP></ITEM></GAN>";
    }

    private static String col(Cursor c, String name) {
        return c.getString(c.getColumnIndex(name));
    }

    private void savegan() {
        Cursor m = mydb.GETGANMASTER();
        // No master row means no header was saved, so nothing is sent; the cursor is closed on
        // each early return.
        if (!m.moveToFirst()) {
            m.close();
            Toast.makeText(getActivity(), "Kindly Enter the GRN Detail", Toast.LENGTH_LONG).show();
            return;
        }
        if (ganitems.size() == 0) {
            m.close();
            Toast.makeText(getActivity(), "Kindly Add a Product", Toast.LENGTH_LONG).show();
            return;
        }
        final Api_Data_Interface api = new Retrofit.Builder()
                .baseUrl(ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api_Data_Interface.class);
        // The lines are copied so the chain keeps its own list even if a resume clears and refills
        // ganitems while replies are pending.
        final List<Cons_Frag_Gan_Add> lines = new ArrayList<>(ganitems);
        // All header columns are read before the cursor is closed below, and the first line
        // travels with the header, so every GAN sent has at least one line.
        Call<List<ConstrMsg>> call = api.GANInsert(col(m, "BILLNO"), col(m, "GRNDATE"), col(m, "PURCHASEDATE"),
                col(m, "SPID"), col(m, "TOTALAMOUNT"), col(m, "CASHDISCPER"), col(m, "CASHDISC"),
                col(m, "TAXTYPEID"), col(m, "TAXPER"), col(m, "TAXAMT"), col(m, "NETAMOUNT"),
                col(m, "TRID"), col(m, "TRANSPORTCHARGE"), col(m, "DCNO"), col(m, "TOTALQTY"),
                col(m, "REMARKS"), col(m, "STID"), ganxml(lines.get(0)), connstr);
        m.close();
        call.enqueue(new Callback<List<ConstrMsg>>() {
            @Override
            public void onResponse(Call<List<ConstrMsg>> call, Response<List<ConstrMsg>> response) {
                if (replyok(response)) {
                    // The reply's message is used as the GANID for the remaining lines, and
                    // sending starts at index 1 because index 0 went with the header; with a
                    // single line, index 1 equals the size and the save completes at once.
                    senddetail(api, response.body().get(0).getMsg(), lines, 1);
                }
            }

            @Override
            public void onFailure(Call<List<ConstrMsg>> call, Throwable t) {
                // A failed call stops the save and leaves the local header and lines in place.
                Toast.makeText(ganview.getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends line index of lines under GANID, then the next; after the last one the saved GAN is
     * cleared.
     */
    private void senddetail(final Api_Data_Interface api, final String GANID, final List<Cons_Frag_Gan_Add> lines, final int index) {
        // Reaching the list size means each line was accepted; only then are the table, the header
        // list and the added-GAN list cleared and the screen reloaded.
        if (index == lines.size()) {
            Toast.makeText(ganview.getContext(), "GAN Saved : " + GANID, Toast.LENGTH_LONG).show();
            mydb.deleteGANdata();
            is.getGRNArry().clear();
            is.getConstraddnewgans().clear();
            showgan();
            return;
        }
        api.GANInsertdetails(GANID, ganxml(lines.get(index)), connstr).enqueue(new Callback<List<ConstrMsg>>() {
            @Override
            public void onResponse(Call<List<ConstrMsg>> call, Response<List<ConstrMsg>> response) {
                if (replyok(response)) {
                    // Recursing from inside the callback sends the lines strictly in order, one
                    // request at a time; a refusal or a failure ends the chain without clearing
                    // anything.
                    senddetail(api, GANID, lines, index + 1);
                }
            }

            @Override
            public void onFailure(Call<List<ConstrMsg>> call, Throwable t) {
                Toast.makeText(ganview.getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * True for an "S" reply; any other reply shows its message.
     */
    private boolean replyok(Response<List<ConstrMsg>> response) {
        List<ConstrMsg> msg = response.body();
        // A reply counts as success only when its first message has type "S"; any later entries
        // are ignored.
        if (msg != null && msg.size() > 0 && "S".equals(msg.get(0).getMsgtyp())) {
            return true;
        }
        // An empty or missing body, for example from an error status, falls back to the settings
        // message.
        Toast.makeText(ganview.getContext(), msg != null && msg.size() > 0 ? msg.get(0).getMsg() : "Server Setting Required", Toast.LENGTH_LONG).show();
        return false;
    }
}
