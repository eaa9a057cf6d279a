/*
 * Declares one method through which a component injects TeamAccountOrderListActivity.
 */
package com.brivovik.views.team.account.order;

public interface TeamAccountOrderListActivity_GeneratedInjector {
  void injectTeamAccountOrderListActivity(TeamAccountOrderListActivity teamAccountOrderListActivity);
}
