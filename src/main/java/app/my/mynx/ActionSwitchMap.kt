package app.my.mynx

import android.view.View
import co.valmetro.weply.screen.my.mynx.MyNXTabPresenter

/**
 * Click handlers for [MyNXTabScreen]; both kinds call into the screen's
 * presenter: kind 0 for the back button, any other kind for the screen's button.
 */
class ActionSwitchMap(
    val owner: MyNXTabScreen,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The presenter is cast on every click, so the screen's presenter must be a
        // MyNXTabPresenter for either kind.
        when (kind) {
            0 -> (owner.presenter as MyNXTabPresenter).onBackPressed()
            else -> (owner.presenter as MyNXTabPresenter).requestCameraPermission()
        }
    }
}
