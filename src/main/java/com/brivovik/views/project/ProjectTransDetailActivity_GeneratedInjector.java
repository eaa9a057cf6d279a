/*
 * Declares the entry point that injects dependencies into a ProjectTransDetailActivity.
 */
package com.brivovik.views.project;

public interface ProjectTransDetailActivity_GeneratedInjector {
  void injectProjectTransDetailActivity(ProjectTransDetailActivity projectTransDetailActivity);
}
