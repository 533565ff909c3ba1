// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.LegendEntry (not served by
// the registry): one legend item, a coloured form and its label.
package com.github.mikephil.charting.components;

public class LegendEntry {

    public String label;
    public float formSize = Float.NaN;
    public int formColor;

    public LegendEntry() {
    }

    public LegendEntry(String label, float formSize, int formColor) {
        this.label = label;
        this.formSize = formSize;
        this.formColor = formColor;
    }
}
