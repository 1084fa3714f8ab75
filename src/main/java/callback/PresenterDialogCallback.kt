package callback

import android.content.DialogInterface
import co.valmetro.base.BasePresenter

/**
 * A dialog's cancel listener for a presenter: a dialog that is cancelled (back or outside) gives
 * the presenter's lock back, as its No button does. [kind] is the merged class's case.
 */
class PresenterDialogCallback(val presenter: BasePresenter, val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) = presenter.releaseLock()
}
