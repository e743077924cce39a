package com.draratec.www.posbeanapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter that shows one supplier profile record per row, each value under its label after a line
 * break. The list is kept by reference, not copied, so changes the caller makes to it show up
 * after the next notifyDataSetChanged.
 */
public class Adp_Supplier_Profile_Information extends BaseAdapter {
    private Context mcontext;
    private List<Cons_Supplier_Profile_Information> supplierprofileinfo;

    public Adp_Supplier_Profile_Information(Context context, List<Cons_Supplier_Profile_Information>dateperiodlst ) {
        this.mcontext = context;
        this.supplierprofileinfo = dateperiodlst;
    }

    /**
     * A null list passed to the constructor fails here, not at construction.
     */
    public int getCount() { return supplierprofileinfo.size(); }

    public Object getItem(int position) {
        return supplierprofileinfo.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is never reused, so no text from a
        // previous row can leak into this one. The cost is that every row scrolled into view
        // inflates the layout again.
        View lstdatewisepurchsrtnview = View.inflate(mcontext, R.layout.lst_supplier_profile_information, null);
        TextView grnamt = (TextView) lstdatewisepurchsrtnview.findViewById(R.id.textsuppliername);
        TextView creditamt = (TextView) lstdatewisepurchsrtnview.findViewById(R.id.textsuppliercode);
        TextView cashamt = (TextView) lstdatewisepurchsrtnview.findViewById(R.id.textmobilenumber);
        TextView hdamt = (TextView) lstdatewisepurchsrtnview.findViewById(R.id.textphonenumber);
        TextView ldamt = (TextView)lstdatewisepurchsrtnview.findViewById(R.id.textaddress);
        TextView mode = (TextView)lstdatewisepurchsrtnview.findViewById(R.id.textemail);
        TextView creditLimit = (TextView)lstdatewisepurchsrtnview.findViewById(R.id.textcreditlimit);
        TextView creditLimitDays = (TextView)lstdatewisepurchsrtnview.findViewById(R.id.textcreditlimitdays);
        TextView state = (TextView)lstdatewisepurchsrtnview.findViewById(R.id.textstate);
        TextView Country = (TextView)lstdatewisepurchsrtnview.findViewById(R.id.textcountry);
        TextView Billno = (TextView)lstdatewisepurchsrtnview.findViewById(R.id.textbillno);
        TextView Billamt = (TextView)lstdatewisepurchsrtnview.findViewById(R.id.textbillAmount);
        TextView Grnno = (TextView)lstdatewisepurchsrtnview.findViewById(R.id.textgrnno);

        // String concatenation turns a null field into the literal text "null" rather than
        // throwing, so missing server values show as "null".
        grnamt.setText("Supplier Name  \n" +supplierprofileinfo.get(position).getSSupplierName());
        creditamt.setText("Supplier Code  \n" +supplierprofileinfo.get(position).getSCode());
        cashamt.setText("Mobile Number  \n" +supplierprofileinfo.get(position).getSMobileNo());
        hdamt.setText("Phone Number  \n" +supplierprofileinfo.get(position).getSPhone());
        ldamt.setText("Address  \n" +supplierprofileinfo.get(position).getSAddress());
        mode.setText("Email  \n" +supplierprofileinfo.get(position).getSEmail());
        creditLimit.setText("Credit Limit  \n" +supplierprofileinfo.get(position).getCreditLimite());
        creditLimitDays.setText("creditLimit Days  \n" +supplierprofileinfo.get(position).getCreditLimitDays());
        state.setText("State  \n"+supplierprofileinfo.get(position).getStStatename());
        Country.setText("Country  \n"+supplierprofileinfo.get(position).getCCountryname());
        Billno.setText("Bill No  \n" +supplierprofileinfo.get(position).getBillNo());
        Billamt.setText("Bill Amount  \n" +supplierprofileinfo.get(position).getBILLAMT());
        Grnno.setText("Grn No  \n" +supplierprofileinfo.get(position).getGRNNO());

        // The row view carries the supplier name as its tag, for any code that reads the tag back
        // from the clicked view.
        lstdatewisepurchsrtnview.setTag(supplierprofileinfo.get(position).getSSupplierName());

        return lstdatewisepurchsrtnview;
    }
}
