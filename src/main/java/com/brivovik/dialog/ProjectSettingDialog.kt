/*
 * Shows the actions menu for one project and reports the chosen action as a ProjectSetting through
 * unit. The info entry is always reachable, the API entry needs a team privilege, and enable,
 * disable and delete are shown only when the current user created the team or owns the project's
 * email. Visibility is decided once in initView, and each owner action checks the same condition
 * again when tapped. Every accepted tap dismisses the dialog before unit runs.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.ProjectBean
import com.my.data.common.AuthorityConstant
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils

class ProjectSettingDialog(
    context: Context,
    val project: ProjectBean?,
    val unit: (ProjectSetting) -> Unit
) : BaseDialog(context) {
    override fun initView(view: View) {
        project?.let {
            // User and team values are read once here; the click handlers below compare these
            // captured values, not fresh ones.
            val userId = UserUtils.getCurrentUser()?.userId?.toString()
            val email = UserUtils.getCurrentUser()?.email
            val createdBy = UserUtils.getCurrentTeam()?.createdBy
            val projectEmail = it.email
            // An enabled project (isForbidden 0) offers disable and hides delete; any other value
            // offers enable and keeps delete.
            val tvAble: String?
            if (it.isForbidden == 0) {
                tvAble = context.getString(R.string.str_disable_project)
                findViewById<TextView>(R.id.tv_project_delete).visibility = View.GONE
            } else {
                tvAble = context.getString(R.string.str_enable_project)
            }
            findViewById<TextView>(R.id.tv_project_able).text = tvAble
            findViewById<TextView>(R.id.tv_project_info).clickWithDebounce {
                clickCallBack(ProjectSetting.SHOWINFO)
            }
            findViewById<TextView>(R.id.tv_project_api).clickWithDebounce {
                // Without the team:project:api:operate privilege the tap only shows a no-authority
                // toast.
                if (AuthorityConstant.containsTeamPrivs("team:project:api:operate")) {
                    clickCallBack(ProjectSetting.APIINFO)
                } else {
                    ToastUtils.showToast(context.getString(R.string.str_no_authority))
                }
            }
            // If any identity value is missing, the owner actions and their divider line are
            // hidden.
            if (userId == null || createdBy == null || email == null || projectEmail == null) {
                findViewById<TextView>(R.id.tv_project_able).visibility = View.GONE
                findViewById<TextView>(R.id.tv_project_delete).visibility = View.GONE
                findViewById<View>(R.id.view_line).visibility = View.GONE
            }
            // Kotlin's nullable equals accepts a null receiver; e.g. userId "12" and createdBy
            // "12" keeps the actions visible even when the emails differ.
            if (!userId.equals(createdBy) && !projectEmail.equals(email)) {
                findViewById<TextView>(R.id.tv_project_able).visibility = View.GONE
                findViewById<TextView>(R.id.tv_project_delete).visibility = View.GONE
                findViewById<View>(R.id.view_line).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tv_project_able).clickWithDebounce {
                // The same owner rule is checked again at tap time; any null or mismatch leads to
                // the no-authority toast.
                if (userId != null && createdBy != null && email != null && projectEmail != null
                    && (userId.equals(createdBy) || projectEmail.equals(email))) {
                    clickCallBack(if (it.isForbidden == 0) { ProjectSetting.DISABLE } else { ProjectSetting.ENABLE })
                } else {
                    ToastUtils.showToast(context.getString(R.string.str_no_authority))
                }
            }
            findViewById<TextView>(R.id.tv_project_delete).clickWithDebounce {
                if (userId != null && createdBy != null && email != null && projectEmail != null
                    && (userId.equals(createdBy) || projectEmail.equals(email))) {
                    clickCallBack(ProjectSetting.DELETE)
                } else {
                    ToastUtils.showToast(context.getString(R.string.str_no_authority))
                }
            }
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_project_setting
    }

    /**
     * Dismisses first, so unit runs after the dialog has been asked to close.
     */
    fun clickCallBack(setting: ProjectSetting) {
        dismiss()
        unit.invoke(setting)
    }

    enum class ProjectSetting {
        SHOWINFO, APIINFO,
        ENABLE, DISABLE, DELETE
    }
}
