/* Stand-in for MPAndroidChart's IBarDataSet: what a bar chart reads of a data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getYVals();

    String getLabel();
}
