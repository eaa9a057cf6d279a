/*
 * Draws a progress gauge shaped as the top segment of a circle. onMeasure turns the attribute
 * chord width and height into the circle's radius, start angle and sweep, and fixes both the view
 * size and the arc's bounding rectangle. onDraw paints the full background arc, the progress arc
 * with a sweep gradient, and a two-circle anchor dot at the progress end. setProgress runs
 * CircleBarAnim, which grows progressSweepAngle from zero to the target and can update a bound
 * TextView through OnAnimationListener. getAngleX and getAngleY return points along the arc for
 * placing other views.
 */
package com.brivovik.customer.circlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.brivovik.R;

public class CircleBarView extends View {

    private final static String TAG = "circle_bar";

    /**
     * 渐变的颜色
     */
    private int[] progressColors;

    /**
     * 背景颜色
     */
    private int bgColor;

    /**
     * 圆的宽度
     */
    private float circleWidth;

    /**
     * 圆的高度
     */
    private float circleHeight;

    /**
     * 圆环的宽度
     */
    private float barWidth;
    /**
     * 画圆需要的矩形包
     */
    private RectF mRectF;

    private Paint rPaint;
    /**
     * 圆背景画笔
     */
    private Paint bgPaint;
    /**
     * 进度画笔
     */
    private Paint progressPaint;

    /**
     * 默认的圆的直径
     */
    private int defaultSize;

    /**
     * 圆弧的开始角度
     */
    private int startAngle;

    /**
     * 圆弧的扫过的角度
     */
    private float sweepAngle;

    /**
     * 圆弧的进度扫过的角度
     */
    private float progressSweepAngle;

    /**
     * 圆弧进度的最大值  -  默认是100
     */
    private float maxProgress;

    /**
     * 当前的进度  -   默认是0
     */
    private float progress;

    /**
     * 对于会变化的圆弧，比如进度条什么的，我们需要一个动画，使进度平滑变化
     */
    private CircleBarAnim anim;

    private int anchorColor;

    private int anchorBgColor;

    /**
     * 进度条末端圆半径
     */
    private float anchorRadius;

    /**
     * 进度条末端背景半径
     */
    private float anchorBgRadius;

    private Paint anchorPaint;

    private Paint anchorBgPaint;

    /**
     * Amount by which the full circle's diameter exceeds the chord width. Every x coordinate is
     * shifted left by it so the arc's ends line up with circleWidth.
     */
    private float xDiff;

    private LinearGradient linearGradient;
    private SweepGradient sweepGradient;

    private TextView textView;

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    private OnAnimationListener onAnimationListener;

    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        this.onAnimationListener = onAnimationListener;
    }

    public interface OnAnimationListener {
        /**
         * 如何动态地改变文字
         *
         * @param interpolatedTime
         * @param progress
         * @param maxProgress
         * @return
         */
        String howToChangeText(float interpolatedTime, float progress, float maxProgress);
    }

    /**
     * 设置当前的进度
     *
     * @param progress 进度
     * @param time     动画时间
     */
    public void setProgress(float progress, int time) {
        // The animation runs on later frames, so progress already holds the new value when
        // applyTransformation first reads it. Each call restarts the sweep from zero, not from the
        // previous progress.
        anim.setDuration(time);
        startAnimation(anim);
        this.progress = progress;
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);

        // 获取自定义属性和默认值
        int progressColorStart = typedArray.getColor(9, Color.RED);
        int progressColorSec = typedArray.getColor(10, progressColorStart);
        int progressColorEnd = typedArray.getColor(11, progressColorSec);
        // The start color appears twice so that it holds unchanged over the first stop range in
        // onDraw before blending into the second and end colors.
        progressColors = new int[]{progressColorStart, progressColorStart, progressColorSec, progressColorEnd};


        // Attributes are read by their index in R.styleable.CircleBarView. The size defaults are
        // dp values converted with dip2px.
        bgColor = typedArray.getColor(5, Color.GRAY);
        circleWidth = typedArray.getDimension(7, dip2px(context, 200));
        circleHeight = typedArray.getDimension(6, dip2px(context, 80));
        barWidth = typedArray.getDimension(4, dip2px(context, 10));
        anchorRadius = typedArray.getDimension(3, dip2px(context, 5));
        anchorBgRadius = typedArray.getDimension(1, dip2px(context, 8.5f));
        anchorColor = typedArray.getColor(2, Color.RED);
        anchorBgColor = typedArray.getColor(0, Color.GREEN);
        maxProgress = typedArray.getInt(12, 100);
        // The value -1 means no initial progress attribute was given. Any other value animates to
        // that progress over 1000 ms during construction.
        float curProgress = typedArray.getFloat(8, -1.0f);


        typedArray.recycle();

        /**
         * 只是用它的外层矩形来调试
         */
        rPaint = new Paint();
        rPaint.setStyle(Paint.Style.STROKE);
        rPaint.setColor(Color.RED);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(barWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        anchorPaint = new Paint();
        anchorPaint.setAntiAlias(true);
        anchorPaint.setColor(anchorColor);

        anchorBgPaint = new Paint();
        anchorBgPaint.setAntiAlias(true);
        int alpha = Color.alpha(anchorBgColor);
        int red = Color.red(anchorBgColor);
        int green = Color.green(anchorBgColor);
        int blue = Color.blue(anchorBgColor);
        anchorBgPaint.setColor(Color.rgb(red, green, blue));
        anchorBgPaint.setAlpha(alpha);

        anim = new CircleBarAnim();

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(barWidth);
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        mRectF = new RectF();

        defaultSize = dip2px(context, 200);

        if (curProgress != -1.0f)
            setProgress(curProgress, 1000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background arc always covers the full sweep. The progress arc is drawn over it from
        // the same start angle.
        canvas.drawArc(mRectF, startAngle, sweepAngle, false, bgPaint);

        /**
         * 圆的半径
         */
        float mRadius = mRectF.width() / 2;
        /**
         * 获取梯度的色值
         */
        if (sweepGradient == null) {
            // The sweep gradient is built only on the first draw, so its color stops use the
            // progress at that moment and stay fixed afterwards.
            float x = (mRectF.left + mRectF.right) / 2;
            float y = (mRectF.top + mRectF.bottom) / 2;
            int gradientAngle = startAngle - 30;
            float progressRate = sweepAngle * progress / maxProgress * 1.0f;
            // The start color fills 0 to 30 degrees, blends into the second color by 30 degrees
            // plus the target progress angle, then into the end color at 360. Rotating by
            // startAngle - 30 puts the 30-degree stop at the arc's start. For example, start 193,
            // sweep 154 and progress 50 of 100 give a 77-degree blend ending at 107/360.
            float[] pos = {0.0f, 30f * 1.0f / 360, (30f + progressRate) / 360f, 1.0f};
            sweepGradient = new SweepGradient(x, y, progressColors, pos);
            Matrix matrix = new Matrix();
            matrix.setRotate(gradientAngle, x, y);
            sweepGradient.setLocalMatrix(matrix);
            progressPaint.setShader(sweepGradient);
        }

        canvas.drawArc(mRectF, startAngle, progressSweepAngle, false, progressPaint);

        // Finds the arc point at startAngle + progressSweepAngle, using -cos(a - 180) = cos a,
        // around a center at (mRadius + d, mRadius + d) before the xDiff shift. In the example
        // below with zero progress this gives (8.6, 87.9), the start of the arc.
        double angle = progressSweepAngle + (startAngle - 180);
        double cos = Math.cos(Math.toRadians(angle));
        double sin = Math.sin(Math.toRadians(angle));
        float d = anchorBgRadius;
        float anchorX = (float) (mRadius - mRadius * cos + d);
        float anchorY = (float) (mRadius - mRadius * sin + d);
        // The larger background dot is drawn first so the anchor dot sits on top of it.
        canvas.drawCircle(anchorX - xDiff, anchorY, anchorBgRadius, anchorBgPaint);
        canvas.drawCircle(anchorX - xDiff, anchorY, anchorRadius, anchorPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        /**
         * 弦弓模型 ： 弓用h表示，弦用l表示 ， 半径用R表示
         *
         * (R - h) ^ 2 + (l/2)^2 = R ^ 2
         *
         * R = (h^2 + l^2/4) / (2h)
         */

        float d = anchorBgRadius;

        /**
         * 半径减去弓高 R - h
         */
        float r = (circleWidth * circleWidth - 4 * circleHeight * circleHeight) / (8 * circleHeight);

        /**
         * 圆弧所在圆的半径 R = r + h
         */
        float mDiameter = r + circleHeight;

        // Half-angle of the arc measured from the top, truncated to whole degrees. asin(100 /
        // 102.5) is about 77.3, so gap is 13, startAngle 193 and sweepAngle 154, which is an arc
        // from 193 to 347 degrees through the top.
        int gap = 90 - (int) Math.toDegrees(Math.asin(circleWidth / 2.0f / mDiameter));

        startAngle = gap + 180;
        sweepAngle = 360 - gap * 2 - 180;

        /**
         * 如果存在进度参照，进度计算公式如下
         * progressSweepAngle = sweepAngle * progress / maxProgress
         */

        double a = Math.pow(d + mDiameter, 2) - Math.pow(r, 2);
        double anchorXDiff = Math.sqrt(a);
        float circleX = circleWidth;
        float radius = d + circleX / 2;

        // In the example, xDiff is 102.5 - 100 = 2.5. The view width is the chord plus one anchor
        // radius on each side, and the height is the arc height plus one anchor radius above and
        // below. The 0.5 rounds on the int cast, so anchor radius 8.5 gives a 217 by 97 view.
        xDiff = mDiameter - circleWidth / 2;
        float width = (float) (radius * 2 + 0.5f);
        float height = (float) (d + circleHeight + 0.5f + d);
        int measuredWidth = (int) width;
        int measuredHeight = (int) height;

        // This size replaces the one super.onMeasure chose, so the parent's measure spec does not
        // change it.
        setMeasuredDimension(measuredWidth, measuredHeight);

        // When the view is too small for the stroke, mRectF keeps its previous value, which is
        // empty before the first successful measure.
        if (Math.min(measuredWidth, measuredHeight) < barWidth * 2) {
            return;
        }

        /**
         * 圆弧外框的偏移
         */
        float mRadius = anchorBgRadius - barWidth / 2;
        // Bounding square of the full circle, with side 2R, inset by anchorBgRadius so the anchor
        // dot fits at the top and both ends, and shifted left by xDiff. In the example it is left
        // 6, top 8.5, right 211, bottom 213.5.
        mRectF.set(mRadius + barWidth / 2 - xDiff, mRadius + barWidth / 2, mRadius + barWidth / 2 + mDiameter * 2 - xDiff, mRadius + barWidth / 2 + mDiameter * 2);
    }

    /**
     * 根据模式判断测量出的大小
     *
     * @param defaultSize     如果没有指定大小会采取的默认宽高
     * @param measureSpec
     * @return
     */
    private int measureSize(int defaultSize, int measureSpec) {
        //设置一个默认值
        int result = defaultSize;
        //获取测量模式
        int specMode = MeasureSpec.getMode(measureSpec);
        //获取视图的大小
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            //如果是明确的模式(或者是父视图要我们精确的大小，或者是精确制定了大小)
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            //如果是AT_MOST MODE,父布局指定了最大的大小，wrap content的情况，这个时候只要不超过最大值就好
            result = Math.min(defaultSize, specSize);
        }
        // In UNSPECIFIED mode neither branch runs, so the default is returned.
        return result;
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpVal
     */
    public static int dip2px(Context context, float dpVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px, rounding a positive result to the nearest dp.
        return (int) (pxVal / scale + 0.5f);
    }

    public class CircleBarAnim extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // interpolatedTime runs from 0 to 1, so the sweep grows to sweepAngle * progress /
            // maxProgress. For example, sweep 154 and progress 50 of 100 give 38.5 degrees halfway
            // through.
            progressSweepAngle = sweepAngle * interpolatedTime * progress / maxProgress;
            postInvalidate();

            // The text is updated on each frame only when both a TextView and a listener are set.
            if (textView != null && onAnimationListener != null) {
                textView.setText(onAnimationListener.howToChangeText(interpolatedTime, progress, maxProgress));
            }
        }
    }

    /**
     * Returns the x of the point at fraction percent along the arc, placed margin dp outside the
     * bar's outer edge, which is the radius plus half the bar width. The first terms add up to the
     * circle's center x. A measure pass must run first so that mRectF and the angles are set.
     */
    public float getAngleX(float percent, int margin) {
        /**
         * 圆的半径
         */
        float mRadius = mRectF.width() / 2;

        mRadius = mRadius + barWidth / 2;

        float angleX = (float) (anchorBgRadius - barWidth / 2 + mRadius - Math.cos(Math.toRadians(startAngle - 180 + percent * sweepAngle)) * (mRadius + dip2px(getContext(), margin)) - xDiff);

        return angleX;
    }

    public float getAngleY(float percent, int margin) {
        /**
         * 圆的半径
         */
        float mRadius = mRectF.width() / 2;

        mRadius = mRadius + barWidth / 2;

        // Center y minus the sine of the same angle times the outer radius plus margin. Percent 0
        // gives a point beside the arc's start, and percent 1 a point beside its end.
        float angleY = mRadius + (anchorBgRadius - barWidth / 2) - (float) Math.sin(Math.toRadians(startAngle - 180 + percent * sweepAngle)) * (dip2px(getContext(), margin) + (mRadius));

        return angleY;
    }
}
