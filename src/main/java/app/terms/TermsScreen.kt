/*
 * Builds the terms and policy screen. It inflates the content layout and then attaches a
 * TermsClickListener to the toolbar back button and to three information views, one mode each. The
 * third view opens the terms, the second opens privacy and the first opens the open-source
 * licenses.
 */
package app.terms

import android.content.Context
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.InformationBindingBase
import co.valmetro.weply.R

class TermsScreen(activity: BaseActivity2) : ActivityDialogHelper(activity),
    ArtistShopObserver {
    override fun initView(hostContext: Context) {
        inflateContent(R.layout.activity_terms_n_policy_data)

        (binding as InformationBindingBase).run {
            toolbarView.setOnBackClickListener(TermsClickListener(this@TermsScreen, TermsClickListener.Mode.CLICK_BACK))
            thirdInformationView.setOnClickListener(TermsClickListener(this@TermsScreen, TermsClickListener.Mode.CLICK_TERMS))
            secondInformationView.setOnClickListener(TermsClickListener(this@TermsScreen, TermsClickListener.Mode.CLICK_PRIVACY))
            firstInformationView.setOnClickListener(
                TermsClickListener(
                    this@TermsScreen,
                    TermsClickListener.Mode.CLICK_OPEN_SOURCE_LICENSES_LINK
                )
            )
        }
    }

    /**
     * These are the indexes TermsClickListener passes to FunctionWrapper, a success index and a
     * failure index for each of the three links, and all six are distinct.
     */
    companion object {
        const val TERMS_SUCCESS_FUNCTION_WRAPPER_INDEX = 14
        const val TERMS_FAIL_FUNCTION_WRAPPER_INDEX = 15
        const val PRIVACY_SUCCESS_FUNCTION_WRAPPER_INDEX = 16
        const val PRIVACY_FAIL_FUNCTION_WRAPPER_INDEX = 17
        const val OPEN_SOURCE_LICENSES_LINK_CLICK_ACTION_INDEX = 18
        const val OPEN_SOURCE_LICENSES_LINK_ERROR_ACTION_INDEX = 19
    }
}
