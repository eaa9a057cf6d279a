package com.my.mvvmhabit.base.view;

/**
 * 用来统一处理规范View层的代码结构
 */
public interface IBaseView {
    /**
     * 初始化Intent传递过来的参数
     */
    void initParam();

    /**
     * 初始化View
     **/
    void initView();

    /**
     * 初始化ViewObservable
     **/
    void initViewObservable();

    /**
     * 初始化数据
     **/
    void initData();
}
