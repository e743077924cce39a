/*
 * Shows a list of staff-name records as list rows, one name per row. The count and items read the
 * list passed to the constructor, and each row's position doubles as its id. `getView` inflates a
 * new row on every call.
 */
package com.draratec.www.posbeanapp.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draratec.www.posbeanapp.Cons_Frag_New_Staffname;
import com.draratec.www.posbeanapp.R;

import java.util.List;

public class Adpstafflist extends BaseAdapter
{
    /**
     * Only the reference is stored, so later changes to the caller's list show up the next time
     * the list view asks for rows.
     */
    private List<Cons_Frag_New_Staffname> constrstaff;
    private Context context;

    private TextView textviewstaffname;
    private View Listview;

    public Adpstafflist(List<Cons_Frag_New_Staffname> constrstaff, Context context) {
        this.constrstaff = constrstaff;
        this.context = context;
    }

    @Override
    public int getCount() {
        return constrstaff.size();
    }

    @Override
    public Object getItem(int position) {
        return constrstaff.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever records before it are added or
        // removed.
        return position;
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // `convertView` is ignored, so every call builds a fresh row. The `Listview` field is
        // overwritten each time and only holds the most recent row.
        Listview = View.inflate(context, R.layout.lst_new_staffname,null);
        //        Set Staff Name
        textviewstaffname = (TextView)Listview.findViewById(R.id.receiveddby);
        // The row text is the record's staff name, read fresh from the list for this position.
        String strlsttStaffName = constrstaff.get(position).getStStaffName();
        textviewstaffname.setText(strlsttStaffName);



        return Listview;
    }
}
