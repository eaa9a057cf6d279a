package com.my.mvvmhabit.binding.command;

/**
 * 在Lambda表达式中有返回时使用
 */
public interface BindingFunction<T> {
  /**
   * 调用所关联的一个方法，返回T
   */
  T call();
}
