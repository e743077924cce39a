/*
 * Inflates the data tab's layout and returns it without binding any rows to it, keeping a
 * reference in tab2.
 */
package com.draratec.www.posbeanapp.SalesReport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draratec.www.posbeanapp.R;

public class Frag_salesprofitdata_Tab2 extends Fragment {
    View tab2;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        tab2 = inflater.inflate(R.layout.frag_salesprofitdata_tab2,container,false);
        return tab2;
    }
}
