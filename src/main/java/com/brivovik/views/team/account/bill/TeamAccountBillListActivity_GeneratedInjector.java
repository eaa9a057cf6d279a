package com.brivovik.views.team.account.bill;

/**
 * Declares one method through which a component injects TeamAccountBillListActivity.
 */
public interface TeamAccountBillListActivity_GeneratedInjector {
  void injectTeamAccountBillListActivity(TeamAccountBillListActivity teamAccountBillListActivity);
}
