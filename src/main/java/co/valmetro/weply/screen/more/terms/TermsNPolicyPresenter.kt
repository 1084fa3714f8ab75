/*
 * Keeps a terms-and-policy presenter in step with the lifecycle through the shared exitRequested
 * flag. onStart and onResume call resumePending only while the flag is set, and resumePending then
 * clears it and locks the presenter. A received intent clears the flag, so a later start or resume
 * does nothing.
 */
package co.valmetro.weply.screen.more.terms

import android.content.Context
import android.content.Intent
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.base.BaseExceptionPresenter
import app.artist.DomainInterface
import terms.TermsDomain

class TermsNPolicyPresenter(
    activity: BaseActivity2,
    domainInterface: DomainInterface
) : BaseExceptionPresenter<Any, TermsDomain>(activity, domainInterface), ActivityPresenter {


    @Synchronized
    fun resumePending(shouldRefresh: Boolean) {
        // Checked first, so a finishing or destroyed screen keeps its flag and is never locked.
        if(isFinishingOrDestroyed()){
            return
        }else if (exitRequested) {
            exitRequested = false
            setLocked(true)
            return
        }
        return
    }

    /**
     * Never handles back itself: the activity's own back always runs.
     */
    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        exitRequested = false

    }

    override fun onDestroy() {
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onResume() {
        if (exitRequested) {
            resumePending(true)
        }
    }

    override fun onStart() {
        if (exitRequested) {
            resumePending(true)
        }
    }
}
