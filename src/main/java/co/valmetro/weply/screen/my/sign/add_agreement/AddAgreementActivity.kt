/*
 * Hosts the add-agreement flow, wiring AddAgreementPresenter to AddAgreementView and using the
 * hold animation in both directions. The companion builds launch intents that carry the starting
 * step by name under "state" and the nationality flag under "isSouthKorea", which the presenter
 * reads when it sets up.
 */
package co.valmetro.weply.screen.my.sign.add_agreement

import agreementscreen.AddAgreementDomain
import agreementscreen.AddAgreementView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.valmetro.weply.R
import core.BaseActivity
import core.BasePresenter
import core.BaseView

class AddAgreementActivity : BaseActivity() {

    public override fun createPresenter(): BasePresenter {
        return AddAgreementPresenter(this, AddAgreementDomain())
    }

    public override fun createView(): BaseView {
        return AddAgreementView(this)
    }

    public override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.hold)
    }

    public override fun onCreate(bundle: Bundle?) {
        overridePendingTransition(R.anim.hold, R.anim.hold)
        super.onCreate(bundle)
    }

    companion object {

        @JvmField
        val DEFAULT_VALUE = 0

        fun createDefaultIntent(context: Context?): Intent {
            // Starts at the name step with isSouthKorea false; the presenter only reads that flag
            // when the step is AGREE_POLICY.
            return createIntent(context, AddAgreementPresenter.Step.CREATE_NAME, false)
        }

        fun createIntent(context: Context?, step: AddAgreementPresenter.Step, isSouthKorea: Boolean): Intent {
            return Intent(context, AddAgreementActivity::class.java)
                    .putExtra("state", step.name)
                    .putExtra("isSouthKorea", isSouthKorea)
        }
    }

}
