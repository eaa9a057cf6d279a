package com.brivovik.views.card;

/**
 * Declares the method Hilt calls to inject dependencies into a CardUpdateActivity.
 */
public interface CardUpdateActivity_GeneratedInjector {
  void injectCardUpdateActivity(CardUpdateActivity cardUpdateActivity);
}
