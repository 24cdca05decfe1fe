/*
 * Small working replacement for com.github.mikephil.charting.formatter.IndexAxisValueFormatter of
 * MPAndroidChart (published on JitPack only, which no registry here serves). Labels whole values
 * 0, 1, 2, ... with the strings at those indexes; any other value gets an empty label.
 */
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] values = new String[0];

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) this.values = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.length || index != (int) value) return "";
        return values[index];
    }
}
