/*
 * Adapter that turns a list of customer totals into list rows, each showing the amount with two
 * decimals, the customer name, the mobile number and the code. It displays the list it was given
 * directly, and keeps its own copy taken at construction. filter() refills the displayed list from
 * that copy with the rows whose mobile number, name or code contains the search text, ignoring
 * case.
 */
package com.draratec.www.posbeanapp.TopCustomers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draratec.www.posbeanapp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Adp_Topcustomer extends BaseAdapter {

    private Context mContext;
    /**
     * This is the caller's own list object, not a copy, so the clear() and add() calls in filter()
     * change the caller's list as well.
     */
    private List<Cons_Topcustomer> finalreport;
    /**
     * Snapshot of the rows at construction time and the source filter() reads from; later changes
     * to the caller's list are not seen here.
     */
    ArrayList<Cons_Topcustomer> array;

    public Adp_Topcustomer(Context c, List<Cons_Topcustomer> fetc)
    {
        mContext=c;
        finalreport=fetc;
        array=new ArrayList<>(fetc);

    }


    @Override
    public int getCount() {
        return finalreport.size();
    }

    @Override
    public Object getItem(int position) {
        return finalreport.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; convertView is not reused.
        View gridView = View.inflate(mContext,R.layout.lst_topcustomer,null);

        TextView amt = (TextView)gridView.findViewById(R.id.amt);
        TextView cus = (TextView)gridView.findViewById(R.id.customer);
        TextView mob = (TextView)gridView.findViewById(R.id.mobno);
        TextView cod = (TextView)gridView.findViewById(R.id.coding);


        DecimalFormat df2 = new DecimalFormat("0.00");
        // The amount is turned into text, parsed back to a double and formatted with two decimals,
        // e.g. 1234.5 becomes "1234.50". Every field of the row must be non-null, since toString()
        // is called on each one.
        String formate = df2.format(Double.parseDouble((finalreport.get(position).getTOTALAMOUNT().toString())));

        amt.setText(formate);
        cus.setText(finalreport.get(position).getCUCustomerName().toString());
        mob.setText(finalreport.get(position).getCUMobileNo().toString());
        cod.setText(finalreport.get(position).getCUCode().toString());

        // The tag carries the row's Double amount.
        gridView.setTag(finalreport.get(position).getTOTALAMOUNT());
        return gridView;
    }

    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        finalreport.clear();
        // Empty search text restores every row from the snapshot.
        if (charText.length() == 0) {
            finalreport.addAll(array);
        }
        else
        {

            for (Cons_Topcustomer wp : array)
            {
                // The else-if chain adds a row at most once, even when several fields match; e.g.
                // "12" matching both a mobile number and a code still gives one row.
                if (charText.length() != 0 && wp.getCUMobileNo().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    finalreport.add(wp);
                }
                else if (charText.length() != 0 && wp.getCUCustomerName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    finalreport.add(wp);
                }

                else if (charText.length() != 0 && wp.getCUCode().toLowerCase(Locale.getDefault()).contains(charText)) {
                    finalreport.add(wp);
                }
            }
            notifyDataSetChanged();
        }

    }
}
