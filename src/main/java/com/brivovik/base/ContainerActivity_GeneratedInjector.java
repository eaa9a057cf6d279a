/*
 * Declares one method that injects dependencies into a given ContainerActivity.
 */
package com.brivovik.base;

public interface ContainerActivity_GeneratedInjector {
  void injectContainerActivity(ContainerActivity containerActivity);
}
