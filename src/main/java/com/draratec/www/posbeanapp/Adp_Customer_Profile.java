/*
 * Backs a customer list view whose rows show code, name, mobile number, points and wallet, and
 * whose filter(String) narrows the rows by a search text. The constructor keeps the caller's list
 * as the live list and copies it into array as the full set. filter clears the live list and
 * refills it from that copy, so the caller's own list changes in place.
 */
package com.draratec.www.posbeanapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Adp_Customer_Profile extends BaseAdapter {

    private List<Cons_Customer_Profile> customer_profile;
    private Context context;

    public Adp_Customer_Profile(Context context,
                                List<Cons_Customer_Profile> customer_profile) {
        this.context = context;
        this.customer_profile = customer_profile;
        // The copy is made only once, so items added to the source list after construction are
        // dropped on the next filter call.
        this.array = new ArrayList<>(customer_profile);
    }

    @Override
    public int getCount() {
        return customer_profile.size();
    }

    @Override
    public Object getItem(int position) {
        return customer_profile.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused; the row's tag carries
        // the customer code.
        View v = View.inflate(context, R.layout.lst_customer_profile, null);

        TextView CU_Code = (TextView) v.findViewById(R.id.CU_Code);
        TextView CU_CustomerName = (TextView) v.findViewById(R.id.CU_CustomerName);
        TextView CU_MobileNo = (TextView) v.findViewById(R.id.CU_MobileNo);
        TextView POINTS = (TextView) v.findViewById(R.id.POINTSdetail);
        TextView WALLET = (TextView) v.findViewById(R.id.WALLETdetail);
        DecimalFormat value = new DecimalFormat("0.00");

        CU_Code.setText(customer_profile.get(position).getCUCode());
        CU_CustomerName.setText(customer_profile.get(position).getCUCustomerName());
        CU_MobileNo.setText(customer_profile.get(position).getCUMobileNo());
        // Points and wallet are shown with two decimals. For example, 12.5 shows as
        // "Points : 12.50". A missing value throws NullPointerException.
        POINTS.setText("Points : " + value.format(Double.parseDouble(customer_profile.get(position).getPOINTS().toString())));
        WALLET.setText("Wallet : " + value.format(Double.parseDouble(customer_profile.get(position).getWALLET().toString())));
        v.setTag(customer_profile.get(position).getCUCode());
        return v;
    }

    /**
     * Lowercases the text with the default locale, so "ab" matches the code "AB12". Empty text
     * restores every item. Otherwise each item is added at most once, on the first of code, name
     * or mobile that contains the text. A null text throws NullPointerException.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        customer_profile.clear();
        if (charText.length() == 0) {
            customer_profile.addAll(array);
        } else {
            for (Cons_Customer_Profile wp : array) {
                if (charText.length() != 0 && wp.getCUCode().toLowerCase(Locale.getDefault()).contains(charText)) {
                    customer_profile.add(wp);
                } else if (charText.length() != 0 && wp.getCUCustomerName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    customer_profile.add(wp);
                } else if (charText.length() != 0 && wp.getCUMobileNo().toLowerCase(Locale.getDefault()).contains(charText)) {
                    customer_profile.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    ArrayList<Cons_Customer_Profile> array;
}
