// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (library not
// served): the chart's description text, which the app only switches off; it holds no text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
