/*
 * Single-method interface the injection component implements to inject a CardFragment.
 */
package com.brivovik.views.card;

public interface CardFragment_GeneratedInjector {
  void injectCardFragment(CardFragment cardFragment);
}
