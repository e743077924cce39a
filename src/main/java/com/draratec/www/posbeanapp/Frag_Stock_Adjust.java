/*
 * Builds two lists on the stock adjustment screen, kept in cons_addstock and cons_newstock. One
 * holds adjustment lines (barcode, product name, quantity added, quantity removed); the other
 * holds location and date entries. Both are filled through dialogs opened from options-menu items.
 * The add dialog can take its barcode and product name from the barcode scanner, whose result
 * comes back through onActivityResult into the most recently inflated dialog view. Tapping an
 * adjustment line reopens the same dialog so the line can be updated or deleted. ROOT_URL and
 * connstr are prepared in onCreateView.
 */
package com.draratec.www.posbeanapp;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.TextView;

import com.draratec.www.posbeanapp.BarcodeScanner.Frag_Barcode_SubScanner;
import com.draratec.www.posbeanapp.Server.Global_Serversettingvariable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Frag_Stock_Adjust extends Fragment{

    /**
     * Set to today's date just before the date picker opens, so the picker starts on today.
     */
    private int year;
    private int month;
    private int day;
    String Date;
    Calendar getcurrentdate = Calendar.getInstance();

    View stock_adjust_view;

    private ArrayList<String> mArrayList = new ArrayList<>();

    /**
     * Adjustment lines in display order. Each new line is numbered as the list size plus one, so
     * the first line is 1.
     */
    List<Cons_Stock_Adjust_Add> cons_addstock;
    /**
     * Location and date entries, numbered the same way as the adjustment lines.
     */
    List<Cons_Stock_Adjust_New> cons_newstock;

    ListView lst_addstockadjust, lst_addstockadjustnew;
    private Adp_Stock_adjust_add adp_stkadjust;
    private Adp_Stock_Adjust_new adp_newstkadjust;

    /**
     * Request code for the scanner activity. onActivityResult acts only on results that carry this
     * code together with RESULT_OK.
     */
    Integer Requestcode = 1;

    //Global server settings
    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();
    private String connstr = "";
    public String ROOT_URL = "";

    /**
     * The most recently inflated dialog view, shared by the add, edit and location dialogs.
     * onActivityResult writes into whichever of them was inflated last.
     */
    View mView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        stock_adjust_view = inflater.inflate(R.layout.frag_stock_adjust, container, false);
        // Without this, onCreateOptionsMenu is not called and the add and new items never appear.
        setHasOptionsMenu(true);
        getActivity().setTitle("STOCK ADJUSTMENT");

        //Web Service Link
        ROOT_URL = "http://" + is.getwebservicelink() + "/DraraTecService/Service.asmx/";
        connstr = is.getdatabaseserverlink();

        // Both lists start empty each time the view is created, so earlier entries are not carried
        // into a recreated view.
        cons_addstock = new ArrayList<>();
        cons_newstock = new ArrayList<>();
        lst_addstockadjust = (ListView) stock_adjust_view.findViewById(R.id.lst_stkadjust_add);
        lst_addstockadjustnew = (ListView) stock_adjust_view.findViewById(R.id.lst_stkadjust_new);

        return stock_adjust_view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_stock_adjustment,menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        // The add branch has no return of its own. After opening the dialog, control goes on to
        // the row-click setup and ends at the final super call.
        if(id==R.id.action_add){
            final AlertDialog.Builder mbuilder = new AlertDialog.Builder(getActivity());

            mView = getActivity().getLayoutInflater().inflate(R.layout.lst_stock_adjustment, null);
            mbuilder.setView(mView);
            final AlertDialog dialog = mbuilder.create();
            dialog.show();

            final Button btn_save = (Button) mView.findViewById(R.id.btn_save);
            Button btn_scan = (Button) mView.findViewById(R.id.btn_scan);
            final TextView edit_barcode=(TextView)mView.findViewById(R.id.edit_barcode);
            final TextView edt_productname=(TextView)mView.findViewById(R.id.edt_productname);
            final EditText edt_qntyplus=(EditText)mView.findViewById(R.id.edt_qntyplus);
            Button btn_cancel=(Button)mView.findViewById(R.id.btn_delete);
            final EditText edt_qntyminus=(EditText)mView.findViewById(R.id.edt_qntyminus);

            btn_scan.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    //set productname to 0, because need to add as new entry
                    Global_Serversettingvariable.productname = "0";
                    Intent intent = new Intent(getActivity(), Frag_Barcode_SubScanner.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing scanner instance in the task to
                    // the top and closes the activities above it. The add dialog stays open, so
                    // when the result returns with Requestcode, mView still points at its fields.
                    startActivityForResult(intent,Requestcode);
                }
            });

            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view == btn_save) {
                        // Barcode is the only required field. The product name may be left blank.
                        if (edit_barcode.getText().toString().length() == 0) {
                            edit_barcode.setError("Barcode Required");
                        }else {
                            // Blank quantities are set to "0" in the fields themselves before
                            // parsing, so Double.valueOf receives "0". For example, plus "5" with
                            // minus left blank gives 5.0 and 0.0.
                            if (edt_qntyplus.getText().toString().length() == 0)
                                edt_qntyplus.setText("0");
                            if (edt_qntyminus.getText().toString().length() == 0)
                                edt_qntyminus.setText("0");
                            // With two lines already in the list, the new line gets number 3. The
                            // initial 1 is always overwritten by the size.
                            Integer i = 1;
                            i = cons_addstock.size();
                            i = i + 1;
                            cons_addstock.add(new Cons_Stock_Adjust_Add(i,edit_barcode.getText().toString(),edt_productname.getText().toString()
                                    ,Double.valueOf(edt_qntyplus.getText().toString()),Double.valueOf(edt_qntyminus.getText().toString())));
                            // A new adapter over the same list is set after each add, so the list
                            // view shows the new line.
                            adp_stkadjust = new Adp_Stock_adjust_add(getActivity(),cons_addstock);
                            lst_addstockadjust.setAdapter(adp_stkadjust);
                            dialog.dismiss();
                        }
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        //Create List items for add stock adjust
        //Update Added Entry

        lst_addstockadjust.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Records the clicked position for the Update handler. This listener is installed
            // again on every menu selection, and each instance has its own P.
            int P;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                P = position;
                // The row object comes from the adapter. Its fields are copied into the dialog as
                // text through toString.
                final Cons_Stock_Adjust_Add selectedline = (Cons_Stock_Adjust_Add) parent.getItemAtPosition(position);
                final AlertDialog.Builder mbuilder = new AlertDialog.Builder(getActivity());

                mView = getActivity().getLayoutInflater().inflate(R.layout.lst_stock_adjustment, null);
                mbuilder.setView(mView);
                final AlertDialog dialog = mbuilder.create();
                dialog.show();

                Button btn_save = (Button) mView.findViewById(R.id.btn_save);
                final TextView edit_barcode=(TextView)mView.findViewById(R.id.edit_barcode);
                final TextView edt_productname=(TextView)mView.findViewById(R.id.edt_productname);
                final EditText edt_qntyplus=(EditText)mView.findViewById(R.id.edt_qntyplus);
                Button btn_cancel=(Button)mView.findViewById(R.id.btn_delete);
                final EditText edt_qntyminus=(EditText)mView.findViewById(R.id.edt_qntyminus);

                edit_barcode.setText(selectedline.getBarcode().toString());
                edt_productname.setText(selectedline.getProduct_name().toString());
                edt_qntyplus.setText(selectedline.getQtyplus().toString());
                edt_qntyminus.setText(selectedline.getQtyminus().toString());

                // Reuses the add dialog's layout and changes only the save label. In this dialog
                // the btn_delete button removes the line instead of just closing the dialog.
                btn_save.setText("Update");

                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (edit_barcode.getText().toString().length() == 0) {
                            edit_barcode.setError("Barcode Required");
                        } else {
                            if (edt_qntyplus.getText().toString().length() == 0)
                                edt_qntyplus.setText("0");
                            if (edt_qntyminus.getText().toString().length() == 0)
                                edt_qntyminus.setText("0");
                            // Update replaces the element at P with a new line object. The
                            // validation and the "0" defaults match the add dialog.
                            cons_addstock.set(P,new Cons_Stock_Adjust_Add(1, edit_barcode.getText().toString(), edt_productname.getText().toString()
                                    , Double.valueOf(edt_qntyplus.getText().toString()), Double.valueOf(edt_qntyminus.getText().toString())));
                            // adp_stkadjust already exists here, because rows can only exist after
                            // an add has created it.
                            adp_stkadjust.notifyDataSetChanged();
                            lst_addstockadjust.setAdapter(adp_stkadjust);
                            dialog.dismiss();

                        }
                    }

                });

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // remove(Object) drops the first element equal to selectedline under its
                        // equals method. The numbers of the remaining lines are left as they were.
                        cons_addstock.remove(selectedline);
                        adp_stkadjust.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });

            }
        });

        //Create List items for New stock adjust

        if (id == R.id.action_new) {
            // The new branch opens the location and date dialog and returns true.
            final AlertDialog.Builder mbuilder = new AlertDialog.Builder(getActivity());

            mView = getActivity().getLayoutInflater().inflate(R.layout.lst_stock_adjust_location, null);
            mbuilder.setView(mView);
            final AlertDialog dialog = mbuilder.create();
            dialog.show();

            Button btn_done = (Button) mView.findViewById(R.id.btn_done);
            final Button btn_datepicker = (Button) mView.findViewById(R.id.btn_datepicker);
            Button btn_cancel = (Button) mView.findViewById(R.id.btn_cancel);

            // The fields are found as EditText but held as TextView, which is enough for getText,
            // setText and setError.
            final TextView edit_location=(EditText)mView.findViewById(R.id.edt_location);
            final TextView edit_date=(EditText)mView.findViewById(R.id.edt_date);

            btn_datepicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view == btn_datepicker) {
                        // The picker opens on today's date. The month it reports is 0-based, which
                        // is why the listener adds 1.
                        final Calendar c = Calendar.getInstance();
                        final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                        day = c.get(Calendar.DAY_OF_MONTH);
                        month = c.get(Calendar.MONTH);
                        year = c.get(Calendar.YEAR);

                        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year1,
                                                          int monthOfYear, int dayOfMonth) {
                                        // Produces day/month/year without zero padding. For
                                        // example, dayOfMonth 7 with monthOfYear 0 gives "7/1/"
                                        // followed by the year.
                                        edit_date.setText(dayOfMonth + "/"
                                                + (monthOfYear + 1) + "/" + year1);
                                    }
                                }, year, month, day);
                        datePickerDialog.show();

                    }
                }
            });

            btn_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Location is required. The date may stay blank, which leaves the text "Date "
                    // in the entry.
                    if (edit_location.getText().toString().length() == 0) {
                        edit_location.setError("Barcode Required");
                    } else {
                        Integer i;
                        i = cons_newstock.size();
                        i = i + 1;
                        // Entries are numbered as size plus one and labelled with prefixes. For
                        // example, location "A1" added as the first entry becomes number 1 with
                        // "Location A1".
                        cons_newstock.add(new Cons_Stock_Adjust_New(i, "Location " + edit_location.getText().toString(), "Date " + edit_date.getText().toString()));
                        adp_newstkadjust = new Adp_Stock_Adjust_new(getActivity(), cons_newstock);
                        lst_addstockadjustnew.setAdapter(adp_newstkadjust);
                        dialog.dismiss();

                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            return true;
        }

        // Reached for the add item and for any item other than new, and returns the base
        // implementation's result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copies the "barcode" and "productname" extras from the returned Intent into mView. This
        // relies on mView still being the add dialog that launched the scan.
        if (requestCode == Requestcode && resultCode == Activity.RESULT_OK) {
            ((TextView) mView.findViewById(R.id.edit_barcode)).setText(data.getStringExtra("barcode"));
            ((TextView) mView.findViewById(R.id.edt_productname)).setText(data.getStringExtra("productname"));
        }
    }

}
