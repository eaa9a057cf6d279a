/*
 * Builds a title bar from the common_title_bar2 layout and exposes its title, buttons and icon
 * views as public fields. The left button finishes the host Activity unless setLeftClick
 * registered a handler. The setters fill the title from a string or a resource, set the icon
 * drawable, or swap in the team avatar.
 */
package com.brivovik.views.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.my.mvvmhabit.utils.StringUtils

class CommonTitleBar2(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    lateinit var tvTitle: TextView
    lateinit var ivLeft: ImageView
    lateinit var ivRight: ImageView
    lateinit var ivIcon: ImageView
    lateinit var ivTeamIcon: TeamAvaterView

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // the single child of this LinearLayout.
        val rootView = LayoutInflater.from(context).inflate(R.layout.common_title_bar2, this, false)
        addView(rootView)
        tvTitle = rootView.findViewById(R.id.tvTitle)
        ivLeft = rootView.findViewById(R.id.ivLeft)
        ivRight = rootView.findViewById(R.id.ivRight)
        ivIcon = rootView.findViewById(R.id.ivIcon)
        ivTeamIcon = rootView.findViewById(R.id.ivTeamIcon)

        // Runs the setLeftClick handler when one exists; otherwise finishes the hosting screen,
        // which requires context to be an Activity.
        ivLeft.clickWithDebounce { if (onLeftClick != null) onLeftClick?.invoke() else (context as Activity).finish() }
    }

    private var onLeftClick: (() -> Unit)? = null

    fun setLeftClick(onLeftClick: () -> Unit) {
        this.onLeftClick = onLeftClick
    }

    fun setTitleName(titleName: String?) {
        tvTitle.text = StringUtils.removeEmpty(titleName)
    }

    fun setTitleName(titleName: Int) {
        tvTitle.text = context.getString(titleName)
    }

    fun setTitleIcon(titleIcon: Int) {
        ivIcon.setBackgroundDrawable(context.getDrawable(titleIcon))
    }

    /**
     * Hides the plain icon and shows the team avatar in its place; nothing here switches back.
     */
    fun setTeamIcon(icon: String?, name: String?) {
        ivIcon.visibility = View.GONE
        ivTeamIcon.visibility = View.VISIBLE
        ivTeamIcon.setData(icon, name)
    }
}
