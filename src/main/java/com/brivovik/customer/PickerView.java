/*
 * The wheel is drawn from two values: selectedIndex and offset, the part of a drag not yet turned
 * into a selection change. Touch handling adds to offset and converts whole rows into calls to
 * select, which clamps the index, redraws and notifies the listener. The adapter keeps a reference
 * to its picker so that notifyDataSetChanged can pull the selection back inside a shorter list.
 */
package com.brivovik.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical wheel picker: the selected item sits in the middle row with two rows above and below.
 * Dragging moves the list and it settles on the nearest item; tapping a row above or below steps
 * to it. Each change of the selection goes to the OnSelectedItemChangedListener.
 */
public class PickerView extends View {

    public interface PickerItem {
        String getText();
    }

    public interface OnSelectedItemChangedListener {
        void onSelectedItemChanged(PickerView picker, int oldPickedIndex, int newPickedIndex);
    }

    /**
     * setAdapter stores the picker in the adapter, so notifyDataSetChanged reaches only the picker
     * last given this adapter and does nothing before that.
     */
    public abstract static class Adapter<T extends PickerItem> {
        private PickerView pickerView;

        public abstract int getItemCount();

        public abstract T getItem(int index);

        public void notifyDataSetChanged() {
            if (pickerView != null) {
                pickerView.onDataSetChanged();
            }
        }
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Adapter<? extends PickerItem> adapter;
    private OnSelectedItemChangedListener listener;
    private int selectedIndex = 0;
    /**
     * A positive offset draws the rows lower, which moves earlier items toward the middle.
     */
    private float offset = 0f;
    private float downY;
    private float lastY;
    private boolean dragged;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The adapter must not be null. The old index is kept and lowered only if it lies past the new
     * end.
     */
    public void setAdapter(Adapter<? extends PickerItem> adapter) {
        this.adapter = adapter;
        adapter.pickerView = this;
        onDataSetChanged();
    }

    public Adapter<? extends PickerItem> getAdapter() {
        return adapter;
    }

    public int getSelectedItemPosition() {
        return selectedIndex;
    }

    public void setOnSelectedItemChangedListener(OnSelectedItemChangedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Keeps the selection inside a list that may have shrunk, e.g. from day 31 to day 30.
     */
    void onDataSetChanged() {
        int count = count();
        // With an empty list the index is left as it is until items arrive.
        if (count > 0 && selectedIndex > count - 1) {
            select(count - 1);
        }
        invalidate();
    }

    private void select(int index) {
        // The index is clamped to 0..count-1; for example, 12 with 10 items selects 9. The
        // listener hears only real changes.
        int count = count();
        if (count == 0) return;
        int newIndex = Math.max(0, Math.min(count - 1, index));
        int old = selectedIndex;
        selectedIndex = newIndex;
        invalidate();
        if (old != newIndex && listener != null) {
            listener.onSelectedItemChanged(this, old, newIndex);
        }
    }

    private float rowHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the height is 0, and a 1 px row keeps the later divisions finite.
        return h > 0 ? (float) h / VISIBLE_ROWS : 1f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is 40dp per row, which makes 200dp for five rows. resolveSize lets an exact
        // spec, or a smaller at-most spec, take precedence.
        int defaultHeight = (int) (VISIBLE_ROWS * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count == 0) return;
        float row = rowHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        // half is 2, so rows -3 to 3 are drawn. The extra row on each side is already in place as
        // it slides in during a drag.
        int half = VISIBLE_ROWS / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= count) continue;
            float y = centerY + i * row + offset;
            // distance is 0 in the middle and reaches 1 three rows away. One row off gives 1/3,
            // which means a text size of half the row and an alpha of 195.
            float distance = Math.min(1f, Math.abs(y - centerY) / (row * (half + 1)));
            paint.setTextSize(row * (0.55f - 0.15f * distance));
            paint.setColor(Color.argb((int) (255 * (1f - 0.7f * distance)), 0x1F, 0x21, 0x1F));
            PickerItem item = adapter.getItem(index);
            String text = item == null ? "" : item.getText();
            // drawText puts the baseline at its y, so shifting by half of ascent plus descent
            // centres the glyphs on y.
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view consumes no touches.
        if (count() == 0) return false;
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragged = false;
                // This stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // A move of more than a quarter row from the press makes the gesture a drag, so
                // release settles the list instead of treating it as a tap.
                if (Math.abs(event.getY() - downY) > row / 4) dragged = true;
                // Whole rows dragged past the middle move the selection; the rest stays as offset.
                int steps = (int) (offset / row);
                if (steps != 0) {
                    // With 40 px rows and an offset of 95, steps is 2, the target is two items
                    // earlier, and 15 px remain as offset.
                    int target = selectedIndex - steps;
                    int clamped = Math.max(0, Math.min(count() - 1, target));
                    offset -= (selectedIndex - clamped) * row;
                    // When the clamp cuts the move short at either end, the leftover offset is
                    // dropped, so the list cannot drift past the first or last item.
                    if (clamped != target) offset = 0f;
                    select(clamped);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    // The remaining offset rounds to the nearest row: 25 of 40 px rounds to 1 and
                    // selects the previous item.
                    int target = selectedIndex - Math.round(offset / row);
                    offset = 0f;
                    select(target);
                } else {
                    // A tap on a row steps to that row.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // A tap 1.2 rows below the middle rounds to 1 and selects the next item. Taps
                    // beyond the ends are clamped by select.
                    int rows = Math.round((event.getY() - centerY) / row);
                    offset = 0f;
                    select(selectedIndex + rows);
                    performClick();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the drag and keeps the selection.
                offset = 0f;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
