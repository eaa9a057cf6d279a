/*
 * Shows projects as tappable rows in a dialog, marking the row at the given index. Tapping a row
 * publishes its position through selectedProject and closes the dialog, so callers observe that
 * LiveData for the choice.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.bean.ProjectBean

class ProjectListDialog(
    context: Context,
    var list: ArrayList<ProjectBean>,
    var index: Int
):BaseDialog(context,(CommonUtils.getScreenHeight()/1.5).toInt()) {
    /**
     * Stays -1 until a row is tapped; afterwards it holds the tapped row's position in list.
     */
    var selectedProject = MutableLiveData(-1)
    override fun initView(view: View) {
        this.updateTeamList(list)
    }

    private fun updateTeamList(data: ArrayList<ProjectBean>) {

        val inflater = LayoutInflater.from(context)
        // The loop variable shadows the constructor's index, which is why the preselected position
        // is read through this.index.
        for (index in data.indices){
            val itemView = inflater.inflate(
                R.layout.layout_project_list,
                findViewById<LinearLayout>(R.id.teamList),
                false
            ) as RelativeLayout

            val teamBean = data[index]
            (itemView.getChildAt(0) as TextView).text = teamBean.projectName
            if (this.index == index){
                itemView.getChildAt(1).visibility = View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the second child's space, so unmarked rows keep
                // the same layout as the marked one.
                itemView.getChildAt(1).visibility = View.INVISIBLE
            }
            // 设置点击事件
            itemView.clickWithDebounce {
                selectedProject.value=index
                dismiss()
            }
            findViewById<LinearLayout>(R.id.teamList).addView(itemView)
        }

    }
    override fun setLayoutResId(): Int {
        return R.layout.dialog_team_invite_list
    }
}
