/*
 * Fixed integer ids for data-binding variables, numbered from zero.
 */
package com.my.mvvmhabit;

/**
 * 数据绑定变量的id，用于在xml中关联ViewModel
 */

public class BR {
    public static final int _all = 0;
    public static final int showEmpty = 1;
    public static final int viewModel = 2;
}
