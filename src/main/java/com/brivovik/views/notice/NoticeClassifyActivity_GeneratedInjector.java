/*
 * Declares one method that takes a NoticeClassifyActivity for member injection.
 */
package com.brivovik.views.notice;

public interface NoticeClassifyActivity_GeneratedInjector {
  void injectNoticeClassifyActivity(NoticeClassifyActivity activity);
}
