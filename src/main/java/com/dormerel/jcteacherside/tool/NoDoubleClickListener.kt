/*
 * Subclasses put their click handling in onNoDoubleClick, which onClick calls only for accepted
 * clicks.
 */
package com.dormerel.jcteacherside.tool

import android.os.SystemClock
import android.view.View

/** Drops a click that comes right after the one before it. */
abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClick = 0L

    abstract fun onNoDoubleClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // A dropped click leaves lastClick alone: after one accepted at 5000 ms, a click at 5800
        // is dropped and one at 6001 passes.
        if (lastClick == 0L || now - lastClick > MIN_DELAY) {
            lastClick = now
            onNoDoubleClick(v)
        }
    }

    companion object {
        private const val MIN_DELAY = 1000L
    }
}
