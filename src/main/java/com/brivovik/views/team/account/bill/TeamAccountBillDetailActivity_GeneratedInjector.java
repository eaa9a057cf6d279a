/*
 * Declares one method through which a component injects TeamAccountBillDetailActivity.
 */
package com.brivovik.views.team.account.bill;

public interface TeamAccountBillDetailActivity_GeneratedInjector {
  void injectTeamAccountBillDetailActivity(TeamAccountBillDetailActivity teamAccountBillDetailActivity);
}
