/*
 * Walks a view hierarchy depth-first to log every descendant, and to test whether a touch event
 * lands on a descendant matched by its text or its id. Both check methods share one hit test,
 * which compares the event coordinates with each child's on-screen position after adding the
 * action bar height and allowing 50 px of vertical slack. Each visited child goes to LogUtil.e
 * before it is tested, and a search stops at the first match.
 */
package com.my.mvvmhabit.utils;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewTraversalUtils {

    /**
     * Returns true when some descendant, not viewGroup itself, whose TextView text equals
     * keyString exactly is hit by the touch; an empty key or a null event returns false at once.
     */
    public static boolean checkWithTextString(ViewGroup viewGroup, String keyString, MotionEvent event) {
        if (StringUtils.isEmpty(keyString) || event == null) {
            return false;
        }

        // Pre-order traversal: a child is tested before its own children, so a match on an outer
        // view ends the search before its subtree is visited.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            String childType = childView.getClass().getSimpleName();
            int childId = childView.getId();
            String childText = "";
            if (childView instanceof TextView) {
                childText = ((TextView) childView).getText().toString();
            }
            LogUtil.e("traverseViewGroup", "Type: " + childType + ", ID: " + childId + ", Text: " + childText);
            boolean isTouchInside = isTouchInsideView(event.getX(), event.getY(), childView);

            if (childText.equals(keyString) && isTouchInside) {
                return true; // Found a matching TextView inside the touch area
            }

            // If the child is a ViewGroup, recursively traverse it
            if (childView instanceof ViewGroup) {
                if (checkWithTextString((ViewGroup) childView, keyString, event)) {
                    return true; // Return true as soon as the keyString is found
                }
            }

        }
        return false; // keyString not found
    }
    /**
     * Returns whether the touch, shifted down by the theme's action bar height, falls within the
     * view's width and within its height widened by 50 px above and below.
     */
    private static boolean isTouchInsideView(float touchX, float touchY, View view) {
        int[] viewLocations = new int[2];
        // getLocationOnScreen gives absolute screen coordinates, while event.getX/getY are used
        // unchanged as passed in.
        view.getLocationOnScreen(viewLocations);
        float viewX = viewLocations[0];
        float viewY = viewLocations[1];
        float viewWidth = view.getWidth();
        float viewHeight = view.getHeight();

        TypedValue typedValue = new TypedValue();
        int actionBarHeight = 0;
        // When the theme defines no actionBarSize the offset stays 0; otherwise the dimension is
        // converted to pixels with the display metrics.
        if (view.getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, view.getContext().getResources().getDisplayMetrics());
        }

        // 计算触摸点相对于视图的坐标
        float touchXRelativeToView = touchX - viewX;
        // Example: a view at screen position (100, 300) sized 200x60, an action bar of 168 px and
        // a touch at (150, 150) give x = 50 and y = 150 + 168 - 300 = 18, so the view is hit; any
        // y from -50 to 110 would also count.
        float touchYRelativeToView = touchY + actionBarHeight - viewY;
        LogUtil.e("traverseViewGroup2", "。 touchXRelativeToView，touchYRelativeToView: " + touchXRelativeToView + "," + touchYRelativeToView + ". view位置w,h " + viewWidth + "," + viewHeight);

        // 检查触摸点是否在视图内，纵向上下各放宽50
        return touchXRelativeToView >= 0 && touchXRelativeToView <= viewWidth &&
                touchYRelativeToView >= -50 && touchYRelativeToView <= viewHeight+50;
    }

    /**
     * Same traversal as checkWithTextString, but matches on view id; a null or 0 id, or a null
     * event, returns false.
     */
    public static boolean checkWithId(ViewGroup viewGroup, Integer keyId, MotionEvent event) {
        if (keyId == null || keyId==0 || event == null) {
            return false;
        }

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            String childType = childView.getClass().getSimpleName();
            int childId = childView.getId();
            String childText = "";
            if (childView instanceof TextView) {
                childText = ((TextView) childView).getText().toString();
            }
            LogUtil.e("traverseViewGroup", "Type: " + childType + ", ID: " + childId + ", Text: " + childText);
            boolean isTouchInside = isTouchInsideView(event.getX(), event.getY(), childView);

            // keyId is unboxed here, so the comparison is by value, not by Integer identity.
            if (keyId == childId && isTouchInside) {
                return true; // Found a view with the matching id inside the touch area
            }

            // If the child is a ViewGroup, recursively traverse it
            if (childView instanceof ViewGroup) {
                if (checkWithId((ViewGroup) childView, keyId, event)) {
                    return true; // Return true as soon as the keyId is found
                }
            }

        }
        return false; // keyId not found
    }

    /**
     * Logs type, id and text of every descendant depth-first, with no touch test and no early
     * exit.
     */
    public static void traverseViewGroup(ViewGroup viewGroup) {
        for ( int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);

            String childType = childView.getClass().getSimpleName();
            int childId = childView.getId();
            String childText = "";
            if (childView instanceof TextView) {
                childText = ((TextView) childView).getText().toString();
            }
            LogUtil.e("traverseViewGroup", "Type: " + childType + ", ID: " + childId + ", Text: " + childText);

            if (childView instanceof ViewGroup) {
                traverseViewGroup((ViewGroup) childView); // 递归调用
            }

        }
    }
}
