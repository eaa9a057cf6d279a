/*
 * Single-method interface the injection component implements to inject a CardCreateActivity.
 */
package com.brivovik.views.card;

public interface CardCreateActivity_GeneratedInjector {
  void injectCardCreateActivity(CardCreateActivity cardCreateActivity);
}
