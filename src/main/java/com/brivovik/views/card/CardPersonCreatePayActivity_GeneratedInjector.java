/*
 * Single-method interface the injection component implements to inject a
 * CardPersonCreatePayActivity.
 */
package com.brivovik.views.card;

public interface CardPersonCreatePayActivity_GeneratedInjector {
  void injectCardPersonCreatePayActivity(CardPersonCreatePayActivity cardPersonCreatePayActivity);
}
