/*
 * Small working replacement for com.github.mikephil.charting.components.YAxis of MPAndroidChart
 * (published on JitPack only, which no registry here serves). A left or right value axis.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}
