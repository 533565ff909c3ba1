/*
 * Turns a chart axis value into a text label by using the value as an index into a list of
 * strings.
 */
package com.priroren.stock.activity.stockdetail.stock.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class AxisLabelFormatter implements IAxisValueFormatter {
    /**
     * Each format call reads this field, so a list passed to setLabels takes effect from the next
     * call.
     */
    private List<String> labels;

    public AxisLabelFormatter(List<String> labels) {
        this.labels = labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Any failure, such as a null list or an index outside the list, is caught and leaves this
        // empty label. A value of 2.7 truncates to index 2.
        String str = "";
        try {
            str = labels.get((int) value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }


}
