/*
 * Small working replacement for com.github.mikephil.charting.components.Legend of MPAndroidChart
 * (published on JitPack only, which no registry here serves). Whether and with which form the data
 * set labels are listed under the chart.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    private LegendForm form = LegendForm.SQUARE;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
