/*
 * Routes a launch's outcome back to a presenter. Kind 0 expects a FragmentResult and also releases
 * the requesting fragment presenter's lock, while any other kind expects an ActivityResult. Once
 * the locks are released, a pending one-shot resultHandler gets the result code and data. Without
 * one, the presenter's onActivityResult gets the request code as well.
 */
package app.base

import androidx.activity.result.ActivityResultCallback
import co.valmetro.base.BasePresenter

class ActivityResultHandler(val presenter: co.valmetro.base.BasePresenter, val kind: Int):
    ActivityResultCallback<Any?> {
    override fun onActivityResult(obj: Any?) {
        when(kind) {
            0 -> {
                val item = obj as app.base.FragmentResult
                presenter.releaseLock()
                item.requestPresenter?.releaseLock()
                var callback = presenter.resultHandler
                val data = item.data
                val resultCode = item.resultCode

                if (callback == null) {
                    presenter.onActivityResult(item.requestCode, resultCode, data)
                } else {
                    callback.invoke(resultCode, data)
                    // Cleared after one call, so the next result falls back to onActivityResult.
                    presenter.resultHandler = null
                }
            }
            else -> {
                val item = obj as app.base.ActivityResult
                presenter.releaseLock()
                var callback = presenter.resultHandler

                if (callback == null) {
                    presenter.onActivityResult(item.requestCode, item.resultCode, item.data)
                } else {
                    callback.invoke(item.resultCode, item.data)
                    presenter.resultHandler = null
                }
            }
        }
    }
}
