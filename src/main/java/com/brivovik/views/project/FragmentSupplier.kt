/*
 * Returns the same wrapped Fragment instance on every invocation.
 */
package com.brivovik.views.project

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
