/*
 * Empty callback for places that need a no-argument action where nothing should happen.
 */
package com.brivovik.views.card

internal object PersonalPayNoOpAction : Function0<Unit> {
    override fun invoke(): Unit {
    }
}
