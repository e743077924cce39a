/* Stand-in for MPAndroidChart's BarDataSet: keeps its entries, label and colours. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int[] colors;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public List<BarEntry> getYVals() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Colours are only kept here and never read; the real data set draws bars with them.
     */
    public void setColor(int color) {
        colors = new int[]{color};
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
