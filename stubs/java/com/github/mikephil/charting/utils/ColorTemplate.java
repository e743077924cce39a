/* Stand-in for MPAndroidChart's ColorTemplate: the one colour set the app uses. */
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {
            0xFFC12552, 0xFFFF6600, 0xFFF5C700, 0xFF6A961F, 0xFFB36435};

    private ColorTemplate() {
    }
}
