/*
 * Declares one method that takes a MyApplication to inject into.
 */
package com.brivovik;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
