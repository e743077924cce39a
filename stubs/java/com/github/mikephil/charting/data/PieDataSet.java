/* Stand-in for MPAndroidChart's PieDataSet: keeps its entries, label and colours. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<Entry> entries;
    private final String label;
    private List<Integer> colors;

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return entries;
    }

    /**
     * Only stored; the library colours the slices with these.
     */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }
}
