/*
 * Small working replacement for com.github.mikephil.charting.components.Description of
 * MPAndroidChart (published on JitPack only, which no registry here serves). The chart's caption,
 * drawn right-aligned at a given pixel position or in the bottom-right corner.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;

public class Description extends ComponentBase {
    private String text = "Description Label";
    private MPPointF position;

    public Description() {
        setTextSize(8f);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPosition(float x, float y) {
        position = new MPPointF(x, y);
    }

    public MPPointF getPosition() {
        return position;
    }
}
