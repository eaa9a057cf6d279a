package com.brivovik.views.project;

/**
 * Declares one method that takes a ProjectHistoryCallBackActivity for member injection.
 */
public interface ProjectHistoryCallBackActivity_GeneratedInjector {
  void injectProjectHistoryCallBackActivity(ProjectHistoryCallBackActivity activity);
}
