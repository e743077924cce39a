/*
 * Stand-in for MPAndroidChart's PieChart (no registry serves the library): a plain view that keeps
 * what it is given and draws nothing. Only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends View {
    private PieData data;
    private String centerText;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public void setDescription(String description) {
    }

    public void setDrawSliceText(boolean draw) {
    }

    public void setCenterTextSize(float size) {
    }

    public void animateXY(int durationX, int durationY) {
    }
}
