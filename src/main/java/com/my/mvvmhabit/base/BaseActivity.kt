package com.my.mvvmhabit.base

import androidx.databinding.ViewDataBinding
import com.my.mvvmhabit.base.viewmodel.BaseViewModel

/**
 * Typed face of com.brivovik.base.BaseActivity, which holds the whole body (binding, ViewModel,
 * UI-change observers, loading dialog, EventBus). VB names the layout's binding and VM the
 * ViewModel that setViewModel() returns.
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel> : com.brivovik.base.BaseActivity() {

    abstract override fun setViewModel(): VM?
}
