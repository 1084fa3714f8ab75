/*
 * Records a request when an intent arrives and acts on it once, at the next onStart or onResume:
 * tryDispatchPending skips it while finishing or destroyed, otherwise clears the flag and locks.
 */
package co.valmetro.weply.screen.copy.activity

import android.content.Context
import android.content.Intent
import co.valmetro.weply.base.BaseExceptionPresenter
import app.base.ActivityPresenter

class CopyPresenter protected constructor() : BaseExceptionPresenter<Any, Any>(null, null), ActivityPresenter {
    override fun handleBackPressed(): Boolean = false

    override fun onReceiveIntent(
        context: Context,
        intent: Intent?
    ) {
        exitRequested = true
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onStart() {
        if (exitRequested) tryDispatchPending(true)
    }

    @Synchronized
    fun tryDispatchPending(force: Boolean) {
        if (isFinishingOrDestroyed) return
        if (!exitRequested) return
        // Cleared under the lock, so the second of onStart and onResume does nothing.
        exitRequested = false
        setLocked(true)
    }

    override fun onResume() {
        if (exitRequested) tryDispatchPending(true)
    }

    override fun onPause() {
    }
}
