/*
 * Adapts bill detail data into ListView rows, reading only the Table1 rows of the first
 * Cons_Bill_Info in the list. Each row shows that row's SAL_ID and its quantity to two decimals,
 * and is tagged with the SAL_ID.
 */
package com.draratec.www.posbeanapp.Bill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draratec.www.posbeanapp.R;

import java.text.DecimalFormat;
import java.util.List;

public class Adp_Bill_Info extends BaseAdapter {
    private Context mContext;
    private List<Cons_Bill_Info> lst_billinfo;
    public Adp_Bill_Info(Context context, List<Cons_Bill_Info> billinfo) {
        mContext = context;
        lst_billinfo = billinfo;

    }

    @Override
    public int getCount() {
        // An empty outer list gives zero rows; otherwise the count is the size of the first
        // element's Table1, which must be non-null.
        return lst_billinfo.isEmpty() ? 0 : lst_billinfo.get(0).getTable1().size();
    }

    @Override
    public Object getItem(int position) {
        return lst_billinfo.get(0).getTable1().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v;
        v = View.inflate(mContext, R.layout.lst_bill_info, null);
        TextView materialname = v.findViewById(R.id.MaterialName);
        TextView qty = v.findViewById(R.id.Sal_MRP);


        DecimalFormat f = new DecimalFormat("0.00");
        materialname.setText(lst_billinfo.get(0).getTable1().get(i).getsALID().toString());
        // The Float goes through its string form before formatting, so a quantity of 2.5 becomes
        // "2.50".
        qty.setText(f.format(Double.parseDouble(lst_billinfo.get(0).getTable1().get(i).getsALQTY().toString())));
        v.setTag(lst_billinfo.get(0).getTable1().get(i).getsALID().toString());
        return v;
    }
}
