/*
 * Backs a ListView of report rows, each showing a date text, a profit and a total sales value,
 * with both amounts formatted to two decimals. The adapter reads and changes the list it is
 * handed. The constructor keeps a separate copy, which filter uses as the unfiltered source when
 * it rebuilds the live list.
 */
package com.draratec.www.posbeanapp.SalesReport;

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

public class Adp_SalesProfit extends BaseAdapter {

    private Context mContext;
    /**
     * The given list is kept by reference, so filtering clears and refills the caller's list too.
     * The copy is fixed here, so later changes to the caller's list never reach it.
     */
    public Adp_SalesProfit(Context c, List<Cons_SaleProfit> finallist) {
        mContext = c;
        finalreport=finallist;
        array=new ArrayList<>(finallist);
    }
    private List<Cons_SaleProfit> finalreport ;

    public int getCount() {
        return finalreport.size();
    }
    /* (Non-Javadoc)
 * @see android.widget.Adapter#getItem(int)
 */
    public Object getItem(int position) {
        return finalreport.get(position);
    }
    /* (Non-Javadoc)
 * @see android.widget.Adapter#getItemId(int)
 */
    public long getItemId(int position) {
        return position;
    }
    /* (Non-Javadoc)
 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
 */
    public View getView(int position, View convertView, ViewGroup parent) {

        // get layout from lst_salesprofit.xml
        View gridView;
        gridView = View.inflate(mContext, R.layout.lst_salesprofit, null);

        // get reference to the TextView
        TextView DATEVIEW = (TextView) gridView.findViewById(R.id.date);
        TextView PROFIT= (TextView) gridView.findViewById(R.id.profit);
        TextView TOTALSALES= (TextView) gridView.findViewById(R.id.sales);

        // Assign the appropriate data from the report row
        final DecimalFormat format = new DecimalFormat("0.00");
        DATEVIEW.setText(finalreport.get(position).getDATEVIEW().toString());

        // Each amount goes through toString and parseDouble before the 0.00 format, so 12.5 shows
        // as 12.50 and 3.456 as 3.46. A null amount throws here.
        PROFIT.setText(format.format(Double.parseDouble(finalreport.get(position).getProfit().toString())));

        TOTALSALES.setText(format.format(Double.parseDouble(finalreport.get(position).getTotalSales().toString())));

        gridView.setTag(finalreport.get(position).getTotalSales());
        return gridView;
    }

    // Filter
    ArrayList<Cons_SaleProfit> array;
    public void filter(String charText) {
        // Lowercasing both the query and each date text makes the match ignore case.
        charText = charText.toLowerCase(Locale.getDefault());
        finalreport.clear();
        // An empty query restores every row from the construction-time copy, in its original
        // order.
        if (charText.length() == 0) {
            finalreport.addAll(array);
        }
        else
        {
            for (Cons_SaleProfit cn : array) {
                // Rows whose date text contains the query anywhere are kept, in source order.
                if (charText.length() != 0 && cn.getDATEVIEW().toLowerCase(Locale.getDefault()).contains(charText)) {
                    finalreport.add(cn);
                    continue;
                }
                if (charText.length() != 0 && cn.getDATEVIEW().toLowerCase(Locale.getDefault()).contains(charText)) {
                    finalreport.addAll(array);
                }
            }
        }
        // Without this the ListView keeps showing the old rows after the list has changed.
        notifyDataSetChanged();
    }
}
