/*
 * Subclasses supply a layout id that onCreateView inflates without attaching, then receive
 * initViews from onViewCreated. The showActivity and startContainerActivity helpers build explicit
 * intents from requireContext, so they may be called only while the fragment is attached.
 */
package com.brivovik.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment twin of BrivovikBaseActivity: the subclass gives its layout and sets up its views in
 * initViews, which runs once the view exists, so requireView and synthetics work there.
 */
abstract class BrivovikBaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    open fun initViews(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
    }

    open fun showActivity(cls: Class<*>?) {
        showActivity(cls, null)
    }

    open fun showActivity(cls: Class<*>?, bundle: Bundle?) {
        val intent = Intent(requireContext(), cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * A null canonicalName still starts ContainerActivity, which then finds no fragment name and
     * stays empty; a null bundle leaves the fragment without arguments.
     */
    open fun startContainerActivity(canonicalName: String?, bundle: Bundle?) {
        val intent = Intent(requireContext(), ContainerActivity::class.java)
        intent.putExtra("fragment", canonicalName)
        if (bundle != null) {
            intent.putExtra("bundle", bundle)
        }
        startActivity(intent)
    }
}
