package support

import android.content.DialogInterface
import co.valmetro.base.BasePresenter

/** A presenter's dialog closed (kind 5: the order cancel's reason dialog): the presenter takes taps again. */
class PresenterAction(val presenter: BasePresenter, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        presenter.releaseLock()
    }
}
