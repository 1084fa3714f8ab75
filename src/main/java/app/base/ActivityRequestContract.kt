/*
 * Launches an ActivityRequest's intent and wraps the outcome in an ActivityResult. createIntent
 * keeps the request code in a field for parseResult, so each result carries the code of the latest
 * launch through this instance.
 */
package app.base

import android.content.Intent
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract

class ActivityRequestContract :
    ActivityResultContract<ActivityRequest, ActivityResult>() {
    var requestCode: Int = Integer.MIN_VALUE

    override fun createIntent(context: Context, `object`: ActivityRequest): Intent {
        this.requestCode = `object`.requestCode
        return `object`.intent
    }

    override fun parseResult(resultCode: Int, data: Intent?): ActivityResult {
        return ActivityResult(requestCode, resultCode, data)
    }
}
