package com.my.mvvmhabit.base

import androidx.databinding.ViewDataBinding
import com.my.mvvmhabit.base.viewmodel.BaseViewModel

/**
 * Typed face of com.brivovik.base.BaseFragment, which holds the whole body. VB names the layout's
 * binding and VM the ViewModel that setViewModel() returns.
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel?> : com.brivovik.base.BaseFragment() {

    abstract override fun setViewModel(): VM?
}
