package app.billing.shipping

import android.content.Context
import android.content.Intent
import app.permission.PermissionType
import app.worker.ActivityArgs

/**
 * A merged class of small objects picked by kind: the companion objects of several screens
 * (`ActivityIntents(kind, 0)`, with the intent factories of those screens) and plain objects that
 * presenters keep (`ActivityIntents(kind)`).
 */
class ActivityIntents(@JvmField val kind: Int) {

    /**
     * The form a screen's companion object is built with; the second argument is unused.
     */
    constructor(kind: Int, marker: Int) : this(kind)

    companion object {
        @JvmStatic
        fun permissionIntent(context: Context, permission: PermissionType): Intent =
            ActivityArgs.permissionIntent(context, permission)
    }
}
