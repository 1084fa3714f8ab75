package app.main

import app.dialog.DialogButtonListener
import app.dialog.SimpleListDialog
import co.valmetro.weply.screen.common.ExitActivity
import co.valmetro.weply.screen.main.MainPresenter

/** The buttons of the main screen's offline message: kind 0 tries the start-up again, 1 exits. */
class MainDialogAction(val presenter: MainPresenter, val kind: Int) : DialogButtonListener {
    override fun onClick(dialog: SimpleListDialog) {
        when (kind) {
            0 -> presenter.checkUpdate(presenter.activity.hostContext)
            else -> ExitActivity.start(presenter.activity, true)
        }
    }
}
