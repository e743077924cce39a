/*
 * Lists products in a stock adjustment, showing barcode, name and the plus and minus quantities
 * for each item. Each position gets a fresh row tagged by barcode.
 */
package com.draratec.www.posbeanapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class Adp_Stock_adjust_add extends BaseAdapter {

    private List<Cons_Stock_Adjust_Add> cons_stk_adjust_add;
    private Context mycontext;

    public Adp_Stock_adjust_add(Context mycontext,
                                List<Cons_Stock_Adjust_Add> cons_stk_adjust_add) {
        this.mycontext = mycontext;
        // The caller's list is kept as is and read on every getCount, getItem and getView call.
        this.cons_stk_adjust_add = cons_stk_adjust_add;
    }

    @Override
    public int getCount() {
        return cons_stk_adjust_add.size();
    }

    @Override
    public Object getItem(int position) {
        return cons_stk_adjust_add.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when items before a row are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = View.inflate(mycontext, R.layout.lst_stock_adjust_add, null);

        TextView barcode_value = (TextView) v.findViewById(R.id.barcode_value);
        TextView product_value = (TextView) v.findViewById(R.id.product_value);
        TextView qnty_valueplus = (TextView) v.findViewById(R.id.qnty_valueplus);
        TextView qnty_valueminus = (TextView) v.findViewById(R.id.qnty_valueminus);


        barcode_value.setText(cons_stk_adjust_add.get(position).getBarcode());
        product_value.setText(cons_stk_adjust_add.get(position).getProduct_name());
        // Both quantities are shown through toString with no number formatting, so they appear as
        // their type prints them. A null quantity throws NullPointerException.
        qnty_valueplus.setText(cons_stk_adjust_add.get(position).getQtyplus().toString());
        qnty_valueminus.setText(cons_stk_adjust_add.get(position).getQtyminus().toString());
        v.setTag(cons_stk_adjust_add.get(position).getBarcode());

        return v;
    }

}
