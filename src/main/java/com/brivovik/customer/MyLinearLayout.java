/*
 * Layout that takes touches away from its children while exactly one dialog is registered, and
 * shows that dialog when touched. Touches that ViewTraversalUtils matches to a registered text or
 * view id still reach the children; the others are intercepted and handled by onTouchEvent.
 */
package com.brivovik.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.brivovik.base.BaseDialog;
import com.my.mvvmhabit.utils.ViewTraversalUtils;

import java.util.ArrayList;

public class MyLinearLayout extends LinearLayout {
    private String[] drainStrings = new String[]{};
    private Integer[] drainIds = new Integer[]{};
    private ArrayList<BaseDialog> dialogs;
    private boolean isIntercepter = false;

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null argument keeps the previous texts, while calling with no arguments clears them.
     */
    public void setDrainString(String... texts) {
        if (texts != null) {
            drainStrings = texts;
        }
    }

    public void setDrainId(Integer... ids) {
        if (ids != null) {
            drainIds = ids;
        }
    }

    public void setDialog(ArrayList<BaseDialog> dialogs){
        this.dialogs = dialogs;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        isIntercepter = false;
        // Interception only applies when the list holds exactly one element and it is non-null; an
        // empty list, several dialogs or a null entry leave touches to the children.
        if(dialogs != null && dialogs.size() == 1){
            isIntercepter = dialogs.get(0) != null;
        }
        if (!isIntercepter) return isIntercepter;
            boolean isDrainText = false;
            //找到view后判断其是否正在显示
            for (int i = 0; i < drainStrings.length; i++) {
                isDrainText = ViewTraversalUtils.checkWithTextString(this, drainStrings[i], ev);
                if (isDrainText) {
                    break;
                }
            }
            boolean isDrainId = false;
            if (!isDrainText) {
                for (int i = 0; i < drainIds.length; i++) {
                    isDrainId = ViewTraversalUtils.checkWithId(this,drainIds[i],ev);
                    if (isDrainId) {
                        isIntercepter = true;
                        break;
                    }
                }
            }
            //如果都不在显示
            if ((!isDrainText && !isDrainId)) {
                return isIntercepter;
            }
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if(dialogs != null && dialogs.size() == 1){
            BaseDialog dialog= dialogs.get(0);
            if(dialog != null){
                if(!dialog.isShowing())dialog.show();
            }
        }
        // Returns true even with no single dialog, so a touch handled here never bubbles up to the
        // parent.
        return true;
    }
}
