/*
 * Declares one method that takes a NoticeListctivity for member injection.
 */
package com.brivovik.views.notice;

public interface NoticeListctivity_GeneratedInjector {
  void injectNoticeListctivity(NoticeListctivity activity);
}
