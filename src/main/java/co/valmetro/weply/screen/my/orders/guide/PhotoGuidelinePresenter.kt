/*
 * Presenter for a screen that never consumes the back press and ignores new intents. Receiving an
 * intent clears exitRequested, so the onStart and onResume checks reach loadPending only if the
 * base presenter sets that flag again. When loadPending does run on a live activity with the flag
 * set, it clears the flag and sets locked, without starting any request.
 */
package co.valmetro.weply.screen.my.orders.guide

import android.content.Context
import android.content.Intent

import co.valmetro.weply.base.BaseExceptionPresenter

import app.artist.DomainInterface

import app.base.ActivityPresenter
import app.base.BaseActivity2

import belrito.BelriToDomain

class PhotoGuidelinePresenter(
    activity: BaseActivity2,
    domainInterface: DomainInterface
) : BaseExceptionPresenter<Any, BelriToDomain>(activity, domainInterface), ActivityPresenter {
    /**
     * Always reports the back press as not handled.
     */
    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        exitRequested = false
    }

    override fun onNewIntent(intent: Intent?) {
    }

    /**
     * Synchronized on the presenter so that checking and clearing exitRequested and setting locked
     * happen as one step; refresh is not read.
     */
    @Synchronized
    fun loadPending(refresh: Boolean) {
        if (!isFinishingOrDestroyed) {
            if (exitRequested) {
                exitRequested = false
                locked = true
            }
        }
    }

    override fun onPause() {
    }

    override fun onResume() {
        if (exitRequested) {
            loadPending(true)
        }
    }

    override fun onStart() {
        if (exitRequested) {
            loadPending(true)
        }
    }
}
