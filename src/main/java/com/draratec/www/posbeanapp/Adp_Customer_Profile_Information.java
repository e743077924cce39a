/*
 * Backs a list view of customer detail rows. For each position, getView inflates a fresh row,
 * fills eight labelled fields from the item (each label and its value split by a newline) and tags
 * the row with the customer code. The list is held by reference, so changes the caller makes show
 * once the adapter is notified.
 */
package com.draratec.www.posbeanapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class Adp_Customer_Profile_Information extends BaseAdapter {

    private List<Cons_Customer_Profile_Information> customerprofileinfo;
    private Context mcontext;

    public Adp_Customer_Profile_Information(Context mcontext,
                                            List<Cons_Customer_Profile_Information> customerprofileinfo) {
        this.mcontext = mcontext;
        this.customerprofileinfo = customerprofileinfo;
    }

    @Override
    public int getCount() {
        return customerprofileinfo.size();
    }

    @Override
    public Object getItem(int position) {
        return customerprofileinfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so after the list changes an id names whatever item now sits at
        // that position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = View.inflate(mcontext, R.layout.lst_customer_profile_information, null);

        TextView customercode = (TextView) v.findViewById(R.id.customercode);
        TextView phonenumbercus = (TextView) v.findViewById(R.id.phonenumbercus);
        TextView address = (TextView) v.findViewById(R.id.address);
        TextView birthday = (TextView) v.findViewById(R.id.birthday);
        TextView anniversary = (TextView) v.findViewById(R.id.anniversary);
        TextView email = (TextView)v.findViewById(R.id.email);
        TextView state = (TextView)v.findViewById(R.id.state);
        TextView country = (TextView)v.findViewById(R.id.country);

        // String concatenation turns a null field into the text "null" instead of throwing, so a
        // missing value still gives a complete row.
        customercode.setText("Customer Name : \n" + customerprofileinfo.get(position).getCUCode());
        phonenumbercus.setText("Phone : \n" + customerprofileinfo.get(position).getCUPhone());
        address.setText("Address : \n" + customerprofileinfo.get(position).getCUAddress());
        birthday.setText("Birthday : \n" + customerprofileinfo.get(position).getCUBirthday());
        anniversary.setText("Anniversary : \n" + customerprofileinfo.get(position).getCUAnniversary());
        email.setText("Email : \n" + customerprofileinfo.get(position).getCUEmail());
        state.setText("State : \n" + customerprofileinfo.get(position).getStStatename());
        country.setText("Country : \n" + customerprofileinfo.get(position).getCCountryname());
        v.setTag(customerprofileinfo.get(position).getCUCode());

        return v;
    }
}
