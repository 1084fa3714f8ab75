/*
 * Hosts the sign screen by pairing SignPresenter and SignDomain with SignView, and uses the hold
 * animation for both entering and leaving.
 */
package co.valmetro.weply.screen.my.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.valmetro.weply.R
import core.BaseActivity
import core.BasePresenter
import core.BaseView
import signscreen.SignDomain
import signscreen.SignView

class SignActivity : BaseActivity() {

    public override fun createPresenter(): BasePresenter {
        return SignPresenter(this, SignDomain())
    }

    public override fun createView(): BaseView {
        return SignView(this)
    }

    public override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.hold)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Set before super.onCreate so it applies to the opening transition.
        overridePendingTransition(R.anim.hold, R.anim.hold)
        super.onCreate(bundle)
    }

    companion object SignIntentFactory {

        @JvmField
        val DEFAULT_VALUE = 0

        fun createIntent(context: Context?, state: SignPresenter.SignState): Intent {
            // Stores the state as its enum name, so the receiver can rebuild it with valueOf.
            return Intent(context, SignActivity::class.java).putExtra("state", state.name)
        }
    }

}
