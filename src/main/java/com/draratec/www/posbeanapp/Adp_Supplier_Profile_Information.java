/*
 * Binds a list of supplier profile records to Android list rows. The adapter reports the list size
 * as its count. For each position, getView inflates one row layout, fills thirteen labelled text
 * fields from that record's getters, and tags the row with the supplier name. The constructor
 * stores the caller's list reference as it is, so the caller and the adapter share the same list
 * object.
 */
package com.draratec.www.posbeanapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class Adp_Supplier_Profile_Information extends BaseAdapter {
    private Context mcontext;
    /**
     * This is the caller's list object, so later changes to it change what getCount, getItem and
     * getView see.
     */
    private List<Cons_Supplier_Profile_Information> supplierprofileinfo;

    public Adp_Supplier_Profile_Information(Context context, List<Cons_Supplier_Profile_Information> supplierprofileinfo) {
        this.mcontext = context;
        this.supplierprofileinfo = supplierprofileinfo;
    }

    /**
     * Throws NullPointerException if the adapter was constructed with a null list.
     */
    public int getCount() { return supplierprofileinfo.size(); }

    public Object getItem(int position) {
        // An out-of-range position throws from List.get rather than returning null.
        return supplierprofileinfo.get(position);
    }

    public long getItemId(int position) {
        // The row id is just the position, so an id names a different record once the list is
        // reordered or shrunk.
        return position;
    }

    /**
     * Each call inflates a fresh row with no parent attached, looks up every field by id, and
     * reads the record at position once per field.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        // Any of the following findViewById results is null if the layout lacks that id, and the
        // matching setText then throws.
        View v = View.inflate(mcontext, R.layout.lst_supplier_profile_information, null);
        TextView suppliername = (TextView) v.findViewById(R.id.textsuppliername);
        TextView suppliercode = (TextView) v.findViewById(R.id.textsuppliercode);
        TextView mobilenumber = (TextView) v.findViewById(R.id.textmobilenumber);
        TextView phonenumber = (TextView) v.findViewById(R.id.textphonenumber);
        TextView address = (TextView)v.findViewById(R.id.textaddress);
        TextView email = (TextView)v.findViewById(R.id.textemail);
        TextView creditLimit = (TextView)v.findViewById(R.id.textcreditlimit);
        TextView creditLimitDays = (TextView)v.findViewById(R.id.textcreditlimitdays);
        TextView state = (TextView)v.findViewById(R.id.textstate);
        TextView Country = (TextView)v.findViewById(R.id.textcountry);
        TextView Billno = (TextView)v.findViewById(R.id.textbillno);
        TextView Billamt = (TextView)v.findViewById(R.id.textbillAmount);
        TextView Grnno = (TextView)v.findViewById(R.id.textgrnno);

        // Each label is followed by a newline so the value appears on the line below it; a null
        // getter result is concatenated as the text "null".
        suppliername.setText("Supplier Name  \n" +supplierprofileinfo.get(position).getSSupplierName());
        suppliercode.setText("Supplier Code  \n" +supplierprofileinfo.get(position).getSCode());
        mobilenumber.setText("Mobile Number  \n" +supplierprofileinfo.get(position).getSMobileNo());
        phonenumber.setText("Phone Number  \n" +supplierprofileinfo.get(position).getSPhone());
        address.setText("Address  \n" +supplierprofileinfo.get(position).getSAddress());
        email.setText("Email  \n" +supplierprofileinfo.get(position).getSEmail());
        creditLimit.setText("Credit Limit  \n" +supplierprofileinfo.get(position).getCreditLimite());
        creditLimitDays.setText("creditLimit Days  \n" +supplierprofileinfo.get(position).getCreditLimitDays());
        state.setText("State  \n"+supplierprofileinfo.get(position).getStStatename());
        Country.setText("Country  \n"+supplierprofileinfo.get(position).getCCountryname());
        Billno.setText("Bill No  \n" +supplierprofileinfo.get(position).getBillNo());
        Billamt.setText("Bill Amount  \n" +supplierprofileinfo.get(position).getBILLAMT());
        Grnno.setText("Grn No  \n" +supplierprofileinfo.get(position).getGRNNO());

        // The supplier name is stored as the row's tag, so code holding only the row view can read
        // it back with getTag without knowing the position.
        v.setTag(supplierprofileinfo.get(position).getSSupplierName());

        return v;
    }
}
