/*
 * Declares the method Hilt calls to inject dependencies into a CardTradeDetailActivity.
 */
package com.brivovik.views.card;

public interface CardTradeDetailActivity_GeneratedInjector {
  void injectCardTradeDetailActivity(CardTradeDetailActivity cardTradeDetailActivity);
}
