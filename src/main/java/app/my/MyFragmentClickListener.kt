/*
 * Handles clicks for the error dialog. Type 0 only dismisses it, while any other type also marks
 * the presenter initialized and reloads with true.
 */
package app.my

import android.view.View
import co.valmetro.weply.screen.my.MyFragmentPresenter

class MyFragmentClickListener(val presenter: MyFragmentPresenter, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(clickType) {
            0 -> presenter.errorDialog?.dismiss()
            else -> {
                presenter.errorDialog?.dismiss()
                presenter.initialized = true
                presenter.reload(true)
            }
        }
    }
}
