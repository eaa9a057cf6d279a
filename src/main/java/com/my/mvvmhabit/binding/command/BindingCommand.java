/*
 * Wraps a UI event handler as either a no-argument action or a one-argument consumer, optionally
 * guarded by a Boolean function. Each constructor fills only one handler kind, so execute() runs
 * only for action-built commands and execute(T) only for consumer-built ones; the other call does
 * nothing.
 */
package com.my.mvvmhabit.binding.command;

/**
 * 用于观察者注册命令和执行命令
 * 因为设计界面上需要对用户事件做出回应用
 **/
public class BindingCommand<T> {

  private BindingAction execute;

  private BindingFunction<Boolean> canExecute;

  private BindingConsumer<T> consumer;

  /**
   * 通过此构造函数指定Action
   */
  public BindingCommand(BindingAction execute) {
    this.execute = execute;
  }

  /**
   * 通过此构造函数指定BindingConsumer
   */
  public BindingCommand(BindingConsumer<T> consumer) {
    this.consumer = consumer;
  }

  /**
   * 通过此构造函数指BindingFunction决定是否需要执行执行
   */
  public BindingCommand(BindingAction execute, BindingFunction<Boolean> canExecute) {
    this.execute = execute;
    this.canExecute = canExecute;
  }

  /**
   * 配置一个BindingConsumer和一个BindingFunction
   */
  public BindingCommand(BindingConsumer<T> consumer, BindingFunction<Boolean> canExecute) {
    this.consumer = consumer;
    this.canExecute = canExecute;
  }

  /**
   * 执行命令。
   */
  public void execute() {
    // The guard is evaluated again on every call, so its answer may change between calls.
    if (execute != null && canExecute()) {
      execute.call();
    }
  }

  /**
   * 执行命令带参数
   */
  public void execute(T parameter) {
    if (consumer != null && canExecute()) {
      consumer.call(parameter);
    }
  }

  /**
   * @return 未设置 {@link #canExecute} 时为 true，否则为其返回值
   */
  private boolean canExecute() {
    if (canExecute == null) {
      return true;
    }
    return canExecute.call();
  }
}
