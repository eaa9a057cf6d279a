/*
 * Base for per-item view models, each holding the BaseViewModel passed at construction in a
 * protected field for subclasses.
 */
package com.my.mvvmhabit.base.viewmodel;

/**
 * 每一个条目的ViewModel的基类
 */

public class ItemViewModel {

    protected BaseViewModel viewModel;

    /**
     * @param viewModel 为了方便操作viewModel的数据和方法
     */
    public ItemViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
