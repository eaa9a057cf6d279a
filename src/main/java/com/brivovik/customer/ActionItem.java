/*
 * Value holder for one action entry: a title, a drawable id and a text color, read directly
 * through public fields.
 */
package com.brivovik.customer;

import android.content.Context;

public class ActionItem {

    public CharSequence mTitle;

    public int mDrawableId;

    public int mTextColor;

    /**
     * Reads the title from a string resource and leaves mTextColor at 0, unlike the CharSequence
     * constructors without a color argument, which set it to -1.
     */
    public ActionItem(Context context, int titleId, int id) {
        this.mTitle = context.getResources().getText(titleId);
        this.mDrawableId = id;
    }

    public ActionItem(Context context, CharSequence title, int id, int color) {
        this.mTitle = title;
        this.mDrawableId = id;
        this.mTextColor = color;
    }

    public ActionItem(Context context, CharSequence title, int id) {
        this.mTitle = title;
        this.mDrawableId = id;
        this.mTextColor = -1;
    }


    public ActionItem(Context context, CharSequence title) {
        this.mTitle = title;
        this.mDrawableId = -1;
        this.mTextColor = -1;
    }

    public ActionItem(CharSequence title) {
        this.mTitle = title;
        this.mDrawableId = -1;
        this.mTextColor = -1;
    }
}
