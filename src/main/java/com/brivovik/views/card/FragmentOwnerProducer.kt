/*
 * Returns the fragment it was built with on every call.
 */
package com.brivovik.views.card

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
