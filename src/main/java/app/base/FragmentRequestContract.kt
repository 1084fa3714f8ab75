/*
 * Launches a FragmentRequest's intent and turns the outcome into a FragmentResult. createIntent
 * copies the request code and presenter into fields that parseResult reads, so a result carries
 * those of the latest launch through this instance. Before any launch they are 0 and null.
 */
package app.base

import android.content.Intent
import android.content.Context
import co.valmetro.base.BaseFragmentPresenter
import androidx.activity.result.contract.ActivityResultContract

class FragmentRequestContract :
    ActivityResultContract<FragmentRequest, FragmentResult>() {
    var requestCode: Int = 0
    var requestPresenter: co.valmetro.base.BaseFragmentPresenter? = null

    override fun createIntent(context: Context, `object`: FragmentRequest): Intent {
        requestCode = `object`.requestCode
        requestPresenter = `object`.requestPresenter
        return `object`.intent
    }

    override fun parseResult(resultCode: Int, data: Intent?): FragmentResult {
        return FragmentResult(requestCode, resultCode, data, requestPresenter)
    }
}
