/*
 * Adapts a list of purchase bill records to a ListView, with one row per record. getView inflates
 * a fresh lst_purchase_bill row on every call and fills ten text views from the record at that
 * position, most with a label prefix. It formats the total to two decimals and tags the row with
 * the record's GRN number. The list is held by reference, so whatever the caller puts in it shows
 * up in getCount and getView.
 */
package com.draratec.www.posbeanapp.PurchaseBill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draratec.www.posbeanapp.R;

import java.text.DecimalFormat;
import java.util.List;

public class Adp_Purchase_Bill extends BaseAdapter {

    private Context mContext;
    private List<Cons_Purchase_Bill> purchasebill;

    public Adp_Purchase_Bill(Context mContext, List<Cons_Purchase_Bill> purchasebill) {
        this.mContext = mContext;
        this.purchasebill = purchasebill;
    }

    @Override
    public int getCount() {
        return purchasebill.size();
    }

    @Override
    public Object getItem(int i) {
        return purchasebill.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so an ID names a slot in the list rather than a
        // particular bill.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The recycled view passed in is overwritten, so a new row is built every time a row
        // scrolls into view.
        view = View.inflate(mContext, R.layout.lst_purchase_bill, null);
        TextView GRNNo = view.findViewById(R.id.GRNNo);
        TextView BillNo= view.findViewById(R.id.BillNo);
        TextView C_CompanyName= view.findViewById(R.id.C_CompanyName);
        TextView S_MobileNo = view.findViewById(R.id.S_MobileNo);
        TextView PurchaseDate = view.findViewById(R.id.PurchaseDate);
        TextView grndate = view.findViewById(R.id.grndate);
        TextView total= view.findViewById(R.id.total);
        TextView Receivedby= view.findViewById(R.id.Receivedby);
        TextView Createdby = view.findViewById(R.id.Createdby);
        TextView status   = view.findViewById(R.id.status);

        // With "0.00" the result always has two decimals and at least one integer digit, with no
        // grouping: 0.5 becomes "0.50" and 1234.5 becomes "1234.50".
        DecimalFormat formatter = new DecimalFormat("0.00");
        GRNNo.setText(purchasebill.get(i).getGRNNo());
        BillNo.setText("Bill No : "+purchasebill.get(i).getBillNo());
        C_CompanyName.setText(purchasebill.get(i).getCCompanyName());
        S_MobileNo.setText("Mob : "+purchasebill.get(i).getSMobileNo());
        PurchaseDate.setText("Purchase Date : "+purchasebill.get(i).getPurchaseDate());
        grndate.setText("GRN Date : "+purchasebill.get(i).getGRNDate());
        // The Double total goes to text and back to a Double before formatting; a null total
        // throws NullPointerException at toString.
        String str = purchasebill.get(i).getGivenTotal().toString();
        Double temp = Double.parseDouble(str);
        String strs = formatter.format(temp);
        total.setText(strs);
        Receivedby.setText("Rec By : "+purchasebill.get(i).getReceivedby());
        Createdby.setText("Created By : "+purchasebill.get(i).getCreatedby());
        status.setText(purchasebill.get(i).getClosingStatus());



        // The row's tag carries the GRN number, which is readable later through getTag.
        view.setTag(purchasebill.get(i).getGRNNo());
        return view;
    }
}
