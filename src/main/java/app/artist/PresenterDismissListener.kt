/*
 * On dismissal, releases the presenter's lock and then runs block. Mode 0 treats the presenter as
 * a fragment presenter, and any other mode treats it as an activity presenter.
 */
package app.artist

import android.content.DialogInterface
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.base.BaseExceptionPresenter

class PresenterDismissListener(
    val presenter: androidx.lifecycle.LifecycleEventObserver,
    val block: () -> Unit,
    val mode: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        when (mode) {
            0 -> {
                (presenter as BaseExceptionFragmentPresenter<*, *>).releaseLock()
                block()
            }
            else -> {
                (presenter as BaseExceptionPresenter<*, *>).releaseLock()
                block()
            }
        }
    }
}
