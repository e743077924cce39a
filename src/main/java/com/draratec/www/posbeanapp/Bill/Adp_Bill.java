/*
 * Adapts a list of bills into ListView rows, each showing the bill number, a combined
 * total/discount/quantity line, the net amount, type, customer name, mobile number and date, and
 * each tagged with its bill number. The adapter displays the list it was given by reference. A
 * copy taken at construction is the unfiltered source for filter, which rebuilds the displayed
 * list and refreshes the view.
 */
package com.draratec.www.posbeanapp.Bill;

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

public class Adp_Bill extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's own list, displayed directly; filter clears and refills it, so the caller sees
     * those changes too.
     */
    private List<Cons_Bill> lst_finalreport;
    /**
     * Snapshot of the list taken at construction; filter draws only from this, so later changes to
     * the caller's list do not reach it.
     */
    ArrayList<Cons_Bill>  array_lst;

    public Adp_Bill(Context context, List<Cons_Bill> finallist) {
        mContext = context;
        lst_finalreport = finallist;
        array_lst = new ArrayList<>(finallist);


    }

    @Override
    public int getCount() {
        return lst_finalreport.size();
    }

    @Override
    public Object getItem(int position) {
        return lst_finalreport.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v;
        v = View.inflate(mContext, R.layout.lst_bill, null);
        TextView Sal_BillNo = v.findViewById(R.id.fieldMBarcode);
        TextView Sal_TotAmt = v.findViewById(R.id.fieldpurchaseRate);
        TextView Sal_NetAmt = v.findViewById(R.id.filedfixedPrice);
        TextView Sal_Type = v.findViewById(R.id.fielddiscountno);
        TextView CU_CustomerName = v.findViewById(R.id.filedsaleDiscountamt);
        TextView CU_MobileNo = v.findViewById(R.id.fieldsalesRate);
        TextView BillDate = v.findViewById(R.id.txtbilldate);


        // Two fixed decimals with the default locale's separator and half-even rounding, so 0.125
        // shows as 0.12.
        DecimalFormat f = new DecimalFormat("0.00");
        Sal_BillNo.setText(lst_finalreport.get(i).getSalBillNo());
        // Joins three amounts into one line; total 100, discount 5 and quantity 3 give "Total :
        // 100.00 Disc : 5.00 Qty : 3.00". Each value must be non-null or toString throws.
        Sal_TotAmt.setText("Total : " + f.format(Double.parseDouble(lst_finalreport.get(i).getSalTotAmt().toString()))+" Disc : "+f.format(Double.parseDouble(lst_finalreport.get(i).getSalDisAmt().toString()))+" Qty : "+f.format(Double.parseDouble(lst_finalreport.get(i).getSalQty().toString())));
        Sal_NetAmt.setText(f.format(Double.parseDouble(lst_finalreport.get(i).getSalNetAmt().toString())));
        Sal_Type.setText(lst_finalreport.get(i).getSalType().toString());
        CU_CustomerName.setText(lst_finalreport.get(i).getCUCustomerName().toString());
        CU_MobileNo.setText(lst_finalreport.get(i).getCUMobileNo().toString());
        BillDate.setText(lst_finalreport.get(i).getBillDate().toString());



        // Frag_Bill's item click reads this tag to learn which bill was tapped.
        v.setTag(lst_finalreport.get(i).getSalBillNo());
        return v;
    }

    /**
     * Case-insensitive substring match on bill number against the construction-time snapshot. With
     * bills A10, B11 and A12, "a1" keeps A10 and A12, and an empty query restores all three; a
     * null query throws.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        lst_finalreport.clear();
        if (charText.length() == 0) {
            lst_finalreport.addAll(array_lst);
        }
        else
        {
            for (Cons_Bill wp : array_lst)
            {
                if (charText.length() != 0 && wp.getSalBillNo().toLowerCase(Locale.getDefault())
                        .contains(charText))
                {
                    lst_finalreport.add(wp);
                }
                else if (charText.length() != 0 && wp.getSalBillNo().toLowerCase(Locale.getDefault())
                        .contains(charText))
                {
                    lst_finalreport.add(wp);
                }

            }
        }
        notifyDataSetChanged();
    }
}
