/*
 * Pager adapter for the sales report tabs; the page count comes from the constructor, and every
 * position other than 0 gets a new data tab.
 */
package com.draratec.www.posbeanapp.SalesReport;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pages of the sales report: the chart tab first, then the data tab.
 */
public class Frag_SalesProfit_Tab_Pageview extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public Frag_SalesProfit_Tab_Pageview(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new Frag_salesprofitchart_Tab1();
        }
        return new Frag_salesprofitdata_Tab2();
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
