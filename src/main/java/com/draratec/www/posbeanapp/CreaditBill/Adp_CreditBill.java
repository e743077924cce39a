/*
 * Turns a list of credit-bill records into list rows. getView inflates a new lst_creditbill row
 * for each position, copies the record's text fields into its TextViews, formats the amounts and
 * tags the row with the bill number. getCount and getItem read the same list the constructor was
 * given, so the rows always follow what that list holds.
 */
package com.draratec.www.posbeanapp.CreaditBill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draratec.www.posbeanapp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Adp_CreditBill extends BaseAdapter {
    private List<Cons_CreditBill> creditbilldetails;
    ArrayList<Cons_CreditBill> array ;
    private Context mContext;
    /**
     * The list is kept by reference, not copied, so the caller's later changes to it are what the
     * count and the rows reflect.
     */
    public Adp_CreditBill(Context c, List<Cons_CreditBill> creditbilldetails) {
        mContext= c;
        this.creditbilldetails=creditbilldetails;
    }

    @Override
    public int getCount() {
        return creditbilldetails.size();
    }
    public Object getItem(int position) {
        return creditbilldetails.get(position);
    }
    public long getItemId(int position) {
        // The id is just the position, so it is not stable when the list's contents change.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View billitem= View.inflate(mContext, R.layout.lst_creditbill,null);

        TextView billnumber= (TextView)billitem.findViewById(R.id.filedbillno);
        TextView netamt= (TextView)billitem.findViewById(R.id.fieldnetamt);
        TextView totalamt=(TextView)billitem.findViewById(R.id.filedtotamt);
        TextView customername= (TextView)billitem.findViewById(R.id.cusname);
        TextView mobileno= (TextView)billitem.findViewById(R.id.filedmobno);
        TextView type=(TextView)billitem.findViewById(R.id.fieldtype);
        TextView creditamt=(TextView)billitem.findViewById(R.id.filedcreditamt);
        TextView billdate=(TextView)billitem.findViewById(R.id.billdate);

        // "0.00" keeps exactly two decimals, e.g. 12.5 shows as 12.50 and 3 as 3.00. Each amount
        // goes through String.valueOf and then parseDouble, so every amount used here must be
        // non-null.
        DecimalFormat f = new DecimalFormat("0.00");
        billnumber.setText(creditbilldetails.get(position).getSalBillNo());
        netamt.setText(f.format(Double.parseDouble(String.valueOf(creditbilldetails.get(position).getSalNetAmt()))));
        // Total, discount and quantity share one line, e.g. "Total Amt : 100.00 Disc : 5.00 Qty :
        // 2.00".
        totalamt.setText("Total Amt : "+f.format(Double.parseDouble(String.valueOf(creditbilldetails.get(position).getSalTotAmt())))+" Disc : "+f.format(Double.parseDouble(String.valueOf(creditbilldetails.get(position).getSalDisAmt())))+" Qty : "+f.format(Double.parseDouble(String.valueOf(creditbilldetails.get(position).getSalQty()))));
        customername.setText(creditbilldetails.get(position).getCUCustomerName());
        mobileno.setText(creditbilldetails.get(position).getCUMobileNo());
        type.setText(creditbilldetails.get(position).getSalType());
        // The credit amount is concatenated without the formatter, so 12.5 shows as "Credit :
        // 12.5".
        creditamt.setText("Credit : "+creditbilldetails.get(position).getCreditAmount());
        billdate.setText(creditbilldetails.get(position).getBillDate());
        // The tag holds the bill number, so code that gets the row view can tell which bill it
        // shows without the position.
        billitem.setTag(creditbilldetails.get(position).getSalBillNo());
        return billitem;
    }
}
