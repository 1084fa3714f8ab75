/*
 * Presents the shop settings screen. It wires lifecycle callbacks from the base presenter to a
 * data request that is guarded by a refresh flag and a lock on the presenter, so it starts at most
 * once per refresh.
 */
package co.valmetro.weply.screen.servicesetting.shop

import android.content.Context
import android.os.Bundle

import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import app.dialog.StringFormatter
import app.base.BasePresenter2

/**
 * The protected constructor passes null for both base constructor arguments and fixes the base
 * type parameters to Any.
 */
class ShopFragmentPresenter protected constructor() :
    BaseExceptionFragmentPresenter<Any, Any>(null, null), BasePresenter2 {

    override fun onCreate(context: Context, bundle: Bundle?) {
        throw NullPointerException()
    }

    override fun onResume() {
        super.onResume()
        throw NullPointerException()
    }

    override fun onPause() {
        super.onPause()
    }

    // Loads the shop data once per refresh request, unless a request is already running.
    override fun requestData() {
        if (needsRefresh) {
            synchronized(this) {
                // Rechecks the flag inside the lock, because another thread may have cleared it
                // between the unlocked check and acquiring the monitor.
                if (!isProcessing() && needsRefresh) {
                    // The flag is cleared before loading starts, so later calls do nothing until
                    // it is set again.
                    needsRefresh = false
                    showLoading(true)
                    StringFormatter.format(context)
                    throw NullPointerException()
                }
            }
        }
    }
}
