package host

import android.app.Activity

/**
 * An object that knows the activity it works for.
 */
interface ActivityHolder {
    val activity: Activity
}
