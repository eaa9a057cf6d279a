/*
 * Declares the hook that injects dependencies into a TeamAccountActivity.
 */
package com.brivovik.views.team.account;

public interface TeamAccountActivity_GeneratedInjector {
  void injectTeamAccountActivity(TeamAccountActivity teamAccountActivity);
}
