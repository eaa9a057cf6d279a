/*
 * Declares the hook that injects dependencies into a TeamAccountRechargeActivity.
 */
package com.brivovik.views.team.account;

public interface TeamAccountRechargeActivity_GeneratedInjector {
  void injectTeamAccountRechargeActivity(TeamAccountRechargeActivity teamAccountRechargeActivity);
}
