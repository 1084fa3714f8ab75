/*
 * Handles clicks on the network-error dialog. Mode 0 only dismisses it. Every other mode dismisses
 * it, marks the presenter initialized and reloads data.
 */
package more

import android.view.View
import co.valmetro.weply.screen.more.MoreFragmentPresenter

class MoreDialogClickListener(private val presenter: MoreFragmentPresenter, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                with(presenter.networkErrorDialog) {
                    this?.dismiss()
                }
            }

            else -> {
                // Only the dismiss call is guarded for null; the flag and the reload run even when
                // `networkErrorDialog` is null.
                with(presenter.networkErrorDialog) {
                    this?.dismiss()
                    presenter.initialized = true
                    presenter.loadData(true)
                }
            }
        }
    }
}
