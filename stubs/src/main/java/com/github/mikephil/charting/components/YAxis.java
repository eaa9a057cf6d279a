// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (library not
// served): a vertical axis (left or right of the plot).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
