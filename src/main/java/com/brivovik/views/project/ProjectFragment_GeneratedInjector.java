package com.brivovik.views.project;

/**
 * Declares one method that takes a ProjectFragment for member injection.
 */
public interface ProjectFragment_GeneratedInjector {
  void injectProjectFragment(ProjectFragment fragment);
}
