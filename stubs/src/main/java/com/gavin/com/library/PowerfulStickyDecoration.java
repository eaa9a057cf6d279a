// Stand-in for StickyDecoration's com.gavin.com.library.PowerfulStickyDecoration (library not
// served): a RecyclerView decoration (vertical lists) that leaves groupHeight pixels above the first
// item of each group (a position whose group name differs from the one before), draws the group's
// header view there, and keeps the header of the top group pinned at the top until the next
// group's header pushes it up. Header views are cached by position until clearCache().
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener listener;
    private final int groupHeight;
    private final SparseArray<View> headers = new SparseArray<>();

    private PowerfulStickyDecoration(Builder builder) {
        listener = builder.listener;
        groupHeight = builder.groupHeight;
    }

    public void clearCache() {
        headers.clear();
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String name = listener.getGroupName(position);
        return name != null && !name.equals(listener.getGroupName(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && listener.getGroupName(position) != null
                && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || listener.getGroupName(position) == null) {
                continue;
            }
            int top;
            if (i == 0) {
                // the top group's header stays pinned, pushed up by the next group's header
                top = Math.max(parent.getPaddingTop(), child.getTop() - groupHeight);
                int next = position + 1;
                if (i + 1 < count && next < state.getItemCount() && isFirstInGroup(next)) {
                    top = Math.min(top, parent.getChildAt(i + 1).getTop() - 2 * groupHeight);
                }
            } else if (isFirstInGroup(position)) {
                top = child.getTop() - groupHeight;
            } else {
                continue;
            }
            View header = header(position, right - left);
            c.save();
            c.translate(left, top);
            header.draw(c);
            c.restore();
        }
    }

    private View header(int position, int width) {
        View header = headers.get(position);
        if (header == null) {
            header = listener.getGroupView(position);
            headers.put(position, header);
        }
        if (header.getWidth() != width || header.getHeight() != groupHeight) {
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, width, groupHeight);
        }
        return header;
    }

    public static class Builder {
        private final PowerGroupListener listener;
        private int groupHeight;

        private Builder(PowerGroupListener listener) {
            this.listener = listener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(this);
        }
    }
}
