package com.brivovik.views.project;

/**
 * Declares one method that takes a ProjectCallbackDetailActivity for member injection.
 */
public interface ProjectCallbackDetailActivity_GeneratedInjector {
  void injectProjectCallbackDetailActivity(ProjectCallbackDetailActivity activity);
}
