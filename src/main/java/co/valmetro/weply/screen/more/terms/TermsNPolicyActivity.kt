/*
 * Opens terms and policies, pairing TermsNPolicyPresenter over a new TermsDomain with TermsScreen
 * through BaseActivity2's factory methods; it slides in from the right and slides back out to the
 * right on finish.
 */
package co.valmetro.weply.screen.more.terms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.terms.TermsScreen
import co.valmetro.weply.R
import terms.TermsDomain

/** Terms and policies: the terms, the privacy policy and the open-source licences, each in the in-app browser. */
class TermsNPolicyActivity : BaseActivity2() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, TermsNPolicyActivity::class.java)
    }

    override fun createPresenter(): ActivityPresenter = TermsNPolicyPresenter(this, TermsDomain())

    override fun createView(): ActivityFactory = TermsScreen(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // Follows super.finish so the hold and slide-out pair applies to this close.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }
}
