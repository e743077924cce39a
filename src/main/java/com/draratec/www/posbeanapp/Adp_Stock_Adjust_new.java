/*
 * Lists stock-adjustment entries, each row showing the entry's location and date. A fresh row is
 * inflated per position and tagged with the location.
 */
package com.draratec.www.posbeanapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class Adp_Stock_Adjust_new extends BaseAdapter {

    private List<Cons_Stock_Adjust_New> cons_stk_adjust_new;
    private Context mycontext;

    public Adp_Stock_Adjust_new(Context mycontext,
                                List<Cons_Stock_Adjust_New> cons_stk_adjust_new) {
        this.mycontext = mycontext;
        // The list is held, not copied, so the caller's edits appear once notifyDataSetChanged is
        // called.
        this.cons_stk_adjust_new = cons_stk_adjust_new;
    }

    @Override
    public int getCount() {
        return cons_stk_adjust_new.size();
    }

    @Override
    public Object getItem(int position) {
        return cons_stk_adjust_new.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = View.inflate(mycontext, R.layout.lst_stock_adjust_new, null);

        TextView location = (TextView) v.findViewById(R.id.location);
        TextView date = (TextView) v.findViewById(R.id.Date);

        location.setText(cons_stk_adjust_new.get(position).getLocation());
        date.setText(cons_stk_adjust_new.get(position).getDate());

        // The tag is the location, so two entries at one location carry equal tags; only the
        // position, which is also the row id, tells them apart.
        v.setTag(cons_stk_adjust_new.get(position).getLocation());

        return v;

    }

}
