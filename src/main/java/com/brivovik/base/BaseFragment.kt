/*
 * Gives fragments the same data-binding setup as BaseActivity, spread across the fragment
 * lifecycle: onCreateView inflates the layout from initContentView, onViewCreated attaches the
 * view model, registers the uc observers and EventBus, and onDestroyView undoes all of it. Because
 * binding and view model are rebuilt for each view, they are usable only between onViewCreated and
 * onDestroyView. initParam runs once in onCreate; initData, initView and initViewObservable run
 * for every new view, in that order.
 */
package com.brivovik.base

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.brivovik.R
import com.brivovik.dialog.LoadingDialog
import com.my.mvvmhabit.base.view.IBaseView
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment(), IBaseView {

    protected var _binding: ViewDataBinding? = null
    protected var _viewModel: BaseViewModel? = null
    private var viewModelId = 0
    private var dialog: LoadingDialog? = null
    /**
     * True only between onResume and onPause.
     */
    var isShow:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, initContentView(inflater,container,savedInstanceState),container,false)
        return _binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown is tied to the view, not the fragment, since a fragment on the back stack can
        // lose its view and later get a new one through onViewCreated.
        removeRxBus()
        dismissDialog()
        // Dropping the dialog makes the next view build a fresh one against the current context.
        dialog = null
        _viewModel = null
        _binding?.unbind()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding already exists from onCreateView; attaching the view model must precede the
        // observers, which dereference it with !!.
        initViewDataBinding()
        registorUIChangeLiveDataCallBack()
        // Unlike BaseActivity, initData runs before initView here.
        initData()
        initView()
        initViewObservable()
        registerRxBus()
    }

    /**
     * 注册RxBus
     */
    private fun registerRxBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 移除RxBus
     */
    private fun removeRxBus() {
        EventBus.getDefault().unregister(this)
    }

    abstract fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int

    /**
     * 初始化ViewDataBinding
     */
    private fun initViewDataBinding() {
        _viewModel = setViewModel()
        // A null binding here means onCreateView got no binding, so the view model is never
        // attached and creation fails.
        if (_binding == null) throw IllegalArgumentException(getString(R.string.str_name193))
        if (_viewModel == null) throw IllegalArgumentException(getString(R.string.str_name194))
        viewModelId = initVariableId()
        _binding!!.setVariable(viewModelId, _viewModel)
        //支持LiveData绑定xml，数据改变，UI自动会更新
        _binding!!.lifecycleOwner = this
    }

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    protected abstract fun setViewModel(): BaseViewModel?

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    protected open fun registorUIChangeLiveDataCallBack() {
        //加载对话框显示
        _viewModel?.uc?.showDialogEvent?.observe(viewLifecycleOwner, {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a re-created view doesn't add duplicates.
            showDialog()
        })
        //加载对话框消失
        _viewModel?.uc?.dismissDialogEvent?.observe(viewLifecycleOwner, {
            dismissDialog()
        })
        //跳入新页面
        _viewModel!!.uc.startActivityEvent.observe(viewLifecycleOwner, {
                params -> startActivity(params[BaseViewModel.ParameterField.CLASS] as Class<*>, params[BaseViewModel.ParameterField.BUNDLE] as Bundle?)
        })
        //关闭页面
        _viewModel!!.uc.finishEvent.observe(viewLifecycleOwner,Observer {
            // This finishes the whole host activity, not just the fragment; when the fragment is
            // detached, activity is null and nothing happens.
            this.activity?.finish()
        })
    }

    /**
     * 显示对话框
     */
    private fun showDialog() {
        // Built lazily with requireContext, which throws if the fragment isn't attached to a
        // context.
        if (dialog == null) dialog = LoadingDialog(requireContext())
        if (null != dialog && !dialog?.isShowing!!) dialog?.show()
    }

    /**
     * 关闭对话框
     */
    private fun dismissDialog() {
        // Only dismisses a dialog that exists and is showing, so onDestroyView can call it even if
        // no dialog was ever shown.
        if (null != dialog && dialog!!.isShowing) dialog?.dismiss()
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    open fun startActivity(clz: Class<*>) {
        startActivity(Intent(context, clz))
    }

    /**
     * 跳转页面
     *
     * @param clz    所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    open fun startActivity(clz: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * 刷新布局
     */
    open fun refreshLayout() {
        // _viewModel and _binding are both set in onViewCreated and cleared in onDestroyView, so a
        // non-null view model means the binding exists for the rebind.
        if (_viewModel != null) {
            _binding!!.setVariable(viewModelId, _viewModel)
        }
    }

    /**
     * 注入绑定
     */
    abstract fun initVariableId(): Int

    /**
     * 设置Toolbar颜色
     */
    fun setToolBar(colorId: Int) {
        // The host is cast to AppCompatActivity; when it has no support action bar, nothing
        // changes.
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        colorId
                    )
                )
            )
        }
    }

    override fun onResume() {
        // Set before super.onResume, so code reached from the resume callback already sees the
        // fragment as shown.
        isShow = true
        super.onResume()
    }

    override fun onPause() {
        isShow = false
        super.onPause()
    }

    override fun initData() {}

    override fun initParam() {}

    override fun initView() {}

    override fun initViewObservable() {}

    /**
     * Subclasses may override this default of false.
     */
    open fun isBackPressed():Boolean{
        return false
    }
}
