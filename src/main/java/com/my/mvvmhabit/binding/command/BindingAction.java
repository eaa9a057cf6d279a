package com.my.mvvmhabit.binding.command;

/**
 * 在Lambda表达式中无返回时使用
 **/
public interface BindingAction {
    /**
     * 只是调用所关联的一个方法，无返回
     */
    void call();
}
