/*
 * Small working replacement for com.github.mikephil.charting.utils.MPPointF of MPAndroidChart
 * (published on JitPack only, which no registry here serves). A point in pixels.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
