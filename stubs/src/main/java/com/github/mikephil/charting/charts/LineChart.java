// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (library not served):
// a View that draws its LineData as a plain line chart on the Canvas: x labels (the x axis's
// formatter) below the plot, y labels beside it for an enabled y axis, dashed or solid grid
// lines, each data set as a straight or horizontal-bezier line with its point circles. It takes no
// touch input; the touch, drag and scale switches are kept only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.TreeSet;

/**
 * Recomputes ranges and layout on each onDraw, caching nothing; unlike MPAndroidChart it draws no
 * legend or description text, and with null data it draws nothing at all rather than the library's
 * no-data text.
 */
public class LineChart extends View {

    private static final int Y_LABELS = 5;

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value)
                : String.valueOf(value);
    }

    private void gridPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.LTGRAY);
        float[] dash = axis.getGridDash();
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets() == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        TreeSet<Float> xs = new TreeSet<>();
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
                xs.add(e.getX());
            }
        }
        if (xs.isEmpty()) {
            return;
        }
        // Only the left axis's fixed range is read, and it serves both y axes; the library ranges
        // each axis by its own settings and by default pads the data range above and below.
        if (!Float.isNaN(axisLeft.getAxisMinimum())) minY = axisLeft.getAxisMinimum();
        if (!Float.isNaN(axisLeft.getAxisMaximum())) maxY = axisLeft.getAxisMaximum();
        if (maxX == minX) maxX = minX + 1;
        if (maxY == minY) maxY = minY + 1;

        float density = getResources().getDisplayMetrics().density;
        float textHeight = textPaint.getTextSize();
        float left = getPaddingLeft() + 8 * density;
        float right = getWidth() - getPaddingRight() - 8 * density;
        float top = getPaddingTop() + textHeight;
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? textHeight * 2 : textHeight);
        if (axisLeft.isEnabled()) left += textPaint.measureText(label(axisLeft, maxY)) + 4 * density;
        if (axisRight.isEnabled()) right -= textPaint.measureText(label(axisRight, maxY)) + 4 * density;
        if (right <= left || bottom <= top) {
            return;
        }
        if (drawGridBackground) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        float sx = (right - left) / (maxX - minX);
        float sy = (bottom - top) / (maxY - minY);

        if (xAxis.isEnabled()) {
            gridPaint(xAxis);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Every distinct x value gets a grid line and a label, drawn below the plot whatever
            // the axis position; the library spaces a limited number of labels and defaults the x
            // axis to the top.
            for (float x : xs) {
                float px = left + (x - minX) * sx;
                canvas.drawLine(px, top, px, bottom, paint);
                canvas.drawText(label(xAxis, x), px, bottom + textHeight * 1.5f, textPaint);
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            gridPaint(axis);
            boolean isLeft = axis == axisLeft;
            textPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            // Always five even steps, e.g. 0 to 100 gives 0, 25, 50, 75, 100; the library defaults
            // to six labels at rounded steps.
            for (int i = 0; i < Y_LABELS; i++) {
                float value = minY + (maxY - minY) * i / (Y_LABELS - 1);
                float py = bottom - (value - minY) * sy;
                canvas.drawLine(left, py, right, py, paint);
                canvas.drawText(label(axis, value), isLeft ? left - 4 * density : right + 4 * density,
                        py + textHeight / 3, textPaint);
            }
        }

        paint.setPathEffect(null);
        for (ILineDataSet set : data.getDataSets()) {
            path.reset();
            float prevX = 0, prevY = 0;
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float px = left + (e.getX() - minX) * sx;
                float py = bottom - (e.getY() - minY) * sy;
                if (first) {
                    path.moveTo(px, py);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = prevX + (px - prevX) / 2;
                    path.cubicTo(mid, prevY, mid, py, px, py);
                } else {
                    path.lineTo(px, py);
                }
                prevX = px;
                prevY = py;
                first = false;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);

            float radius = set.getCircleRadius() * density;
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : set.getEntries()) {
                float px = left + (e.getX() - minX) * sx;
                float py = bottom - (e.getY() - minY) * sy;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, radius / 2, paint);
                }
                if (set.getValueTextSize() > 0) {
                    float size = textPaint.getTextSize();
                    textPaint.setTextSize(set.getValueTextSize() * density);
                    canvas.drawText(String.valueOf(e.getY()), px, py - radius - 2 * density, textPaint);
                    textPaint.setTextSize(size);
                }
            }
        }
    }
}
