/*
 * Small working replacement for com.github.mikephil.charting.interfaces.datasets.ILineDataSet of
 * MPAndroidChart (published on JitPack only, which no registry here serves). What LineChart reads
 * from a line data set to draw it.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();

    int getColor();

    /** Line width in dp. */
    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    boolean isHighlightEnabled();
}
