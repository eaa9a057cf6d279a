package com.brivovik.views.project;

/**
 * Declares one method that takes a ProjectErrorCallBackActivity for member injection.
 */
public interface ProjectErrorCallBackActivity_GeneratedInjector {
  void injectProjectErrorCallBackActivity(ProjectErrorCallBackActivity activity);
}
