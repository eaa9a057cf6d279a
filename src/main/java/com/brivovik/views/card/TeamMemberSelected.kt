/*
 * Saves the picked staff member as selectedHolder, then redraws the member list with -1 as the
 * second argument. It then calls updateSubmitUI with null and shows the add-holder UI.
 */
package com.brivovik.views.card

import com.my.data.bean.TeamStaffBean

class TeamMemberSelected(private val activity: CardCreateActivity): (TeamStaffBean) -> Unit {
    override fun invoke(holder: TeamStaffBean) {
        activity.viewModel?.selectedHolder = holder
        activity.updateMemberListView(activity.viewModel?.memberList, -1)
        activity.updateSubmitUI(null)
        activity.addHolderUI()
    }
}
