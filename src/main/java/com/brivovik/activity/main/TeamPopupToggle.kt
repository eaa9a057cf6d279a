/*
 * Builds the team popup around fragment.leftTeam on first use and caches it in the shared ref, so
 * later calls reuse it.
 */
package com.brivovik.activity.main

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlin.jvm.internal.Ref

internal class TeamPopupToggle(private val xPopup: Ref.ObjectRef<BasePopupView>, private val fragment: HomeFragmentBrivovik): () -> Unit {
    override fun invoke() {
        if (xPopup.element == null) {
            xPopup.element = XPopup.Builder(fragment.context)
                .asCustom(fragment.leftTeam)
        }
        // A popup that is already showing is dismissed, and show is still called afterward, so
        // every call ends with a show request.
        if (xPopup.element?.isShow == true) {
            xPopup.element?.dismiss()
        }
        xPopup.element?.show()
    }
}
