/*
 * Shows transport records as list rows, one line per record. Each line is the transport name and
 * mobile number joined by a space. Count and item come from the list given at construction, and
 * position is used as the id. Each `getView` call inflates a new row.
 */
package com.draratec.www.posbeanapp.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draratec.www.posbeanapp.Constructor.Constrtransport;
import com.draratec.www.posbeanapp.R;

import java.util.List;

public class Adptransport  extends BaseAdapter
{
    private List<Constrtransport> constrtransports;
    private Context context;
    private TextView textviewtransportname;
    private View Listview;

    public Adptransport(List<Constrtransport> constrtransports, Context context) {
        this.constrtransports = constrtransports;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is read live, so this count follows any change made to the caller's list.
        return constrtransports.size();
    }

    @Override
    public Object getItem(int position) {
        return constrtransports.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // `convertView` is not reused, so scrolling inflates a new row each time.
        Listview = View.inflate(context, R.layout.view_transport,null);
        //Set Transport
        textviewtransportname = (TextView)Listview.findViewById(R.id.textviewtransportname);
        // The leading empty string forces string concatenation, so a null name or number appears
        // as the text "null". For example, name "A" with mobile "123" gives "A 123".
        String strlsttransportname ="" + constrtransports.get(position).getTransportName()+" "+constrtransports.get(position).getMobileNo();
        textviewtransportname.setText(strlsttransportname);

        return Listview;
    }
}
