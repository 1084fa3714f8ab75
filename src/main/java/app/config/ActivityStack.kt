package app.config

import android.app.Activity

/** The activities that exist now, oldest first; ActivityTracker keeps it. */
object ActivityStack {
    @JvmField
    val activities: MutableList<Activity> = ArrayList()
}
