/*
 * Image view that can switch to a grayscale look and stays unclickable while gray. init gives each
 * instance a paint filtered to zero saturation; setGray stores the flag and redraws; onDraw draws
 * normally inside a layer composited through that paint.
 */
package com.brivovik.views.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GrayScaleImageView extends AppCompatImageView {
    private Paint paint;
    private ColorMatrix colorMatrix;
    private boolean isGray = false;

    public GrayScaleImageView(Context context) {
        super(context);
        init();
    }

    public GrayScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GrayScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
    }

    public void setGray(boolean isGray) {
        this.isGray = isGray;
        setClickable(!isGray);
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // While gray, setEnabled(true) still leaves the view disabled. Turning gray off later does
        // not re-enable it, because setGray restores only clickability.
        setClickable(enabled && !isGray);
        super.setEnabled(enabled && !isGray);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isGray) {
            // Restoring composites the layer through paint, so all of super.onDraw's output is
            // grayed.
            canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG);
        }

        super.onDraw(canvas);

        if (isGray) {
            canvas.restore();
        }
    }
}
