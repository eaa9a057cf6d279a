/*
 * A zero-argument action with an empty invoke body, shared singleton.
 */
package com.brivovik.activity.main

internal object NoOpActionD : Function0<Unit> {
  override fun invoke() {}
}
