/*
 * Draws up to two circles behind a TextView's text: a filled background disc and a stroked ring.
 * Each is shaded with a two-color linear gradient read from styled attributes in init. Both stay
 * hidden until setBgShow or setRingShow turns them on, and those setters request a redraw. onDraw
 * sizes both circles from the view width and builds the gradients lazily on the first draw.
 */
package com.brivovik.customer.circlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brivovik.R;

/**
 * 自定义文字TextView
 */

public class CircleBarTextView extends AppCompatTextView {

    private int[] ringColors;
    private int[] bgColors;
    private Paint mPaintBg;
    private Paint mPaintRing;
    private float mRadiusBg;
    private float mRadiusRing;

    private LinearGradient linearGradientRing;
    private LinearGradient linearGradientBg;

    /**
     * 背景和环的间距
     */
    private float mPaddingRing2Bg;

    private float mRingStrokeWidth;

    /**
     * 是否显示背景
     */
    private boolean mIsBgShow = false;

    /**
     * 是否显示环
     */
    private boolean mIsRingShow = false;

    public CircleBarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView);

        // Attributes are read by their index in R.styleable.CircleTextView. Each end color falls
        // back to its start color, so setting only a start color gives a flat fill.
        int ringStartColor = typedArray.getColor(3, 0xffff0000);
        int ringEndColor = typedArray.getColor(4, ringStartColor);
        ringColors = new int[]{ringStartColor, ringEndColor};


        int bgStartColor = typedArray.getColor(0, 0xffff0000);
        int bgEndColor = typedArray.getColor(1, bgStartColor);
        bgColors = new int[]{bgStartColor, bgEndColor};

        mPaddingRing2Bg = typedArray.getDimension(2, 0);

        mRingStrokeWidth = typedArray.getDimension(5, 0);
        typedArray.recycle();

        mPaintBg = new Paint();
        mPaintBg.setColor(bgStartColor);
        mPaintBg.setStyle(Paint.Style.FILL);
        mPaintBg.setAntiAlias(true);

        mPaintRing = new Paint();
        mPaintRing.setColor(ringStartColor);
        mPaintRing.setStyle(Paint.Style.STROKE);
        mPaintRing.setStrokeWidth(mRingStrokeWidth);
        mPaintRing.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both center coordinates come from the width using integer division, so the circles sit
        // in the top square of the view; for example, width 101 gives center (50, 50).
        float centerX = getWidth() / 2;
        float centerY = getWidth() / 2;

        // The ring's outer edge reaches half the view width, and the disc leaves mPaddingRing2Bg
        // clear inside the ring's inner edge. For example, width 100, stroke 4 and padding 2 give
        // ring radius 48 and disc radius 44, leaving a gap from 44 to 46.
        mRadiusRing = getWidth() / 2 - mRingStrokeWidth / 2;
        mRadiusBg = mRadiusRing - mPaddingRing2Bg - mRingStrokeWidth / 2;

        /**
         * 做渐变色的代码
         * 这段代码只执行一遍
         */
        if (linearGradientRing == null) {
            // Start and end are the lower-left and upper-right points at 45 degrees on the ring's
            // outer circle, so the ring gradient runs diagonally; for example, d 50 gives (14.6,
            // 85.4) to (85.4, 14.6). Both gradients are built only once, so a later size change
            // keeps these first coordinates.
            double d = (double) (mRadiusRing + mRingStrokeWidth / 2);
            float startX = (float) (d - d / Math.sqrt(2));
            float startY = (float) (d / Math.sqrt(2) + d);
            float endX = (float) (d / Math.sqrt(2) + d);
            float endy = (float) (d - d / Math.sqrt(2));

            linearGradientRing = new LinearGradient(startX, startY, endX, endy, ringColors, null, Shader.TileMode.CLAMP);
            mPaintRing.setShader(linearGradientRing);
        }

        if (linearGradientBg == null) {
            // The disc gradient runs horizontally along the center row, from d minus stroke minus
            // padding to d plus the disc radius. With the numbers above, that is x 44 to 94.
            float d = mRadiusRing + mRingStrokeWidth / 2;
            float startX = d - mRingStrokeWidth - mPaddingRing2Bg;
            float startY = d;
            float endX = d + mRadiusBg;
            float endy = d;

            linearGradientBg = new LinearGradient(startX, startY, endX, endy, bgColors, null, Shader.TileMode.CLAMP);
            mPaintBg.setShader(linearGradientBg);
        }

        if (mIsBgShow)
            canvas.drawCircle(centerX, centerY, mRadiusBg, mPaintBg);

        if (mIsRingShow)
            canvas.drawCircle(centerX, centerY, mRadiusRing, mPaintRing);

        // Calling super last draws the text on top of the circles.
        super.onDraw(canvas);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setBgShow(boolean mIsBgShow) {
        this.mIsBgShow = mIsBgShow;
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        this.postInvalidate();
    }

    public void setRingShow(boolean mIsRingShow) {
        this.mIsRingShow = mIsRingShow;
        this.postInvalidate();
    }
}
