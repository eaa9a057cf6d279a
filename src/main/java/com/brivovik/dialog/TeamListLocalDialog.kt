/*
 * Shows a team list passed in by the caller, with no network request, and reports which row was
 * tapped. updateTeamList builds the same row layout as TeamListDialog and marks the row at index.
 * A tap writes that row's position to selectedTeam and dismisses, and callers observe selectedTeam
 * to react.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.bean.TeamUnJoin

class TeamListLocalDialog(context: Context, var list: ArrayList<TeamUnJoin>, var index: Int) :
    BaseDialog(context, CommonUtils.getScreenHeight()?.toDouble()?.div(1.5)!!.toInt()) {

    override fun setLayoutResId() = R.layout.dialog_team_invite_list
    /**
     * Starts at 0, so an observer attached before any tap receives 0 at once. A tap on the first
     * row sets 0 again, and that value is still dispatched.
     */
    var selectedTeam = MutableLiveData<Int>(0)
    override fun initView(view: View) {
        updateTeamList(list)
    }

    private fun updateTeamList(data: ArrayList<TeamUnJoin>) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        for (i in data.indices) {
            val teamView = inflater.inflate(
                R.layout.layout_team_list, findViewById<LinearLayout>(R.id.teamList), false
            ) as LinearLayout
            val item = data[i]
            (teamView.getChildAt(1) as TextView).text = item.teamName
            (teamView.getChildAt(0) as TeamAvaterView)
                .setData(item.profilePhoto, item.teamName)
            // The marker shows only on the row whose position equals index; an index outside the
            // list marks no row.
            if(index == i) {
                teamView.getChildAt(2).visibility = View.VISIBLE
            } else{
                teamView.getChildAt(2).visibility = View.INVISIBLE
            }

            teamView.clickWithDebounce {
                selectedTeam.value = i
                dismiss()
            }
            findViewById<LinearLayout>(R.id.teamList).addView(teamView)
        }

    }

}
