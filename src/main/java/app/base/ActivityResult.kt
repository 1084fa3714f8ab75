/*
 * Holds a finished launch's request code, result code and returned intent, which may be null.
 */
package app.base

import android.content.Intent

data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
