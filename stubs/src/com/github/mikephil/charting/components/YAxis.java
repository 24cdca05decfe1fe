/*
 * Small working replacement for com.github.mikephil.charting.components.YAxis of MPAndroidChart
 * (published on JitPack only, which no registry here serves). A left or right value axis.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
