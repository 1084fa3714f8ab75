package app.tracker

import android.content.Context
import android.content.Intent
import co.valmetro.weply.screen.servicesetting.ServiceSettingActivity

/**
 * A merged class of screens' companion objects, picked by kind (`ScreenTracker(kind, 0)`), with
 * the intent factories of those screens.
 */
class ScreenTracker(@JvmField val kind: Int) {

    /** The form a screen's companion object is built with; the second argument is unused. */
    constructor(kind: Int, marker: Int) : this(kind)

    /** Kind 21: the service-setting wizard, which the main screen opens under request 10000. */
    fun createIntent(context: Context): Intent = when (kind) {
        21 -> Intent(context, ServiceSettingActivity::class.java)
        else -> throw IllegalStateException("No screen of kind $kind")
    }
}
