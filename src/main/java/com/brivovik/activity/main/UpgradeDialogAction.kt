/*
 * When invoked, opens the team account screen with needUpgradeOrExpranse set to true, but only for
 * users holding the team:package:show privilege; otherwise it does nothing.
 */
package com.brivovik.activity.main

import android.os.Bundle
import com.brivovik.views.team.account.TeamAccountActivity
import com.my.data.common.AuthorityConstant

class UpgradeDialogAction(private val fragment: HomeFragmentBrivovik) : () -> Unit {
    override fun invoke() {
        if (AuthorityConstant.containsTeamPrivs("team:package:show")) {
            val bundle = Bundle()
            bundle.putBoolean("needUpgradeOrExpranse", true)
            fragment.showActivity(TeamAccountActivity::class.java, bundle)
        }
    }
}
