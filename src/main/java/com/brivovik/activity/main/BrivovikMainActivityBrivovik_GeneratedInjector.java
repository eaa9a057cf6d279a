/*
 * Declares a single method that injects dependencies into a BrivovikMainActivityBrivovik.
 */
package com.brivovik.activity.main;

public interface BrivovikMainActivityBrivovik_GeneratedInjector {
  void injectBrivovikMainActivityBrivovik(BrivovikMainActivityBrivovik brivovikMainActivityBrivovik);
}
