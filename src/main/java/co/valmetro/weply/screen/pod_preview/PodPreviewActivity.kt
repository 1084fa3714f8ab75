/*
 * Opens the pod preview screen by pairing a PodPreviewPresenter over a plain DomainInterface with
 * a PodPreviewFragment view. The screen slides in from the bottom and slides back out the same way
 * on close.
 */
package co.valmetro.weply.screen.pod_preview

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.artist.ActivityFactory
import app.callbacks.DomainInterface
import orders.PodPreviewFragment

class PodPreviewActivity : BaseActivity2() {
    public override fun createPresenter(): ActivityPresenter {
        return PodPreviewPresenter(this, DomainInterface())
    }

    public override fun createView(): ActivityFactory {
        return PodPreviewFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the entry animation applies to this launch.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the screen slides out downward while the other screen
        // holds.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
