/*
 * Single-method interface the injection component implements to inject a CardRechargeActivity.
 */
package com.brivovik.views.card;

public interface CardRechargeActivity_GeneratedInjector {
  void injectCardRechargeActivity(CardRechargeActivity cardRechargeActivity);
}
