/*
 * Shows product rows with barcode, name, quantity, free quantity and MRP for each item. It
 * inflates a new row per position and tags it with the barcode.
 */
package com.draratec.www.posbeanapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

public class Adp_Frag_Gan_Add extends BaseAdapter {

    private Context context;
    private List<Cons_Frag_Gan_Add> addproduct_detail;

    public Adp_Frag_Gan_Add(Context context,
                            List<Cons_Frag_Gan_Add> addproduct_detail) {

        this.context = context;
        this.addproduct_detail = addproduct_detail;
    }

    @Override
    public int getCount() {
        return addproduct_detail.size();
    }

    @Override
    public Object getItem(int position) {
        return addproduct_detail.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = View.inflate(context, R.layout.lst_add_gan_product, null);

        TextView barcode_value = (TextView) v.findViewById(R.id.barcode_value);
        TextView product_value = (TextView) v.findViewById(R.id.product_value);
        TextView qnty_value = (TextView) v.findViewById(R.id.qnty_value);
        TextView freeqnty_value = (TextView) v.findViewById(R.id.freeqnty_value);
        TextView MRP_value = (TextView) v.findViewById(R.id.MRP_value);
        DecimalFormat value = new DecimalFormat("0.00");

        barcode_value.setText(addproduct_detail.get(position).getBarcode());
        product_value.setText(addproduct_detail.get(position).getProduct_name());

        // Quantity and MRP go through toString, parseDouble and the "0.00" pattern. A quantity of
        // 3 shows as "QTY : 3.00", and 7.125 shows as 7.12 because DecimalFormat rounds half-even.
        // A null value throws NullPointerException and non-numeric text throws
        // NumberFormatException. The decimal separator follows the default locale.
        qnty_value.setText("QTY : " + value.format(Double.parseDouble(addproduct_detail.get(position).getQty().toString())));
        // Free quantity is appended without formatting, so it shows as its toString renders it,
        // and null shows as "null".
        freeqnty_value.setText("FREE QTY : " + addproduct_detail.get(position).getFreeqty());
        MRP_value.setText("MRP : " + value.format(Double.parseDouble(addproduct_detail.get(position).getMrp().toString())));

        v.setTag(addproduct_detail.get(position).getBarcode());

        return v;
    }
}
