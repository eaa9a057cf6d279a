/*
 * Acts on a choice from the project settings menu by showing details, loading API info, changing
 * the project status or deleting the project. Disabling and deleting first show a tip dialog that
 * carries the action callback. ENABLE reaches projectStatus directly, while DISABLE reaches the
 * same call only through ProjectStatusAction. Each branch calls requireContext, which throws if
 * the fragment is not attached.
 */
package com.brivovik.views.project

import com.brivovik.R
import com.brivovik.dialog.ProjectDetailDialog
import com.brivovik.dialog.ProjectSettingDialog.ProjectSetting
import com.brivovik.views.common.dialog.CommonTipDialog

class ProjectSettingListener(private var fragment: ProjectFragment): (ProjectSetting) -> Unit {
    override fun invoke(it: ProjectSetting) {
        if (it == ProjectSetting.SHOWINFO) {
            // Passes the view model's selectProject, which is null when viewModel is null.
            ProjectDetailDialog(
                fragment.requireContext(),
                fragment.viewModel?.selectProject
            ).show()
        } else if (it == ProjectSetting.APIINFO) {
            fragment.viewModel?.getApiInfo_2()
        } else if (it == ProjectSetting.DISABLE) {
            CommonTipDialog(
                fragment.requireContext(),
                fragment.requireContext()
                    .getString(R.string.str_disable_project),
                fragment.requireContext().getString(R.string.s90),
                R.drawable.brivovik_warning_fa8a00,
                unit = ProjectStatusAction(fragment)
            ).show()
        } else if (it == ProjectSetting.ENABLE) {
            fragment.viewModel?.projectStatus(-1, null, null)
        } else if (it == ProjectSetting.DELETE) {
            // Deletion is handed to ProjectDeleteAction as the dialog's unit instead of being run
            // here.
            CommonTipDialog(
                fragment.requireContext(),
                fragment.requireContext()
                    .getString(R.string.s84),
                fragment.requireContext().getString(R.string.s91),
                R.drawable.brivovik_removal,
                unit = ProjectDeleteAction(fragment)
            ).show()
        }

    }
}
