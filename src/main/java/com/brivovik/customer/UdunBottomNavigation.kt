/*
 * Builds a three-tab bottom bar by inflating a layout, wiring all three tabs to one click handler
 * and filling the first two tabs with content picked by a mode number. A tap becomes a position
 * from 0 to 2. That position goes to the registered OnItemOnClickListener, then the tab labels are
 * shown or hidden and a selectedBG view slides under the tapped tab. initContent alone decides the
 * icons and texts of tabs one and two, and both onTeamChange and onMainPageChange route into it.
 * Team data is re-read from UserUtils.getCurrentTeam() each time content is refreshed.
 */
package com.brivovik.customer

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.my.data.util.UserUtils

class UdunBottomNavigation : LinearLayout, View.OnClickListener {
    lateinit var tab1: LinearLayout
    lateinit var tab2: LinearLayout
    lateinit var tab3: LinearLayout

    lateinit var teamAvater: TeamAvaterView
    lateinit var teamName: TextView

    /**
     * Only this two-argument constructor exists, so the bar cannot be created from a Context
     * alone; the init block below runs after this super call.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var mItemOnClickListener: OnItemOnClickListener? = null

    init {
        // The layout is inflated without attaching so its views can be looked up first, then added
        // with addView.
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.layout_udun_bottom_navigation, this, false)
        teamAvater = itemView.findViewById(R.id.teamAvater)
        teamName = itemView.findViewById(R.id.teamName)

        tab1 = itemView.findViewById(R.id.tab1)
        tab2 = itemView.findViewById(R.id.tab2)
        tab3 = itemView.findViewById(R.id.tab3)
        addView(itemView)
        // initView must come after tab1 to tab3 are assigned, or it would touch uninitialized
        // lateinit fields and throw.
        initView()
    }

    /**
     * 初始化布局
     */
    private fun initView() {

        tab1.setOnClickListener(this)
        tab2.setOnClickListener(this)
        tab3.setOnClickListener(this)

        initContent(0)

    }

    /**
     * type 0 shows Works plus the team tab, and any other value shows Wallet and Apps. Each tab
     * must hold an image or TeamAvaterView at child 0 and a TextView at child 1, or the casts
     * throw.
     */
    private fun initContent(type: Int) {
        if (type == 0) {
            Log.d("UdunBottomNavigation", "initContent: $tab1")
            val icon = tab1.getChildAt(0) as ImageView
            icon.setImageResource(R.drawable.workspace_mobile_line_basis)

            val tab1Text = tab1.getChildAt(1) as TextView
            tab1Text.text = "Works"

            val teamInfo = UserUtils.getCurrentTeam()
            // With no current team, tab2 falls back to the app logo and the text Team.
            if (null == teamInfo) {
                val temaAvater = tab2.getChildAt(0) as TeamAvaterView
                temaAvater.setData(R.mipmap.app_logo)

                val teamName = tab2.getChildAt(1) as TextView
                teamName.text = "Team"

            } else {
                val temaAvater = tab2.getChildAt(0) as TeamAvaterView
                // Only the first character of the team name is passed, so the name must be
                // non-empty here.
                temaAvater.setData(teamInfo.profilePhoto, teamInfo.teamName.substring(0, 1))

                val teamName = tab2.getChildAt(1) as TextView
                teamName.text = teamInfo.teamName
            }

        } else {
            val icon = tab1.getChildAt(0) as ImageView
            icon.setImageResource(R.drawable.oval_wallet)

            val tab1Text = tab1.getChildAt(1) as TextView
            tab1Text.text = "Wallet"

            val temaAvater = tab2.getChildAt(0) as TeamAvaterView
            temaAvater.setData(R.drawable.oval_application)

            val teamName = tab2.getChildAt(1) as TextView
            teamName.text = "Apps"

        }
    }

    /**
     * Walks the children of bottom_navigation by index, so indexes 0 to 2 match the tabs only if
     * they sit in that order, and each child must be a LinearLayout. Example, index 1: tab2's icon
     * eases to -4 px and its label shows, while the other icons go to +4 px and their labels are
     * gone.
     */
    private fun changeVisibility(index: Int) {
        val childCount = findViewById<LinearLayout>(R.id.bottom_navigation).childCount
        for (i in 0 until childCount) {
            val itemView = findViewById<LinearLayout>(R.id.bottom_navigation).getChildAt(i)
            val itemLayout = itemView as LinearLayout
            if (i == index) {
                val oa1 = ObjectAnimator.ofFloat(itemLayout.getChildAt(0), "translationX", -4f)
                oa1.interpolator = AccelerateInterpolator()
                oa1.duration = 400
                oa1.start()
                itemLayout.getChildAt(1).visibility = VISIBLE

            } else {
                val oa1 = ObjectAnimator.ofFloat(itemLayout.getChildAt(0), "translationX", 4f)
                oa1.interpolator = AccelerateInterpolator()
                oa1.duration = 400
                oa1.start()
                itemLayout.getChildAt(1).visibility = GONE
            }
        }
    }

    /**
     * setItemOnClickListener must have been called before any tab is tapped, since every branch
     * calls the listener with !!. A view that matches no tab leaves offset at 0, so selectedBG
     * slides back to x 0.
     */
    override fun onClick(view: View?) {
        var offset = 0f
        if (view != null && view.id == tab1.id) {
            mItemOnClickListener!!.onItemClick(0)
            changeVisibility(0)
            offset = tab1.x
        } else if (view != null && view.id == tab2.id) {
            mItemOnClickListener!!.onItemClick(1)
            changeVisibility(1)
            offset = tab2.x
        } else if (view != null && view.id == tab3.id) {
            mItemOnClickListener!!.onItemClick(2)
            changeVisibility(2)
            offset = tab3.x
        }
        val oa1 = ObjectAnimator.ofFloat(findViewById<View>(R.id.selectedBG), "translationX", offset)
        oa1.interpolator = DecelerateInterpolator()
        oa1.duration = 400
        oa1.start()
    }

    fun setItemOnClickListener(onItemOnClickListener: OnItemOnClickListener) {
        mItemOnClickListener = onItemOnClickListener
    }

    interface OnItemOnClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Does nothing when there is no current team. Otherwise the teamName and teamAvater fields get
     * the full name first, then initContent redraws the tabs: isPersonal 0 picks type 0 and any
     * other value picks type 1.
     */
    fun onTeamChange(){
        val teamBean = UserUtils.getCurrentTeam()
        teamBean?.let {
            teamName.text = it.teamName
            teamAvater.setData(it.profilePhoto, it.teamName)

            if (teamBean.isPersonal==0){
                initContent(0)
            }else{
                initContent(1)
            }
        }

    }
    fun onMainPageChange(type: Int){
        initContent(type)
    }

    /**
     * Moves the highlight to tab 1 faster (100 ms) and shows only its label. The icon offsets are
     * left as they are.
     */
    fun setSelected(){
        // Unlike onClick, this does not notify the listener.
        val offset = tab1.x
        val oa1 = ObjectAnimator.ofFloat(findViewById<View>(R.id.selectedBG), "translationX", offset)
        oa1.interpolator = DecelerateInterpolator()
        oa1.duration = 100
        oa1.start()
        tab1.getChildAt(1).visibility = VISIBLE
        tab2.getChildAt(1).visibility = GONE
        tab3.getChildAt(1).visibility = GONE
    }
}
