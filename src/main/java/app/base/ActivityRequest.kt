/*
 * Pairs an intent to launch with a request code, Int.MIN_VALUE when none is given.
 */
package app.base

import android.content.Intent

data class ActivityRequest(
    val intent: Intent,
    val requestCode: Int = Int.MIN_VALUE
)
