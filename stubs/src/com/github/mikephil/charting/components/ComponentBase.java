/*
 * Small working replacement for com.github.mikephil.charting.components.ComponentBase of
 * MPAndroidChart (published on JitPack only, which no registry here serves). What every chart
 * component has: on/off, text colour and text size (dp).
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** In dp. */
    public float getTextSize() {
        return textSize;
    }

    /** In dp, kept between 6 and 24 like the library does. */
    public void setTextSize(float size) {
        this.textSize = Math.max(6f, Math.min(24f, size));
    }
}
