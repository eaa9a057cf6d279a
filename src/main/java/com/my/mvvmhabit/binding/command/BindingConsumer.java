/*
 * Callback taking one value of type T and returning nothing, used by commands that carry a
 * parameter.
 */
package com.my.mvvmhabit.binding.command;

/**
 * 有参数无返回时使用
 */
public interface BindingConsumer<T> {
  void call(T t);
}
