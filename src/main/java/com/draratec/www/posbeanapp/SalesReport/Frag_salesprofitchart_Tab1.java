/*
 * Inflates the chart tab's layout and returns it without setting any data on it, keeping a
 * reference in tab1.
 */
package com.draratec.www.posbeanapp.SalesReport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draratec.www.posbeanapp.R;

public class Frag_salesprofitchart_Tab1 extends Fragment {
    View tab1;
    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        tab1 = inflater.inflate(R.layout.frag_salesprofitchart_tab1, container, false);
        return tab1;
    }
}
