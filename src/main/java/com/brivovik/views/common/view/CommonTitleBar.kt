/*
 * Title bar whose left icon, title and right icon come from the TitleBar attributes. The left icon
 * defaults to the back drawable and finishes the host Activity unless a left listener is set. The
 * right icon is hidden when no resource is given; otherwise a tap calls the right listener if one
 * is set.
 */
package com.brivovik.views.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.extensions.clickWithDebounce

class CommonTitleBar(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var onLeftClickListener: (() -> Unit)? = null
    private var onRightClickListener: (() -> Unit)? = null
    var title:TextView

    init {
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        // Attributes are read by position: 1 is the right icon, 2 the title and 0 the left icon,
        // with -1 marking an unset resource.
        val rightResId = typedArray.getResourceId(1, -1)
        val titleStr = typedArray.getString(2)
        val leftResId = typedArray.getResourceId(0, -1)
        typedArray.recycle()

        val view = LayoutInflater.from(context)
            .inflate(R.layout.common_title_bar, this, false)
        addView(view)

        val leftIcon = view.findViewById<View>(R.id.leftIcon)
        if (leftResId != -1) {
            leftIcon.setBackgroundResource(leftResId)
        } else {
            leftIcon.setBackgroundDrawable(context.getDrawable(R.drawable.ic_back))
        }
        leftIcon.clickWithDebounce {
            // Without a left listener the context must be an Activity, or the cast throws.
            if (onLeftClickListener == null) {
                (context as Activity).finish()
            } else {
                onLeftClickListener?.invoke()
            }
        }

        title = view.findViewById(R.id.title)
        title.text = titleStr

        val rightIcon = view.findViewById<View>(R.id.rightIcon)
        if (rightResId != -1) {
            rightIcon.visibility = View.VISIBLE
            rightIcon.setBackgroundResource(rightResId)
        } else {
            rightIcon.visibility = View.GONE
        }
        // Listeners are read at click time, so setters called after inflation still apply.
        rightIcon.clickWithDebounce {
            onRightClickListener?.invoke()
        }
    }

    fun setTitle(s:String){
        title.text = s
    }

    fun setOnRightClickListener(onRightClickListener: () -> Unit) {
        this.onRightClickListener = onRightClickListener
    }

    fun setOnLeftClickListener(onLeftClickListener: () -> Unit) {
        this.onLeftClickListener = onLeftClickListener
    }
}
