/*
 * Shows a list of projects in a dialog, one inflated row per entry appended to llProjectList. Each
 * row shows the project's name and its enabled or forbidden state, and starts its own HTTP request
 * to fill in the count of unconfirmed orders. Tapping a row hands that project to listener and
 * then closes the dialog. Rows are built only when list is non-null, so a null list leaves the
 * container as the layout defines it.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.ProjectBean
import com.my.data.http.LongObjectCallBack
import com.my.data.util.UserUtils
import com.zhouyou.http.EasyHttp

class ProjectSelectDialog(
    context: Context,
    var list: ArrayList<ProjectBean>?,
    var listener: (ProjectBean) -> Unit
) : BaseDialog(context) {
    override fun initView(view: View) {
        list?.let {
            updateTeamList(it)
        }
    }

    /**
     * Builds rows in the same order as data; every row captures its own views and project, so
     * later callbacks and clicks affect only that row.
     */
    private fun updateTeamList(data: ArrayList<ProjectBean>) {
        val inflater = LayoutInflater.from(context)
        data.forEach {
            val itemRoot = inflater.inflate(
                R.layout.item_project, // 布局文件
                findViewById<LinearLayout>(R.id.llProjectList), // 容器: 保证 item 宽度和父视图一致
                false // 是否要将 inflate 的 layout 添加到父容器中: 这里指定为 false, 之后手动 addView
            ) as RelativeLayout

            val tvProjectName = itemRoot.findViewById<TextView>(R.id.tvProjectName)
            val tvProjectOrders = itemRoot.findViewById<TextView>(R.id.tvProjectOrders)
            val tvProjectStatus = itemRoot.findViewById<TextView>(R.id.tvProjectStatus)
            val ivStatus = itemRoot.findViewById<ImageView>(R.id.ivStatus)
            // Only 0 counts as enabled (green text and enabled dot); any other value, such as 1,
            // takes the forbidden branch.
            if (it.isForbidden == 0) {
                tvProjectStatus.text = context.getString(R.string.str_project_unforbidden)
                tvProjectStatus.setTextColor(context.getColor(R.color.color_00be78))
                ivStatus.setImageResource(R.drawable.oval_enable_mini)
            } else {
                tvProjectStatus.text = context.getString(R.string.str_project_forbidden)
                tvProjectStatus.setTextColor(context.getColor(R.color.color_eb9114))
                ivStatus.setImageResource(R.drawable.oval_disable_mini)
            }
            // projectOrders
            val callBack = LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                override fun onSuccess(data: Long) {
                    tvProjectOrders.text = context.getString(R.string.s65, "${data}")
                }

                override fun onFail(code: String, msg: String, data: Long) {

                }
            })
            // One request is sent per project to the current base URL, so replies may arrive in
            // any order, but each updates only the TextView its callback captured.
            EasyHttp.get("/pay/tproject/order/unconfirmed/count")
                .baseUrl(UserUtils.getCurrentUrl())
                .params("projectId", it.projectId.toString())
                .execute(callBack)
            tvProjectName.text = it.projectName
            // Here it is the project from forEach; listener runs before dismiss is called.
            itemRoot.clickWithDebounce {
                listener(it)
                dismiss()
            }
            findViewById<LinearLayout>(R.id.llProjectList).addView(itemRoot)
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_project_list
    }
}
