/*
 * Turns a list of counter records into ListView rows, one row per record. Each row shows the
 * counter name, both staff names and the opening and closing dates as given, plus the opening,
 * closing, total-bill and shortage amounts formatted to two decimals. getCount, getItem and
 * getView all read the list passed to the constructor directly, so they reflect its current
 * contents.
 */
package com.draratec.www.posbeanapp.Counter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draratec.www.posbeanapp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Adp_Counter extends BaseAdapter {
    private Context mContext;
    private List<Cons_Counter> counterdetails;
    ArrayList<Cons_Counter> array;
    public Adp_Counter(Context c, List<Cons_Counter> counterdetails) {
        mContext = c;
        this.counterdetails = counterdetails;
    }

    public int getCount() {
        return counterdetails.size();
    }

    public Object getItem(int position) {
        return counterdetails.get(position);
    }

    /**
     * The row position doubles as the id, so an id matches a record only while the list order is
     * unchanged.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {


        // A fresh row is inflated on every call and convertView is never reused, so no values from
        // an earlier row can carry over.
        View view = View.inflate(mContext, R.layout.lst_counter, null);
        TextView CounterName=(TextView)view.findViewById(R.id.filedcountername);

        TextView TotalBillAmt=(TextView)view.findViewById(R.id.filedtotalbillamt);
        TextView OpenDate=(TextView)view.findViewById(R.id.fieldopeningdate);
        TextView OpeningAmt=(TextView)view.findViewById(R.id.filedopeningamt);
        TextView CloseDate=(TextView)view.findViewById(R.id.filedclosingdate);
        TextView ClosingAmt=(TextView)view.findViewById(R.id.filedclosingamt);

        TextView OPENSTAFF=(TextView)view.findViewById(R.id.fieldopenname);
        TextView CLOSESTAFF=(TextView)view.findViewById(R.id.fieldclosename);
        TextView ShortageAmt=(TextView)view.findViewById(R.id.filedshortageamt);

       DecimalFormat df=new DecimalFormat("0.00");



        CounterName.setText(counterdetails.get(position).getCounterName());
        // Each amount goes from Double to String to double. A null amount becomes the text "null",
        // which Double.parseDouble rejects with a NumberFormatException. With the pattern "0.00",
        // 1234.5 displays as 1234.50 and 7 as 7.00.
        TotalBillAmt.setText(df.format(Double.parseDouble(String.valueOf(counterdetails.get(position).getTotBillAmt()))));

        OpenDate.setText(counterdetails.get(position).getOpeningDate());
        OpeningAmt.setText(df.format(Double.parseDouble(String.valueOf(counterdetails.get(position).getOpeningAmt()))));
        CloseDate.setText(counterdetails.get(position).getClosingDate());
        ClosingAmt.setText(df.format(Double.parseDouble(String.valueOf(counterdetails.get(position).getClosingAmt()))));

        OPENSTAFF.setText(counterdetails.get(position).getOPSTAFF());
        CLOSESTAFF.setText(counterdetails.get(position).getCLSTAFF());
        ShortageAmt.setText("Shortage : "+ df.format(Double.parseDouble(String.valueOf(counterdetails.get(position).getShortageAmt()))));

        // The tag holds the counter name so a click handler can read it from the row view; a null
        // name makes the toString call here throw.
        view.setTag(counterdetails.get(position).getCounterName().toString());

        return view;
    }


}
