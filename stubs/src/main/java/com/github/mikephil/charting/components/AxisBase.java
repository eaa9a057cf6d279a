// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (library not
// served): an axis's range, label formatter and dashed grid lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected ValueFormatter valueFormatter;
    protected Float axisMaximum;
    protected Float axisMinimum;
    protected float[] gridDash;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** The maximum set with setAxisMaximum, or NaN when the data decides. */
    public float getAxisMaximum() {
        return axisMaximum != null ? axisMaximum : Float.NaN;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The minimum set with setAxisMinimum, or NaN when the data decides. */
    public float getAxisMinimum() {
        return axisMinimum != null ? axisMinimum : Float.NaN;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    /** {lineLength, spaceLength, phase}, or null for solid grid lines. */
    public float[] getGridDash() {
        return gridDash;
    }
}
