package com.brivovik.views.project;

/**
 * Declares one method that takes a ProjectTradeRecordDetailActivity for member injection.
 */
public interface ProjectTradeRecordDetailActivity_GeneratedInjector {
  void injectProjectTradeRecordDetailActivity(ProjectTradeRecordDetailActivity activity);
}
