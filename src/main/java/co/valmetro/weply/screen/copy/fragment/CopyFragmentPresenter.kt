/*
 * On the first start after onInit, locks and at once releases the presenter, once per onInit,
 * unless the presenter is inactive.
 */
package co.valmetro.weply.screen.copy.fragment

import android.content.Context
import android.os.Bundle
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import app.base.BasePresenter2

class CopyFragmentPresenter protected constructor() : BaseExceptionFragmentPresenter<Any, Any>(null, null), BasePresenter2 {

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onInit(context: Context, bundle: Bundle?) {
        initialized = true
    }

    override fun onStart() {
        // Checked again inside the lock, since another thread may clear the flag between the two
        // checks.
        if (!initialized) return
        synchronized(this) {
            if (isInactive || !initialized) return
            initialized = false
            setLocked(true)
            releaseLock()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
