/*
 * Declares a single method that injects dependencies into a PersonalSpaceActivityBrivovik.
 */
package com.brivovik.activity.main;

public interface PersonalSpaceActivityBrivovik_GeneratedInjector {
  void injectPersonalSpaceActivityBrivovik(PersonalSpaceActivityBrivovik personalSpaceActivityBrivovik);
}
