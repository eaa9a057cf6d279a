package com.brivovik.views.project;

/**
 * Declares one method that takes a ProjectTradeRecordActivity for member injection.
 */
public interface ProjectTradeRecordActivity_GeneratedInjector {
  void injectProjectTradeRecordActivity(ProjectTradeRecordActivity activity);
}
